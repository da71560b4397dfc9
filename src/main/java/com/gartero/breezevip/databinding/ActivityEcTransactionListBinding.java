/*
 * Binds the transaction list layout, giving typed access to its list, its date text, its
 * empty-state views and its included toolbar. The inflate overloads create the view tree and
 * delegate to bind. bind looks up each required id, builds the nested toolbar binding, and passes
 * everything to the private constructor. Any missing id ends in a NullPointerException naming that
 * id, so an existing instance never holds a null field.
 */
package com.gartero.breezevip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartero.breezevip.R;

/**
 * Class for binding layout activity_ec_transaction_list.xml into variables.
 */
public final class ActivityEcTransactionListBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout before storing it here, so the layout's top
   * element must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarGenericBinding toolbar;

  @NonNull
  public final ConstraintLayout transactionListView;

  /**
   * Called only from bind, after every argument has been checked for null. The argument order must
   * match that call.
   */
  private ActivityEcTransactionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull ImageView emptyIcon, @NonNull TextView emptyText,
      @NonNull ConstraintLayout emptyView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarGenericBinding toolbar, @NonNull ConstraintLayout transactionListView) {
    this.rootView = rootView;
    this.date = date;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.transactionListView = transactionListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root, not the parent, is returned. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ec_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcTransactionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The included toolbar is found as a plain View and wrapped in its own binding. This happens
      // before transactionListView is checked, so the nested binding is built and then discarded
      // when that last view is missing.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      id = R.id.transactionListView;
      ConstraintLayout transactionListView = ViewBindings.findChildViewById(rootView, id);
      if (transactionListView == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed. The cast of rootView happens last, after
      // every child check.
      return new ActivityEcTransactionListBinding((ConstraintLayout) rootView, date, emptyIcon,
          emptyText, emptyView, recyclerView, binding_toolbar, transactionListView);
    }
    // For example, an absent empty-state container is reported as
    // "com.gartero.breezevip:id/emptyView". The failure is a NullPointerException, never a null
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
