/*
 * Wraps the activity_pre_sale_plan_list layout and exposes its ConstraintLayout root and eight
 * child views as typed fields. These include two nested ConstraintLayouts, a RecyclerView inside a
 * SwipeRefreshLayout-typed field, and two image buttons. The inflate overloads build the tree and
 * pass it to bind. bind resolves each id in a fixed order and stops at the first missing one with
 * a NullPointerException naming it. Only bind calls the constructor, so a returned binding always
 * has every field filled.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityPreSalePlanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCart;

  @NonNull
  public final ConstraintLayout layCart;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView txtCartNotif;

  @NonNull
  public final TextView txttitle;

  /**
   * Private, so each instance is built by bind only after all eight lookups have returned non-null
   * views.
   */
  private ActivityPreSalePlanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCart,
      @NonNull ConstraintLayout layCart, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout refresh, @NonNull ConstraintLayout titleBar,
      @NonNull TextView txtCartNotif, @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCart = btnCart;
    this.layCart = layCart;
    this.recycler = recycler;
    this.refresh = refresh;
    this.titleBar = titleBar;
    this.txtCartNotif = txtCartNotif;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreSalePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreSalePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params for the root.
    // attachToRoot stays false so the addView below is the only place the view is attached. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pre_sale_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreSalePlanListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, while
    // success returns from inside it.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      ImageButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view of another class under lay_cart throws ClassCastException rather than producing
      // null.
      id = R.id.lay_cart;
      ConstraintLayout layCart = ViewBindings.findChildViewById(rootView, id);
      if (layCart == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // title_bar is another ConstraintLayout inside the root and is checked like the leaf views.
      // Removing it from the layout makes bind fail even though nothing else depends on it here.
      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_cart_notif;
      TextView txtCartNotif = ViewBindings.findChildViewById(rootView, id);
      if (txtCartNotif == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all lookups pass.
      return new ActivityPreSalePlanListBinding((ConstraintLayout) rootView, btnBack, btnCart,
          layCart, recycler, refresh, titleBar, txtCartNotif, txttitle);
    }
    // For example, if btn_back, btn_cart and lay_cart exist but recycler does not, id is
    // R.id.recycler here and the message carries its full package:id/recycler resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
