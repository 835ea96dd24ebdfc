/*
 * Gives typed access to the views of the activity_shop_keeper layout, rooted at a
 * ConstraintLayout. It holds eighteen child references, including a RecyclerView, a
 * ShimmerFrameLayout, a CircleImageView and a SwipeRefreshLayout. The inflate methods inflate the
 * layout and hand it to bind. bind can also wrap an existing tree. It searches the root for each
 * id in turn, stops at the first absent view and reports it by resource name. Unlike the
 * product-form bindings, refresh here is a separate child found by id, not the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.rallevan.pirankalacoir.R;

public final class ActivityShopKeeperBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from every public field, since bind finds each of them by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bio;

  @NonNull
  public final ConstraintLayout bioLine;

  @NonNull
  public final Button btnAddShop;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView imgstars;

  @NonNull
  public final ConstraintLayout layListProduct;

  /**
   * Read from R.id.lay_product. Underscored layout ids map to camel-case field names, so renaming
   * an id in the layout changes both the R.id constant and this field.
   */
  @NonNull
  public final RecyclerView layProduct;

  @NonNull
  public final ShimmerFrameLayout layProductLoad;

  @NonNull
  public final LinearLayout layRequest;

  @NonNull
  public final ConstraintLayout layTitle;

  @NonNull
  public final LinearLayout laystartcounter;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * Found by id beneath the root, so refreshing this view does not involve the ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtDisable;

  /**
   * Private, so only bind builds instances, after all eighteen lookups have returned views.
   */
  private ActivityShopKeeperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bio,
      @NonNull ConstraintLayout bioLine, @NonNull Button btnAddShop, @NonNull Button btnAgain,
      @NonNull CircleImageView img, @NonNull ImageView imgstars,
      @NonNull ConstraintLayout layListProduct, @NonNull RecyclerView layProduct,
      @NonNull ShimmerFrameLayout layProductLoad, @NonNull LinearLayout layRequest,
      @NonNull ConstraintLayout layTitle, @NonNull LinearLayout laystartcounter,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llName, @NonNull TextView location,
      @NonNull TextView name, @NonNull SwipeRefreshLayout refresh, @NonNull TextView txtDisable) {
    this.rootView = rootView;
    this.bio = bio;
    this.bioLine = bioLine;
    this.btnAddShop = btnAddShop;
    this.btnAgain = btnAgain;
    this.img = img;
    this.imgstars = imgstars;
    this.layListProduct = layListProduct;
    this.layProduct = layProduct;
    this.layProductLoad = layProductLoad;
    this.layRequest = layRequest;
    this.layTitle = layTitle;
    this.laystartcounter = laystartcounter;
    this.linearLayout2 = linearLayout2;
    this.llName = llName;
    this.location = location;
    this.name = name;
    this.refresh = refresh;
    this.txtDisable = txtDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopKeeperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopKeeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attachment is done
    // manually on the next lines so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_shop_keeper, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopKeeperBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. On a break it still names the view that was not found,
    // which the code after the block turns into the error text.
    missingId: {
      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bioLine;
      ConstraintLayout bioLine = ViewBindings.findChildViewById(rootView, id);
      if (bioLine == null) {
        break missingId;
      }

      id = R.id.btnAddShop;
      Button btnAddShop = ViewBindings.findChildViewById(rootView, id);
      if (btnAddShop == null) {
        break missingId;
      }

      id = R.id.btnAgain;
      Button btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgstars;
      ImageView imgstars = ViewBindings.findChildViewById(rootView, id);
      if (imgstars == null) {
        break missingId;
      }

      id = R.id.layListProduct;
      ConstraintLayout layListProduct = ViewBindings.findChildViewById(rootView, id);
      if (layListProduct == null) {
        break missingId;
      }

      // This and the next few lookups use underscored ids: lay_product, lay_product_load,
      // lay_request, lay_title and ll_name. The fields use the camel-case form.
      id = R.id.lay_product;
      RecyclerView layProduct = ViewBindings.findChildViewById(rootView, id);
      if (layProduct == null) {
        break missingId;
      }

      id = R.id.lay_product_load;
      ShimmerFrameLayout layProductLoad = ViewBindings.findChildViewById(rootView, id);
      if (layProductLoad == null) {
        break missingId;
      }

      id = R.id.lay_request;
      LinearLayout layRequest = ViewBindings.findChildViewById(rootView, id);
      if (layRequest == null) {
        break missingId;
      }

      id = R.id.lay_title;
      ConstraintLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.laystartcounter;
      LinearLayout laystartcounter = ViewBindings.findChildViewById(rootView, id);
      if (laystartcounter == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A plain lookup like the others. If the SwipeRefreshLayout were made the layout's root,
      // this search by id would not find it, and bind would throw.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.txtDisable;
      TextView txtDisable = ViewBindings.findChildViewById(rootView, id);
      if (txtDisable == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives anything but a ConstraintLayout.
      return new ActivityShopKeeperBinding((ConstraintLayout) rootView, bio, bioLine, btnAddShop,
          btnAgain, img, imgstars, layListProduct, layProduct, layProductLoad, layRequest, layTitle,
          laystartcounter, linearLayout2, llName, location, name, refresh, txtDisable);
    }
    // For example, if location is absent, id still holds R.id.location, and the message names that
    // resource as package:id/location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
