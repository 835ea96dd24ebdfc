/*
 * Gives typed access to the add-product form in the activity_shop_keeper_add_product layout. The
 * root is a SwipeRefreshLayout. Under it are a button, two image views, three radio buttons, three
 * text views and five edit texts. Callers go through inflate, which always ends in bind, or call
 * bind directly on a tree they already inflated. bind resolves each child by id in a fixed order
 * and throws on the first one it cannot find, so every public field is non-null once a binding
 * exists. The root itself is exposed twice, through getRoot and the refresh field.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityShopKeeperAddProductBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final RadioButton radioStackMojud;

  @NonNull
  public final RadioButton radioStackNaMojud;

  @NonNull
  public final RadioButton radioStackNoTolid;

  /**
   * Not searched for by id. bind takes it from the root, so changes made through refresh and
   * through getRoot affect one view.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtSelectBrand;

  @NonNull
  public final TextView txtSelectCat;

  @NonNull
  public final TextView txtSelectColor;

  @NonNull
  public final EditText txtdesc;

  @NonNull
  public final EditText txtguar;

  @NonNull
  public final EditText txtname;

  @NonNull
  public final EditText txtprice;

  @NonNull
  public final EditText txtstack;

  /**
   * Private, and only bind calls it, with the root cast once for rootView and once for refresh.
   */
  private ActivityShopKeeperAddProductBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnOK, @NonNull ImageView btnRemove, @NonNull ImageView imgMain,
      @NonNull RadioButton radioStackMojud, @NonNull RadioButton radioStackNaMojud,
      @NonNull RadioButton radioStackNoTolid, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView txtSelectBrand, @NonNull TextView txtSelectCat,
      @NonNull TextView txtSelectColor, @NonNull EditText txtdesc, @NonNull EditText txtguar,
      @NonNull EditText txtname, @NonNull EditText txtprice, @NonNull EditText txtstack) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.btnRemove = btnRemove;
    this.imgMain = imgMain;
    this.radioStackMojud = radioStackMojud;
    this.radioStackNaMojud = radioStackNaMojud;
    this.radioStackNoTolid = radioStackNoTolid;
    this.refresh = refresh;
    this.txtSelectBrand = txtSelectBrand;
    this.txtSelectCat = txtSelectCat;
    this.txtSelectColor = txtSelectColor;
    this.txtdesc = txtdesc;
    this.txtguar = txtguar;
    this.txtname = txtname;
    this.txtprice = txtprice;
    this.txtstack = txtstack;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopKeeperAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopKeeperAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater. Attaching happens below, so that
    // both paths return the root view that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_shop_keeper_add_product, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. A null parent with attachToParent true throws here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopKeeperAddProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break jumps past the return with id naming the
    // first absent view, and views later in the order are never checked.
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.radioStackMojud;
      RadioButton radioStackMojud = ViewBindings.findChildViewById(rootView, id);
      if (radioStackMojud == null) {
        break missingId;
      }

      id = R.id.radioStackNaMojud;
      RadioButton radioStackNaMojud = ViewBindings.findChildViewById(rootView, id);
      if (radioStackNaMojud == null) {
        break missingId;
      }

      id = R.id.radioStackNoTolid;
      RadioButton radioStackNoTolid = ViewBindings.findChildViewById(rootView, id);
      if (radioStackNoTolid == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any other type throws ClassCastException
      // here, not the missing-view error.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.txtSelectBrand;
      TextView txtSelectBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectBrand == null) {
        break missingId;
      }

      id = R.id.txtSelectCat;
      TextView txtSelectCat = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCat == null) {
        break missingId;
      }

      id = R.id.txtSelectColor;
      TextView txtSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectColor == null) {
        break missingId;
      }

      id = R.id.txtdesc;
      EditText txtdesc = ViewBindings.findChildViewById(rootView, id);
      if (txtdesc == null) {
        break missingId;
      }

      id = R.id.txtguar;
      EditText txtguar = ViewBindings.findChildViewById(rootView, id);
      if (txtguar == null) {
        break missingId;
      }

      id = R.id.txtname;
      EditText txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtprice;
      EditText txtprice = ViewBindings.findChildViewById(rootView, id);
      if (txtprice == null) {
        break missingId;
      }

      id = R.id.txtstack;
      EditText txtstack = ViewBindings.findChildViewById(rootView, id);
      if (txtstack == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so no argument is null.
      return new ActivityShopKeeperAddProductBinding((SwipeRefreshLayout) rootView, btnOK, btnRemove,
          imgMain, radioStackMojud, radioStackNaMojud, radioStackNoTolid, refresh, txtSelectBrand,
          txtSelectCat, txtSelectColor, txtdesc, txtguar, txtname, txtprice, txtstack);
    }
    // getResourceName gives the full package:type/entry name. If txtguar is absent, for example,
    // the message ends in id/txtguar, with the package prefix before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
