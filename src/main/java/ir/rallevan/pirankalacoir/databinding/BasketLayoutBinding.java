/*
 * Binds basket_layout, a CardView holding two buttons and four text views, which bind looks up by
 * id. The inflate overloads create the card, optionally attach it to a parent, then defer to bind.
 * A missing id stops construction with a NullPointerException naming that id. The CardView root
 * type carries through getRoot, so callers can use card methods without a cast.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class BasketLayoutBinding implements ViewBinding {
  /**
   * A CardView rather than a ConstraintLayout, matching this layout's top element; bind casts the
   * root to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnaddtoorder;

  @NonNull
  public final Button btnremtoorder;

  @NonNull
  public final TextView lblfi;

  @NonNull
  public final TextView lblname;

  @NonNull
  public final TextView lblnumber;

  @NonNull
  public final TextView lbltotal;

  private BasketLayoutBinding(@NonNull CardView rootView, @NonNull Button btnaddtoorder,
      @NonNull Button btnremtoorder, @NonNull TextView lblfi, @NonNull TextView lblname,
      @NonNull TextView lblnumber, @NonNull TextView lbltotal) {
    this.rootView = rootView;
    this.btnaddtoorder = btnaddtoorder;
    this.btnremtoorder = btnremtoorder;
    this.lblfi = lblfi;
    this.lblname = lblname;
    this.lblnumber = lblnumber;
    this.lbltotal = lbltotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the card layout params suited to parent, while the
    // returned view stays the card itself.
    View root = inflater.inflate(R.layout.basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order btnaddtoorder, btnremtoorder, lblfi, lblname, lblnumber,
      // lbltotal. That order decides which id is reported when several are missing.
      id = R.id.btnaddtoorder;
      Button btnaddtoorder = ViewBindings.findChildViewById(rootView, id);
      if (btnaddtoorder == null) {
        break missingId;
      }

      id = R.id.btnremtoorder;
      Button btnremtoorder = ViewBindings.findChildViewById(rootView, id);
      if (btnremtoorder == null) {
        break missingId;
      }

      id = R.id.lblfi;
      TextView lblfi = ViewBindings.findChildViewById(rootView, id);
      if (lblfi == null) {
        break missingId;
      }

      id = R.id.lblname;
      TextView lblname = ViewBindings.findChildViewById(rootView, id);
      if (lblname == null) {
        break missingId;
      }

      id = R.id.lblnumber;
      TextView lblnumber = ViewBindings.findChildViewById(rootView, id);
      if (lblnumber == null) {
        break missingId;
      }

      id = R.id.lbltotal;
      TextView lbltotal = ViewBindings.findChildViewById(rootView, id);
      if (lbltotal == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView; anything else throws
      // ClassCastException.
      return new BasketLayoutBinding((CardView) rootView, btnaddtoorder, btnremtoorder, lblfi,
          lblname, lblnumber, lbltotal);
    }
    // For example, if lblnumber and lbltotal are both absent, only lblnumber is named, since the
    // block breaks at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
