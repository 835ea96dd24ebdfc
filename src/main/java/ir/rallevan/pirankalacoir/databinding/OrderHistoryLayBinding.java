/*
 * Binds the order_history_lay layout, whose root is a CardView, exposing a comment label and a
 * date label. inflate builds the view tree and passes its root to bind, which finds both labels by
 * ID and throws with the missing ID's name if either is absent.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class OrderHistoryLayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root itself, so layBack and getRoot return the same CardView.
   */
  @NonNull
  public final CardView layBack;

  @NonNull
  public final TextView txtcomment;

  @NonNull
  public final TextView txtdate;

  private OrderHistoryLayBinding(@NonNull CardView rootView, @NonNull CardView layBack,
      @NonNull TextView txtcomment, @NonNull TextView txtdate) {
    this.rootView = rootView;
    this.layBack = layBack;
    this.txtcomment = txtcomment;
    this.txtdate = txtdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException even
      // when both labels exist.
      CardView layBack = (CardView) rootView;

      id = R.id.txtcomment;
      TextView txtcomment = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out with id still holding R.id.txtcomment, so the message names
      // txtcomment; if both labels are missing only this one is reported.
      if (txtcomment == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      return new OrderHistoryLayBinding((CardView) rootView, layBack, txtcomment, txtdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
