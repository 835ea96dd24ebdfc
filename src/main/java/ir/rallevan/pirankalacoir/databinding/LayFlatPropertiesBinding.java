/*
 * Holds typed references to the nine child views of the lay_flat_properties layout and to its
 * ConstraintLayout root. Both inflate overloads end in bind, and bind can also be called on a view
 * tree that already exists. bind looks up each child by id in a fixed order. It either builds the
 * object with every reference filled or throws a NullPointerException naming the first id it could
 * not find. After construction no further lookups happen.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class LayFlatPropertiesBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLine;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final CardView color;

  @NonNull
  public final ConstraintLayout layAddTo;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView txtNumber;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded; that is what
   * backs the NonNull marks on the public fields.
   */
  private LayFlatPropertiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLine, @NonNull ImageButton btnPlus,
      @NonNull ImageButton btnRemove, @NonNull CardView color, @NonNull ConstraintLayout layAddTo,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnPlus = btnPlus;
    this.btnRemove = btnRemove;
    this.color = color;
    this.layAddTo = layAddTo;
    this.linearLayout = linearLayout;
    this.name = name;
    this.price = price;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFlatPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFlatPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always off here and done by hand below. The boolean alone decides whether the root joins the
    // parent, and when it is true the parent must not be null.
    View root = inflater.inflate(R.layout.lay_flat_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast needs rootView to be a ConstraintLayout; any other root type fails with a
   * ClassCastException, but only after all nine children were found.
   */
  @NonNull
  public static LayFlatPropertiesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.bottom_line;
      ConstraintLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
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

      id = R.id.color;
      CardView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.lay_add_to;
      ConstraintLayout layAddTo = ViewBindings.findChildViewById(rootView, id);
      if (layAddTo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      return new LayFlatPropertiesBinding((ConstraintLayout) rootView, bottomLine, btnPlus,
          btnRemove, color, layAddTo, linearLayout, name, price, txtNumber);
    }
    // id still holds the lookup that returned null; e.g. with btnRemove absent, id was last set to
    // R.id.btnRemove, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
