/*
 * Binds the activity_more_info_page layout to typed fields over its ConstraintLayout root: seven
 * CardViews, three TextViews and a toolbar. The toolbar is handed to ToolbarGenericBinding.bind,
 * so it appears here as a nested binding, not as a view. Both inflate overloads inflate the layout
 * and end in bind. bind searches eleven ids in a fixed order and either builds the holder or
 * throws NullPointerException naming the first missing one. Fields are final and set once.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

public final class ActivityMoreInfoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView creditCardView;

  @NonNull
  public final CardView faceBookView;

  @NonNull
  public final CardView instagramView;

  @NonNull
  public final CardView memberAgreementView;

  @NonNull
  public final CardView nanshanCardView;

  @NonNull
  public final CardView questionView;

  @NonNull
  public final CardView shareView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textviewVersion;

  /**
   * A nested binding for the toolbar layout; its inner views are reached through this object
   * instead of through fields on this class.
   */
  @NonNull
  public final ToolbarGenericBinding toolbar;

  /**
   * Private; bind is the only caller, and only after all eleven lookups succeed, so every field is
   * non-null.
   */
  private ActivityMoreInfoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView creditCardView, @NonNull CardView faceBookView,
      @NonNull CardView instagramView, @NonNull CardView memberAgreementView,
      @NonNull CardView nanshanCardView, @NonNull CardView questionView,
      @NonNull CardView shareView, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textviewVersion, @NonNull ToolbarGenericBinding toolbar) {
    this.rootView = rootView;
    this.creditCardView = creditCardView;
    this.faceBookView = faceBookView;
    this.instagramView = instagramView;
    this.memberAgreementView = memberAgreementView;
    this.nanshanCardView = nanshanCardView;
    this.questionView = questionView;
    this.shareView = shareView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textviewVersion = textviewVersion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is returned detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back and reaches bind; attaching, when asked
    // for, happens separately below.
    View root = inflater.inflate(R.layout.activity_more_info_page, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreInfoPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup stores its id before searching, so the break carries the missing one out. If the
    // first six cards exist but shareView does not, the exception names shareView and textView4
    // onward are never searched. With several views missing, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.creditCardView;
      CardView creditCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardView == null) {
        break missingId;
      }

      id = R.id.faceBookView;
      CardView faceBookView = ViewBindings.findChildViewById(rootView, id);
      if (faceBookView == null) {
        break missingId;
      }

      id = R.id.instagramView;
      CardView instagramView = ViewBindings.findChildViewById(rootView, id);
      if (instagramView == null) {
        break missingId;
      }

      id = R.id.memberAgreementView;
      CardView memberAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (memberAgreementView == null) {
        break missingId;
      }

      id = R.id.nanshanCardView;
      CardView nanshanCardView = ViewBindings.findChildViewById(rootView, id);
      if (nanshanCardView == null) {
        break missingId;
      }

      id = R.id.questionView;
      CardView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.shareView;
      CardView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // These lookups run like the card lookups above; a view with this id that is not a TextView
      // fails with ClassCastException instead of the missing-view message.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textview_version;
      TextView textviewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View because it is only passed to the nested bind below, which checks the
      // toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions thrown inside the nested bind are not caught by the missingId label; they pass
      // straight out of this method.
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityMoreInfoPageBinding((ConstraintLayout) rootView, creditCardView,
          faceBookView, instagramView, memberAgreementView, nanshanCardView, questionView,
          shareView, textView4, textView5, textviewVersion, binding_toolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
