/*
 * Binds the activity_orders layout, rooted in a LinearLayout, to twelve typed child views. These
 * are four ConstraintLayouts and four TextViews named for canceled, completed, holded and pending,
 * plus a HorizontalScrollView, a RecyclerView, a ProgressBar and a SwipeRefreshLayout. inflate
 * builds the tree and delegates to bind. bind looks up the twelve ids in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws, naming the first id not
 * found.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout lineCanceled;

  @NonNull
  public final ConstraintLayout lineCompleted;

  @NonNull
  public final ConstraintLayout lineHolded;

  @NonNull
  public final ConstraintLayout linePending;

  @NonNull
  public final RecyclerView myrecycler;

  @NonNull
  public final TextView orderCanceled;

  @NonNull
  public final TextView orderCompleted;

  @NonNull
  public final TextView orderHolded;

  @NonNull
  public final TextView orderPending;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final HorizontalScrollView states;

  /**
   * Private and free of checks. Instances come only from bind, which passes all twelve children
   * after testing each one for null.
   */
  private ActivityOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout lineCanceled, @NonNull ConstraintLayout lineCompleted,
      @NonNull ConstraintLayout lineHolded, @NonNull ConstraintLayout linePending,
      @NonNull RecyclerView myrecycler, @NonNull TextView orderCanceled,
      @NonNull TextView orderCompleted, @NonNull TextView orderHolded,
      @NonNull TextView orderPending, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull HorizontalScrollView states) {
    this.rootView = rootView;
    this.lineCanceled = lineCanceled;
    this.lineCompleted = lineCompleted;
    this.lineHolded = lineHolded;
    this.linePending = linePending;
    this.myrecycler = myrecycler;
    this.orderCanceled = orderCanceled;
    this.orderCompleted = orderCompleted;
    this.orderHolded = orderHolded;
    this.orderPending = orderPending;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.states = states;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached for
    // the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in the inflater call. When requested, attaching happens below
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field declaration order: the four line layouts, myrecycler, the four order
    // texts, progressBar, pullToRefresh, then states. A layout missing both line_pending and
    // states reports line_pending, because it is checked fourth.
    missingId: {
      id = R.id.line_canceled;
      ConstraintLayout lineCanceled = ViewBindings.findChildViewById(rootView, id);
      if (lineCanceled == null) {
        break missingId;
      }

      id = R.id.line_completed;
      ConstraintLayout lineCompleted = ViewBindings.findChildViewById(rootView, id);
      if (lineCompleted == null) {
        break missingId;
      }

      id = R.id.line_holded;
      ConstraintLayout lineHolded = ViewBindings.findChildViewById(rootView, id);
      if (lineHolded == null) {
        break missingId;
      }

      id = R.id.line_pending;
      ConstraintLayout linePending = ViewBindings.findChildViewById(rootView, id);
      if (linePending == null) {
        break missingId;
      }

      id = R.id.myrecycler;
      RecyclerView myrecycler = ViewBindings.findChildViewById(rootView, id);
      if (myrecycler == null) {
        break missingId;
      }

      id = R.id.order_canceled;
      TextView orderCanceled = ViewBindings.findChildViewById(rootView, id);
      if (orderCanceled == null) {
        break missingId;
      }

      id = R.id.order_completed;
      TextView orderCompleted = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleted == null) {
        break missingId;
      }

      id = R.id.order_holded;
      TextView orderHolded = ViewBindings.findChildViewById(rootView, id);
      if (orderHolded == null) {
        break missingId;
      }

      id = R.id.order_pending;
      TextView orderPending = ViewBindings.findChildViewById(rootView, id);
      if (orderPending == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.states;
      HorizontalScrollView states = ViewBindings.findChildViewById(rootView, id);
      if (states == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ActivityOrdersBinding((LinearLayout) rootView, lineCanceled, lineCompleted,
          lineHolded, linePending, myrecycler, orderCanceled, orderCompleted, orderHolded,
          orderPending, progressBar, pullToRefresh, states);
    }
    // Reached only by a break from the block above, so id is the first missing one, and its
    // resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
