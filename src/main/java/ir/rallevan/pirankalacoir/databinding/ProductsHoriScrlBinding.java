/*
 * Binds the products_hori_scrl layout, whose ConstraintLayout root holds text views MainPrice,
 * name, off, pricehiden and priceoff, a Button addtobasket, an ImageView img and a LinearLayout
 * khat. inflate creates the tree and passes its root to bind. bind finds the eight children in a
 * fixed order and returns a binding only when all are present; otherwise it throws, naming the
 * first missing ID.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ProductsHoriScrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalised name of its resource ID, R.id.MainPrice, unlike the other
   * fields.
   */
  @NonNull
  public final TextView MainPrice;

  @NonNull
  public final Button addtobasket;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout khat;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView off;

  @NonNull
  public final TextView pricehiden;

  @NonNull
  public final TextView priceoff;

  /**
   * Five of the eight child parameters are TextViews, so the call in bind must keep this exact
   * order; a swap between two TextView arguments would still compile.
   */
  private ProductsHoriScrlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView MainPrice,
      @NonNull Button addtobasket, @NonNull ImageView img, @NonNull LinearLayout khat,
      @NonNull TextView name, @NonNull TextView off, @NonNull TextView pricehiden,
      @NonNull TextView priceoff) {
    this.rootView = rootView;
    this.MainPrice = MainPrice;
    this.addtobasket = addtobasket;
    this.img = img;
    this.khat = khat;
    this.name = name;
    this.off = off;
    this.pricehiden = pricehiden;
    this.priceoff = priceoff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsHoriScrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsHoriScrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, which bind
    // needs; the parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.products_hori_scrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsHoriScrlBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block with id set to that view's ID; for example, if img
    // and khat are both absent, the lookup of img fails first and only img is named in the
    // exception.
    missingId: {
      id = R.id.MainPrice;
      TextView MainPrice = ViewBindings.findChildViewById(rootView, id);
      if (MainPrice == null) {
        break missingId;
      }

      id = R.id.addtobasket;
      Button addtobasket = ViewBindings.findChildViewById(rootView, id);
      if (addtobasket == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.khat;
      LinearLayout khat = ViewBindings.findChildViewById(rootView, id);
      if (khat == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.off;
      TextView off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.pricehiden;
      TextView pricehiden = ViewBindings.findChildViewById(rootView, id);
      if (pricehiden == null) {
        break missingId;
      }

      id = R.id.priceoff;
      TextView priceoff = ViewBindings.findChildViewById(rootView, id);
      if (priceoff == null) {
        break missingId;
      }

      // Reached once all eight lookups found a view; the cast to ConstraintLayout throws
      // ClassCastException if the root is another type.
      return new ProductsHoriScrlBinding((ConstraintLayout) rootView, MainPrice, addtobasket, img,
          khat, name, off, pricehiden, priceoff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
