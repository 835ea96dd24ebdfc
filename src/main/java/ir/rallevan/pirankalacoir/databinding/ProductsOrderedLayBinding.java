/*
 * Holds the views of one products_ordered_lay tree, a CardView root plus eight required children,
 * so a caller looks each one up once instead of on every use. The static inflate methods build the
 * tree from the layout and pass it to bind. bind finds every child by id in a fixed order, then
 * either calls the private constructor or throws, naming the first id it could not find. All
 * fields are final and set once, so an instance never changes after bind returns.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ProductsOrderedLayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sharh;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView zarbdar;

  /**
   * Seven of the eight children are TextViews, so passing two of them in swapped order still
   * compiles; the argument order here must match the order bind uses when it calls this
   * constructor.
   */
  private ProductsOrderedLayBinding(@NonNull CardView rootView, @NonNull TextView code,
      @NonNull TextView comment, @NonNull TextView count, @NonNull ImageView img,
      @NonNull TextView price, @NonNull TextView sharh, @NonNull TextView total,
      @NonNull TextView zarbdar) {
    this.rootView = rootView;
    this.code = code;
    this.comment = comment;
    this.count = count;
    this.img = img;
    this.price = price;
    this.sharh = sharh;
    this.total = total;
    this.zarbdar = zarbdar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsOrderedLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsOrderedLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the CardView itself rather than the parent.
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.products_ordered_lay, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsOrderedLayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.code;
      // findChildViewById searches below rootView and yields null when no view has the id. Because
      // of the typed assignment, a view of another class with this id fails with
      // ClassCastException instead of counting as missing.
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sharh;
      TextView sharh = ViewBindings.findChildViewById(rootView, id);
      if (sharh == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.zarbdar;
      TextView zarbdar = ViewBindings.findChildViewById(rootView, id);
      if (zarbdar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; a different root type fails here even
      // after all eight lookups succeed.
      return new ProductsOrderedLayBinding((CardView) rootView, code, comment, count, img, price,
          sharh, total, zarbdar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
