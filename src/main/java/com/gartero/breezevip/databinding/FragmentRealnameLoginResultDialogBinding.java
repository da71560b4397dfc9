/*
 * Turns the fragment_realname_login_result_dialog layout into one object that holds its root
 * ConstraintLayout and typed references to twenty of its child views. Callers either use one of
 * the inflate methods, which inflate the layout and hand the root to bind, or call bind on a tree
 * they inflated themselves. bind looks up each child by id in a fixed order. It builds the object
 * through the private constructor only when every lookup succeeds, and otherwise throws at the
 * first id it cannot find, so a returned instance has no null view fields. All fields are final,
 * so a binding stays tied to the single view tree it was built from.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class FragmentRealnameLoginResultDialogBinding
    implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view that was given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView branchLabel;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView dateLabel;

  /**
   * Field types must match the classes used in the layout: bind assigns each lookup result to a
   * typed local, so a mismatched class fails there with a ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView peopleCountLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView seqLabel;

  @NonNull
  public final TextView textviewBranch;

  @NonNull
  public final TextView textviewCard;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewPeopleCount;

  @NonNull
  public final TextView textviewPhone;

  @NonNull
  public final TextView textviewResultTip;

  @NonNull
  public final TextView textviewResultTip1;

  @NonNull
  public final TextView textviewSeq;

  @NonNull
  public final TextView tip;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so the layout must use the
   * appcompat class under this id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so any view class under view_divider satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Most parameters
   * are TextViews, so swapping two of them in bind's call still compiles but crosses the fields;
   * keep that call in the order of this parameter list.
   */
  private FragmentRealnameLoginResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView branchLabel, @NonNull TextView cardLabel, @NonNull TextView dateLabel,
      @NonNull ImageView image, @NonNull TextView nameLabel, @NonNull TextView peopleCountLabel,
      @NonNull TextView phoneLabel, @NonNull TextView seqLabel, @NonNull TextView textviewBranch,
      @NonNull TextView textviewCard, @NonNull TextView textviewDate, @NonNull TextView textviewName,
      @NonNull TextView textviewPeopleCount, @NonNull TextView textviewPhone,
      @NonNull TextView textviewResultTip, @NonNull TextView textviewResultTip1,
      @NonNull TextView textviewSeq, @NonNull TextView tip, @NonNull Toolbar toolbar,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.branchLabel = branchLabel;
    this.cardLabel = cardLabel;
    this.dateLabel = dateLabel;
    this.image = image;
    this.nameLabel = nameLabel;
    this.peopleCountLabel = peopleCountLabel;
    this.phoneLabel = phoneLabel;
    this.seqLabel = seqLabel;
    this.textviewBranch = textviewBranch;
    this.textviewCard = textviewCard;
    this.textviewDate = textviewDate;
    this.textviewName = textviewName;
    this.textviewPeopleCount = textviewPeopleCount;
    this.textviewPhone = textviewPhone;
    this.textviewResultTip = textviewResultTip;
    this.textviewResultTip1 = textviewResultTip1;
    this.textviewSeq = textviewSeq;
    this.tip = tip;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentRealnameLoginResultDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from it even when
   * attachToParent is false. When attachToParent is true, parent must be non-null because it is
   * dereferenced to add the root.
   */
  @NonNull
  public static FragmentRealnameLoginResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_realname_login_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRealnameLoginResultDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: each failed lookup breaks to the code after
    // it, while success returns from inside, so the throw is reached only when a view is missing.
    missingId: {
      id = R.id.branch_label;
      TextView branchLabel = ViewBindings.findChildViewById(rootView, id);
      if (branchLabel == null) {
        break missingId;
      }

      // Example: if branch_label is found but card_label is not, id still holds R.id.card_label at
      // the break, so the message names card_label and the eighteen later ids are never searched.
      id = R.id.card_label;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.people_count_label;
      TextView peopleCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountLabel == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.seq_label;
      TextView seqLabel = ViewBindings.findChildViewById(rootView, id);
      if (seqLabel == null) {
        break missingId;
      }

      id = R.id.textview_branch;
      TextView textviewBranch = ViewBindings.findChildViewById(rootView, id);
      if (textviewBranch == null) {
        break missingId;
      }

      id = R.id.textview_card;
      TextView textviewCard = ViewBindings.findChildViewById(rootView, id);
      if (textviewCard == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_people_count;
      TextView textviewPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewPeopleCount == null) {
        break missingId;
      }

      id = R.id.textview_phone;
      TextView textviewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewPhone == null) {
        break missingId;
      }

      id = R.id.textview_result_tip;
      TextView textviewResultTip = ViewBindings.findChildViewById(rootView, id);
      if (textviewResultTip == null) {
        break missingId;
      }

      id = R.id.textview_result_tip_1;
      TextView textviewResultTip1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewResultTip1 == null) {
        break missingId;
      }

      id = R.id.textview_seq;
      TextView textviewSeq = ViewBindings.findChildViewById(rootView, id);
      if (textviewSeq == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentRealnameLoginResultDialogBinding((ConstraintLayout) rootView, branchLabel,
          cardLabel, dateLabel, image, nameLabel, peopleCountLabel, phoneLabel, seqLabel,
          textviewBranch, textviewCard, textviewDate, textviewName, textviewPeopleCount,
          textviewPhone, textviewResultTip, textviewResultTip1, textviewSeq, tip, toolbar,
          viewDivider);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; only
    // the first missing id is ever reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
