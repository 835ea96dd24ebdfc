/*
 * Binds the activity_pay_order layout, with a LinearLayout root, to a cancel button, a pay button,
 * a RecyclerView, a SwipeRefreshLayout and an info TextView. The inflate overloads build the tree
 * and delegate to bind. bind resolves the five children in declaration order. It returns a binding
 * only when every one is found, so callers can use each field without null checks. A missing child
 * ends the lookup and throws a NullPointerException that carries that child's resource name.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityPayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here the id is btnCancel, spelled like the field. In ActivityNewTicketBinding the field with
   * the same name is read from btn_cancel.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final RecyclerView myrecycler;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView txtinfo;

  /**
   * Private and unchecked. bind supplies all five views only after each lookup has returned
   * non-null.
   */
  private ActivityPayOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPay, @NonNull RecyclerView myrecycler,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull TextView txtinfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.myrecycler = myrecycler;
    this.pullToRefresh = pullToRefresh;
    this.txtinfo = txtinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for use as a whole screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. When attachToParent is true, the
    // root is added afterwards through addView.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so the failure path can name it. With btnPay and txtinfo
    // both missing, only btnPay is reported, because it is checked second and the block is left
    // there.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.myrecycler;
      RecyclerView myrecycler = ViewBindings.findChildViewById(rootView, id);
      if (myrecycler == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five children are found. A different root
      // type throws ClassCastException at this point.
      return new ActivityPayOrderBinding((LinearLayout) rootView, btnCancel, btnPay, myrecycler,
          pullToRefresh, txtinfo);
    }
    // id still holds the first missing view's id, and getResourceName expands it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
