/*
 * Turns the activity_pro_single layout into one object with a typed, final reference to each view
 * it needs, so callers read fields instead of calling findViewById again and again. Control runs
 * from inflate, which inflates the layout and may attach it to a parent, to bind, which looks up
 * every required child by id and hands them all to the private constructor in one positional call.
 * A binding exists only when every lookup succeeds; the first absent id ends bind with a
 * NullPointerException that names that id's resource. Instances share no state, and the class sets
 * no listener, adapter, text or visibility on any view.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.R;

public final class ActivityProSingleBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. It holds the same object as the public
   * rootView field, and the trailing underscore keeps the two field names apart.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * TextView bound from R.id.MainPrice, the first id bind checks; if the layout lacks it, bind
   * fails before any other lookup runs and the error names this id.
   */
  @NonNull
  public final TextView MainPrice;

  @NonNull
  public final ImageView brandImg;

  /**
   * A separate ImageView from brandImg; bind looks up R.id.brandImg and R.id.brandImg1
   * independently, so both ids must exist in the layout for binding to succeed.
   */
  @NonNull
  public final ImageView brandImg1;

  /**
   * One of the three Button fields, with btnOk and bttoorder; the other btn-prefixed fields are
   * CardView, ImageButton, ImageView or TextView, so check the declared type before calling
   * Button-specific code.
   */
  @NonNull
  public final Button btnCallBySeller;

  /**
   * CardView bound from R.id.btn_card_comments; the underscore id maps to this camel-case field,
   * so search the layout for the id, not for the field name.
   */
  @NonNull
  public final CardView btnCardComments;

  @NonNull
  public final CardView btnCardDesc;

  @NonNull
  public final CardView btnCardFani;

  @NonNull
  public final CardView btnCardNaghd;

  @NonNull
  public final CardView btnCardVideo;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageButton btnPanorama;

  /**
   * Declared as ImageView despite the btn prefix; the element under R.id.btnPlay must be an
   * ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final TextView btnTxtComments;

  @NonNull
  public final TextView btnTxtDesc;

  @NonNull
  public final TextView btnTxtFani;

  @NonNull
  public final TextView btnTxtNaghd;

  @NonNull
  public final TextView btnTxtVideo;

  @NonNull
  public final ImageButton btnleft;

  @NonNull
  public final ImageButton btnright;

  @NonNull
  public final Button bttoorder;

  /**
   * Declared as TextView, so the element under R.id.call may be any TextView subclass, Button
   * included, since Button extends TextView.
   */
  @NonNull
  public final TextView call;

  /**
   * CardView from R.id.card_comments, a different view from btnCardComments
   * (R.id.btn_card_comments); both are required, so removing either id from the layout breaks
   * bind.
   */
  @NonNull
  public final CardView cardComments;

  @NonNull
  public final CardView cardDesc;

  @NonNull
  public final CardView cardFani;

  @NonNull
  public final CardView cardFlatProperties;

  @NonNull
  public final CardView cardNaghd;

  @NonNull
  public final CardView cardProperties;

  @NonNull
  public final CardView cardVideo;

  /**
   * ConstraintLayout found below the root by R.id.constraintLayout; it is looked up separately
   * from the root, which bind casts on its own and stores in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView emojiBtn;

  /**
   * One of three WebView fields, with naghdWebView and videoWebView; bind only finds them, so no
   * WebSettings, client or content are applied here.
   */
  @NonNull
  public final WebView faniWebView;

  @NonNull
  public final ImageView imageView;

  /**
   * A TextView despite the flag-like name; it holds a view reference, not a boolean.
   */
  @NonNull
  public final TextView isInBasket;

  @NonNull
  public final LinearLayout khat;

  /**
   * Bound from R.id.lay_ads_bottom. In this group lay_pasand, lay_price, lay_price_bottom,
   * lay_seller and lay_warning also use underscore ids, while layComments, layComnt, layProperties
   * and layflatProperties keep camel-case ids.
   */
  @NonNull
  public final LinearLayout layAdsBottom;

  @NonNull
  public final LinearLayout layComments;

  @NonNull
  public final LinearLayout layComnt;

  @NonNull
  public final LinearLayout layPasand;

  @NonNull
  public final LinearLayout layPrice;

  @NonNull
  public final LinearLayout layPriceBottom;

  @NonNull
  public final LinearLayout layProperties;

  /**
   * ConstraintLayout from R.id.lay_property_one, unlike most neighbouring lay fields;
   * layPropertyTwo, layProperySeperated and layVideo are ConstraintLayouts too, so code that
   * treats every lay field as a LinearLayout must leave these four out.
   */
  @NonNull
  public final ConstraintLayout layPropertyOne;

  @NonNull
  public final ConstraintLayout layPropertyTwo;

  /**
   * Looked up as R.id.layProperySeperated, spelled exactly as in the field; a layout id spelled
   * any other way will not satisfy this lookup.
   */
  @NonNull
  public final ConstraintLayout layProperySeperated;

  @NonNull
  public final LinearLayout laySeller;

  @NonNull
  public final ConstraintLayout layVideo;

  @NonNull
  public final LinearLayout layWarning;

  @NonNull
  public final LinearLayout layflatProperties;

  @NonNull
  public final LinearLayout laystar;

  @NonNull
  public final LinearLayout laystartcounter;

  /**
   * lblComment, lblcomentstitle and lblcomenttitle are three separate required TextViews with
   * near-identical ids; a mismatch in any one surfaces as a missing-view error naming that exact
   * id.
   */
  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView lblcomentstitle;

  @NonNull
  public final TextView lblcomenttitle;

  /**
   * lineAstaneh, lineColors, linebrand, linecode, lineguaranty, linemin, linestack and mylinebox
   * are all ConstraintLayouts, while linearLayout2 among them is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout lineAstaneh;

  @NonNull
  public final ConstraintLayout lineColors;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout linebrand;

  @NonNull
  public final ConstraintLayout linecode;

  @NonNull
  public final ConstraintLayout lineguaranty;

  @NonNull
  public final ConstraintLayout linemin;

  @NonNull
  public final ConstraintLayout linestack;

  @NonNull
  public final ConstraintLayout mylinebox;

  @NonNull
  public final WebView naghdWebView;

  @NonNull
  public final TextView off;

  @NonNull
  public final TextView offedPrice;

  /**
   * HorizontalScrollView; like ScrollView it accepts only one direct child, and adding a second
   * one at runtime throws IllegalStateException.
   */
  @NonNull
  public final HorizontalScrollView optionsScroll;

  /**
   * Plain TextView, like MainPrice, off and offedPrice; bind leaves its visibility as the layout
   * declares it.
   */
  @NonNull
  public final TextView pricehiden;

  @NonNull
  public final LinearLayout qeymats;

  /**
   * First of six RecyclerView fields; bind attaches no adapter or layout manager to any of them,
   * so each gets its content only from code outside this class or from layout attributes.
   */
  @NonNull
  public final RecyclerView recyclerAlbum;

  @NonNull
  public final RecyclerView recyclerAlbumnedh;

  @NonNull
  public final RecyclerView recyclerByRelation;

  @NonNull
  public final RecyclerView recyclerComments;

  @NonNull
  public final RecyclerView recyclerFlatProperties;

  @NonNull
  public final RecyclerView recyclerProperty;

  /**
   * SwipeRefreshLayout from R.id.refresh, the last view checked before bind casts the root to
   * ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot() return one
   * object, and no child under R.id.rootView is looked up.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrl;

  /**
   * MaterialSpinner from the com.jaredrummler.materialspinner library; the element under
   * R.id.spinPropertyOne must be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final MaterialSpinner spinPropertyOne;

  @NonNull
  public final MaterialSpinner spinPropertyTwo;

  /**
   * The five star ImageViews are checked in name order (starfive, starfour, starone, starthree,
   * starwto), not numeric order, and that order decides which missing star a failure reports.
   */
  @NonNull
  public final ImageView starfive;

  @NonNull
  public final ImageView starfour;

  @NonNull
  public final ImageView starone;

  @NonNull
  public final ImageView starthree;

  @NonNull
  public final ImageView starwto;

  @NonNull
  public final TextView txtAstaneh;

  @NonNull
  public final TextView txtBrand;

  @NonNull
  public final TextView txtBrand1;

  @NonNull
  public final TextView txtColors;

  @NonNull
  public final TextView txtConsumer;

  @NonNull
  public final TextView txtSeen;

  @NonNull
  public final TextView txtSellerName;

  @NonNull
  public final TextView txtStack;

  @NonNull
  public final TextView txtWarning;

  @NonNull
  public final TextView txtbox;

  @NonNull
  public final TextView txtcat;

  @NonNull
  public final TextView txtcode;

  /**
   * Declared as EditText, while the other txt fields are TextView except txttitle; only this one
   * exposes the editable text API without a cast.
   */
  @NonNull
  public final EditText txtcomment;

  @NonNull
  public final TextView txtflatproductname;

  @NonNull
  public final TextView txtform;

  @NonNull
  public final TextView txtmin;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtnotif;

  @NonNull
  public final TextView txtproperty;

  @NonNull
  public final TextView txtproperty1;

  @NonNull
  public final TextView txtproperty2;

  @NonNull
  public final TextView txtquaranty1;

  @NonNull
  public final TextView txtquaranty2;

  /**
   * Declared as ImageView despite the txt prefix, so TextView methods such as setText are not
   * available on this field.
   */
  @NonNull
  public final ImageView txttitle;

  /**
   * VideoView, separate from videoWebView; both are required lookups, so a layout that drops
   * either one fails to bind.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final WebView videoWebView;

  /**
   * Private, so bind is the only way to build an instance. Parameters are positional and many
   * share a type, so swapping two same-typed arguments in bind's call still compiles but wires a
   * field to the wrong view; keep the order identical to the field list.
   */
  private ActivityProSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView MainPrice, @NonNull ImageView brandImg, @NonNull ImageView brandImg1,
      @NonNull Button btnCallBySeller, @NonNull CardView btnCardComments,
      @NonNull CardView btnCardDesc, @NonNull CardView btnCardFani, @NonNull CardView btnCardNaghd,
      @NonNull CardView btnCardVideo, @NonNull ImageButton btnFavorite, @NonNull Button btnOk,
      @NonNull ImageButton btnPanorama, @NonNull ImageView btnPlay, @NonNull ImageButton btnShare,
      @NonNull TextView btnTxtComments, @NonNull TextView btnTxtDesc, @NonNull TextView btnTxtFani,
      @NonNull TextView btnTxtNaghd, @NonNull TextView btnTxtVideo, @NonNull ImageButton btnleft,
      @NonNull ImageButton btnright, @NonNull Button bttoorder, @NonNull TextView call,
      @NonNull CardView cardComments, @NonNull CardView cardDesc, @NonNull CardView cardFani,
      @NonNull CardView cardFlatProperties, @NonNull CardView cardNaghd,
      @NonNull CardView cardProperties, @NonNull CardView cardVideo,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView emojiBtn,
      @NonNull WebView faniWebView, @NonNull ImageView imageView, @NonNull TextView isInBasket,
      @NonNull LinearLayout khat, @NonNull LinearLayout layAdsBottom,
      @NonNull LinearLayout layComments, @NonNull LinearLayout layComnt,
      @NonNull LinearLayout layPasand, @NonNull LinearLayout layPrice,
      @NonNull LinearLayout layPriceBottom, @NonNull LinearLayout layProperties,
      @NonNull ConstraintLayout layPropertyOne, @NonNull ConstraintLayout layPropertyTwo,
      @NonNull ConstraintLayout layProperySeperated, @NonNull LinearLayout laySeller,
      @NonNull ConstraintLayout layVideo, @NonNull LinearLayout layWarning,
      @NonNull LinearLayout layflatProperties, @NonNull LinearLayout laystar,
      @NonNull LinearLayout laystartcounter, @NonNull TextView lblComment,
      @NonNull TextView lblcomentstitle, @NonNull TextView lblcomenttitle,
      @NonNull ConstraintLayout lineAstaneh, @NonNull ConstraintLayout lineColors,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout linebrand,
      @NonNull ConstraintLayout linecode, @NonNull ConstraintLayout lineguaranty,
      @NonNull ConstraintLayout linemin, @NonNull ConstraintLayout linestack,
      @NonNull ConstraintLayout mylinebox, @NonNull WebView naghdWebView, @NonNull TextView off,
      @NonNull TextView offedPrice, @NonNull HorizontalScrollView optionsScroll,
      @NonNull TextView pricehiden, @NonNull LinearLayout qeymats,
      @NonNull RecyclerView recyclerAlbum, @NonNull RecyclerView recyclerAlbumnedh,
      @NonNull RecyclerView recyclerByRelation, @NonNull RecyclerView recyclerComments,
      @NonNull RecyclerView recyclerFlatProperties, @NonNull RecyclerView recyclerProperty,
      @NonNull SwipeRefreshLayout refresh, @NonNull ConstraintLayout rootView2,
      @NonNull NestedScrollView scrl, @NonNull MaterialSpinner spinPropertyOne,
      @NonNull MaterialSpinner spinPropertyTwo, @NonNull ImageView starfive,
      @NonNull ImageView starfour, @NonNull ImageView starone, @NonNull ImageView starthree,
      @NonNull ImageView starwto, @NonNull TextView txtAstaneh, @NonNull TextView txtBrand,
      @NonNull TextView txtBrand1, @NonNull TextView txtColors, @NonNull TextView txtConsumer,
      @NonNull TextView txtSeen, @NonNull TextView txtSellerName, @NonNull TextView txtStack,
      @NonNull TextView txtWarning, @NonNull TextView txtbox, @NonNull TextView txtcat,
      @NonNull TextView txtcode, @NonNull EditText txtcomment, @NonNull TextView txtflatproductname,
      @NonNull TextView txtform, @NonNull TextView txtmin, @NonNull TextView txtname,
      @NonNull TextView txtnotif, @NonNull TextView txtproperty, @NonNull TextView txtproperty1,
      @NonNull TextView txtproperty2, @NonNull TextView txtquaranty1, @NonNull TextView txtquaranty2,
      @NonNull ImageView txttitle, @NonNull VideoView videoView, @NonNull WebView videoWebView) {
    // The first parameter fills the private root returned by getRoot; rootView2 later fills the
    // public rootView field, and bind passes the same object for both.
    this.rootView_ = rootView;
    this.MainPrice = MainPrice;
    this.brandImg = brandImg;
    this.brandImg1 = brandImg1;
    this.btnCallBySeller = btnCallBySeller;
    this.btnCardComments = btnCardComments;
    this.btnCardDesc = btnCardDesc;
    this.btnCardFani = btnCardFani;
    this.btnCardNaghd = btnCardNaghd;
    this.btnCardVideo = btnCardVideo;
    this.btnFavorite = btnFavorite;
    this.btnOk = btnOk;
    this.btnPanorama = btnPanorama;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.btnTxtComments = btnTxtComments;
    this.btnTxtDesc = btnTxtDesc;
    this.btnTxtFani = btnTxtFani;
    this.btnTxtNaghd = btnTxtNaghd;
    this.btnTxtVideo = btnTxtVideo;
    this.btnleft = btnleft;
    this.btnright = btnright;
    this.bttoorder = bttoorder;
    this.call = call;
    this.cardComments = cardComments;
    this.cardDesc = cardDesc;
    this.cardFani = cardFani;
    this.cardFlatProperties = cardFlatProperties;
    this.cardNaghd = cardNaghd;
    this.cardProperties = cardProperties;
    this.cardVideo = cardVideo;
    this.constraintLayout = constraintLayout;
    this.emojiBtn = emojiBtn;
    this.faniWebView = faniWebView;
    this.imageView = imageView;
    this.isInBasket = isInBasket;
    this.khat = khat;
    this.layAdsBottom = layAdsBottom;
    this.layComments = layComments;
    this.layComnt = layComnt;
    this.layPasand = layPasand;
    this.layPrice = layPrice;
    this.layPriceBottom = layPriceBottom;
    this.layProperties = layProperties;
    this.layPropertyOne = layPropertyOne;
    this.layPropertyTwo = layPropertyTwo;
    this.layProperySeperated = layProperySeperated;
    this.laySeller = laySeller;
    this.layVideo = layVideo;
    this.layWarning = layWarning;
    this.layflatProperties = layflatProperties;
    this.laystar = laystar;
    this.laystartcounter = laystartcounter;
    this.lblComment = lblComment;
    this.lblcomentstitle = lblcomentstitle;
    this.lblcomenttitle = lblcomenttitle;
    this.lineAstaneh = lineAstaneh;
    this.lineColors = lineColors;
    this.linearLayout2 = linearLayout2;
    this.linebrand = linebrand;
    this.linecode = linecode;
    this.lineguaranty = lineguaranty;
    this.linemin = linemin;
    this.linestack = linestack;
    this.mylinebox = mylinebox;
    this.naghdWebView = naghdWebView;
    this.off = off;
    this.offedPrice = offedPrice;
    this.optionsScroll = optionsScroll;
    this.pricehiden = pricehiden;
    this.qeymats = qeymats;
    this.recyclerAlbum = recyclerAlbum;
    this.recyclerAlbumnedh = recyclerAlbumnedh;
    this.recyclerByRelation = recyclerByRelation;
    this.recyclerComments = recyclerComments;
    this.recyclerFlatProperties = recyclerFlatProperties;
    this.recyclerProperty = recyclerProperty;
    this.refresh = refresh;
    // rootView2 is the root passed a second time, not a child view found by id.
    this.rootView = rootView2;
    this.scrl = scrl;
    this.spinPropertyOne = spinPropertyOne;
    this.spinPropertyTwo = spinPropertyTwo;
    this.starfive = starfive;
    this.starfour = starfour;
    this.starone = starone;
    this.starthree = starthree;
    this.starwto = starwto;
    this.txtAstaneh = txtAstaneh;
    this.txtBrand = txtBrand;
    this.txtBrand1 = txtBrand1;
    this.txtColors = txtColors;
    this.txtConsumer = txtConsumer;
    this.txtSeen = txtSeen;
    this.txtSellerName = txtSellerName;
    this.txtStack = txtStack;
    this.txtWarning = txtWarning;
    this.txtbox = txtbox;
    this.txtcat = txtcat;
    this.txtcode = txtcode;
    this.txtcomment = txtcomment;
    this.txtflatproductname = txtflatproductname;
    this.txtform = txtform;
    this.txtmin = txtmin;
    this.txtname = txtname;
    this.txtnotif = txtnotif;
    this.txtproperty = txtproperty;
    this.txtproperty1 = txtproperty1;
    this.txtproperty2 = txtproperty2;
    this.txtquaranty1 = txtquaranty1;
    this.txtquaranty2 = txtquaranty2;
    this.txttitle = txttitle;
    this.videoView = videoView;
    this.videoWebView = videoWebView;
  }

  /**
   * Implements ViewBinding with a ConstraintLayout return, narrowing View, so callers get
   * ConstraintLayout methods without a cast; it returns the view bind received, which after
   * inflate is the freshly inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Shortcut with no parent and no attach: with a null parent the inflater builds no LayoutParams
   * for the root, so layout_ attributes on the root element are ignored until the view is added
   * somewhere that supplies params.
   */
  @NonNull
  public static ActivityProSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added with
   * parent.addView; when it is false, parent may be null and only shapes the root's LayoutParams.
   */
  @NonNull
  public static ActivityProSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than
    // parent; with a non-null parent the inflater still turns the root's layout_ attributes into
    // LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_pro_single, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's root, which bind
    // searches and casts; inflating with attach set to true would return parent instead, which may
    // not be a ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing id, the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the required ids, whether inflated here or elsewhere;
   * the view must also be a ConstraintLayout, or the cast after the refresh lookup throws
   * ClassCastException. Each call returns a new binding, with nothing cached.
   */
  @NonNull
  public static ActivityProSingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the binding.
    int id;
    // Labelled block used as a forward jump: a successful run returns from inside it, so the code
    // after the block runs only when a break fired.
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still holds the id that
      // failed; with R.id.MainPrice absent the block exits right here and the error names
      // MainPrice.
      id = R.id.MainPrice;
      // findChildViewById returns null when nothing matches; its result type comes from the
      // assignment, so a view of an unrelated class under this id throws ClassCastException here
      // instead of reaching the null check.
      TextView MainPrice = ViewBindings.findChildViewById(rootView, id);
      if (MainPrice == null) {
        break missingId;
      }

      id = R.id.brandImg;
      ImageView brandImg = ViewBindings.findChildViewById(rootView, id);
      if (brandImg == null) {
        break missingId;
      }

      id = R.id.brandImg1;
      ImageView brandImg1 = ViewBindings.findChildViewById(rootView, id);
      if (brandImg1 == null) {
        break missingId;
      }

      id = R.id.btnCallBySeller;
      Button btnCallBySeller = ViewBindings.findChildViewById(rootView, id);
      if (btnCallBySeller == null) {
        break missingId;
      }

      id = R.id.btn_card_comments;
      CardView btnCardComments = ViewBindings.findChildViewById(rootView, id);
      if (btnCardComments == null) {
        break missingId;
      }

      id = R.id.btn_card_desc;
      CardView btnCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnCardDesc == null) {
        break missingId;
      }

      id = R.id.btn_card_fani;
      CardView btnCardFani = ViewBindings.findChildViewById(rootView, id);
      if (btnCardFani == null) {
        break missingId;
      }

      id = R.id.btn_card_naghd;
      CardView btnCardNaghd = ViewBindings.findChildViewById(rootView, id);
      if (btnCardNaghd == null) {
        break missingId;
      }

      id = R.id.btn_card_video;
      CardView btnCardVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCardVideo == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      // Worked trace: if every id up to btnFavorite is present but btn_ok is not, id becomes
      // R.id.btn_ok, the lookup returns null, the break skips the constructor, and the exception
      // text ends with the resource name for btn_ok, of the form package:id/btn_ok.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnPanorama;
      ImageButton btnPanorama = ViewBindings.findChildViewById(rootView, id);
      if (btnPanorama == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_txt_comments;
      TextView btnTxtComments = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtComments == null) {
        break missingId;
      }

      id = R.id.btn_txt_desc;
      TextView btnTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtDesc == null) {
        break missingId;
      }

      id = R.id.btn_txt_fani;
      TextView btnTxtFani = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtFani == null) {
        break missingId;
      }

      id = R.id.btn_txt_naghd;
      TextView btnTxtNaghd = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtNaghd == null) {
        break missingId;
      }

      id = R.id.btn_txt_video;
      TextView btnTxtVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtVideo == null) {
        break missingId;
      }

      id = R.id.btnleft;
      ImageButton btnleft = ViewBindings.findChildViewById(rootView, id);
      if (btnleft == null) {
        break missingId;
      }

      id = R.id.btnright;
      ImageButton btnright = ViewBindings.findChildViewById(rootView, id);
      if (btnright == null) {
        break missingId;
      }

      id = R.id.bttoorder;
      Button bttoorder = ViewBindings.findChildViewById(rootView, id);
      if (bttoorder == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.card_comments;
      CardView cardComments = ViewBindings.findChildViewById(rootView, id);
      if (cardComments == null) {
        break missingId;
      }

      id = R.id.card_desc;
      CardView cardDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardDesc == null) {
        break missingId;
      }

      id = R.id.card_fani;
      CardView cardFani = ViewBindings.findChildViewById(rootView, id);
      if (cardFani == null) {
        break missingId;
      }

      id = R.id.card_flat_properties;
      CardView cardFlatProperties = ViewBindings.findChildViewById(rootView, id);
      if (cardFlatProperties == null) {
        break missingId;
      }

      id = R.id.card_naghd;
      CardView cardNaghd = ViewBindings.findChildViewById(rootView, id);
      if (cardNaghd == null) {
        break missingId;
      }

      id = R.id.card_properties;
      CardView cardProperties = ViewBindings.findChildViewById(rootView, id);
      if (cardProperties == null) {
        break missingId;
      }

      id = R.id.card_video;
      CardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      // Looked up below the root like the other fields; it does not stand in for the root cast
      // made later.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.emoji_btn;
      ImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      // A WebView subclass under this id still passes the assignment; only a class outside the
      // WebView hierarchy fails.
      id = R.id.faniWebView;
      WebView faniWebView = ViewBindings.findChildViewById(rootView, id);
      if (faniWebView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.isInBasket;
      TextView isInBasket = ViewBindings.findChildViewById(rootView, id);
      if (isInBasket == null) {
        break missingId;
      }

      id = R.id.khat;
      LinearLayout khat = ViewBindings.findChildViewById(rootView, id);
      if (khat == null) {
        break missingId;
      }

      id = R.id.lay_ads_bottom;
      LinearLayout layAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layAdsBottom == null) {
        break missingId;
      }

      id = R.id.layComments;
      LinearLayout layComments = ViewBindings.findChildViewById(rootView, id);
      if (layComments == null) {
        break missingId;
      }

      id = R.id.layComnt;
      LinearLayout layComnt = ViewBindings.findChildViewById(rootView, id);
      if (layComnt == null) {
        break missingId;
      }

      id = R.id.lay_pasand;
      LinearLayout layPasand = ViewBindings.findChildViewById(rootView, id);
      if (layPasand == null) {
        break missingId;
      }

      id = R.id.lay_price;
      LinearLayout layPrice = ViewBindings.findChildViewById(rootView, id);
      if (layPrice == null) {
        break missingId;
      }

      id = R.id.lay_price_bottom;
      LinearLayout layPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (layPriceBottom == null) {
        break missingId;
      }

      id = R.id.layProperties;
      LinearLayout layProperties = ViewBindings.findChildViewById(rootView, id);
      if (layProperties == null) {
        break missingId;
      }

      id = R.id.lay_property_one;
      ConstraintLayout layPropertyOne = ViewBindings.findChildViewById(rootView, id);
      if (layPropertyOne == null) {
        break missingId;
      }

      id = R.id.lay_property_two;
      ConstraintLayout layPropertyTwo = ViewBindings.findChildViewById(rootView, id);
      if (layPropertyTwo == null) {
        break missingId;
      }

      id = R.id.layProperySeperated;
      ConstraintLayout layProperySeperated = ViewBindings.findChildViewById(rootView, id);
      if (layProperySeperated == null) {
        break missingId;
      }

      id = R.id.lay_seller;
      LinearLayout laySeller = ViewBindings.findChildViewById(rootView, id);
      if (laySeller == null) {
        break missingId;
      }

      id = R.id.layVideo;
      ConstraintLayout layVideo = ViewBindings.findChildViewById(rootView, id);
      if (layVideo == null) {
        break missingId;
      }

      id = R.id.lay_warning;
      LinearLayout layWarning = ViewBindings.findChildViewById(rootView, id);
      if (layWarning == null) {
        break missingId;
      }

      id = R.id.layflatProperties;
      LinearLayout layflatProperties = ViewBindings.findChildViewById(rootView, id);
      if (layflatProperties == null) {
        break missingId;
      }

      id = R.id.laystar;
      LinearLayout laystar = ViewBindings.findChildViewById(rootView, id);
      if (laystar == null) {
        break missingId;
      }

      id = R.id.laystartcounter;
      LinearLayout laystartcounter = ViewBindings.findChildViewById(rootView, id);
      if (laystartcounter == null) {
        break missingId;
      }

      id = R.id.lblComment;
      TextView lblComment = ViewBindings.findChildViewById(rootView, id);
      if (lblComment == null) {
        break missingId;
      }

      id = R.id.lblcomentstitle;
      TextView lblcomentstitle = ViewBindings.findChildViewById(rootView, id);
      if (lblcomentstitle == null) {
        break missingId;
      }

      id = R.id.lblcomenttitle;
      TextView lblcomenttitle = ViewBindings.findChildViewById(rootView, id);
      if (lblcomenttitle == null) {
        break missingId;
      }

      id = R.id.lineAstaneh;
      ConstraintLayout lineAstaneh = ViewBindings.findChildViewById(rootView, id);
      if (lineAstaneh == null) {
        break missingId;
      }

      id = R.id.lineColors;
      ConstraintLayout lineColors = ViewBindings.findChildViewById(rootView, id);
      if (lineColors == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linebrand;
      ConstraintLayout linebrand = ViewBindings.findChildViewById(rootView, id);
      if (linebrand == null) {
        break missingId;
      }

      id = R.id.linecode;
      ConstraintLayout linecode = ViewBindings.findChildViewById(rootView, id);
      if (linecode == null) {
        break missingId;
      }

      id = R.id.lineguaranty;
      ConstraintLayout lineguaranty = ViewBindings.findChildViewById(rootView, id);
      if (lineguaranty == null) {
        break missingId;
      }

      id = R.id.linemin;
      ConstraintLayout linemin = ViewBindings.findChildViewById(rootView, id);
      if (linemin == null) {
        break missingId;
      }

      id = R.id.linestack;
      ConstraintLayout linestack = ViewBindings.findChildViewById(rootView, id);
      if (linestack == null) {
        break missingId;
      }

      id = R.id.mylinebox;
      ConstraintLayout mylinebox = ViewBindings.findChildViewById(rootView, id);
      if (mylinebox == null) {
        break missingId;
      }

      id = R.id.naghdWebView;
      WebView naghdWebView = ViewBindings.findChildViewById(rootView, id);
      if (naghdWebView == null) {
        break missingId;
      }

      id = R.id.off;
      TextView off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.offedPrice;
      TextView offedPrice = ViewBindings.findChildViewById(rootView, id);
      if (offedPrice == null) {
        break missingId;
      }

      id = R.id.optionsScroll;
      HorizontalScrollView optionsScroll = ViewBindings.findChildViewById(rootView, id);
      if (optionsScroll == null) {
        break missingId;
      }

      id = R.id.pricehiden;
      TextView pricehiden = ViewBindings.findChildViewById(rootView, id);
      if (pricehiden == null) {
        break missingId;
      }

      id = R.id.qeymats;
      LinearLayout qeymats = ViewBindings.findChildViewById(rootView, id);
      if (qeymats == null) {
        break missingId;
      }

      id = R.id.recyclerAlbum;
      RecyclerView recyclerAlbum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlbum == null) {
        break missingId;
      }

      id = R.id.recyclerAlbumnedh;
      RecyclerView recyclerAlbumnedh = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlbumnedh == null) {
        break missingId;
      }

      id = R.id.recyclerByRelation;
      RecyclerView recyclerByRelation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerByRelation == null) {
        break missingId;
      }

      id = R.id.recyclerComments;
      RecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComments == null) {
        break missingId;
      }

      id = R.id.recycler_flat_properties;
      RecyclerView recyclerFlatProperties = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFlatProperties == null) {
        break missingId;
      }

      id = R.id.recyclerProperty;
      RecyclerView recyclerProperty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProperty == null) {
        break missingId;
      }

      // Last lookup before the root cast; a missing refresh id is reported as a
      // NullPointerException even when the root is also not a ConstraintLayout.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast runs only after every lookup above has succeeded, so a layout missing MainPrice
      // reports that id even if its root is not a ConstraintLayout. A root of another class that
      // carries all the earlier ids throws ClassCastException here instead of the usual
      // NullPointerException.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.scrl;
      NestedScrollView scrl = ViewBindings.findChildViewById(rootView, id);
      if (scrl == null) {
        break missingId;
      }

      id = R.id.spinPropertyOne;
      MaterialSpinner spinPropertyOne = ViewBindings.findChildViewById(rootView, id);
      if (spinPropertyOne == null) {
        break missingId;
      }

      id = R.id.spinPropertyTwo;
      MaterialSpinner spinPropertyTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinPropertyTwo == null) {
        break missingId;
      }

      // Worked order: if both starone and starfive are missing, only starfive is reported, because
      // it is checked first; once it is restored, the next bind reports starone.
      id = R.id.starfive;
      ImageView starfive = ViewBindings.findChildViewById(rootView, id);
      if (starfive == null) {
        break missingId;
      }

      id = R.id.starfour;
      ImageView starfour = ViewBindings.findChildViewById(rootView, id);
      if (starfour == null) {
        break missingId;
      }

      id = R.id.starone;
      ImageView starone = ViewBindings.findChildViewById(rootView, id);
      if (starone == null) {
        break missingId;
      }

      id = R.id.starthree;
      ImageView starthree = ViewBindings.findChildViewById(rootView, id);
      if (starthree == null) {
        break missingId;
      }

      id = R.id.starwto;
      ImageView starwto = ViewBindings.findChildViewById(rootView, id);
      if (starwto == null) {
        break missingId;
      }

      id = R.id.txtAstaneh;
      TextView txtAstaneh = ViewBindings.findChildViewById(rootView, id);
      if (txtAstaneh == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      TextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txtBrand1;
      TextView txtBrand1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand1 == null) {
        break missingId;
      }

      id = R.id.txtColors;
      TextView txtColors = ViewBindings.findChildViewById(rootView, id);
      if (txtColors == null) {
        break missingId;
      }

      // Bound from R.id.txt_consumer; it is the only txt field whose id uses an underscore.
      id = R.id.txt_consumer;
      TextView txtConsumer = ViewBindings.findChildViewById(rootView, id);
      if (txtConsumer == null) {
        break missingId;
      }

      id = R.id.txtSeen;
      TextView txtSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtSeen == null) {
        break missingId;
      }

      id = R.id.txtSellerName;
      TextView txtSellerName = ViewBindings.findChildViewById(rootView, id);
      if (txtSellerName == null) {
        break missingId;
      }

      id = R.id.txtStack;
      TextView txtStack = ViewBindings.findChildViewById(rootView, id);
      if (txtStack == null) {
        break missingId;
      }

      id = R.id.txtWarning;
      TextView txtWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtWarning == null) {
        break missingId;
      }

      id = R.id.txtbox;
      TextView txtbox = ViewBindings.findChildViewById(rootView, id);
      if (txtbox == null) {
        break missingId;
      }

      id = R.id.txtcat;
      TextView txtcat = ViewBindings.findChildViewById(rootView, id);
      if (txtcat == null) {
        break missingId;
      }

      id = R.id.txtcode;
      TextView txtcode = ViewBindings.findChildViewById(rootView, id);
      if (txtcode == null) {
        break missingId;
      }

      // EditText target: a plain TextView under R.id.txtcomment fails with ClassCastException,
      // since TextView is a superclass of EditText, not a subclass.
      id = R.id.txtcomment;
      EditText txtcomment = ViewBindings.findChildViewById(rootView, id);
      if (txtcomment == null) {
        break missingId;
      }

      id = R.id.txtflatproductname;
      TextView txtflatproductname = ViewBindings.findChildViewById(rootView, id);
      if (txtflatproductname == null) {
        break missingId;
      }

      id = R.id.txtform;
      TextView txtform = ViewBindings.findChildViewById(rootView, id);
      if (txtform == null) {
        break missingId;
      }

      id = R.id.txtmin;
      TextView txtmin = ViewBindings.findChildViewById(rootView, id);
      if (txtmin == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtnotif;
      TextView txtnotif = ViewBindings.findChildViewById(rootView, id);
      if (txtnotif == null) {
        break missingId;
      }

      id = R.id.txtproperty;
      TextView txtproperty = ViewBindings.findChildViewById(rootView, id);
      if (txtproperty == null) {
        break missingId;
      }

      id = R.id.txtproperty1;
      TextView txtproperty1 = ViewBindings.findChildViewById(rootView, id);
      if (txtproperty1 == null) {
        break missingId;
      }

      id = R.id.txtproperty2;
      TextView txtproperty2 = ViewBindings.findChildViewById(rootView, id);
      if (txtproperty2 == null) {
        break missingId;
      }

      id = R.id.txtquaranty1;
      TextView txtquaranty1 = ViewBindings.findChildViewById(rootView, id);
      if (txtquaranty1 == null) {
        break missingId;
      }

      id = R.id.txtquaranty2;
      TextView txtquaranty2 = ViewBindings.findChildViewById(rootView, id);
      if (txtquaranty2 == null) {
        break missingId;
      }

      // ImageView target: a TextView carrying R.id.txttitle would fail this assignment even though
      // the field name suggests text.
      id = R.id.txttitle;
      ImageView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Last required id; reaching the return below means every looked-up field holds a non-null
      // view.
      id = R.id.videoWebView;
      WebView videoWebView = ViewBindings.findChildViewById(rootView, id);
      if (videoWebView == null) {
        break missingId;
      }

      // Arguments follow constructor order; the root appears twice, first as the value getRoot
      // returns and later as rootView2 for the public field. Each success allocates a fresh
      // binding that references views under rootView.
      return new ActivityProSingleBinding((ConstraintLayout) rootView, MainPrice, brandImg,
          brandImg1, btnCallBySeller, btnCardComments, btnCardDesc, btnCardFani, btnCardNaghd,
          btnCardVideo, btnFavorite, btnOk, btnPanorama, btnPlay, btnShare, btnTxtComments,
          btnTxtDesc, btnTxtFani, btnTxtNaghd, btnTxtVideo, btnleft, btnright, bttoorder, call,
          cardComments, cardDesc, cardFani, cardFlatProperties, cardNaghd, cardProperties, cardVideo,
          constraintLayout, emojiBtn, faniWebView, imageView, isInBasket, khat, layAdsBottom,
          layComments, layComnt, layPasand, layPrice, layPriceBottom, layProperties, layPropertyOne,
          layPropertyTwo, layProperySeperated, laySeller, layVideo, layWarning, layflatProperties,
          laystar, laystartcounter, lblComment, lblcomentstitle, lblcomenttitle, lineAstaneh,
          lineColors, linearLayout2, linebrand, linecode, lineguaranty, linemin, linestack,
          mylinebox, naghdWebView, off, offedPrice, optionsScroll, pricehiden, qeymats,
          recyclerAlbum, recyclerAlbumnedh, recyclerByRelation, recyclerComments,
          recyclerFlatProperties, recyclerProperty, refresh, rootView2, scrl, spinPropertyOne,
          spinPropertyTwo, starfive, starfour, starone, starthree, starwto, txtAstaneh, txtBrand,
          txtBrand1, txtColors, txtConsumer, txtSeen, txtSellerName, txtStack, txtWarning, txtbox,
          txtcat, txtcode, txtcomment, txtflatproductname, txtform, txtmin, txtname, txtnotif,
          txtproperty, txtproperty1, txtproperty2, txtquaranty1, txtquaranty2, txttitle, videoView,
          videoWebView);
    }
    // Reached only through a break. getResourceName turns the integer left in id into its
    // package:type/entry name, so the message reads, for example, with id/btn_ok at the end rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind without returning a partly filled binding, so no caller ever sees a null in a
    // field marked @NonNull; concat joins the fixed prefix, which ends in a space, directly to the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
