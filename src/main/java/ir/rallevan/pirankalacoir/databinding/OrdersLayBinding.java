/*
 * Binds the orders_lay layout, a CardView holding text views named date, orderid, state,
 * totalprice and visitorname, an ImageView named gotoorder and a nested RecyclerView. inflate
 * creates the tree and hands its root to bind. bind resolves the seven child views in a fixed
 * order and either returns a binding holding all of them or throws naming the first one it could
 * not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

/**
 * All references are final and fixed when bind builds the object, so binding a different view
 * means calling bind again.
 */
public final class OrdersLayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView gotoorder;

  @NonNull
  public final TextView orderid;

  /**
   * Exposed as found; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView totalprice;

  @NonNull
  public final TextView visitorname;

  private OrdersLayBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull ImageView gotoorder, @NonNull TextView orderid, @NonNull RecyclerView recycler,
      @NonNull TextView state, @NonNull TextView totalprice, @NonNull TextView visitorname) {
    this.rootView = rootView;
    this.date = date;
    this.gotoorder = gotoorder;
    this.orderid = orderid;
    this.recycler = recycler;
    this.state = state;
    this.totalprice = totalprice;
    this.visitorname = visitorname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card itself; with attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.orders_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersLayBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id naming the failed view; for example, if
    // date is found but gotoorder is not, id is R.id.gotoorder and the throw reports that name.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.gotoorder;
      ImageView gotoorder = ViewBindings.findChildViewById(rootView, id);
      if (gotoorder == null) {
        break missingId;
      }

      id = R.id.orderid;
      TextView orderid = ViewBindings.findChildViewById(rootView, id);
      if (orderid == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.totalprice;
      TextView totalprice = ViewBindings.findChildViewById(rootView, id);
      if (totalprice == null) {
        break missingId;
      }

      id = R.id.visitorname;
      TextView visitorname = ViewBindings.findChildViewById(rootView, id);
      if (visitorname == null) {
        break missingId;
      }

      // Casting the root to CardView happens only after all seven lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new OrdersLayBinding((CardView) rootView, date, gotoorder, orderid, recycler, state,
          totalprice, visitorname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
