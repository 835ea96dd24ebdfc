/*
 * Wraps the views of the activity_store layout in typed final fields, so callers can reach each
 * widget without calling findViewById themselves. The inflate methods build the view tree from
 * R.layout.activity_store and pass its root to bind. bind looks up each required child by id in a
 * fixed order and builds the instance through the private constructor; if a child is absent it
 * throws, naming the first absent id. The layout's root must be a SwipeRefreshLayout, which is
 * exposed both through getRoot and through the refresh field.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.rallevan.pirankalacoir.R;

/**
 * Implements ViewBinding so that getRoot gives the host screen the view to display. Every public
 * field is final and set once in the constructor, so a binding never changes which views it refers
 * to after bind returns.
 */
public final class ActivityStoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Its type is SwipeRefreshLayout because bind casts the layout root
   * to that class, and it is the same object that the public refresh field holds.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button aparat;

  @NonNull
  public final Button app;

  @NonNull
  public final TextView bio;

  @NonNull
  public final LinearLayout bioLoad;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnListContact;

  @NonNull
  public final Button btnListProduct;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final Button calMbl;

  @NonNull
  public final Button calTel;

  @NonNull
  public final Button eeta;

  /**
   * Typed as CircleImageView, so the view with id img in the layout must be that class or a
   * subclass. Otherwise the generic lookup in bind fails at this assignment with a
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView imgstars;

  @NonNull
  public final Button insta;

  @NonNull
  public final ConstraintLayout layAddress;

  @NonNull
  public final ConstraintLayout layAparat;

  @NonNull
  public final ConstraintLayout layApp;

  @NonNull
  public final ConstraintLayout layCall;

  @NonNull
  public final CardView layContact;

  /**
   * Written with the fully qualified ShimmerFrameLayout name although that class is also imported;
   * both spellings name the same type, and the same applies to layProductLoad and layTitleLoad.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout layContactLoad;

  @NonNull
  public final ConstraintLayout layEeta;

  @NonNull
  public final ConstraintLayout layInsta;

  @NonNull
  public final ConstraintLayout layListContact;

  @NonNull
  public final ConstraintLayout layListProduct;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it, so the screen
   * using the binding must attach those before any items can appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView layProduct;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout layProductLoad;

  @NonNull
  public final ConstraintLayout layRubika;

  @NonNull
  public final ConstraintLayout laySite;

  @NonNull
  public final ConstraintLayout laySorosh;

  @NonNull
  public final ConstraintLayout layTelegram;

  @NonNull
  public final ConstraintLayout layTitle;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout layTitleLoad;

  @NonNull
  public final ConstraintLayout layWhatsup;

  @NonNull
  public final ConstraintLayout layWorktime;

  @NonNull
  public final LinearLayout laystartcounter;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblAparat;

  @NonNull
  public final TextView lblApp;

  @NonNull
  public final TextView lblCall;

  @NonNull
  public final TextView lblEeta;

  @NonNull
  public final TextView lblInsta;

  @NonNull
  public final TextView lblRubika;

  @NonNull
  public final TextView lblSite;

  @NonNull
  public final TextView lblSorosh;

  @NonNull
  public final TextView lblTelegram;

  @NonNull
  public final TextView lblWhatsup;

  @NonNull
  public final TextView lblWorktime;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNameLoad;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * Not looked up by id: bind assigns the root view itself here, so for every instance this field
   * and getRoot return the same object.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Button rubika;

  @NonNull
  public final Button site;

  @NonNull
  public final Button sorosh;

  @NonNull
  public final Button tlgChnl;

  @NonNull
  public final Button tlgId;

  @NonNull
  public final ImageView txttitle;

  @NonNull
  public final Button wats;

  @NonNull
  public final TextView worktime;

  private ActivityStoreBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView address,
      @NonNull Button aparat, @NonNull Button app, @NonNull TextView bio,
      @NonNull LinearLayout bioLoad, @NonNull ImageButton btnBack, @NonNull Button btnListContact,
      @NonNull Button btnListProduct, @NonNull ImageButton btnShare, @NonNull Button calMbl,
      @NonNull Button calTel, @NonNull Button eeta, @NonNull CircleImageView img,
      @NonNull ImageView imgstars, @NonNull Button insta, @NonNull ConstraintLayout layAddress,
      @NonNull ConstraintLayout layAparat, @NonNull ConstraintLayout layApp,
      @NonNull ConstraintLayout layCall, @NonNull CardView layContact,
      @NonNull com.facebook.shimmer.ShimmerFrameLayout layContactLoad,
      @NonNull ConstraintLayout layEeta, @NonNull ConstraintLayout layInsta,
      @NonNull ConstraintLayout layListContact, @NonNull ConstraintLayout layListProduct,
      @NonNull RecyclerView layProduct,
      @NonNull com.facebook.shimmer.ShimmerFrameLayout layProductLoad,
      @NonNull ConstraintLayout layRubika, @NonNull ConstraintLayout laySite,
      @NonNull ConstraintLayout laySorosh, @NonNull ConstraintLayout layTelegram,
      @NonNull ConstraintLayout layTitle,
      @NonNull com.facebook.shimmer.ShimmerFrameLayout layTitleLoad,
      @NonNull ConstraintLayout layWhatsup, @NonNull ConstraintLayout layWorktime,
      @NonNull LinearLayout laystartcounter, @NonNull TextView lblAddress,
      @NonNull TextView lblAparat, @NonNull TextView lblApp, @NonNull TextView lblCall,
      @NonNull TextView lblEeta, @NonNull TextView lblInsta, @NonNull TextView lblRubika,
      @NonNull TextView lblSite, @NonNull TextView lblSorosh, @NonNull TextView lblTelegram,
      @NonNull TextView lblWhatsup, @NonNull TextView lblWorktime,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNameLoad, @NonNull TextView location, @NonNull TextView name,
      @NonNull SwipeRefreshLayout refresh, @NonNull Button rubika, @NonNull Button site,
      @NonNull Button sorosh, @NonNull Button tlgChnl, @NonNull Button tlgId,
      @NonNull ImageView txttitle, @NonNull Button wats, @NonNull TextView worktime) {
    this.rootView = rootView;
    this.address = address;
    this.aparat = aparat;
    this.app = app;
    this.bio = bio;
    this.bioLoad = bioLoad;
    this.btnBack = btnBack;
    this.btnListContact = btnListContact;
    this.btnListProduct = btnListProduct;
    this.btnShare = btnShare;
    this.calMbl = calMbl;
    this.calTel = calTel;
    this.eeta = eeta;
    this.img = img;
    this.imgstars = imgstars;
    this.insta = insta;
    this.layAddress = layAddress;
    this.layAparat = layAparat;
    this.layApp = layApp;
    this.layCall = layCall;
    this.layContact = layContact;
    this.layContactLoad = layContactLoad;
    this.layEeta = layEeta;
    this.layInsta = layInsta;
    this.layListContact = layListContact;
    this.layListProduct = layListProduct;
    this.layProduct = layProduct;
    this.layProductLoad = layProductLoad;
    this.layRubika = layRubika;
    this.laySite = laySite;
    this.laySorosh = laySorosh;
    this.layTelegram = layTelegram;
    this.layTitle = layTitle;
    this.layTitleLoad = layTitleLoad;
    this.layWhatsup = layWhatsup;
    this.layWorktime = layWorktime;
    this.laystartcounter = laystartcounter;
    this.lblAddress = lblAddress;
    this.lblAparat = lblAparat;
    this.lblApp = lblApp;
    this.lblCall = lblCall;
    this.lblEeta = lblEeta;
    this.lblInsta = lblInsta;
    this.lblRubika = lblRubika;
    this.lblSite = lblSite;
    this.lblSorosh = lblSorosh;
    this.lblTelegram = lblTelegram;
    this.lblWhatsup = lblWhatsup;
    this.lblWorktime = lblWorktime;
    this.linearLayout2 = linearLayout2;
    this.llName = llName;
    this.llNameLoad = llNameLoad;
    this.location = location;
    this.name = name;
    // Receives the same object as rootView; the two references are kept separately only because
    // the layout root is also listed as a named view.
    this.refresh = refresh;
    this.rubika = rubika;
    this.site = site;
    this.sorosh = sorosh;
    this.tlgChnl = tlgChnl;
    this.tlgId = tlgId;
    this.txttitle = txttitle;
    this.wats = wats;
    this.worktime = worktime;
  }

  /**
   * Returns the layout root held since construction; the return type is narrowed from View to
   * SwipeRefreshLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no parent, LayoutInflater has no parent to build
   * layout params from, so the root's own layout_ attributes are not applied until the caller adds
   * the view somewhere.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * When attachToParent is false, parent may be null and is used only to build the root's layout
   * params.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent rather than the inflated root, and bind needs the
    // root itself.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the caller's choice is honoured while root
      // still refers to the activity_store root.
      parent.addView(root);
    }
    // Any exception from bind (an absent child, or a root or child of the wrong class) leaves this
    // method without a binding. If attachToParent was true, root has already been added to parent
    // by then.
    return bind(root);
  }

  /**
   * Accepts any view whose tree was inflated from activity_store, not only one from inflate. The
   * argument must itself be a SwipeRefreshLayout, and every id listed below must resolve to a view
   * of the declared class somewhere beneath it.
   */
  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, which is reported below.
    int id;
    // The checks run in the order of the field names, so when several views are absent only the
    // first in that order is reported. For example, if lay_eeta is absent, the twenty-one lookups
    // from address through lay_contact_load succeed, the break happens at the lay_eeta lookup, and
    // the error names lay_eeta.
    missingId: {
      // id is overwritten before each lookup, so at any break it holds exactly the id that failed;
      // the code after the block relies on this because it has no other record of which view was
      // absent.
      id = R.id.address;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when nothing matches. Its generic return is cast to TextView at this
      // assignment, so a matching view of another class throws here instead of breaking out.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.aparat;
      Button aparat = ViewBindings.findChildViewById(rootView, id);
      if (aparat == null) {
        break missingId;
      }

      id = R.id.app;
      Button app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bio_load;
      LinearLayout bioLoad = ViewBindings.findChildViewById(rootView, id);
      if (bioLoad == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnListContact;
      Button btnListContact = ViewBindings.findChildViewById(rootView, id);
      if (btnListContact == null) {
        break missingId;
      }

      id = R.id.btnListProduct;
      Button btnListProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnListProduct == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cal_mbl;
      Button calMbl = ViewBindings.findChildViewById(rootView, id);
      if (calMbl == null) {
        break missingId;
      }

      id = R.id.cal_tel;
      Button calTel = ViewBindings.findChildViewById(rootView, id);
      if (calTel == null) {
        break missingId;
      }

      id = R.id.eeta;
      Button eeta = ViewBindings.findChildViewById(rootView, id);
      if (eeta == null) {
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

      id = R.id.insta;
      Button insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.lay_address;
      ConstraintLayout layAddress = ViewBindings.findChildViewById(rootView, id);
      if (layAddress == null) {
        break missingId;
      }

      id = R.id.lay_aparat;
      ConstraintLayout layAparat = ViewBindings.findChildViewById(rootView, id);
      if (layAparat == null) {
        break missingId;
      }

      id = R.id.lay_app;
      ConstraintLayout layApp = ViewBindings.findChildViewById(rootView, id);
      if (layApp == null) {
        break missingId;
      }

      id = R.id.lay_call;
      ConstraintLayout layCall = ViewBindings.findChildViewById(rootView, id);
      if (layCall == null) {
        break missingId;
      }

      id = R.id.lay_contact;
      CardView layContact = ViewBindings.findChildViewById(rootView, id);
      if (layContact == null) {
        break missingId;
      }

      id = R.id.lay_contact_load;
      com.facebook.shimmer.ShimmerFrameLayout layContactLoad = ViewBindings.findChildViewById(rootView, id);
      if (layContactLoad == null) {
        break missingId;
      }

      id = R.id.lay_eeta;
      ConstraintLayout layEeta = ViewBindings.findChildViewById(rootView, id);
      if (layEeta == null) {
        break missingId;
      }

      id = R.id.lay_insta;
      ConstraintLayout layInsta = ViewBindings.findChildViewById(rootView, id);
      if (layInsta == null) {
        break missingId;
      }

      id = R.id.layListContact;
      ConstraintLayout layListContact = ViewBindings.findChildViewById(rootView, id);
      if (layListContact == null) {
        break missingId;
      }

      id = R.id.layListProduct;
      ConstraintLayout layListProduct = ViewBindings.findChildViewById(rootView, id);
      if (layListProduct == null) {
        break missingId;
      }

      id = R.id.lay_product;
      RecyclerView layProduct = ViewBindings.findChildViewById(rootView, id);
      if (layProduct == null) {
        break missingId;
      }

      id = R.id.lay_product_load;
      com.facebook.shimmer.ShimmerFrameLayout layProductLoad = ViewBindings.findChildViewById(rootView, id);
      if (layProductLoad == null) {
        break missingId;
      }

      id = R.id.lay_rubika;
      ConstraintLayout layRubika = ViewBindings.findChildViewById(rootView, id);
      if (layRubika == null) {
        break missingId;
      }

      id = R.id.lay_site;
      ConstraintLayout laySite = ViewBindings.findChildViewById(rootView, id);
      if (laySite == null) {
        break missingId;
      }

      id = R.id.lay_sorosh;
      ConstraintLayout laySorosh = ViewBindings.findChildViewById(rootView, id);
      if (laySorosh == null) {
        break missingId;
      }

      id = R.id.lay_telegram;
      ConstraintLayout layTelegram = ViewBindings.findChildViewById(rootView, id);
      if (layTelegram == null) {
        break missingId;
      }

      id = R.id.lay_title;
      ConstraintLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_title_load;
      com.facebook.shimmer.ShimmerFrameLayout layTitleLoad = ViewBindings.findChildViewById(rootView, id);
      if (layTitleLoad == null) {
        break missingId;
      }

      id = R.id.lay_whatsup;
      ConstraintLayout layWhatsup = ViewBindings.findChildViewById(rootView, id);
      if (layWhatsup == null) {
        break missingId;
      }

      id = R.id.lay_worktime;
      ConstraintLayout layWorktime = ViewBindings.findChildViewById(rootView, id);
      if (layWorktime == null) {
        break missingId;
      }

      id = R.id.laystartcounter;
      LinearLayout laystartcounter = ViewBindings.findChildViewById(rootView, id);
      if (laystartcounter == null) {
        break missingId;
      }

      id = R.id.lbl_address;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lbl_aparat;
      TextView lblAparat = ViewBindings.findChildViewById(rootView, id);
      if (lblAparat == null) {
        break missingId;
      }

      id = R.id.lbl_app;
      TextView lblApp = ViewBindings.findChildViewById(rootView, id);
      if (lblApp == null) {
        break missingId;
      }

      id = R.id.lbl_call;
      TextView lblCall = ViewBindings.findChildViewById(rootView, id);
      if (lblCall == null) {
        break missingId;
      }

      id = R.id.lbl_eeta;
      TextView lblEeta = ViewBindings.findChildViewById(rootView, id);
      if (lblEeta == null) {
        break missingId;
      }

      id = R.id.lbl_insta;
      TextView lblInsta = ViewBindings.findChildViewById(rootView, id);
      if (lblInsta == null) {
        break missingId;
      }

      id = R.id.lbl_rubika;
      TextView lblRubika = ViewBindings.findChildViewById(rootView, id);
      if (lblRubika == null) {
        break missingId;
      }

      id = R.id.lbl_site;
      TextView lblSite = ViewBindings.findChildViewById(rootView, id);
      if (lblSite == null) {
        break missingId;
      }

      id = R.id.lbl_sorosh;
      TextView lblSorosh = ViewBindings.findChildViewById(rootView, id);
      if (lblSorosh == null) {
        break missingId;
      }

      id = R.id.lbl_telegram;
      TextView lblTelegram = ViewBindings.findChildViewById(rootView, id);
      if (lblTelegram == null) {
        break missingId;
      }

      id = R.id.lbl_whatsup;
      TextView lblWhatsup = ViewBindings.findChildViewById(rootView, id);
      if (lblWhatsup == null) {
        break missingId;
      }

      id = R.id.lbl_worktime;
      TextView lblWorktime = ViewBindings.findChildViewById(rootView, id);
      if (lblWorktime == null) {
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

      id = R.id.ll_name_load;
      LinearLayout llNameLoad = ViewBindings.findChildViewById(rootView, id);
      if (llNameLoad == null) {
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

      // The root is cast rather than looked up, so a layout whose root is not a SwipeRefreshLayout
      // fails here with a ClassCastException. That happens after all views from address through
      // name have already been checked.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.rubika;
      Button rubika = ViewBindings.findChildViewById(rootView, id);
      if (rubika == null) {
        break missingId;
      }

      id = R.id.site;
      Button site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.sorosh;
      Button sorosh = ViewBindings.findChildViewById(rootView, id);
      if (sorosh == null) {
        break missingId;
      }

      id = R.id.tlg_chnl;
      Button tlgChnl = ViewBindings.findChildViewById(rootView, id);
      if (tlgChnl == null) {
        break missingId;
      }

      id = R.id.tlg_id;
      Button tlgId = ViewBindings.findChildViewById(rootView, id);
      if (tlgId == null) {
        break missingId;
      }

      id = R.id.txttitle;
      ImageView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      id = R.id.wats;
      Button wats = ViewBindings.findChildViewById(rootView, id);
      if (wats == null) {
        break missingId;
      }

      id = R.id.worktime;
      TextView worktime = ViewBindings.findChildViewById(rootView, id);
      if (worktime == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument; since refresh holds the same
      // object, this cast cannot fail once the cast above has succeeded.
      return new ActivityStoreBinding((SwipeRefreshLayout) rootView, address, aparat, app, bio,
          bioLoad, btnBack, btnListContact, btnListProduct, btnShare, calMbl, calTel, eeta, img,
          imgstars, insta, layAddress, layAparat, layApp, layCall, layContact, layContactLoad,
          layEeta, layInsta, layListContact, layListProduct, layProduct, layProductLoad, layRubika,
          laySite, laySorosh, layTelegram, layTitle, layTitleLoad, layWhatsup, layWorktime,
          laystartcounter, lblAddress, lblAparat, lblApp, lblCall, lblEeta, lblInsta, lblRubika,
          lblSite, lblSorosh, lblTelegram, lblWhatsup, lblWorktime, linearLayout2, llName,
          llNameLoad, location, name, refresh, rubika, site, sorosh, tlgChnl, tlgId, txttitle, wats,
          worktime);
    }
    // Reached only by a break, so id holds the failing resource id. getResourceName turns it into
    // the package:type/entry form, for example ending in id/lay_eeta, and it would itself throw
    // Resources.NotFoundException if the id were unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so neither bind nor the inflate methods declare it, and
    // it reaches the caller of whichever was used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
