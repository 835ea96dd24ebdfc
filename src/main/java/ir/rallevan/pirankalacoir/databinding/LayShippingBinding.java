/*
 * Binds the lay_shipping layout: a CardView root with one TextView, txtcity. inflate passes the
 * new tree to bind. bind either finds txtcity or throws a NullPointerException naming that id.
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

public final class LayShippingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtcity;

  /**
   * Private, so every instance comes from bind with txtcity already found.
   */
  private LayShippingBinding(@NonNull CardView rootView, @NonNull TextView txtcity) {
    this.rootView = rootView;
    this.txtcity = txtcity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent below only when asked, never by the inflater, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayShippingBinding bind(@NonNull View rootView) {
    // With just one child, a plain if replaces the labelled block; the thrown message can only
    // ever name txtcity.
    int id = R.id.txtcity;
    TextView txtcity = ViewBindings.findChildViewById(rootView, id);
    if (txtcity == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a CardView.
    return new LayShippingBinding((CardView) rootView, txtcity);
  }
}
