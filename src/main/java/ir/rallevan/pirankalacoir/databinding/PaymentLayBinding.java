/*
 * Binds the payment_lay layout, a CardView containing an ImageView, a LinearLayout named layonline
 * and text views named txtcomment, txtname and txtpaytype. Callers obtain it through inflate,
 * which creates the view tree and forwards its root to bind, or through bind on an existing view.
 * bind looks each child up once by ID, so callers read fields instead of searching the tree.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class PaymentLayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layonline;

  @NonNull
  public final TextView txtcomment;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtpaytype;

  private PaymentLayBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull LinearLayout layonline, @NonNull TextView txtcomment, @NonNull TextView txtname,
      @NonNull TextView txtpaytype) {
    this.rootView = rootView;
    this.img = img;
    this.layonline = layonline;
    this.txtcomment = txtcomment;
    this.txtname = txtname;
    this.txtpaytype = txtpaytype;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters fit it; attaching
    // is left to the check below so that bind receives the card rather than the parent.
    View root = inflater.inflate(R.layout.payment_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLayBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; for instance, if txtname is absent, id equals R.id.txtname
    // when the block is left, and getResourceName turns it into the name shown in the exception.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layonline;
      LinearLayout layonline = ViewBindings.findChildViewById(rootView, id);
      if (layonline == null) {
        break missingId;
      }

      id = R.id.txtcomment;
      TextView txtcomment = ViewBindings.findChildViewById(rootView, id);
      if (txtcomment == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtpaytype;
      TextView txtpaytype = ViewBindings.findChildViewById(rootView, id);
      if (txtpaytype == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a CardView or this cast
      // throws ClassCastException.
      return new PaymentLayBinding((CardView) rootView, img, layonline, txtcomment, txtname,
          txtpaytype);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
