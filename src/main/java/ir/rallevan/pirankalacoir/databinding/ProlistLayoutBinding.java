/*
 * Binds the prolist_layout tree: a CardView root with twenty-two required children. The children
 * are held as public final fields of TextView, Button, ImageButton, Switch, ImageView and
 * LinearLayout types. The tree comes either from inflate, which builds it and passes it to bind,
 * or from a caller handing an existing root straight to bind. bind looks up each child by id in
 * the order the fields are declared and builds the instance only once all are found; otherwise it
 * throws with the resource name of the first missing id. Fields are final, so a binding stays
 * fixed to the tree it was made from.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ProlistLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot is its only reader and returns it typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ShowingPrice;

  /**
   * A Button, not an ImageButton like the three fields below. bind fails with ClassCastException
   * if the view carrying the addtobasket id is of another class.
   */
  @NonNull
  public final Button addtobasket;

  @NonNull
  public final ImageButton btnAddTo;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final TextView call;

  @NonNull
  public final Switch extra;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layPlus;

  /**
   * Found by the id lay_price; the field name does not match the id spelling.
   */
  @NonNull
  public final LinearLayout layPrice;

  @NonNull
  public final LinearLayout layRemove;

  @NonNull
  public final LinearLayout laykhorder;

  @NonNull
  public final TextView lblEndPrice;

  @NonNull
  public final TextView lblEnded;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblPriceKhat;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView off;

  @NonNull
  public final LinearLayout priceKhat;

  @NonNull
  public final TextView tell;

  @NonNull
  public final TextView txtNumber;

  /**
   * Ten parameters share the TextView type and six share LinearLayout, so the compiler cannot
   * catch two swapped arguments. The order must stay in step with the constructor call at the end
   * of bind.
   */
  private ProlistLayoutBinding(@NonNull CardView rootView, @NonNull TextView ShowingPrice,
      @NonNull Button addtobasket, @NonNull ImageButton btnAddTo, @NonNull ImageButton btnPlus,
      @NonNull ImageButton btnRemove, @NonNull TextView call, @NonNull Switch extra,
      @NonNull ImageView img, @NonNull LinearLayout layPlus, @NonNull LinearLayout layPrice,
      @NonNull LinearLayout layRemove, @NonNull LinearLayout laykhorder,
      @NonNull TextView lblEndPrice, @NonNull TextView lblEnded, @NonNull TextView lblPrice,
      @NonNull TextView lblPriceKhat, @NonNull LinearLayout linearLayout, @NonNull TextView name,
      @NonNull TextView off, @NonNull LinearLayout priceKhat, @NonNull TextView tell,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.ShowingPrice = ShowingPrice;
    this.addtobasket = addtobasket;
    this.btnAddTo = btnAddTo;
    this.btnPlus = btnPlus;
    this.btnRemove = btnRemove;
    this.call = call;
    this.extra = extra;
    this.img = img;
    this.layPlus = layPlus;
    this.layPrice = layPrice;
    this.layRemove = layRemove;
    this.laykhorder = laykhorder;
    this.lblEndPrice = lblEndPrice;
    this.lblEnded = lblEnded;
    this.lblPrice = lblPrice;
    this.lblPriceKhat = lblPriceKhat;
    this.linearLayout = linearLayout;
    this.name = name;
    this.off = off;
    this.priceKhat = priceKhat;
    this.tell = tell;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without layout params from any container; its layout_
    // attributes take effect only once something adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the CardView root that bind casts, not
    // the parent group. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.prolist_layout, parent, false);
    if (attachToParent) {
      // Attaching is a separate addView step; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any root already inflated from prolist_layout, for example a recycled item view. The
   * root must be a CardView, and all twenty-two ids must be found beneath it.
   */
  @NonNull
  public static ProlistLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss: with both btnPlus and name absent,
      // only btnPlus is reported.
      id = R.id.ShowingPrice;
      TextView ShowingPrice = ViewBindings.findChildViewById(rootView, id);
      if (ShowingPrice == null) {
        break missingId;
      }

      id = R.id.addtobasket;
      Button addtobasket = ViewBindings.findChildViewById(rootView, id);
      if (addtobasket == null) {
        break missingId;
      }

      id = R.id.btnAddTo;
      ImageButton btnAddTo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTo == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.extra;
      Switch extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layPlus;
      LinearLayout layPlus = ViewBindings.findChildViewById(rootView, id);
      if (layPlus == null) {
        break missingId;
      }

      id = R.id.lay_price;
      LinearLayout layPrice = ViewBindings.findChildViewById(rootView, id);
      if (layPrice == null) {
        break missingId;
      }

      id = R.id.layRemove;
      LinearLayout layRemove = ViewBindings.findChildViewById(rootView, id);
      if (layRemove == null) {
        break missingId;
      }

      id = R.id.laykhorder;
      LinearLayout laykhorder = ViewBindings.findChildViewById(rootView, id);
      if (laykhorder == null) {
        break missingId;
      }

      id = R.id.lblEndPrice;
      TextView lblEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblEndPrice == null) {
        break missingId;
      }

      id = R.id.lblEnded;
      TextView lblEnded = ViewBindings.findChildViewById(rootView, id);
      if (lblEnded == null) {
        break missingId;
      }

      id = R.id.lblPrice;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lblPriceKhat;
      TextView lblPriceKhat = ViewBindings.findChildViewById(rootView, id);
      if (lblPriceKhat == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.priceKhat;
      LinearLayout priceKhat = ViewBindings.findChildViewById(rootView, id);
      if (priceKhat == null) {
        break missingId;
      }

      id = R.id.tell;
      TextView tell = ViewBindings.findChildViewById(rootView, id);
      if (tell == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; a root that is not a CardView still fails
      // at this cast.
      return new ProlistLayoutBinding((CardView) rootView, ShowingPrice, addtobasket, btnAddTo,
          btnPlus, btnRemove, call, extra, img, layPlus, layPrice, layRemove, laykhorder,
          lblEndPrice, lblEnded, lblPrice, lblPriceKhat, linearLayout, name, off, priceKhat, tell,
          txtNumber);
    }
    // The name comes back as package:type/entry, so a missing lay_price shows up in the message as
    // a name ending in :id/lay_price.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
