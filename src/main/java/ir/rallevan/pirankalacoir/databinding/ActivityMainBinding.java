/*
 * Gives typed, non-null references to the views of the activity_main layout, so callers can reach
 * each child without their own findViewById calls and casts. Callers go through inflate, which
 * builds the view tree from R.layout.activity_main, optionally attaches it to a parent, and hands
 * the root to bind; bind can also be called directly on a root that was inflated elsewhere. bind
 * looks up each child by its R.id value in a fixed sequence and stops at the first one not found,
 * throwing with that id's resource name; otherwise it passes all found views to the private
 * constructor. The resulting object keeps them in public final fields and exposes the layout root
 * through getRoot, so one binding stays tied to the one view tree it was bound to.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.rallevan.pirankalacoir.R;

/**
 * Implements ViewBinding, whose contract is getRoot; the class is final and its only constructor
 * is private, so instances come only from bind, either called directly or through inflate.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private, unlike the child fields, and reached through getRoot; it holds the very view passed
     * to bind, already cast to ConstraintLayout, so it is the top of the tree rather than one of
     * the looked-up children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, it is set once in the constructor from a lookup that bind has
     * already checked for null, so it can be read without a null check for as long as the binding
     * is kept.
     */
    @NonNull
    public final TextView accont;

    @NonNull
    public final TextView address;

    @NonNull
    public final Button btnCall;

    @NonNull
    public final Button btnChat;

    @NonNull
    public final Button btnFavorite;

    @NonNull
    public final Button btnGems;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnLogout;

    @NonNull
    public final Button btnMadarek;

    @NonNull
    public final Button btnMailBox;

    @NonNull
    public final Button btnMailBoxOnProfile;

    @NonNull
    public final Button btnMyOrdersByAndroidId;

    @NonNull
    public final Button btnMyorders;

    @NonNull
    public final Button btnOffers;

    @NonNull
    public final Button btnShop;

    @NonNull
    public final Button btnWallet;

    @NonNull
    public final ImageView chngView;

    /**
     * CollapsingToolbarLayout here, with BottomNavigationView and FloatingActionButton below, are
     * Material Components types, so the layout elements with these ids must be those classes or
     * subclasses for the casts in bind to pass.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CardView crdbanner;

    /**
     * Bound from R.id.edit_profile: the field is the camel-case form of the underscored id, so a
     * search of the layout for editProfile finds nothing.
     */
    @NonNull
    public final ImageButton editProfile;

    @NonNull
    public final FloatingActionButton floatingActionButton;

    @NonNull
    public final LinearLayout gotoshoplist;

    @NonNull
    public final ImageView imgBanner;

    @NonNull
    public final ImageButton imgclosenotif;

    @NonNull
    public final ImageButton imgcloseup;

    @NonNull
    public final ImageView imggems;

    /**
     * Typed as CircleImageView from de.hdodenhof, so the element with this id must be that class
     * or a subclass; a plain ImageView there fails the cast at its lookup in bind.
     */
    @NonNull
    public final CircleImageView imgprof;

    @NonNull
    public final ImageView imgstars;

    @NonNull
    public final ConstraintLayout khatCat;

    @NonNull
    public final TextView lastorder;

    @NonNull
    public final TextView lastvisit;

    /**
     * layGems through layVitrin come from ids written with underscores (lay_gems, lay_main,
     * lay_maincateone, lay_notif, lay_notlogin, lay_pp, lay_profile, lay_shops, lay_sorting,
     * lay_vitrin), while laygemcounter, layinfo, laysort and laystartcounter use ids spelled
     * exactly like the fields.
     */
    @NonNull
    public final ConstraintLayout layGems;

    @NonNull
    public final LinearLayout layMain;

    @NonNull
    public final LinearLayout layMaincateone;

    @NonNull
    public final ConstraintLayout layNotif;

    @NonNull
    public final ConstraintLayout layNotlogin;

    @NonNull
    public final LinearLayout layPp;

    @NonNull
    public final LinearLayout layProfile;

    @NonNull
    public final LinearLayout layShops;

    @NonNull
    public final LinearLayout laySorting;

    /**
     * Typed as NestedScrollView from androidx.core, a different class from the framework
     * ScrollView; the lookup casts to this class, so the layout must declare it.
     */
    @NonNull
    public final NestedScrollView layVitrin;

    @NonNull
    public final LinearLayout laygemcounter;

    @NonNull
    public final LinearLayout layinfo;

    @NonNull
    public final ConstraintLayout laysort;

    @NonNull
    public final LinearLayout laystartcounter;

    @NonNull
    public final ConstraintLayout lineChat;

    @NonNull
    public final ConstraintLayout lineGems;

    @NonNull
    public final ConstraintLayout lineMadarek;

    @NonNull
    public final ConstraintLayout lineMailBoxOnProfile;

    /**
     * Bound from R.id.line_offers, the only line field whose id has an underscore; lineChat,
     * lineGems, lineMadarek, lineMailBoxOnProfile, lineShop and lineWallet use ids identical to
     * their field names.
     */
    @NonNull
    public final ConstraintLayout lineOffers;

    @NonNull
    public final ConstraintLayout lineShop;

    @NonNull
    public final ConstraintLayout lineWallet;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayoutg2;

    @NonNull
    public final BottomNavigationView mainnavigation;

    @NonNull
    public final TextView mobile;

    @NonNull
    public final LinearLayout mykhat;

    @NonNull
    public final CardView newMailBox;

    @NonNull
    public final CardView newMailBoxProfile;

    @NonNull
    public final TextView phone;

    /**
     * pullToRefresh, pullToRefreshcat and pullToRefreshprof share one type, so only their names
     * and the argument order between bind and the constructor keep each tied to its own id.
     */
    @NonNull
    public final SwipeRefreshLayout pullToRefresh;

    @NonNull
    public final SwipeRefreshLayout pullToRefreshcat;

    @NonNull
    public final SwipeRefreshLayout pullToRefreshprof;

    /**
     * First of the RecyclerView fields; this class only finds them and sets no adapter or layout
     * manager on any of them, so that setup falls to whatever code uses the binding.
     */
    @NonNull
    public final RecyclerView recyclerAlbumnedh;

    @NonNull
    public final RecyclerView recyclerBanner;

    @NonNull
    public final RecyclerView recyclerBySells;

    @NonNull
    public final RecyclerView recyclerCategoryOne;

    @NonNull
    public final RecyclerView recyclerCats;

    @NonNull
    public final RecyclerView recyclerCatsTwo;

    @NonNull
    public final RecyclerView recyclerFeeds;

    @NonNull
    public final RecyclerView recyclerNotif;

    @NonNull
    public final RecyclerView recyclerSlider;

    @NonNull
    public final RecyclerView recyclerStores;

    @NonNull
    public final RecyclerView recyclerVitrin;

    @NonNull
    public final LinearLayout scroll1;

    @NonNull
    public final TextView shoplist;

    @NonNull
    public final Button showOnMap;

    /**
     * Typed as MaterialSpinner from com.jaredrummler.materialspinner, so the element with this id
     * must be that class; a framework Spinner would fail the cast in bind.
     */
    @NonNull
    public final MaterialSpinner spinnerCat1;

    @NonNull
    public final ImageButton starsInfo;

    @NonNull
    public final TextView state;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the two classes are
     * unrelated, so the layout must declare the appcompat one or the lookup's cast fails.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound from R.id.txt_stores_title; as with the other underscored ids, an error message from
     * bind names the id spelling, not the field name.
     */
    @NonNull
    public final TextView txtStoresTitle;

    @NonNull
    public final TextView txtcall;

    @NonNull
    public final TextView txtname;

    @NonNull
    public final TextView txtnotif1;

    @NonNull
    public final TextView txtnotifMailBox;

    @NonNull
    public final TextView txtsh;

    @NonNull
    public final TextView txtup;

    /**
     * Last of the fields and the last id checked in bind, so it is reported as missing only when
     * every earlier lookup has succeeded.
     */
    @NonNull
    public final CardView up;

    /**
     * Private and unchecked: it only stores each argument and relies on bind to have rejected
     * nulls first. Many parameters share a type (several Buttons, TextViews and RecyclerViews), so
     * if the parameter list or the call in bind is reordered, two swapped arguments of the same
     * type still compile and silently put a view in the wrong field; the parameters, the
     * assignments below and the call in bind must stay in the same order.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accont,
            @NonNull TextView address, @NonNull Button btnCall, @NonNull Button btnChat,
            @NonNull Button btnFavorite, @NonNull Button btnGems, @NonNull Button btnLogin,
            @NonNull Button btnLogout, @NonNull Button btnMadarek, @NonNull Button btnMailBox,
            @NonNull Button btnMailBoxOnProfile, @NonNull Button btnMyOrdersByAndroidId,
            @NonNull Button btnMyorders, @NonNull Button btnOffers, @NonNull Button btnShop,
            @NonNull Button btnWallet, @NonNull ImageView chngView,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CardView crdbanner,
            @NonNull ImageButton editProfile, @NonNull FloatingActionButton floatingActionButton,
            @NonNull LinearLayout gotoshoplist, @NonNull ImageView imgBanner,
            @NonNull ImageButton imgclosenotif, @NonNull ImageButton imgcloseup,
            @NonNull ImageView imggems, @NonNull CircleImageView imgprof,
            @NonNull ImageView imgstars, @NonNull ConstraintLayout khatCat,
            @NonNull TextView lastorder, @NonNull TextView lastvisit,
            @NonNull ConstraintLayout layGems, @NonNull LinearLayout layMain,
            @NonNull LinearLayout layMaincateone, @NonNull ConstraintLayout layNotif,
            @NonNull ConstraintLayout layNotlogin, @NonNull LinearLayout layPp,
            @NonNull LinearLayout layProfile, @NonNull LinearLayout layShops,
            @NonNull LinearLayout laySorting, @NonNull NestedScrollView layVitrin,
            @NonNull LinearLayout laygemcounter, @NonNull LinearLayout layinfo,
            @NonNull ConstraintLayout laysort, @NonNull LinearLayout laystartcounter,
            @NonNull ConstraintLayout lineChat, @NonNull ConstraintLayout lineGems,
            @NonNull ConstraintLayout lineMadarek, @NonNull ConstraintLayout lineMailBoxOnProfile,
            @NonNull ConstraintLayout lineOffers, @NonNull ConstraintLayout lineShop,
            @NonNull ConstraintLayout lineWallet, @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayoutg2, @NonNull BottomNavigationView mainnavigation,
            @NonNull TextView mobile, @NonNull LinearLayout mykhat, @NonNull CardView newMailBox,
            @NonNull CardView newMailBoxProfile, @NonNull TextView phone,
            @NonNull SwipeRefreshLayout pullToRefresh, @NonNull SwipeRefreshLayout pullToRefreshcat,
            @NonNull SwipeRefreshLayout pullToRefreshprof,
            @NonNull RecyclerView recyclerAlbumnedh, @NonNull RecyclerView recyclerBanner,
            @NonNull RecyclerView recyclerBySells, @NonNull RecyclerView recyclerCategoryOne,
            @NonNull RecyclerView recyclerCats, @NonNull RecyclerView recyclerCatsTwo,
            @NonNull RecyclerView recyclerFeeds, @NonNull RecyclerView recyclerNotif,
            @NonNull RecyclerView recyclerSlider, @NonNull RecyclerView recyclerStores,
            @NonNull RecyclerView recyclerVitrin, @NonNull LinearLayout scroll1,
            @NonNull TextView shoplist, @NonNull Button showOnMap,
            @NonNull MaterialSpinner spinnerCat1, @NonNull ImageButton starsInfo,
            @NonNull TextView state, @NonNull Toolbar toolbar, @NonNull TextView txtStoresTitle,
            @NonNull TextView txtcall, @NonNull TextView txtname, @NonNull TextView txtnotif1,
            @NonNull TextView txtnotifMailBox, @NonNull TextView txtsh, @NonNull TextView txtup,
            @NonNull CardView up) {
        // The root is stored apart from the children and is the value getRoot later returns.
        this.rootView = rootView;
        this.accont = accont;
        this.address = address;
        this.btnCall = btnCall;
        this.btnChat = btnChat;
        this.btnFavorite = btnFavorite;
        this.btnGems = btnGems;
        this.btnLogin = btnLogin;
        this.btnLogout = btnLogout;
        this.btnMadarek = btnMadarek;
        this.btnMailBox = btnMailBox;
        this.btnMailBoxOnProfile = btnMailBoxOnProfile;
        this.btnMyOrdersByAndroidId = btnMyOrdersByAndroidId;
        this.btnMyorders = btnMyorders;
        this.btnOffers = btnOffers;
        this.btnShop = btnShop;
        this.btnWallet = btnWallet;
        this.chngView = chngView;
        this.collapsingToolbar = collapsingToolbar;
        this.crdbanner = crdbanner;
        this.editProfile = editProfile;
        this.floatingActionButton = floatingActionButton;
        this.gotoshoplist = gotoshoplist;
        this.imgBanner = imgBanner;
        this.imgclosenotif = imgclosenotif;
        this.imgcloseup = imgcloseup;
        this.imggems = imggems;
        this.imgprof = imgprof;
        this.imgstars = imgstars;
        this.khatCat = khatCat;
        this.lastorder = lastorder;
        this.lastvisit = lastvisit;
        this.layGems = layGems;
        this.layMain = layMain;
        this.layMaincateone = layMaincateone;
        this.layNotif = layNotif;
        this.layNotlogin = layNotlogin;
        this.layPp = layPp;
        this.layProfile = layProfile;
        this.layShops = layShops;
        this.laySorting = laySorting;
        this.layVitrin = layVitrin;
        this.laygemcounter = laygemcounter;
        this.layinfo = layinfo;
        this.laysort = laysort;
        this.laystartcounter = laystartcounter;
        this.lineChat = lineChat;
        this.lineGems = lineGems;
        this.lineMadarek = lineMadarek;
        this.lineMailBoxOnProfile = lineMailBoxOnProfile;
        this.lineOffers = lineOffers;
        this.lineShop = lineShop;
        this.lineWallet = lineWallet;
        this.linearLayout2 = linearLayout2;
        this.linearLayoutg2 = linearLayoutg2;
        this.mainnavigation = mainnavigation;
        this.mobile = mobile;
        this.mykhat = mykhat;
        this.newMailBox = newMailBox;
        this.newMailBoxProfile = newMailBoxProfile;
        this.phone = phone;
        this.pullToRefresh = pullToRefresh;
        this.pullToRefreshcat = pullToRefreshcat;
        this.pullToRefreshprof = pullToRefreshprof;
        this.recyclerAlbumnedh = recyclerAlbumnedh;
        this.recyclerBanner = recyclerBanner;
        this.recyclerBySells = recyclerBySells;
        this.recyclerCategoryOne = recyclerCategoryOne;
        this.recyclerCats = recyclerCats;
        this.recyclerCatsTwo = recyclerCatsTwo;
        this.recyclerFeeds = recyclerFeeds;
        this.recyclerNotif = recyclerNotif;
        this.recyclerSlider = recyclerSlider;
        this.recyclerStores = recyclerStores;
        this.recyclerVitrin = recyclerVitrin;
        this.scroll1 = scroll1;
        this.shoplist = shoplist;
        this.showOnMap = showOnMap;
        this.spinnerCat1 = spinnerCat1;
        this.starsInfo = starsInfo;
        this.state = state;
        this.toolbar = toolbar;
        this.txtStoresTitle = txtStoresTitle;
        this.txtcall = txtcall;
        this.txtname = txtname;
        this.txtnotif1 = txtnotif1;
        this.txtnotifMailBox = txtnotifMailBox;
        this.txtsh = txtsh;
        this.txtup = txtup;
        this.up = up;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, so a binding made by inflate with a parent gives
        // the inflated layout root here, never the parent it was added to.
        return rootView;
    }

    /**
     * Inflates without a parent; with no container the inflater has nothing to build layout
     * parameters for the root from, so the root's own layout size attributes are not applied until
     * the caller adds the view somewhere.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the null parent is never
        // dereferenced on this path.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is called on it; with
     * false, parent may be null and is then used for nothing.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching: a non-null parent still lets
        // the inflater generate LayoutParams for the root, and the inflater then returns the
        // layout root itself rather than the parent, which is what bind and its cast to
        // ConstraintLayout need.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching is done by hand after inflation, so the view is added with the LayoutParams
        // the inflater already gave it; it is added before bind runs, so if bind throws, the root
        // is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, including one inflated elsewhere from the same layout; it inflates nothing
     * itself. The result is never null: a child not found raises NullPointerException, and a root
     * that is not a ConstraintLayout fails the cast when the object is built.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one ends the lookup
        // and its id is reported below.
        int id;
        // The labeled block lets each failed lookup jump past the return to the code after the
        // block; since the block ends in a return, the only way to reach the lines after it is a
        // break, so getting there always means a lookup failed and id names it.
        missingId: {
            // id is assigned before each lookup, so at a break it still holds the id that just
            // failed; a lookup added without its own id assignment would make the message name the
            // previous view instead.
            id = R.id.accont;
            // findChildViewById is generic and its result type comes from the variable, so the
            // cast to TextView happens at this assignment; a view with this id of an unrelated
            // class throws ClassCastException rather than taking the missing-id path.
            TextView accont = ViewBindings.findChildViewById(rootView, id);
            if (accont == null) {
                break missingId;
            }

            // Lookups follow the order of the fields, and when several views are absent only the
            // earliest in this sequence is reported; once that one is added to the layout, the
            // next call reports the next absent id.
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.btnCall;
            // Worked example: if accont and address are found but no view has R.id.btnCall, id
            // holds R.id.btnCall at the break, and the exception message ends with that id's full
            // resource name, of the form package:id/btnCall.
            Button btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.btnChat;
            Button btnChat = ViewBindings.findChildViewById(rootView, id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.btnFavorite;
            Button btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }

            id = R.id.btnGems;
            Button btnGems = ViewBindings.findChildViewById(rootView, id);
            if (btnGems == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            Button btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.btnMadarek;
            Button btnMadarek = ViewBindings.findChildViewById(rootView, id);
            if (btnMadarek == null) {
                break missingId;
            }

            id = R.id.btnMailBox;
            Button btnMailBox = ViewBindings.findChildViewById(rootView, id);
            if (btnMailBox == null) {
                break missingId;
            }

            id = R.id.btnMailBoxOnProfile;
            Button btnMailBoxOnProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnMailBoxOnProfile == null) {
                break missingId;
            }

            id = R.id.btnMyOrdersByAndroidId;
            Button btnMyOrdersByAndroidId = ViewBindings.findChildViewById(rootView, id);
            if (btnMyOrdersByAndroidId == null) {
                break missingId;
            }

            id = R.id.btnMyorders;
            Button btnMyorders = ViewBindings.findChildViewById(rootView, id);
            if (btnMyorders == null) {
                break missingId;
            }

            id = R.id.btnOffers;
            Button btnOffers = ViewBindings.findChildViewById(rootView, id);
            if (btnOffers == null) {
                break missingId;
            }

            id = R.id.btnShop;
            Button btnShop = ViewBindings.findChildViewById(rootView, id);
            if (btnShop == null) {
                break missingId;
            }

            id = R.id.btnWallet;
            Button btnWallet = ViewBindings.findChildViewById(rootView, id);
            if (btnWallet == null) {
                break missingId;
            }

            id = R.id.chngView;
            ImageView chngView = ViewBindings.findChildViewById(rootView, id);
            if (chngView == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.crdbanner;
            CardView crdbanner = ViewBindings.findChildViewById(rootView, id);
            if (crdbanner == null) {
                break missingId;
            }

            id = R.id.edit_profile;
            // The id looked up is edit_profile while the local and field are editProfile; an error
            // here would show edit_profile in its message.
            ImageButton editProfile = ViewBindings.findChildViewById(rootView, id);
            if (editProfile == null) {
                break missingId;
            }

            id = R.id.floatingActionButton;
            FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButton == null) {
                break missingId;
            }

            id = R.id.gotoshoplist;
            LinearLayout gotoshoplist = ViewBindings.findChildViewById(rootView, id);
            if (gotoshoplist == null) {
                break missingId;
            }

            id = R.id.imgBanner;
            ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.imgclosenotif;
            ImageButton imgclosenotif = ViewBindings.findChildViewById(rootView, id);
            if (imgclosenotif == null) {
                break missingId;
            }

            id = R.id.imgcloseup;
            ImageButton imgcloseup = ViewBindings.findChildViewById(rootView, id);
            if (imgcloseup == null) {
                break missingId;
            }

            id = R.id.imggems;
            ImageView imggems = ViewBindings.findChildViewById(rootView, id);
            if (imggems == null) {
                break missingId;
            }

            id = R.id.imgprof;
            // The cast to CircleImageView is checked at this assignment, so a layout that swaps
            // this element for another ImageView class ends bind with ClassCastException, not with
            // the missing-id message.
            CircleImageView imgprof = ViewBindings.findChildViewById(rootView, id);
            if (imgprof == null) {
                break missingId;
            }

            id = R.id.imgstars;
            ImageView imgstars = ViewBindings.findChildViewById(rootView, id);
            if (imgstars == null) {
                break missingId;
            }

            id = R.id.khatCat;
            ConstraintLayout khatCat = ViewBindings.findChildViewById(rootView, id);
            if (khatCat == null) {
                break missingId;
            }

            id = R.id.lastorder;
            TextView lastorder = ViewBindings.findChildViewById(rootView, id);
            if (lastorder == null) {
                break missingId;
            }

            id = R.id.lastvisit;
            TextView lastvisit = ViewBindings.findChildViewById(rootView, id);
            if (lastvisit == null) {
                break missingId;
            }

            id = R.id.lay_gems;
            ConstraintLayout layGems = ViewBindings.findChildViewById(rootView, id);
            if (layGems == null) {
                break missingId;
            }

            id = R.id.lay_main;
            LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
            if (layMain == null) {
                break missingId;
            }

            id = R.id.lay_maincateone;
            LinearLayout layMaincateone = ViewBindings.findChildViewById(rootView, id);
            if (layMaincateone == null) {
                break missingId;
            }

            id = R.id.lay_notif;
            ConstraintLayout layNotif = ViewBindings.findChildViewById(rootView, id);
            if (layNotif == null) {
                break missingId;
            }

            id = R.id.lay_notlogin;
            ConstraintLayout layNotlogin = ViewBindings.findChildViewById(rootView, id);
            if (layNotlogin == null) {
                break missingId;
            }

            id = R.id.lay_pp;
            LinearLayout layPp = ViewBindings.findChildViewById(rootView, id);
            if (layPp == null) {
                break missingId;
            }

            id = R.id.lay_profile;
            LinearLayout layProfile = ViewBindings.findChildViewById(rootView, id);
            if (layProfile == null) {
                break missingId;
            }

            id = R.id.lay_shops;
            LinearLayout layShops = ViewBindings.findChildViewById(rootView, id);
            if (layShops == null) {
                break missingId;
            }

            id = R.id.lay_sorting;
            LinearLayout laySorting = ViewBindings.findChildViewById(rootView, id);
            if (laySorting == null) {
                break missingId;
            }

            id = R.id.lay_vitrin;
            NestedScrollView layVitrin = ViewBindings.findChildViewById(rootView, id);
            if (layVitrin == null) {
                break missingId;
            }

            id = R.id.laygemcounter;
            LinearLayout laygemcounter = ViewBindings.findChildViewById(rootView, id);
            if (laygemcounter == null) {
                break missingId;
            }

            id = R.id.layinfo;
            LinearLayout layinfo = ViewBindings.findChildViewById(rootView, id);
            if (layinfo == null) {
                break missingId;
            }

            id = R.id.laysort;
            ConstraintLayout laysort = ViewBindings.findChildViewById(rootView, id);
            if (laysort == null) {
                break missingId;
            }

            id = R.id.laystartcounter;
            LinearLayout laystartcounter = ViewBindings.findChildViewById(rootView, id);
            if (laystartcounter == null) {
                break missingId;
            }

            id = R.id.lineChat;
            ConstraintLayout lineChat = ViewBindings.findChildViewById(rootView, id);
            if (lineChat == null) {
                break missingId;
            }

            id = R.id.lineGems;
            ConstraintLayout lineGems = ViewBindings.findChildViewById(rootView, id);
            if (lineGems == null) {
                break missingId;
            }

            id = R.id.lineMadarek;
            ConstraintLayout lineMadarek = ViewBindings.findChildViewById(rootView, id);
            if (lineMadarek == null) {
                break missingId;
            }

            id = R.id.lineMailBoxOnProfile;
            ConstraintLayout lineMailBoxOnProfile = ViewBindings.findChildViewById(rootView, id);
            if (lineMailBoxOnProfile == null) {
                break missingId;
            }

            id = R.id.line_offers;
            ConstraintLayout lineOffers = ViewBindings.findChildViewById(rootView, id);
            if (lineOffers == null) {
                break missingId;
            }

            id = R.id.lineShop;
            ConstraintLayout lineShop = ViewBindings.findChildViewById(rootView, id);
            if (lineShop == null) {
                break missingId;
            }

            id = R.id.lineWallet;
            ConstraintLayout lineWallet = ViewBindings.findChildViewById(rootView, id);
            if (lineWallet == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linearLayoutg2;
            LinearLayout linearLayoutg2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutg2 == null) {
                break missingId;
            }

            id = R.id.mainnavigation;
            BottomNavigationView mainnavigation = ViewBindings.findChildViewById(rootView, id);
            if (mainnavigation == null) {
                break missingId;
            }

            id = R.id.mobile;
            TextView mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
                break missingId;
            }

            id = R.id.mykhat;
            LinearLayout mykhat = ViewBindings.findChildViewById(rootView, id);
            if (mykhat == null) {
                break missingId;
            }

            id = R.id.newMailBox;
            CardView newMailBox = ViewBindings.findChildViewById(rootView, id);
            if (newMailBox == null) {
                break missingId;
            }

            id = R.id.newMailBoxProfile;
            CardView newMailBoxProfile = ViewBindings.findChildViewById(rootView, id);
            if (newMailBoxProfile == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.pullToRefresh;
            SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefresh == null) {
                break missingId;
            }

            id = R.id.pullToRefreshcat;
            SwipeRefreshLayout pullToRefreshcat = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshcat == null) {
                break missingId;
            }

            id = R.id.pullToRefreshprof;
            SwipeRefreshLayout pullToRefreshprof = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshprof == null) {
                break missingId;
            }

            id = R.id.recyclerAlbumnedh;
            RecyclerView recyclerAlbumnedh = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAlbumnedh == null) {
                break missingId;
            }

            id = R.id.recyclerBanner;
            RecyclerView recyclerBanner = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBanner == null) {
                break missingId;
            }

            id = R.id.recyclerBySells;
            RecyclerView recyclerBySells = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBySells == null) {
                break missingId;
            }

            id = R.id.recyclerCategoryOne;
            RecyclerView recyclerCategoryOne = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCategoryOne == null) {
                break missingId;
            }

            id = R.id.recyclerCats;
            RecyclerView recyclerCats = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCats == null) {
                break missingId;
            }

            id = R.id.recyclerCatsTwo;
            RecyclerView recyclerCatsTwo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCatsTwo == null) {
                break missingId;
            }

            id = R.id.recyclerFeeds;
            RecyclerView recyclerFeeds = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFeeds == null) {
                break missingId;
            }

            id = R.id.recyclerNotif;
            RecyclerView recyclerNotif = ViewBindings.findChildViewById(rootView, id);
            if (recyclerNotif == null) {
                break missingId;
            }

            id = R.id.recyclerSlider;
            RecyclerView recyclerSlider = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSlider == null) {
                break missingId;
            }

            id = R.id.recyclerStores;
            RecyclerView recyclerStores = ViewBindings.findChildViewById(rootView, id);
            if (recyclerStores == null) {
                break missingId;
            }

            id = R.id.recyclerVitrin;
            RecyclerView recyclerVitrin = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVitrin == null) {
                break missingId;
            }

            id = R.id.scroll1;
            LinearLayout scroll1 = ViewBindings.findChildViewById(rootView, id);
            if (scroll1 == null) {
                break missingId;
            }

            id = R.id.shoplist;
            TextView shoplist = ViewBindings.findChildViewById(rootView, id);
            if (shoplist == null) {
                break missingId;
            }

            id = R.id.showOnMap;
            Button showOnMap = ViewBindings.findChildViewById(rootView, id);
            if (showOnMap == null) {
                break missingId;
            }

            id = R.id.spinnerCat1;
            MaterialSpinner spinnerCat1 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCat1 == null) {
                break missingId;
            }

            id = R.id.starsInfo;
            ImageButton starsInfo = ViewBindings.findChildViewById(rootView, id);
            if (starsInfo == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Resolves to androidx.appcompat.widget.Toolbar through the import, so this assignment
            // casts to that class and not to the framework Toolbar.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_stores_title;
            TextView txtStoresTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtStoresTitle == null) {
                break missingId;
            }

            id = R.id.txtcall;
            TextView txtcall = ViewBindings.findChildViewById(rootView, id);
            if (txtcall == null) {
                break missingId;
            }

            id = R.id.txtname;
            TextView txtname = ViewBindings.findChildViewById(rootView, id);
            if (txtname == null) {
                break missingId;
            }

            id = R.id.txtnotif1;
            TextView txtnotif1 = ViewBindings.findChildViewById(rootView, id);
            if (txtnotif1 == null) {
                break missingId;
            }

            id = R.id.txtnotifMailBox;
            TextView txtnotifMailBox = ViewBindings.findChildViewById(rootView, id);
            if (txtnotifMailBox == null) {
                break missingId;
            }

            id = R.id.txtsh;
            TextView txtsh = ViewBindings.findChildViewById(rootView, id);
            if (txtsh == null) {
                break missingId;
            }

            id = R.id.txtup;
            TextView txtup = ViewBindings.findChildViewById(rootView, id);
            if (txtup == null) {
                break missingId;
            }

            id = R.id.up;
            // After this last check every local is known to be non-null, which is what the
            // constructor's @NonNull parameters assume.
            CardView up = ViewBindings.findChildViewById(rootView, id);
            if (up == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast of rootView to ConstraintLayout
            // comes after all child lookups, so a root of another type that does contain every id
            // fails here with ClassCastException rather than with the missing-id message.
            return new ActivityMainBinding((ConstraintLayout) rootView, accont, address, btnCall,
                    btnChat, btnFavorite, btnGems, btnLogin, btnLogout, btnMadarek, btnMailBox,
                    btnMailBoxOnProfile, btnMyOrdersByAndroidId, btnMyorders, btnOffers, btnShop,
                    btnWallet, chngView, collapsingToolbar, crdbanner, editProfile,
                    floatingActionButton, gotoshoplist, imgBanner, imgclosenotif, imgcloseup,
                    imggems, imgprof, imgstars, khatCat, lastorder, lastvisit, layGems, layMain,
                    layMaincateone, layNotif, layNotlogin, layPp, layProfile, layShops, laySorting,
                    layVitrin, laygemcounter, layinfo, laysort, laystartcounter, lineChat, lineGems,
                    lineMadarek, lineMailBoxOnProfile, lineOffers, lineShop, lineWallet,
                    linearLayout2, linearLayoutg2, mainnavigation, mobile, mykhat, newMailBox,
                    newMailBoxProfile, phone, pullToRefresh, pullToRefreshcat, pullToRefreshprof,
                    recyclerAlbumnedh, recyclerBanner, recyclerBySells, recyclerCategoryOne,
                    recyclerCats, recyclerCatsTwo, recyclerFeeds, recyclerNotif, recyclerSlider,
                    recyclerStores, recyclerVitrin, scroll1, shoplist, showOnMap, spinnerCat1,
                    starsInfo, state, toolbar, txtStoresTitle, txtcall, txtname, txtnotif1,
                    txtnotifMailBox, txtsh, txtup, up);
        }
        // getResourceName turns the numeric id left by the failed lookup into its
        // package:type/entry name, so the message names the view in the terms used by the layout
        // rather than as a raw int.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps bind from ever returning null, matching its @NonNull return; a
        // caller that has to cope with a layout lacking these views must catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
