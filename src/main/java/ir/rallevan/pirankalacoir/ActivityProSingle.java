/*
 * Shows one product's detail screen. It reads the product's fields from the launching Intent into
 * activity fields, then fills in price, stock, album, description, extra details, video, seller,
 * comments and related products from several Retrofit calls. properActivity is the central redraw
 * path: it renders the current fields and chains GetbyCates and GetAlbum, and GetAlbum in turn
 * calls GetComments, while GETPMETAS separately loads tagged extra data that decides which tab
 * cards exist. Products whose type is above zero have variants: GetProperties fills two spinners
 * or a flat list, and the spinner handlers, the "Peroperty" broadcast and onPropertyClick rewrite
 * the shared price, endprice, stack, property and comment fields. The add-to-basket button passes
 * those fields to ActivityAddToBasket, and checkExist later shows the basket state, while local
 * broadcasts switch to another product, refresh the basket badge or close the screen.
 */
package ir.rallevan.pirankalacoir;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.Adapter.AdapterAlbum;
import ir.rallevan.pirankalacoir.Adapter.AlbAdapter;
import ir.rallevan.pirankalacoir.Adapter.CommentsAdapter;
import ir.rallevan.pirankalacoir.Adapter.FlatPeropertyAdapter;
import ir.rallevan.pirankalacoir.Adapter.PeropertyAdapter;
import ir.rallevan.pirankalacoir.Adapter.ProductsAdapter;
import ir.rallevan.pirankalacoir.Model.Comment;
import ir.rallevan.pirankalacoir.Model.Comments;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.Message1;
import ir.rallevan.pirankalacoir.Model.Metum;
import ir.rallevan.pirankalacoir.Model.Metums;
import ir.rallevan.pirankalacoir.Model.PAlbum;
import ir.rallevan.pirankalacoir.Model.PAlbums;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.ProductsByCatLimit;
import ir.rallevan.pirankalacoir.Model.PropertiesResponce;
import ir.rallevan.pirankalacoir.Model.Property;
import ir.rallevan.pirankalacoir.Model.alb;
import ir.rallevan.pirankalacoir.myClasses.Globals;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;
import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Activity that is both the click listener for nearly every button (the onClick switch) and the
 * flat variant list's listener (onPropertyClick). Most state lives in package-private fields that
 * several asynchronous callbacks and selection handlers overwrite, so values such as price,
 * endprice or stack reflect whichever handler or response ran last.
 */
public class ActivityProSingle extends AppCompatActivity implements View.OnClickListener, FlatPeropertyAdapter.onPropertyClickListener {
    /**
     * Horizontal layout manager owned by the large album list; the album scroll listener asks it
     * for the first completely visible page so the matching indicator dot can be highlighted.
     */
    LinearLayoutManager mlaymngr;
    String id_2;
    String name;
    String img;
    /**
     * Discount of the base product as an absolute amount, not a percent: variant handlers compute
     * endprice as price minus off, and the percent label is off * 100 / price, so a price of
     * 200000 with off 50000 shows 25%.
     */
    float off;
    /**
     * price is the list price currently shown and can be replaced by a variant's price; consumer
     * is an optional consumer price that is displayed only when it is positive and above price.
     */
    Double price,consumer;
    /**
     * Final price after discount, shown as the main offer price; checkExist treats a value of zero
     * or less as out of stock and forces stack to "0".
     */
    Double endprice;
    String cat1;
    String vahed;
    String cat2;
    /**
     * stack, up and min are numeric text that later code parses with Float.parseFloat and
     * Integer.parseInt; properActivity converts stack to English digits and falls back to "0" when
     * it cannot be parsed.
     */
    String stack,up,min;
    ImageButton btnback,btnShare,btnPanorama;
    TextView txtcall;
    TextView txtnotif;
    TextView mainPrice;
    TextView pricehiden;
    TextView offeprice;
    TextView txtoff;
    LinearLayout khat;
    TextView isInBasket;
    ImageButton btnbasket;
    TextView txtname,txtcat,txtstack;
    Button btnOk,btnToOrder;
    NestedScrollView scrollView;
    RecyclerView cmntRecyclerView,recByRels,recyclerProperties;
    LinearLayout laystartcounter,lay_price,laycomment,laystar;
    TextView lblcomentstitle,lblcomenttitle,txtComnt,lblfrom;
    EditText txtcomment;
    ImageView starone,startwo,starthree,starfour,starfive;
    ProductsAdapter adapterByRels;
    CommentsAdapter adapterComments;
    PeropertyAdapter mPropertyAdapter;
    ImageView emojiImageView;
    View rootView;
    /**
     * Set to true once GetProperties gets a successful response; the add-to-basket button uses it
     * to choose between fetching variants and asking the user to pick one.
     */
    boolean getedProperties=false;
    /**
     * Units per carton; a value above 1 shows the carton row and appends a carton count to the
     * stock line in properActivity.
     */
    int box=0;
    List<Comment> coments;
    Product mProduct;
    /**
     * Discount amount of the selected variant; when positive it replaces off in the endprice and
     * percent calculations of the variant handlers.
     */
    double propertyOff=0;
    /**
     * property is the selected variant combination's id, 0 when none is chosen; propertyProductId
     * is the id of the separate product record behind that combination, or 0. Together they decide
     * the basket key in checkExist and the id sent to ActivityAddToBasket.
     */
    int property=0,propertyProductId=0;
    /**
     * Name of the selected variant combination; it is sent to the basket screen as the comment, or
     * appended to the product name when the combination has its own product.
     */
    String comment="";
    /**
     * View count taken from the GetbyCates response and forwarded to ActivityPlayVideo with the
     * video link.
     */
    int views=0;
    /**
     * Shared "#.#" format used for the average rating label: at most one fraction digit with
     * DecimalFormat's default half-even rounding, so an average of 4.25 prints as "4.2" and 4.0
     * prints as "4".
     */
    static DecimalFormat formatter1 = new DecimalFormat("#.#");
    /**
     * Per-instance "#.#" format used for prices, stock and quantities: no grouping and at most one
     * fraction digit, so 1500000.0 becomes "1500000" before PriceDecor.progress decorates it.
     */
    DecimalFormat formatter = new DecimalFormat("#.#");
    /**
     * Zero marks a plain product; a value above zero marks a product with variants, which makes
     * properActivity and onCreate call GetProperties and the add button require a selection.
     */
    int type=0;
    Typeface irsns;
    /**
     * Set to true by mMessageReceiver; once true, later GetbyCates responses leave the
     * related-products list as it is instead of rebuilding it.
     */
    boolean flag = false;
    /**
     * Rating chosen with the five star icons, 1 to 5; 0 means no choice yet, and the send button
     * refuses to post a comment while it is 0.
     */
    int star=0;
    /**
     * View count from the Intent; properActivity raises 0 to 1 and shows the counter line only
     * when it is above 100 and buys is above 30.
     */
    int seen=0;
    int buys=0;
    RecyclerView mRecyclerView;
    RecyclerView malbumrec;
    /**
     * Album entries for the large image list: index 0 is the main image added by properActivity,
     * followed by server album images from GetAlbum and variant-product images from GetProperties.
     */
    List<PAlbum> mAlbum;
    AdapterAlbum mAdapterAlbum;
    /**
     * One indicator entry per album page; the scroll listener and GetAlbum keep selected at 1 for
     * the current page and 0 for the rest.
     */
    List<alb> malb;
    AlbAdapter malbadapter;
    /**
     * Single PagerSnapHelper that makes the album stop on one whole image per swipe; it is
     * attached to mRecyclerView again after album rebuilds.
     */
    SnapHelper snapHelper = new PagerSnapHelper();

    ImageView btnPlay;
    ConstraintLayout layVideo;
    VideoView videoView;
    WebView videoWebView;
    /**
     * brand and brand1 hold the raw BRAND and BRAND1 meta values; code is the product code shown
     * in the code row; PanoramaText is the PANO meta value passed to PanoramaActivity.
     */
    String brand="",brand1="",code="",PanoramaText="";

    String colors="";

    /**
     * Seller id and username from the SELID and SELUSER metas; the seller button opens the store
     * screen only when the id is not 0 and the name has at least two characters.
     */
    int sellerId=0;
    String sellerName="";
    /**
     * Direct video link from the VIDEO meta, handed to ActivityPlayVideo when the play button is
     * tapped.
     */
    String VideoURL="";

    /**
     * Name of the variant group from the GetProperties response, used in the message that asks the
     * user to choose a variant.
     */
    String mPropertyName="";
    /**
     * mProperty holds every variant combination; mProperty1 and mProperty2 are the options of the
     * first and second spinner, and a combination's tid joins the chosen option ids with "-".
     */
    List<Property> mProperty = new ArrayList<Property>();
    List<Property> mProperty1 = new ArrayList<Property>();
    List<Property> mProperty2 = new ArrayList<Property>();

    /**
     * Products that back variant combinations; whenever it is filled, mProduct is added first, so
     * getPropertyProduct can also resolve the base product's own id.
     */
    List<Product> mPropertyProducts = new ArrayList<Product>();
    SwipeRefreshLayout refreshLayout;
    TextView txtSeen;
    /**
     * Prices read from the launch Intent, restored into price and endprice when a chosen variant
     * has no price of its own.
     */
    Double defprice;
    Double defend;
    /**
     * Label for the variant group used in the "please choose" message; GetProperties can replace
     * it with the server's group name.
     */
    String propertyname="ویژگیهای محصول";


    /**
     * Binds views, reads the product from the Intent, sets visibility by sign-in state and
     * price-display settings, registers four local broadcast receivers that onDestroy releases,
     * shows one help prompt, and starts loading through properActivity and GETPMETAS.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_single);
        rootView = findViewById(R.id.root_view);
        getSupportActionBar().hide();
        // The iransans typeface is loaded from assets once here and reused for the help prompt
        // texts.
        irsns=Typeface.createFromAsset(getAssets(), "iransans.ttf");
        mlaymngr = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        refreshLayout = findViewById(R.id.refresh);
        txtnotif = findViewById(R.id.txtnotif);
        btnShare=findViewById(R.id.btnShare);
        btnPanorama=findViewById(R.id.btnPanorama);
        btnback=findViewById(R.id.btnright);
        btnback.setImageResource(R.drawable.ic_back_white_24dp);
        btnToOrder = findViewById(R.id.bttoorder);
        recByRels = findViewById(R.id.recyclerByRelation);
        btnbasket=findViewById(R.id.btnleft);
        // In ads mode the block under constraintLayout is hidden; onPostResume hides the same
        // block when the PRESALE setting is positive.
        if (MainInfo.isAds()) {
            findViewById(R.id.constraintLayout).setVisibility(View.GONE);
        }
        emojiImageView=findViewById(R.id.emoji_btn);
        recyclerProperties = findViewById(R.id.recyclerProperty);
        cmntRecyclerView = findViewById(R.id.recyclerComments);
        laystartcounter=findViewById(R.id.laystartcounter);
        lblfrom=findViewById(R.id.txtform);
        starone=findViewById(R.id.starone);
        startwo=findViewById(R.id.starwto);
        starthree=findViewById(R.id.starthree);
        starfour=findViewById(R.id.starfour);
        starfive=findViewById(R.id.starfive);
        txtSeen=findViewById(R.id.txtSeen);
        starone.setOnClickListener(this);
        startwo.setOnClickListener(this);
        starthree.setOnClickListener(this);
        starfour.setOnClickListener(this);
        starfive.setOnClickListener(this);
        findViewById(R.id.btnFavorite).setOnClickListener(this);

        findViewById(R.id.btn_txt_desc).setOnClickListener(this);
        findViewById(R.id.btn_txt_naghd).setOnClickListener(this);
        findViewById(R.id.btn_txt_fani).setOnClickListener(this);
        findViewById(R.id.btn_txt_video).setOnClickListener(this);
        findViewById(R.id.btn_txt_comments).setOnClickListener(this);

        txtcall=findViewById(R.id.call);
        scrollView=findViewById(R.id.scrl);
        scrollView.setSmoothScrollingEnabled(true);
        laycomment=findViewById(R.id.layComnt);
        laystar=findViewById(R.id.laystar);
        lay_price=findViewById(R.id.lay_price);
        lblcomentstitle=findViewById(R.id.lblcomentstitle);
        lblcomenttitle=findViewById(R.id.lblcomenttitle);
        txtComnt=findViewById(R.id.lblComment);
        txtcomment = findViewById(R.id.txtcomment);
        mainPrice = findViewById(R.id.MainPrice);
        pricehiden = findViewById(R.id.pricehiden);
        offeprice=findViewById(R.id.offedPrice);
        txtoff=findViewById(R.id.off);
        khat=findViewById(R.id.khat);
        isInBasket=findViewById(R.id.isInBasket);
        txtname = findViewById(R.id.txtname);
        btnOk = findViewById(R.id.btn_ok);
        txtcat=findViewById(R.id.txtcat);
        txtstack=findViewById(R.id.txtStack);
        txtcat.setVisibility(View.GONE);
        txtstack.setVisibility(View.GONE);
        findViewById(R.id.linestack).setVisibility(View.GONE);
        // The stock line and its divider start hidden and are shown only when the shop enables
        // stock display.
        if (MainInfo.isShowStack()) {
            txtstack.setVisibility(View.VISIBLE);
            findViewById(R.id.linestack).setVisibility(View.VISIBLE);
        }
        mRecyclerView = findViewById(R.id.recyclerAlbum);
        malbumrec=findViewById(R.id.recyclerAlbumnedh);
        Intent i=getIntent();
        id_2 = i.getStringExtra("id");
        // Prices arrive as double extras with 0 as default; price2 is a second price that
        // properActivity uses to append a price range to the name of variant products.
        price = i.getDoubleExtra("price", 0);
        consumer = i.getDoubleExtra("consumer", 0);
        price2 = i.getDoubleExtra("price2", 0);
        endprice = i.getDoubleExtra("endprice", 0);
        // Snapshots of the launch prices, kept apart from price and endprice so variant handlers
        // can fall back to them after earlier selections changed those fields.
        defprice=price;
        defend=endprice;
        img = i.getStringExtra("img");
        // off arrives as a string that may contain Persian digits; PersianNumber.ChangeToEnglish
        // converts it before Float.parseFloat.
        off = Float.parseFloat(PersianNumber.ChangeToEnglish(i.getStringExtra("off")));
        name = i.getStringExtra("name");
        stack = i.getStringExtra("stack");
        up = i.getStringExtra("up");
        min=i.getStringExtra("min");
        cat1 = PersianNumber.ChangeToEnglish(i.getStringExtra("cat1"));
        cat2 = PersianNumber.ChangeToEnglish(i.getStringExtra("cat2"));
        vahed = i.getStringExtra("unit");
        box=i.getIntExtra("box",0);
        code=i.getStringExtra("code");
        seen=i.getIntExtra("seen",0);
        buys=i.getIntExtra("buys",0);
        // mProduct models this product for the variant list and the related-products list,
        // carrying seen + 1 as its view count; stack, min and up must parse as numbers here.
        mProduct=new Product(id_2,name, price, price2,img, off, Float.parseFloat(stack),cat1,cat2, (int) Float.parseFloat(stack), Integer.parseInt(min), Integer.parseInt(up),type,code,seen+1,buys,box,consumer);
        // code may be missing from the Intent; the empty string lets properActivity test
        // code.length() without a null check.
        if (code==null) code="";

        type=i.getIntExtra("type",0);
        // Variant products fetch their options now; plain products either hide the variant cards
        // or, when flatmotaqayerpro is on, show a one-row flat list standing for the product
        // itself.
        if (type>0){
            GetProperties();
        }else {
            if (!MainInfo.flatmotaqayerpro){
                findViewById(R.id.layProperties).setVisibility(View.GONE);
                findViewById(R.id.card_properties).setVisibility(View.GONE);
            }else {
                // The product itself is shown as the only entry of the flat property list
                List<Property> property=new ArrayList<Property>();
                Property mproperty1=new Property();
                mproperty1.setProduct(Integer.parseInt(id_2));
                property.add(mproperty1);
                mPropertyProducts = new ArrayList<>();
                mPropertyProducts.add(mProduct);
                // The list holds one entry whose product id is this product's id, so
                // getPropertyProduct finds mProduct, the only item of mPropertyProducts; its
                // positive price and discount are copied onto the entry, and the base price is the
                // fallback.
                for (int j = 0; j < property.size(); j++) {
                    if (property.get(j).getProduct() > 0) {
                        Product mPropertyProduct = getPropertyProduct(property.get(j).getProduct());
                        if (mPropertyProduct.getPrice() > 0) {
                            property.get(j).setPrice(mPropertyProduct.getPrice());
                        } else {
                            if (property.get(j).getPrice() <= 0) {
                                property.get(j).setPrice(price);
                            }
                        }
                        if (mPropertyProduct.getOff() > 0) {
                            property.get(j).setOff(mPropertyProduct.getOff());
                            if (property.get(j).getPrice() <= 0)
                                property.get(j).setPrice((double) off);
                        }
                    }
                }
                // In flat mode the variant list replaces the product name and bottom price bar,
                // and taps on its rows arrive in onPropertyClick through the listener set below.
                RecyclerView recycler_flat_properties=findViewById(R.id.recycler_flat_properties);
                List<Product> mPropertyProducts=this.mPropertyProducts;
                recycler_flat_properties.setLayoutManager(new LinearLayoutManager(ActivityProSingle.this, LinearLayoutManager.VERTICAL,false));
                recycler_flat_properties.setAdapter(new FlatPeropertyAdapter(property,ActivityProSingle.this,mPropertyProducts,"",img));
                ((FlatPeropertyAdapter)recycler_flat_properties.getAdapter()).setOnClickListener(this);
                findViewById(R.id.card_flat_properties).setVisibility(View.VISIBLE);
                findViewById(R.id.txtname).setVisibility(View.GONE);
                findViewById(R.id.lay_price_bottom).setVisibility(View.GONE);
                findViewById(R.id.card_properties).setVisibility(View.GONE);
            }
        }
        // The comment form is shown only when userInfo.getToken() equals the marker string checked
        // here; otherwise another label is set and the text box, star row and send button are
        // hidden.
        btnOk.setOnClickListener(this);
        if (userInfo.getToken().equals("yesyes")) {
            lblcomenttitle.setText("نظر خود را درباره محصول بنویسید:");
            txtcomment.setVisibility(View.VISIBLE);
            emojiImageView.setVisibility(View.GONE);
            laystar.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
        } else {
            lblcomenttitle.setText("برای ثبت نظر وارد شوید یا ثبت نام کنید...!");
            txtcomment.setVisibility(View.GONE);
            emojiImageView.setVisibility(View.GONE);
            laystar.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
        }
        // When getShoprice() returns 1, a user without the marker token sees a contact line with
        // MainInfo.getTell() instead of prices and the order button; with the token, or when the
        // setting is not 1, prices show, and the struck-out original price and percent appear only
        // when off is positive.
        if (MainInfo.getShoprice() == 1) {
            if (!userInfo.getToken().equals("yesyes")) {
                txtcall.setVisibility(View.VISIBLE);
                txtcall.setText("برای استعلام قیمت وارد شوید یا تماس بگیرید\n" + MainInfo.getTell());
                findViewById(R.id.qeymats).setVisibility(View.GONE);
                isInBasket.setVisibility(View.GONE);
                lay_price.setVisibility(View.GONE);
                mainPrice.setVisibility(View.GONE);
                btnToOrder.setVisibility(View.GONE);
                pricehiden.setVisibility(View.INVISIBLE);
                offeprice.setVisibility(View.GONE);
                khat.setVisibility(View.GONE);
            }else {
                findViewById(R.id.qeymats).setVisibility(View.VISIBLE);
                mainPrice.setVisibility(View.INVISIBLE);
                lay_price.setVisibility(View.VISIBLE);
                txtcall.setVisibility(View.GONE);
                isInBasket.setVisibility(View.VISIBLE);
                pricehiden.setVisibility(View.INVISIBLE);
                offeprice.setVisibility(View.VISIBLE);
                btnToOrder.setVisibility(View.VISIBLE);
                if (off <= 0) {
                    txtoff.setVisibility(View.INVISIBLE);
                    khat.setVisibility(View.INVISIBLE);
                    mainPrice.setVisibility(View.INVISIBLE);
                } else {
                    txtoff.setVisibility(View.VISIBLE);
                    khat.setVisibility(View.VISIBLE);
                    mainPrice.setVisibility(View.VISIBLE);
                }
            }
        } else {
            findViewById(R.id.qeymats).setVisibility(View.VISIBLE);
            mainPrice.setVisibility(View.VISIBLE);
            txtcall.setVisibility(View.GONE);
            lay_price.setVisibility(View.VISIBLE);
            pricehiden.setVisibility(View.INVISIBLE);
            offeprice.setVisibility(View.VISIBLE);
            txtoff.setVisibility(View.INVISIBLE);
            khat.setVisibility(View.INVISIBLE);
            btnToOrder.setVisibility(View.VISIBLE);
            if (off <= 0) {
                txtoff.setVisibility(View.INVISIBLE);
                khat.setVisibility(View.INVISIBLE);
                mainPrice.setVisibility(View.INVISIBLE);
            } else {
                txtoff.setVisibility(View.VISIBLE);
                khat.setVisibility(View.VISIBLE);
                mainPrice.setVisibility(View.VISIBLE);
            }
        }
        // A nonzero blacklist value replaces the price block with a contact line; with zero, the
        // price block is shown unless the contact line was already made visible by the price
        // setting above.
        if (userInfo.getBlacklist() == 0 && txtcall.getVisibility() != View.VISIBLE) {
            findViewById(R.id.qeymats).setVisibility(View.VISIBLE);
            txtcall.setVisibility(View.GONE);
        } else if (userInfo.getBlacklist() != 0) {
            txtcall.setVisibility(View.VISIBLE);
            txtcall.setText("برای اینکه بتوانید قیمت محصولات را ببینید تماس بگیرید. \n" + MainInfo.getTell());
            findViewById(R.id.qeymats).setVisibility(View.GONE);
        }
        // Pull to refresh redraws local fields through properActivity, which also requests related
        // products and the album, then refetches comments and the tagged meta data.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                properActivity();
                GetComments();
                GETPMETAS();
            }
        });
        // First full draw from the Intent fields; properActivity also starts the basket check, the
        // related-products request and the album request.
        properActivity();
        GetbyCates();
        findViewById(R.id.btnCallBySeller).setOnClickListener(this);
        findViewById(R.id.txtSellerName).setOnClickListener(this);
        btnbasket.setOnClickListener(this);
        btnToOrder.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnPanorama.setOnClickListener(this);

        // The basket badge shows the item count in Persian digits and is hidden at zero;
        // mBasketReceiver repeats this logic when the basket changes.
        if (MyBasket.getSize() != 0) {
            txtnotif.setText(PersianNumber.ChangeToPersian(MyBasket.getSize()+""));
            txtnotif.setVisibility(View.VISIBLE);
        } else {
            txtnotif.setVisibility(View.GONE);
        }
        // "relatpro" switches to another product, "basketnotif" refreshes the badge, "complete"
        // closes the screen and "Peroperty" selects a variant by id; onDestroy unregisters the
        // same four receivers.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,new IntentFilter("relatpro"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mBasketReceiver,new IntentFilter("basketnotif"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mCompletOrder,new IntentFilter("complete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mProper,new IntentFilter("Peroperty"));

        // Shows one onboarding hint per visit, in order, until all have been seen
        final MyDatabaseHelperHelp myHelp=new MyDatabaseHelperHelp(this);
        // Each prompt is recorded in MyDatabaseHelperHelp right after it is shown, so successive
        // visits show IMG, SHARE, FAVOR and STARS in that order; the first and last wait 1000 ms
        // through a Handler and open their own helper instance inside the Runnable.
        if (!myHelp.HaveHelp("IMG")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    final MyDatabaseHelperHelp myHelp=new MyDatabaseHelperHelp(ActivityProSingle.this);
                    MaterialTapTargetPrompt mPrompt=new MaterialTapTargetPrompt.Builder(ActivityProSingle.this)
                            .setTarget(malbumrec)
                            .setPrimaryText("عکس محصول")
                            .setSecondaryText("برای مشاهده عکس بزرگتر روی عکس بزنید.\nبرای مشاهده عکسهای بیشتر عکس را به طرفین بکشید.")
                            .setBackgroundColour(getResources().getColor(R.color.colorHelp))
                            .setFocalColour(getResources().getColor(R.color.colorTransparent))
                            .setPrimaryTextTypeface(irsns)
                            .setSecondaryTextTypeface(irsns)
                            .show();
                    myHelp.InsertHelpData("IMG");
                }
            }, 1000);
        }else {
            if(!myHelp.HaveHelp("SHARE")){
                MaterialTapTargetPrompt mPrompt = new MaterialTapTargetPrompt.Builder(ActivityProSingle.this)
                        .setTarget(btnShare)
                        .setPrimaryText("به اشتراک بگذارید")
                        .setSecondaryText("میتوانید کالا را به دوستان و اقوام خود معرفی کنید.")
                        .setBackgroundColour(getResources().getColor(R.color.colorHelp))
                        .setFocalColour(getResources().getColor(R.color.colorTransparent))
                        .setPrimaryTextTypeface(irsns)
                        .setSecondaryTextTypeface(irsns)
                        .show();
                myHelp.InsertHelpData("SHARE");
            }else {
                if (!myHelp.HaveHelp("FAVOR")){
                    MaterialTapTargetPrompt mPrompt = new MaterialTapTargetPrompt.Builder(ActivityProSingle.this)
                            .setTarget(findViewById(R.id.btnFavorite))
                            .setPrimaryText("به لیست علاقمندی اضافه کنید")
                            .setSecondaryText("اگر محصولی را دوست دارید میتوانید آن را به لیست علاقمندیهای خود اضافه کنید تا بعدا آن را راحتتر پیدا کنید.\nلیست علاقمندی شما در پروفایلتان قابل مشاهده است.")
                            .setBackgroundColour(getResources().getColor(R.color.colorHelp))
                            .setFocalColour(getResources().getColor(R.color.colorTransparent))
                            .setPrimaryTextTypeface(irsns)
                            .setSecondaryTextTypeface(irsns)
                            .show();
                    myHelp.InsertHelpData("FAVOR");
                }  else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            final MyDatabaseHelperHelp myHelp=new MyDatabaseHelperHelp(ActivityProSingle.this);
                            if(!myHelp.HaveHelp("STARS")) {
                                MaterialTapTargetPrompt mPrompt = new MaterialTapTargetPrompt.Builder(ActivityProSingle.this)
                                        .setTarget(R.id.imageView)
                                        .setPrimaryText("امتیاز کاربران")
                                        .setSecondaryText("امتیاز کابران به این محصول را مشاهده میکنید.\nشما هم به محصولات امتیاز بدهید.")
                                        .setBackgroundColour(getResources().getColor(R.color.colorHelp))
                                        .setFocalColour(getResources().getColor(R.color.colorTransparent))
                                        .setPrimaryTextTypeface(irsns)
                                        .setSecondaryTextTypeface(irsns)
                                        .show();
                                myHelp.InsertHelpData("STARS");
                            }
                        }
                    }, 1000);
                }
            }
        }

        try {
            // When the album's scroll state changes, the dot at the first completely visible page
            // gets selected 1 and all others 0; after swiping to the third image index 2 is
            // selected. malb stays null until GetAlbum finds more than one image, and the inner
            // catch absorbs that case.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    try {
                        int index = mlaymngr.findFirstCompletelyVisibleItemPosition();
                        for (int i = 0; i < malb.size(); i++) {
                            malb.get(i).setSelected(0);
                            if (i == index)
                                malb.get(i).setSelected(1);
                        }
                        malbadapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {

        }

        // The video area and the naghd and fani tabs start hidden; GETPMETAS shows them only when
        // a matching meta has enough content.
        layVideo = findViewById(R.id.layVideo);
        btnPlay = findViewById(R.id.btnPlay);
        btnPlay.setOnClickListener(this);
        videoView = findViewById(R.id.videoView);
        videoWebView = findViewById(R.id.videoWebView);
        videoView.setVisibility(View.GONE);
        layVideo.setVisibility(View.GONE);
        findViewById(R.id.btn_card_video).setVisibility(View.GONE);
        findViewById(R.id.card_video).setVisibility(View.GONE);
        findViewById(R.id.btn_card_naghd).setVisibility(View.GONE);
        findViewById(R.id.card_naghd).setVisibility(View.GONE);
        findViewById(R.id.btn_card_fani).setVisibility(View.GONE);
        findViewById(R.id.card_fani).setVisibility(View.GONE);
        // Once the native video is prepared, the position moves to 10 ms without calling start, so
        // the view holds a frame from the video instead of an empty area.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.seekTo(10);
            }
        });
        // Meta loading comes last; its response runs optionsOnClick and optionsOnReset, which pick
        // the default tab from the tab buttons made visible by then.
        GETPMETAS();
    }

    /**
     * WebChromeClient used by the video, fani and naghd WebViews to support fullscreen web
     * content: it places the page's custom view over the window's decor view and restores the
     * saved system UI flags and orientation when that view closes.
     */
    private class MyChrome extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback customViewCallback;
        protected FrameLayout frameLayout;
        private int mOriginalSystemUiVisibility;
        private int mOriginalOrientation;
        public MyChrome() {}
        /**
         * Poster bitmap WebView shows before a web video starts, decoded from the default_poster
         * drawable.
         */
        public Bitmap getDefaultVideoPoster() {
            if (ActivityProSingle.this == null) {
                return null;
            }
            return BitmapFactory.decodeResource(ActivityProSingle.this.getResources(), R.drawable.default_poster);
        }
        /**
         * Reverses onShowCustomView: removes the overlay, restores the saved UI visibility and
         * orientation, then tells WebView the custom view is gone; it relies on the callback saved
         * by a preceding show.
         */
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }
        /**
         * A show request while a custom view is already displayed closes the current one instead
         * of stacking a second; the overlay is added with -1, -1 layout params, which means
         * MATCH_PARENT in both directions.
         */
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    /**
     * Runs on every resume: rechecks the PRESALE setting, where a missing or unparsable value is
     * ignored by the catch, and attaches both variant spinner listeners again.
     */
    @Override
    protected void onPostResume() {
        try {
            SettingDB settingDB=new SettingDB(this);
            if (Integer.parseInt(PersianNumber.ChangeToEnglish(settingDB.GetSetting("PRESALE"))) > 0) {
                findViewById(R.id.constraintLayout).setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        ((MaterialSpinner)findViewById(R.id.spinPropertyOne)).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // A new choice first clears the selection and all three price texts, so an
                // incomplete choice leaves the prices blank rather than showing a stale variant.
                property=0;
                propertyProductId=0;
                mainPrice.setText("");
                pricehiden.setText("");
                offeprice.setText("");
                // pids collects the option ids of both spinners in order, first spinner first.
                String pids="";
                // Position 0 is the placeholder item that GetProperties puts first, so option k of
                // mProperty1 sits at position k + 1; choosing the placeholder here, or leaving the
                // other spinner on it, stops before any price is set.
                if (mProperty1.size() > 0){
                    if (position == 0) return;
                    pids = mProperty1.get(position-1).getId()+"";
                }
                // The two ids are joined with "-": first spinner at position 2 (option id 7) and
                // second spinner at index 1 (option id 3) give "7-3", which must equal a
                // combination's tid once both sides are converted to English digits.
                if (mProperty2.size() > 0) {
                    if (((MaterialSpinner)findViewById(R.id.spinPropertyTwo)).getSelectedIndex() == 0) return;
                    if (!pids.isEmpty()) pids+="-";
                    pids += mProperty2.get(((MaterialSpinner)findViewById(R.id.spinPropertyTwo)).getSelectedIndex() -1).getId();
                }
                // The first combination whose tid matches wins; with no match property and
                // propertyProductId stay 0 and the price texts are refilled from the current price
                // fields.
                for (int d = 0; d < mProperty.size(); d++) {
                    if (PersianNumber.ChangeToEnglish(pids).equals(PersianNumber.ChangeToEnglish(mProperty.get(d).getTid()))) {
                        Property mProperty1 = mProperty.get(d);
                        property = mProperty1.getId();
                        Product mPropertyProduct = getPropertyProduct(mProperty1.getProduct());
                        // A combination linked to its own product takes price, discount, stock and
                        // image from that product; otherwise the values come from the combination
                        // itself. A price of 0 or less falls back to defprice and defend.
                        if (mPropertyProduct != null) {
                            propertyProductId = Integer.parseInt(mPropertyProduct.getId());
                            if (mPropertyProduct.getPrice() > 0) {
                                price = mPropertyProduct.getPrice();
                                propertyOff = mPropertyProduct.getOff();
                                // Example: variant price 300000 with propertyOff 30000 gives
                                // endprice 270000; with propertyOff 0 the base product's off is
                                // subtracted instead.
                                if (propertyOff>0) endprice = mPropertyProduct.getPrice()-propertyOff;
                                else endprice = mPropertyProduct.getPrice()-off;
                                stack = mPropertyProduct.getStack() + "";
                                comment = mProperty.get(d).getName();
                            } else {
                                price = defprice;
                                endprice=defend;
                                stack = mPropertyProduct.getStack() + "";
                                comment = mProperty.get(d).getName();
                            }
                            // When the variant product has an image that already sits in the
                            // album, the album scrolls to that page; scroll errors are ignored.
                            if (!mPropertyProduct.getImg().isEmpty()) {
                                for (int i = 0; i < mAlbum.size(); i++) {
                                    if (mPropertyProduct.getImg().equals(mAlbum.get(i).getImg())) {
                                        try {
                                            mRecyclerView.smoothScrollToPosition(i);
                                        } catch (Exception ee) {
                                        }
                                        break;
                                    }
                                }
                            }
                        } else {
                            if (mProperty.get(d).getPrice() > 0) {
                                price = mProperty.get(d).getPrice();
                                propertyOff = mProperty.get(d).getOff();
                                if (propertyOff>0) endprice = mProperty.get(d).getPrice()-propertyOff;
                                else endprice = mProperty.get(d).getPrice()-off;
                                stack = mProperty.get(d).getStack();
                                comment = mProperty.get(d).getName();
                            } else {
                                price = defprice;
                                endprice=defend;
                                stack = mProperty.get(d).getStack();
                                comment = mProperty.get(d).getName();
                            }
                        }
                        break;
                    }
                }
                // Refreshes the stock button and basket line for the chosen combination, using the
                // variant product's id when there is one and the composite id otherwise.
                checkExist(propertyProductId);
                // The percent uses propertyOff when positive, else the base off, divided by the
                // current price: 30000 off a price of 300000 shows 10%.
                if (off > 0 || propertyOff > 0) {
                    if (propertyOff>0) {
                        txtoff.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) (propertyOff * 100 / price))) + "%"));
                    }else {
                        txtoff.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) (off * 100 / price))) + "%"));
                    }
                    txtoff.setVisibility(View.VISIBLE);
                    khat.setVisibility(View.VISIBLE);
                    mainPrice.setVisibility(View.VISIBLE);
                } else {
                    txtoff.setVisibility(View.INVISIBLE);
                    khat.setVisibility(View.INVISIBLE);
                    mainPrice.setVisibility(View.INVISIBLE);
                }
                // Each price is formatted with formatter, converted to English digits, decorated
                // by PriceDecor.progress and followed by MainInfo.getUnit(); pricehiden repeats
                // the list price.
                mainPrice.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(price))) + " " + MainInfo.getUnit());
                pricehiden.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(price))) + " " + MainInfo.getUnit());
                offeprice.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(endprice))) + " " + MainInfo.getUnit());
            }
        });

        ((MaterialSpinner)findViewById(R.id.spinPropertyTwo)).setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            // Mirror of the first spinner's handler with the roles swapped: this spinner supplies
            // the new position and the first spinner's current index is read from its view.
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                property=0;
                propertyProductId=0;
                mainPrice.setText("");
                pricehiden.setText("");
                offeprice.setText("");
                String pids="";
                if (mProperty1.size() > 0){
                    // Either spinner sitting on its placeholder index 0 ends the handler after the
                    // price texts were already cleared.
                    if (((MaterialSpinner)findViewById(R.id.spinPropertyOne)).getSelectedIndex() == 0) return;
                    pids = mProperty1.get(((MaterialSpinner)findViewById(R.id.spinPropertyOne)).getSelectedIndex() -1).getId()+"";
                }
                if (mProperty2.size() > 0) {
                    if (position == 0) return;
                    if (!pids.isEmpty()) pids+="-";
                    pids += mProperty2.get(position-1).getId();
                }
                for (int d = 0; d < mProperty.size(); d++) {
                    if (PersianNumber.ChangeToEnglish(pids).equals(PersianNumber.ChangeToEnglish(mProperty.get(d).getTid()))) {
                        Property mProperty1 = mProperty.get(d);
                        property = mProperty1.getId();
                        Product mPropertyProduct = getPropertyProduct(mProperty1.getProduct());
                        if (mPropertyProduct != null) {
                            propertyProductId = Integer.parseInt(mPropertyProduct.getId());
                            if (mPropertyProduct.getPrice() > 0) {
                                price = mPropertyProduct.getPrice();
                                propertyOff = mPropertyProduct.getOff();
                                if (propertyOff>0) endprice = mPropertyProduct.getPrice()-propertyOff;
                                else endprice = mPropertyProduct.getPrice()-off;
                                stack = mPropertyProduct.getStack() + "";
                                comment = mProperty.get(d).getName();
                            } else {
                                price = defprice;
                                endprice=defend;
                                stack = mPropertyProduct.getStack() + "";
                                comment = mProperty.get(d).getName();
                            }
                            if (!mPropertyProduct.getImg().isEmpty()) {
                                for (int i = 0; i < mAlbum.size(); i++) {
                                    if (mPropertyProduct.getImg().equals(mAlbum.get(i).getImg())) {
                                        try {
                                            mRecyclerView.smoothScrollToPosition(i);
                                        } catch (Exception ee) {
                                        }
                                        break;
                                    }
                                }
                            }
                        } else {
                            if (mProperty.get(d).getPrice() > 0) {
                                price = mProperty.get(d).getPrice();
                                propertyOff = mProperty.get(d).getOff();
                                if (propertyOff>0) endprice = mProperty.get(d).getPrice()-propertyOff;
                                else endprice = mProperty.get(d).getPrice()-off;
                                stack = mProperty.get(d).getStack();
                                comment = mProperty.get(d).getName();
                            } else {
                                price = defprice;
                                endprice=defend;
                                stack = mProperty.get(d).getStack();
                                comment = mProperty.get(d).getName();
                            }
                        }
                        break;
                    }
                }
                checkExist(propertyProductId);
                if (off > 0 || propertyOff > 0) {
                    if (propertyOff>0) {
                        txtoff.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) (propertyOff * 100 / price))) + "%"));
                    }else {
                        txtoff.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) (off * 100 / price))) + "%"));
                    }
                    txtoff.setVisibility(View.VISIBLE);
                    khat.setVisibility(View.VISIBLE);
                    mainPrice.setVisibility(View.VISIBLE);
                } else {
                    txtoff.setVisibility(View.INVISIBLE);
                    khat.setVisibility(View.INVISIBLE);
                    mainPrice.setVisibility(View.INVISIBLE);
                }
                mainPrice.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(price))) + " " + MainInfo.getUnit());
                pricehiden.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(price))) + " " + MainInfo.getUnit());
                offeprice.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(endprice))) + " " + MainInfo.getUnit());
            }
        });
        super.onPostResume();
    }

    /**
     * Second price from the Intent, used by properActivity to append a price range to the name of
     * variant products.
     */
    Double price2;
    /**
     * Single dispatcher for every view registered with this activity; most cases read shared
     * fields, so their result depends on the latest variant choice or meta response.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFavorite:
                MyDatabaseHelper myHelp=new MyDatabaseHelper(this);
                // Favorites require a locally registered user with a positive id; otherwise the
                // same error message is shown through Globals.ShowMessage and nothing is sent.
                if (myHelp.HaveRegister()) {
                    int userId =Integer.parseInt(PersianNumber.ChangeToEnglish(myHelp.GetId())) ;
                    int product=Integer.parseInt(PersianNumber.ChangeToEnglish(id_2)) ;
                    if (userId>0) {
                        AddFavorites(product, userId);
                }else {
                    Globals.ShowMessage(ActivityProSingle.this, "برای داشتن لیست علاقمندی باید ثبت نام کنید\nیا وارد حساب کاربری خود شوید.", 3, 1);
                }
            }else {
                Globals.ShowMessage(ActivityProSingle.this, "برای داشتن لیست علاقمندی باید ثبت نام کنید\nیا وارد حساب کاربری خود شوید.", 3, 1);
            }
            break;
            // Tapping the seller name behaves like the seller button only when MainInfo.shop is
            // true.
            case R.id.txtSellerName:
                if (MainInfo.shop) findViewById(R.id.btnCallBySeller).callOnClick();
                break;
            case R.id.btnCallBySeller:
                // The store screen needs the SELID and SELUSER metas; before they arrive, a toast
                // shows the current values and GETPMETAS is requested again.
                if (sellerId != 0 && sellerName.length() >= 2) {
                    Intent i = new Intent(ActivityProSingle.this, StoreActivity.class);
                    i.putExtra("id", sellerId);
                    i.putExtra("user", sellerName);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    Toast.makeText(ActivityProSingle.this, " درحال دریافت اطلاعات تماس" + sellerId+" "+sellerName, Toast.LENGTH_SHORT).show();
                    GETPMETAS();
                }
                break;
            // Hides the keyboard first, then requires a chosen star and at least 3 characters of
            // text before calling InsertComment.
            case R.id.btn_ok:
                InputMethodManager imm1 = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(txtcomment.getWindowToken(), 0);
                if (star <= 0) {
                    ShowMessage.MessageShow(ActivityProSingle.this, rootView, "با انتخاب ستاره ها از ۱ تا ۵ به محصول امتیاز بدهید...!", Toast.LENGTH_SHORT);
                } else {
                    if (txtcomment.getText().length() < 3) {
                        ShowMessage.MessageShow(ActivityProSingle.this, rootView, "نظر خود را وارد کنید...!", Toast.LENGTH_SHORT);
                    } else {
                        InsertComment();
                    }
                }
                break;
            // Plain products go straight to ActivityAddToBasket; variant products first need a
            // selected combination, tracked by property.
            case R.id.bttoorder:
                if (type > 0) {
                    if (property > 0) {
                        String mComment1 = comment;
                        // Without a variant product the basket id is the product id and
                        // combination id joined by "-", for example "15-4", the same key
                        // checkExist looks up.
                        String mId = id_2 + "-" + property;
                        String mName = name;
                        Double mPrice = price;
                        String mImg = img;
                        String mStack = stack;
                        String mUp = up;
                        String mMin = min;
                        int mBox = box;
                        // A combination backed by its own product is ordered as that product: its
                        // id replaces the composite id, the name gains " - " and the variant name,
                        // and the comment is cleared because the name already carries it.
                        if (propertyProductId > 0) {
                            Product mPropertyProduct = getPropertyProduct(propertyProductId);
                            mId = mPropertyProduct.getId();
                            mName = name + " - " + comment;
                            // The variant product's up, min and box replace the base values only
                            // when above 1; a positive max below its stock caps the stock sent, so
                            // max 5 with stock 20 sends "5".
                            if (mPropertyProduct.getUp() > 1) mUp = mPropertyProduct.getUp() + "";
                            if (mPropertyProduct.getMin() > 1) mMin = mPropertyProduct.getMin() + "";
                            if (mPropertyProduct.getMax() > 0 && mPropertyProduct.getMax() < mPropertyProduct.getStack())
                                mStack = mPropertyProduct.getMax() + "";
                            if (mPropertyProduct.getBox() > 1) mBox = mPropertyProduct.getBox();
                            if (!mPropertyProduct.getImg().isEmpty()) mImg = mPropertyProduct.getImg();
                            mComment1 = "";
                        }
                        // Values travel as strings except box, sent as an int, and off, sent as a
                        // double, so the basket screen has to read each extra with the matching
                        // type.
                        Intent i = new Intent(ActivityProSingle.this, ActivityAddToBasket.class);
                        i.putExtra("id", mId);
                        i.putExtra("name", mName);
                        i.putExtra("price", mPrice + "");
                        i.putExtra("endprice", endprice + "");
                        i.putExtra("stack", mStack);
                        i.putExtra("up", mUp);
                        i.putExtra("min", mMin);
                        i.putExtra("unit", vahed);
                        i.putExtra("comment", mComment1);
                        i.putExtra("box", mBox);
                        i.putExtra("image", mImg);
                        // off is turned into a double through its string form with English digits.
                        i.putExtra("off", Double.parseDouble(PersianNumber.ChangeToEnglish(off + "")));
                        startActivityForResult(i, 0);
                    } else {
                        // No combination chosen yet: when the variant grid is hidden, the first
                        // attempt fetches variants and later attempts show a message, scroll down
                        // 800 px and blink the variant card; when the grid is visible, a message
                        // is enough.
                        if (findViewById(R.id.layProperties).getVisibility() == View.GONE) {
                            if (!getedProperties) {
                                GetProperties();
                                ShowMessage.MessageShow(ActivityProSingle.this, findViewById(android.R.id.content), "در حال دریافت ویژگیهای محصول لطفا صبر کنید...", 2);
                            } else {
                                ShowMessage.MessageShow(ActivityProSingle.this, mPropertyName + " را انتخاب کنید.", 3);
                                ((TextView)findViewById(R.id.txtname)).setText("");
                                try {
                                    ((NestedScrollView) findViewById(R.id.scrl)).smoothScrollTo(0, 800);
                                    // One-element arrays let the anonymous timer update alpha and
                                    // direction, since captured locals must be effectively final.
                                    final float[] alpha = {1};
                                    final boolean[] isUp = {false};
                                    // Blinks the property card to draw attention to it
                                    new CountDownTimer(2160, 45) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Alpha moves by 0.1 on each 45 ms tick and bounces
                                            // between 0.2 and 1; 2160 ms gives about 48 ticks,
                                            // enough for a few fades before onFinish restores full
                                            // opacity.
                                            alpha[0] = isUp[0] ? alpha[0] + 0.1f : alpha[0] - 0.1f;
                                            if (alpha[0] <= 0.2) {
                                                alpha[0] = 0.2f;
                                                isUp[0] = true;
                                            }
                                            if (alpha[0] > 1) {
                                                alpha[0] = 1;
                                                isUp[0] = false;
                                            }
                                            findViewById(R.id.card_properties).setAlpha(alpha[0]);
                                        }

                                        @Override
                                        public void onFinish() {
                                            findViewById(R.id.card_properties).setAlpha(1);
                                        }
                                    }.start();
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            // With the grid already visible only a message naming propertyname is
                            // shown.
                            ShowMessage.MessageShow(ActivityProSingle.this, findViewById(android.R.id.content), "لطفا "+propertyname+" را انتخاب کنید!" , Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    // Plain products are sent with their own id, the launch fields and an empty
                    // comment.
                    String mComment1 = "";
                    String mId = id_2;
                    String mName = name;
                    Double mPrice = price;
                    String mImg = img;
                    String mStack = stack;
                    String mUp = up;
                    String mMin = min;
                    int mBox = box;
                    Intent i = new Intent(ActivityProSingle.this, ActivityAddToBasket.class);
                    i.putExtra("id", mId);
                    i.putExtra("name", mName);
                    i.putExtra("price", mPrice + "");
                    i.putExtra("endprice", endprice + "");
                    i.putExtra("stack", mStack);
                    i.putExtra("up", mUp);
                    i.putExtra("min", mMin + "");
                    i.putExtra("unit", vahed);
                    i.putExtra("box", mBox);
                    i.putExtra("comment", mComment1);
                    i.putExtra("image", mImg);
                    i.putExtra("off", Double.parseDouble(PersianNumber.ChangeToEnglish(off + "")));
                    startActivityForResult(i, 0);
                }
                break;
            // The basket screen opens only when the basket holds at least one item.
            case R.id.btnleft:
                if (MyBasket.getSize() > 0) {
                    startActivity(new Intent(ActivityProSingle.this, ActivityBasket.class));
                }
                break;
            // Plays the VIDEO meta link in ActivityPlayVideo together with the view count from
            // GetbyCates.
            case R.id.btnPlay:
                userInfo.setSeek(2);
                Intent i=new Intent(ActivityProSingle.this,ActivityPlayVideo.class);
                i.putExtra("video",VideoURL);
                i.putExtra("views",views);
                startActivity(i);
                break;
            // Opens the main image in ActivityZoomImage with single set to 1 and the base URL
            // prepended, using the scale-up and fade-out transition.
            case R.id.img:
                Intent intent = new Intent(ActivityProSingle.this, ActivityZoomImage.class);
                intent.putExtra("single", 1).putExtra("url", userInfo.getBaseUrl() + img);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_scaleup, R.anim.anim_fadeout1);
                break;
            // Each star records the rating and recolors the row; tapping the third star gives star
            // 3 and highlights three icons.
            case R.id.starone:
                star = 1;
                setStars(1);
                break;
            case R.id.starwto:
                star = 2;
                setStars(2);
                break;
            case R.id.starthree:
                star = 3;
                setStars(3);
                break;
            case R.id.starfour:
                star = 4;
                setStars(4);
                break;
            case R.id.starfive:
                star = 5;
                setStars(5);
                break;
            case R.id.btnShare:
                String Url = userInfo.getBaseUrl();
                String[] words = Url.split("/");
                if (userInfo.getBaseUrl().contains("www.")) {
                    Url = words[0] + "//" + words[1] + "" + words[2] + "/wonder?prd=" + id_2;
                } else {
                    Url = words[0] + "//www." + words[1] + "" + words[2] + "/wonder?prd=" + id_2;
                }
                // Shares plain text made of the name view's text, the shown final price, the app
                // name and the link, through the system chooser.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT,txtname.getText() + "\n" + "قیمت: "+ offeprice.getText() + "\nخرید از "+ getResources().getString(R.string.app_name) + "\n" + Url);
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, null));
                break;
            // PanoramaActivity receives the numeric product id and the PANO meta text.
            case R.id.btnPanorama:
                Intent panorama=new Intent(ActivityProSingle.this,PanoramaActivity.class);
                panorama.putExtra("id",Integer.parseInt(PersianNumber.ChangeToEnglish(id_2)));
                panorama.putExtra("pano",PanoramaText);
                startActivity(panorama);
                break;

            // Each tab button clears every tab with optionsOnClick, highlights itself on API 23
            // and up where getColor(int) exists, and shows its card; this tab also scrolls the tab
            // strip to its right end after 100 ms.
            case R.id.btn_txt_desc:
                optionsOnClick();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById(R.id.btn_txt_desc).setBackgroundColor(getColor(R.color.colorPrimary));
                    ((TextView)findViewById(R.id.btn_txt_desc)).setTextColor(getColor(R.color.colorWhite));
                }
                findViewById(R.id.card_desc).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ((HorizontalScrollView)findViewById(R.id.optionsScroll)).fullScroll(View.FOCUS_RIGHT);
                    }
                },100);
                break;
            case R.id.btn_txt_naghd:
                optionsOnClick();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById(R.id.btn_txt_naghd).setBackgroundColor(getColor(R.color.colorPrimary));
                    ((TextView)findViewById(R.id.btn_txt_naghd)).setTextColor(getColor(R.color.colorWhite));
                }
                findViewById(R.id.card_naghd).setVisibility(View.VISIBLE);
                break;
            case R.id.btn_txt_fani:
                optionsOnClick();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById(R.id.btn_txt_fani).setBackgroundColor(getColor(R.color.colorPrimary));
                    ((TextView)findViewById(R.id.btn_txt_fani)).setTextColor(getColor(R.color.colorWhite));
                }
                findViewById(R.id.card_fani).setVisibility(View.VISIBLE);
                break;
            // The video tab also reveals layVideo, which optionsOnClick hides along with the
            // cards.
            case R.id.btn_txt_video:
                optionsOnClick();
                layVideo.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById(R.id.btn_txt_video).setBackgroundColor(getColor(R.color.colorPrimary));
                    ((TextView)findViewById(R.id.btn_txt_video)).setTextColor(getColor(R.color.colorWhite));
                }
                findViewById(R.id.card_video).setVisibility(View.VISIBLE);
                break;
            // The comments tab scrolls the tab strip to its left end after 100 ms, mirroring the
            // description tab.
            case R.id.btn_txt_comments:
                optionsOnClick();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById(R.id.btn_txt_comments).setBackgroundColor(getColor(R.color.colorPrimary));
                    ((TextView)findViewById(R.id.btn_txt_comments)).setTextColor(getColor(R.color.colorWhite));
                }
                findViewById(R.id.card_comments).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ((HorizontalScrollView)findViewById(R.id.optionsScroll)).fullScroll(View.FOCUS_LEFT);
                    }
                },100);
                break;
        }
    }

    /**
     * Star views cached by setStars; the array is refilled on every call.
     */
    final ImageView[] s = new ImageView[5];

    /**
     * Colors the first i stars with colorPrimary and the rest with the star color: i of 0 clears
     * the row and 5 fills it.
     */
    private void setStars(int i){
        s[0] = findViewById(R.id.starone);
        s[1] = findViewById(R.id.starwto);
        s[2] = findViewById(R.id.starthree);
        s[3] = findViewById(R.id.starfour);
        s[4] = findViewById(R.id.starfive);
        for (int j=0;j<5;j++){
            s[j].setColorFilter(getResources().getColor(j < i ? R.color.colorPrimary:R.color.star));
        }
    }

    /**
     * Resets the tab area: hides every tab card and the video layout and, on API 23 and up, paints
     * all tab buttons white with black text; callers then highlight one tab.
     */
    private void optionsOnClick() {
        findViewById(R.id.card_desc).setVisibility(View.GONE);
        findViewById(R.id.layVideo).setVisibility(View.GONE);
        findViewById(R.id.card_video).setVisibility(View.GONE);
        findViewById(R.id.card_comments).setVisibility(View.GONE);
        findViewById(R.id.card_fani).setVisibility(View.GONE);
        findViewById(R.id.card_naghd).setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById(R.id.btn_txt_desc).setBackgroundColor(getColor(R.color.colorWhite));
            ((TextView)findViewById(R.id.btn_txt_desc)).setTextColor(getColor(R.color.colorBlack));
            findViewById(R.id.btn_txt_naghd).setBackgroundColor(getColor(R.color.colorWhite));
            ((TextView)findViewById(R.id.btn_txt_naghd)).setTextColor(getColor(R.color.colorBlack));
            findViewById(R.id.btn_txt_fani).setBackgroundColor(getColor(R.color.colorWhite));
            ((TextView)findViewById(R.id.btn_txt_fani)).setTextColor(getColor(R.color.colorBlack));
            findViewById(R.id.btn_txt_video).setBackgroundColor(getColor(R.color.colorWhite));
            ((TextView)findViewById(R.id.btn_txt_video)).setTextColor(getColor(R.color.colorBlack));
            findViewById(R.id.btn_txt_comments).setBackgroundColor(getColor(R.color.colorWhite));
            ((TextView)findViewById(R.id.btn_txt_comments)).setTextColor(getColor(R.color.colorBlack));
        }
    }

    /**
     * Picks the default tab: the first whose button card is visible, checked in the order desc,
     * naghd, fani, video, falling back to comments; callOnClick routes it through onClick.
     */
    private void optionsOnReset() {
        if (findViewById(R.id.btn_card_desc).getVisibility() == View.VISIBLE)
            findViewById(R.id.btn_txt_desc).callOnClick();
        else if (findViewById(R.id.btn_card_naghd).getVisibility() == View.VISIBLE)
            findViewById(R.id.btn_txt_naghd).callOnClick();
        else if (findViewById(R.id.btn_card_fani).getVisibility() == View.VISIBLE)
            findViewById(R.id.btn_txt_fani).callOnClick();
        else if (findViewById(R.id.btn_card_video).getVisibility() == View.VISIBLE)
            findViewById(R.id.btn_txt_video).callOnClick();
        else
            findViewById(R.id.btn_txt_comments).callOnClick();
    }

    /**
     * Closes the screen.
     */
    public void serchClick(View v) {
        finish();
    }

    /**
     * Releases the four receivers registered in onCreate before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBasketReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCompletOrder);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mProper);
        super.onDestroy();
    }
    /**
     * The "complete" broadcast closes this screen.
     */
    public BroadcastReceiver mCompletOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Hides every variant area, requests variants for this product and, on a "200" response, fills
     * mProperty and the spinners, builds the flat list in flat mode and adds variant product
     * images to the album. Failures and exceptions leave the areas hidden.
     */
    public void GetProperties() {
        // Starts from an empty list so a failed request leaves no earlier combinations for the
        // handlers to match.
        mProperty = new ArrayList<Property>();
        findViewById(R.id.layProperties).setVisibility(View.GONE);
        findViewById(R.id.layProperySeperated).setVisibility(View.GONE);
        findViewById(R.id.card_properties).setVisibility(View.GONE);
        findViewById(R.id.card_flat_properties).setVisibility(View.GONE);
        findViewById(R.id.lay_property_one).setVisibility(View.GONE);
        findViewById(R.id.lay_property_two).setVisibility(View.GONE);
        // The user id is 0 when no local registration exists.
        try {
            int m_id=0;
            MyDatabaseHelper myDatabaseHelper=new MyDatabaseHelper(this);
            if (myDatabaseHelper.HaveRegister()){
                m_id =Integer.parseInt(PersianNumber.ChangeToEnglish(myDatabaseHelper.GetId())) ;
            }
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            apiInterface.GetProperties("YOUR_PROPERTIES_API_KEY",Integer.parseInt(PersianNumber.ChangeToEnglish(id_2)), m_id).enqueue(new Callback<PropertiesResponce>() {
                @Override
                public void onResponse(Call<PropertiesResponce> call, Response<PropertiesResponce> response) {
                    // Only a successful HTTP status whose body reports success "200" changes
                    // anything.
                    if (response.isSuccessful() && response.body().getSuccess().equals("200")) {
                        mProperty = response.body().getProperties();
                        mPropertyName = response.body().getPname();
                        // The base product goes first, then the server's variant products, so
                        // lookups by id cover both.
                        Product mPProduct=mProduct;
                        mPropertyProducts=new ArrayList<>();
                        mPropertyProducts.add(mPProduct);
                        mPropertyProducts.addAll(response.body().getProducts());

                        ((TextView)findViewById(R.id.txtproperty1)).setText("انتخاب "+response.body().getPropery1().getName()+":");
                        ((TextView)findViewById(R.id.txtproperty2)).setText("انتخاب "+response.body().getPropery2().getName()+":");
                        // Each spinner gets a placeholder as item 0 and its row is shown only when
                        // its option list is not empty; either list being non-empty shows the
                        // variant card.
                        mProperty1=response.body().getPropery1().getProperties();
                        mProperty2=response.body().getPropery2().getProperties();
                        // Set before the UI is built so the add button treats variants as loaded
                        // from here on.
                        getedProperties = true;
                        if (mProperty1.size()>0) {
                            String[] items= new String[mProperty1.size() + 1];
                            items[0]=getString(R.string.select_one);
                            for (int i = 0; i < mProperty1.size(); i++) { items[i + 1] = mProperty1.get(i).getName();}
                            ((MaterialSpinner)findViewById(R.id.spinPropertyOne)).setItems(items);
                            findViewById(R.id.lay_property_one).setVisibility(View.VISIBLE);
                            findViewById(R.id.layProperySeperated).setVisibility(View.VISIBLE);
                            findViewById(R.id.card_properties).setVisibility(View.VISIBLE);
                        }
                        if (mProperty2.size()>0) {
                            String[] items= new String[mProperty2.size() +1];
                            items[0]=getString(R.string.select_one);
                            for (int i = 0; i < mProperty2.size(); i++) { items[i + 1] = mProperty2.get(i).getName();}
                            ((MaterialSpinner)findViewById(R.id.spinPropertyTwo)).setItems(items);
                            findViewById(R.id.lay_property_two).setVisibility(View.VISIBLE);
                            findViewById(R.id.layProperySeperated).setVisibility(View.VISIBLE);
                            findViewById(R.id.card_properties).setVisibility(View.VISIBLE);
                        }
                        // Flat mode copies each linked product's positive price and discount onto
                        // its combination, with the base price as fallback, then lists the
                        // combinations vertically in FlatPeropertyAdapter with onPropertyClick as
                        // listener and hides the spinner card.
                        if (MainInfo.flatmotaqayerpro){
                            for (int j = 0; j < mProperty.size(); j++) {
                                if (mProperty.get(j).getProduct() > 0) {
                                    Product mPropertyProduct = getPropertyProduct(mProperty.get(j).getProduct());
                                    if (mPropertyProduct.getPrice() > 0) {
                                        mProperty.get(j).setPrice(mPropertyProduct.getPrice());
                                    } else {
                                        if (mProperty.get(j).getPrice() <= 0) {
                                            mProperty.get(j).setPrice(price);
                                        }
                                    }
                                    if (mPropertyProduct.getOff() > 0) {
                                        mProperty.get(j).setOff(mPropertyProduct.getOff());
                                        if (mProperty.get(j).getPrice() <= 0)
                                            mProperty.get(j).setPrice((double) off);
                                    }
                                }
                            }
                            RecyclerView recycler_flat_properties=findViewById(R.id.recycler_flat_properties);
                            List<Product> mPropertyProducts=ActivityProSingle.this.mPropertyProducts;
                            recycler_flat_properties.setLayoutManager(new LinearLayoutManager(ActivityProSingle.this, LinearLayoutManager.VERTICAL,false));
                            recycler_flat_properties.setAdapter(new FlatPeropertyAdapter(mProperty,ActivityProSingle.this,mPropertyProducts,response.body().getPname(),""));
                            ((FlatPeropertyAdapter)recycler_flat_properties.getAdapter()).setOnClickListener(ActivityProSingle.this);
                            findViewById(R.id.card_flat_properties).setVisibility(View.VISIBLE);
                            findViewById(R.id.txtname).setVisibility(View.GONE);
                            findViewById(R.id.lay_price_bottom).setVisibility(View.GONE);
                            findViewById(R.id.card_properties).setVisibility(View.GONE);
                        }else {
                            // Spinner mode hides the flat list and shows the variant card, bottom
                            // price bar and product name.
                            findViewById(R.id.card_flat_properties).setVisibility(View.GONE);
                            findViewById(R.id.card_properties).setVisibility(View.VISIBLE);
                            findViewById(R.id.lay_price_bottom).setVisibility(View.VISIBLE);
                            findViewById(R.id.txtname).setVisibility(View.VISIBLE);
                        }
                        if (!getedProperties) {
                            int spanC = 1;
                            if (mProperty.size() > 0) {
                                float mstack = Float.parseFloat(stack);
                                String proname="";
                                for (int d = 0; d < mProperty.size(); d++) {
                                    if (mstack < Float.parseFloat(mProperty.get(d).getStack())) {
                                        mProperty.get(d).setStack(stack);
                                    }
                                    proname += mProperty.get(d).getName();
                                }
                                // Fewer grid columns for longer property names
                                float pic = proname.length() / mProperty.size();
                                if (pic <= 3) {
                                    spanC = 12;
                                } else if (pic <= 9) {
                                    spanC = 8;
                                } else if (pic <= 13) {
                                    spanC = 4;
                                } else if (pic <= 16) {
                                    spanC = 3;
                                } else {
                                    spanC = 2;
                                }
                                if (mProperty.size()<spanC) spanC = mProperty.size();
                            }
                            propertyname=response.body().getPname();
                            ((TextView) findViewById(R.id.txtproperty)).setText("انتخاب "+propertyname);
                            if (mProperty.size() > 0) {
                                mProperty.get(0).setSelected(true);
                            }
                            mPropertyAdapter = new PeropertyAdapter(mProperty, ActivityProSingle.this);
                            recyclerProperties.setLayoutManager(new GridLayoutManager(ActivityProSingle.this,spanC));
                            recyclerProperties.setAdapter(mPropertyAdapter);
                            if (mProperty.size() > 0) {
                                findViewById(R.id.layProperties).setVisibility(View.VISIBLE);
                                findViewById(R.id.card_properties).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.layProperties).setVisibility(View.GONE);
                                findViewById(R.id.card_properties).setVisibility(View.GONE);
                            }
                        }
                        // Adds each variant product's image to the album unless it is this
                        // product, has no image or is already present; such entries carry the
                        // product's id.
                        for (Product mp : mPropertyProducts) {
                            if (mp.getId().equals(id_2) || mp.getImg().isEmpty()) continue;
                            boolean inAlbum = false;
                            for (PAlbum a : mAlbum) if (mp.getImg().equals(a.getImg())) inAlbum = true;
                            if (inAlbum) continue;
                            PAlbum pa=new PAlbum();
                            pa.setId(mp.getId());
                            pa.setImg(mp.getImg());
                            mAlbum.add(pa);
                        }
                        // The indicator strip shows only when the album holds more than one image.
                        if (mAlbum.size()>1){
                            malbumrec.setVisibility(View.VISIBLE);
                        }else {
                            malbumrec.setVisibility(View.GONE);
                        }
                        mAdapterAlbum.notifyDataSetChanged();
                    }
                }
                @Override
                public void onFailure(Call<PropertiesResponce> call, Throwable t) {
                }
            });
        } catch (Exception e) {}
    }

    /**
     * Fetches tagged meta entries and updates the matching rows; everything tag-driven is hidden
     * first so tags absent from a response stay hidden. After any response the tabs are reset
     * through optionsOnClick and optionsOnReset, and the refresh indicator spins during the call.
     */
    private void GETPMETAS() {
        try {
            refreshLayout.setRefreshing(true);
            videoWebView.setVisibility(View.GONE);
            btnPanorama.setVisibility(View.GONE);
            PanoramaText="";
            findViewById(R.id.lineguaranty).setVisibility(View.GONE);
            findViewById(R.id.lay_warning).setVisibility(View.GONE);
            findViewById(R.id.lay_seller).setVisibility(View.GONE);
            findViewById(R.id.linebrand).setVisibility(View.GONE);
            findViewById(R.id.lineColors).setVisibility(View.GONE);
            findViewById(R.id.txtColors).setVisibility(View.GONE);
            layVideo.setVisibility(View.GONE);
            findViewById(R.id.btn_card_video).setVisibility(View.GONE);
            findViewById(R.id.card_video).setVisibility(View.GONE);
            findViewById(R.id.btn_card_naghd).setVisibility(View.GONE);
            findViewById(R.id.card_naghd).setVisibility(View.GONE);
            findViewById(R.id.btn_card_fani).setVisibility(View.GONE);
            findViewById(R.id.card_fani).setVisibility(View.GONE);
            // The user id is 0 when no local registration exists.
            int m_id=0;
            MyDatabaseHelper myDatabaseHelper=new MyDatabaseHelper(this);
            if (myDatabaseHelper.HaveRegister()){
                m_id =Integer.parseInt(PersianNumber.ChangeToEnglish(myDatabaseHelper.GetId())) ;
            }

            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            apiInterface.GetPMetas(Math.random()+"",Math.random()+"", Integer.parseInt(PersianNumber.ChangeToEnglish(id_2)),m_id).enqueue(new Callback<Metums>() {
                @Override
                public void onResponse(Call<Metums> call, Response<Metums> response) {
                    refreshLayout.setRefreshing(false);
                    TextView lblgaran1=findViewById(R.id.txtquaranty1),lblgaran2=findViewById(R.id.txtquaranty2);
                    // On "200" the favorite icon is reset to the outline, then entries are applied
                    // in list order, so a later entry with the same tag overwrites an earlier one;
                    // unknown tags are ignored.
                    if (response.isSuccessful() && response.body().getSuccess().equals("200")) {
                        ((ImageButton)findViewById(R.id.btnFavorite)).setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                        List<Metum> metums=response.body().getMetum();
                        if (metums.size()>0){
                            for (int j=0;j<metums.size();j++){
                                switch (metums.get(j).getTag()){
                                    // Guarantee lines are shown only for non-empty values; either
                                    // one also shows the shared divider.
                                    case "GUAR1":
                                        String g1=metums.get(j).getValue();
                                        if (g1.length()<1){
                                            lblgaran1.setVisibility(View.GONE);
                                        }else {
                                            findViewById(R.id.lineguaranty).setVisibility(View.VISIBLE);
                                            lblgaran1.setVisibility(View.VISIBLE);
                                            lblgaran1.setText("");
                                            lblgaran1.append(g1);
                                        }
                                        break;
                                    case "GUAR2":
                                        String g2=metums.get(j).getValue();
                                        if (g2.length()<1){
                                            lblgaran2.setVisibility(View.GONE);
                                        }else {
                                            findViewById(R.id.lineguaranty).setVisibility(View.VISIBLE);
                                            lblgaran2.setVisibility(View.VISIBLE);
                                            lblgaran2.setText("");
                                            lblgaran2.append(g2);
                                        }
                                        break;
                                    // A numeric brand above 0 is an id fetched through GetBrand;
                                    // non-numeric text fails the parse and is shown directly in
                                    // the catch branch; 0 or a negative number shows nothing.
                                    case "BRAND":
                                        brand = metums.get(j).getValue();
                                        try {
                                            int brandi = Integer.parseInt(PersianNumber.ChangeToEnglish(brand));
                                            if (brandi > 0)
                                                GetBrand(brandi);
                                        } catch (Exception e) {

                                            TextView brnd = findViewById(R.id.txtBrand);
                                            ImageView brandImg = findViewById(R.id.brandImg);
                                            if (brand.length() > 0) {
                                                findViewById(R.id.linebrand).setVisibility(View.VISIBLE);
                                                brnd.setVisibility(View.VISIBLE);
                                                brnd.setText("برند: ");
                                                brnd.append(brand);
                                                brandImg.setVisibility(View.VISIBLE);
                                                if (!ActivityProSingle.this.isDestroyed())
                                                Glide.with(ActivityProSingle.this).load(userInfo.getBaseUrl() + "")
                                                        .error(R.drawable.ic_outline_beenhere_24)
                                                        .into(brandImg);
                                            }
                                        }
                                        break;
                                    // BRAND1 follows the same rules as BRAND but fills the second
                                    // brand slot through GetBrand1.
                                    case "BRAND1":
                                        brand1 = metums.get(j).getValue();
                                        try {
                                            int brandi1 = Integer.parseInt(PersianNumber.ChangeToEnglish(brand1));
                                            if (brandi1 > 0)
                                                GetBrand1(brandi1);
                                        } catch (Exception e1) {
                                            TextView brnd1 = findViewById(R.id.txtBrand1);
                                            ImageView brandImg1 = findViewById(R.id.brandImg1);
                                            if (brand1.length() > 0) {
                                                findViewById(R.id.linebrand).setVisibility(View.VISIBLE);
                                                brnd1.setVisibility(View.VISIBLE);
                                                brnd1.setText("برند: ");
                                                brnd1.append(brand1);
                                                brandImg1.setVisibility(View.VISIBLE);
                                                if (!ActivityProSingle.this.isDestroyed())
                                                Glide.with(ActivityProSingle.this).load(userInfo.getBaseUrl() + "")
                                                        .error(R.drawable.ic_outline_beenhere_24)
                                                        .into(brandImg1);
                                            }
                                        }
                                        break;
                                    // The colors row needs more than one non-space character;
                                    // otherwise it and its divider are hidden.
                                    case "COLOR":
                                        TextView txtColor = findViewById(R.id.txtColors);
                                        colors = metums.get(j).getValue();
                                        if (colors.replace(" ", "").length() > 1) {
                                            txtColor.setText("رنگبندی: ");
                                            txtColor.append(colors);
                                            txtColor.setVisibility(View.VISIBLE);
                                            findViewById(R.id.lineColors).setVisibility(View.VISIBLE);
                                        } else {
                                            findViewById(R.id.txtColors).setVisibility(View.GONE);
                                            findViewById(R.id.lineColors).setVisibility(View.GONE);
                                        }
                                        break;
                                    // SVID holds HTML for the video card and needs more than 10
                                    // non-space characters; it is loaded into videoWebView with
                                    // JavaScript and DOM storage on, and MyChrome handles
                                    // fullscreen.
                                    case "SVID":
                                        String video=metums.get(j).getValue();
                                        if (video.replace(" ","").length() > 10) {
                                            layVideo.setVisibility(View.VISIBLE);
                                            findViewById(R.id.btn_card_video).setVisibility(View.VISIBLE);
                                            findViewById(R.id.card_video).setVisibility(View.VISIBLE);
                                            btnPlay.setVisibility(View.GONE);
                                            videoView.setVisibility(View.GONE);
                                            videoWebView.setVisibility(View.VISIBLE);
                                            videoWebView.getSettings().setJavaScriptEnabled(true);
                                            videoWebView.getSettings().setSupportZoom(true);
                                            videoWebView.getSettings().setDomStorageEnabled(true);
                                            videoWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                            videoWebView.setWebChromeClient(new MyChrome());
                                            videoWebView.loadData(video, "text/html; charset=utf-8", "UTF-8");
                                        }
                                        break;
                                    // The VIDEO value is stored in VideoURL whatever its length;
                                    // longer than 5 characters it shows the video card with the
                                    // play button and sets videoView's URI.
                                    case "VIDEO":
                                        String sVideo=metums.get(j).getValue();
                                        VideoURL=sVideo;
                                        if (sVideo.length()>5){
                                            try {
                                                Uri videoLink = Uri.parse(sVideo);
                                                layVideo.setVisibility(View.VISIBLE);
                                                findViewById(R.id.btn_card_video).setVisibility(View.VISIBLE);
                                                findViewById(R.id.card_video).setVisibility(View.VISIBLE);
                                                btnPlay.setVisibility(View.VISIBLE);
                                                videoWebView.setVisibility(View.GONE);
                                                videoView.setVideoURI(videoLink);
                                            }catch (Exception ee){}
                                        }
                                        break;
                                    // FANI text needs more than 10 non-space characters; it is
                                    // wrapped in a right-to-left HTML page whose font comes from
                                    // the app assets and loaded with no base URL.
                                    case "FANI":
                                        String fani=metums.get(j).getValue();
                                        if (fani.replace(" ","").length() > 10) {
                                            findViewById(R.id.btn_card_fani).setVisibility(View.VISIBLE);
                                            findViewById(R.id.card_fani).setVisibility(View.VISIBLE);
                                            WebView fw = findViewById(R.id.faniWebView);
                                            String text = "<html lang=\"fa\" dir=\"rtl\"><head><style type=\"text/css\">@font-face {font-family: iransans; src: url('file:///android_asset/fonts/iransans.ttf');}body {font-family: 'iransans'; font-size:14px;}</style></head><body style=\"font-family: iransans\"> " + fani + "</body></html>";
                                            fw.getSettings().setJavaScriptEnabled(true);
                                            fw.getSettings().setSupportZoom(true);
                                            fw.getSettings().setDomStorageEnabled(true);
                                            fw.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                            fw.setWebChromeClient(new MyChrome());
                                            fw.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);
                                        }
                                        break;
                                    // NAGHD follows the same rules as FANI in its own WebView and
                                    // tab.
                                    case "NAGHD":
                                        String naghd=metums.get(j).getValue();
                                        if (naghd.replace(" ","").length() > 10) {
                                            findViewById(R.id.btn_card_naghd).setVisibility(View.VISIBLE);
                                            findViewById(R.id.card_naghd).setVisibility(View.VISIBLE);
                                            WebView wv = findViewById(R.id.naghdWebView);
                                            String text = "<html lang=\"fa\" dir=\"rtl\"><head><style type=\"text/css\">@font-face {font-family: iransans; src: url('file:///android_asset/fonts/iransans.ttf');}body {font-family: 'iransans'; font-size:14px;}</style></head><body style=\"font-family: iransans\"> " + naghd + "</body></html>";
                                            wv.getSettings().setJavaScriptEnabled(true);
                                            wv.getSettings().setSupportZoom(true);
                                            wv.getSettings().setDomStorageEnabled(true);
                                            wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                            wv.setWebChromeClient(new MyChrome());
                                            wv.loadDataWithBaseURL(null, text, "text/html; charset=utf-8", "UTF-8", null);
                                        }
                                        break;
                                    // WARNING is HTML rendered through Html.fromHtml, in compact
                                    // mode on API 24 and up where that flag exists.
                                    case "WARNING":
                                        String warning=metums.get(j).getValue();
                                        if (warning.replace(" ","").length() > 1) {
                                            TextView txtwarning = findViewById(R.id.txtWarning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                txtwarning.setText(Html.fromHtml(warning, Html.FROM_HTML_MODE_COMPACT));
                                            } else {
                                                txtwarning.setText(Html.fromHtml(warning));
                                            }
                                            findViewById(R.id.lay_warning).setVisibility(View.VISIBLE);
                                        } else {
                                            findViewById(R.id.lay_warning).setVisibility(View.GONE);
                                        }
                                        break;
                                    // Only the exact value "TRUE" shows the filled heart.
                                    case "FAVOR":
                                        ImageButton favButton=((ImageButton)findViewById(R.id.btnFavorite));
                                        String favorite=""+metums.get(j).getValue();
                                        if (favorite.equals("TRUE")){
                                            favButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                                        }else {
                                            favButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                                        }
                                        break;
                                    // An unparsable seller id becomes 0, which keeps the seller
                                    // button from opening the store.
                                    case "SELID":
                                        try {
                                            sellerId = Integer.parseInt(PersianNumber.ChangeToEnglish(metums.get(j).getValue()));
                                        } catch (Exception e) {
                                            sellerId=0;
                                        }
                                        break;
                                    // The username is stored for the store screen without being
                                    // shown.
                                    case "SELUSER":
                                        sellerName = metums.get(j).getValue();
                                        break;
                                    // The seller row appears when the name has more than one
                                    // non-space character.
                                    case "SELNAME":
                                        if (metums.get(j).getValue().replace(" " , "").length()>1) {
                                            findViewById(R.id.lay_seller).setVisibility(View.VISIBLE);
                                            ((TextView) findViewById(R.id.txtSellerName)).setText(metums.get(j).getValue());
                                        }
                                        break;
                                    // A PANO value with at least 3 non-space characters shows the
                                    // panorama button; the help prompt appears on the first two
                                    // visits to such a product, recorded as "PANO" and then
                                    // "PANO1".
                                    case "PANO":
                                        PanoramaText=metums.get(j).getValue();
                                        if (PanoramaText.replace(" ","").length() < 3){
                                            btnPanorama.setVisibility(View.GONE);
                                        }else {
                                            btnPanorama.setVisibility(View.VISIBLE);
                                            final MyDatabaseHelperHelp myHelp=new MyDatabaseHelperHelp(ActivityProSingle.this);
                                            if (!myHelp.HaveHelp("PANO")){
                                                MaterialTapTargetPrompt mPrompt=new MaterialTapTargetPrompt.Builder(ActivityProSingle.this)
                                                        .setTarget(R.id.btnPanorama)
                                                        .setPrimaryText("نمای 360 درجه")
                                                        .setSecondaryText("این علامت یعنی این محصول دارای تصویر 360 درجه قابل چرخش است. برای مشاهده تصویر 360 درجه روی این علامت کلیک کنید.")
                                                        .setBackgroundColour(getResources().getColor(R.color.colorHelp))
                                                        .setFocalColour(getResources().getColor(R.color.colorTransparent))
                                                        .setPrimaryTextTypeface(irsns)
                                                        .setSecondaryTextTypeface(irsns)
                                                        .show();
                                                myHelp.InsertHelpData("PANO");
                                            }else {
                                                if (!myHelp.HaveHelp("PANO1")){
                                                    MaterialTapTargetPrompt mPrompt=new MaterialTapTargetPrompt.Builder(ActivityProSingle.this)
                                                            .setTarget(R.id.btnPanorama)
                                                            .setPrimaryText("نمای 360 درجه")
                                                            .setSecondaryText("این علامت یعنی این محصول دارای تصویر 360 درجه قابل چرخش است. برای مشاهده تصویر 360 درجه روی این علامت کلیک کنید.")
                                                            .setBackgroundColour(getResources().getColor(R.color.colorHelp))
                                                            .setFocalColour(getResources().getColor(R.color.colorTransparent))
                                                            .setPrimaryTextTypeface(irsns)
                                                            .setSecondaryTextTypeface(irsns)
                                                            .show();
                                                    myHelp.InsertHelpData("PANO1");
                                                }
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }
                    // Runs after every onResponse, successful or not, but not in onFailure.
                    optionsOnClick();
                    optionsOnReset();
                }
                @Override
                public void onFailure(Call<Metums> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                }
            });
        }catch (Exception ee){refreshLayout.setRefreshing(false);}
    }

    /**
     * Sends a favorite toggle to the server: status 200 fills the heart, 201 shows the outline,
     * and both show the server message; other statuses show the message as an error, HTTP errors
     * show their code, and network failures show a connection hint.
     */
    private void AddFavorites(int prodoctId,int userId) {
        Globals.ShowMessage(ActivityProSingle.this, "در حال انجام عملیات...", 2, 1);
        try {
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<Message> messageCall = apiInterface.AddFavorites(Math.random() + "", (int) Math.random(), userId,prodoctId);
            messageCall.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    if (response.isSuccessful()) {
                        // Status is read from getSucsess on the body, not from the HTTP code.
                        if (response.body().getSucsess() == 200 || response.body().getSucsess() == 201) {
                            Globals.ShowMessage(ActivityProSingle.this, response.body().getMessage(), 1, 1);
                            if (response.body().getSucsess() == 200) {
                                ((ImageButton) findViewById(R.id.btnFavorite)).setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                            } else {
                                ((ImageButton) findViewById(R.id.btnFavorite)).setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                            }
                        } else {
                            Globals.ShowMessage(ActivityProSingle.this, response.body().getMessage(), 0, 1);
                        }

                    } else {
                        Globals.ShowMessage(ActivityProSingle.this, "خطای کد " + response.code(), 0, 1);
                    }
                }
                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    Globals.ShowMessage(ActivityProSingle.this, "خطایی رخ داده..." + "\nاز اتصال دستگاه به اینترنت مطمعن شوید.\nاز خاموش بودن وی پی ان مطمعن شوید.\nیا بعد از دقایقی مجددا امتحان کنید. ", 0, 1);
                }
            });
        } catch (Exception e) {
            Globals.ShowMessage(ActivityProSingle.this,"خطایی رخ داده...", 0, 1);
        }
    }

    /**
     * Hides the brand divider, then requests brand details by id. A message that parses as an
     * integer hides the brand text and logo; otherwise getMessage1 is the name and getMessage the
     * logo path appended to the base URL. Request failures show their error in a toast.
     */
    private void GetBrand(int id){
        try {
            findViewById(R.id.linebrand).setVisibility(View.GONE);
            APIInterface apiInterface=APIClient.GetClient().create(APIInterface.class);
            retrofit2.Call<Message1> message1Call=apiInterface.GetBrand(""+Math.random(),id);
            message1Call.enqueue(new Callback<Message1>() {
                @Override
                public void onResponse(Call<Message1> call, Response<Message1> response) {
                    if (response.isSuccessful()){
                        TextView brnd=findViewById(R.id.txtBrand);
                        ImageView brandImg=findViewById(R.id.brandImg);
                        try {
                            // A numeric message means no brand details were returned
                            int tid=Integer.parseInt(response.body().getMessage());
                            brnd.setVisibility(View.GONE);
                            brandImg.setVisibility(View.GONE);
                        }catch (Exception e){
                            // An empty name leaves the brand row and divider hidden.
                            String name=response.body().getMessage1();
                            String logo=response.body().getMessage();
                            if (name.length()>0){
                                findViewById(R.id.linebrand).setVisibility(View.VISIBLE);
                                brnd.setVisibility(View.VISIBLE);
                                brnd.setText("برند: ");
                                brnd.append(name);
                                brandImg.setVisibility(View.VISIBLE);
                                try {
                                    Glide.with(ActivityProSingle.this).load(userInfo.getBaseUrl()+logo)
                                            .error(R.drawable.ic_outline_beenhere_24)
                                            .into(brandImg);
                                }catch (Exception ee){

                                }
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<Message1> call, Throwable t) {
                    Toast.makeText(ActivityProSingle.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as GetBrand for the second brand slot, using GetBrand1 and the txtBrand1 and
     * brandImg1 views.
     */
    private void GetBrand1(int id){
        try {
            findViewById(R.id.linebrand).setVisibility(View.GONE);
            APIInterface apiInterface=APIClient.GetClient().create(APIInterface.class);
            retrofit2.Call<Message1> message1Call=apiInterface.GetBrand1(""+Math.random(),id);
            message1Call.enqueue(new Callback<Message1>() {
                @Override
                public void onResponse(Call<Message1> call, Response<Message1> response) {
                    if (response.isSuccessful()){
                        TextView brnd=findViewById(R.id.txtBrand1);
                        ImageView brandImg=findViewById(R.id.brandImg1);
                        try {
                            int tid=Integer.parseInt(response.body().getMessage());
                            brnd.setVisibility(View.GONE);
                            brandImg.setVisibility(View.GONE);
                        }catch (Exception e){
                            String name=response.body().getMessage1();
                            String logo=response.body().getMessage();
                            if (name.length()>0){
                                findViewById(R.id.linebrand).setVisibility(View.VISIBLE);
                                brnd.setVisibility(View.VISIBLE);
                                brnd.setText("برند: ");
                                brnd.append(name);
                                brandImg.setVisibility(View.VISIBLE);
                                try {
                                    Glide.with(ActivityProSingle.this).load(userInfo.getBaseUrl()+logo)
                                            .error(R.drawable.ic_outline_beenhere_24)
                                            .into(brandImg);
                                }catch (Exception ee){
                                }
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<Message1> call, Throwable t) {
                    Toast.makeText(ActivityProSingle.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Linear search of mPropertyProducts by numeric id after digit conversion; returns null when
     * nothing matches. Every id must parse as an integer or Integer.parseInt throws.
     */
    private Product getPropertyProduct(int id){
        for (Product proPro:mPropertyProducts) {
            if (Integer.parseInt(PersianNumber.ChangeToEnglish(proPro.getId())) == id)
                return proPro;
        }
        return null;
    }

    /**
     * Updates the add button and basket line for the current selection. The lookup key is the
     * product id for plain products, the variant product's id when idOfProduct is positive, and
     * "productId-variantId" otherwise; an item whose id is "0" is treated as absent.
     */
    public void checkExist(int idOfProduct) {
        MyBasketDetail item;
        if (type==0) {
            item=MyBasket.GetOne(id_2);
        }else {
            if (idOfProduct>0){
                item=MyBasket.GetOne(idOfProduct+"");
            }else {
                item=MyBasket.GetOne(id_2+"-"+property);
            }
        }
        // An endprice of 0 or less overwrites the stack field with "0", and that value stays for
        // later add-to-basket taps.
        if (endprice <=0) stack ="0";
        // Any stock below 1, including 0.5, disables the button and switches it to the
        // out-of-stock look without its icon.
        if (Float.parseFloat(stack) < 1) {
            btnToOrder.setEnabled(false);
            btnToOrder.setBackgroundColor(getResources().getColor(R.color.colorAccentDark));
            btnToOrder.setCompoundDrawables(null, null, null, null);
            btnToOrder.setText("ناموجود");
        } else {
            btnToOrder.setEnabled(true);
            btnToOrder.setBackgroundColor(getResources().getColor(R.color.addtobasket));
            btnToOrder.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.ic_add), null);
            btnToOrder.setText("اضافه به سبد");
        }
        // A basket hit shows the quantity through formatter followed by the unit.
        if (!item.getId().equals("0")) {
            isInBasket.setText(formatter.format(item.getNumber()) + " " + vahed + " در سبد خرید شماست ");
            isInBasket.setTextColor(getResources().getColor(R.color.colorBackgrountDark));
        } else {
            isInBasket.setText("در سبد خرید شما نیست");
            isInBasket.setTextColor(getResources().getColor(R.color.colorAccentDark));
        }
    }

    /**
     * Any return from another activity, including ActivityAddToBasket started with request code 0,
     * redraws the basket line and button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkExist(propertyProductId);
    }

    /**
     * Loads comments for this product, rebuilds the list, shows a first-commenter label when
     * empty, and sizes the rating bar and its average label.
     */
    public void GetComments() {
        try {
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<Comments> reqCom = apiInterface.getComments(Math.random() + "",  id_2);
            reqCom.enqueue(new Callback<Comments>() {
                @Override
                public void onResponse(Call<Comments> call, Response<Comments> response) {
                    View vv = findViewById(android.R.id.content);
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equals("200")) {
                            coments = response.body().getComments();
                            adapterComments=new CommentsAdapter(coments,ActivityProSingle.this);
                            cmntRecyclerView.setLayoutManager(new LinearLayoutManager(ActivityProSingle.this));
                            cmntRecyclerView.setAdapter(adapterComments);

                            if (coments.size()<1){
                                lblcomentstitle.setVisibility(View.VISIBLE);
                                lblcomentstitle.setText("اولین نفری باشید که نظری ثبت میکنید..!");
                            }else {
                                lblcomentstitle.setVisibility(View.GONE);
                                lblcomentstitle.setText("نظرات کاربران");
                            }

                            // Width of the rating bar follows the average star rating
                            final ViewGroup.LayoutParams param = laystartcounter.getLayoutParams();
                            int h = laystartcounter.getHeight();
                            float w = 0;
                            float avg = 0;
                            int org = 0;
                            // Example: stars 5, 4 and 3 give org 12, avg 4 and a width of 100 * 4
                            // / 5 = 80 dp; with no stars the width and average stay 0.
                            for (int j = 0; j < coments.size(); j++) {
                                org = org + coments.get(j).getStar();
                            }
                            if (org > 0) {
                                avg = (float) org / coments.size();
                                w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100 * avg / 5, getResources().getDisplayMetrics());
                            }
                            param.height = h;
                            param.width = (int) w;
                            laystartcounter.setLayoutParams(param);
                            // The label combines the average formatted by formatter1 with the
                            // comment count.
                            lblfrom.setText(formatter1.format(avg) + " از " + coments.size() + " نظر ");
                            // The slace_x animation runs for 600 ms on the resized bar.
                            Animation mAni =AnimationUtils.loadAnimation(ActivityProSingle.this,R.anim.slace_x);
                            mAni.setDuration(600);
                            laystartcounter.setAnimation(mAni);
                            laystartcounter.animate();
                            mAni.start();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Comments> call, Throwable t) {
                    View vv = findViewById(android.R.id.content);
                    ShowMessage.MessageShow(ActivityProSingle.this, vv, t.getMessage() + " failer ", Toast.LENGTH_SHORT);
                }
            });
        } catch (Exception e) {
            ShowMessage.MessageShow(ActivityProSingle.this, findViewById(android.R.id.content), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Handles the "Peroperty" broadcast carrying a combination id: sets prices like the spinner
     * handlers but from the combination itself, then checks the basket with the composite key. An
     * unknown id leaves prices unchanged, and exceptions are swallowed.
     */
    public BroadcastReceiver mProper = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // property keeps the received id even when no combination matches it.
                property = intent.getIntExtra("property", 0);
                for (int j = 0; j < mProperty.size(); j++) {
                    if (property == mProperty.get(j).getId()) {
                        if (mProperty.get(j).getPrice() > 0) {
                            price = mProperty.get(j).getPrice();
                            propertyOff = mProperty.get(j).getOff();
                            if (propertyOff>0) endprice = mProperty.get(j).getPrice()-propertyOff;
                            else endprice = mProperty.get(j).getPrice()-off;
                            stack = mProperty.get(j).getStack();
                            comment = mProperty.get(j).getName();
                        } else {
                            price = defprice;
                            endprice=defend;
                            stack = mProperty.get(j).getStack();
                            comment = mProperty.get(j).getName();
                        }
                        break;
                    }
                }
                // Passing 0 makes checkExist use the "productId-variantId" key.
                checkExist(0);
                if (off > 0 || propertyOff > 0) {
                    if (propertyOff>0) {
                        txtoff.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) (propertyOff * 100 / price))) + "%"));
                    }else {
                        txtoff.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) (off * 100 / price))) + "%"));
                    }
                    txtoff.setVisibility(View.VISIBLE);
                    khat.setVisibility(View.VISIBLE);
                    mainPrice.setVisibility(View.VISIBLE);
                } else {
                    txtoff.setVisibility(View.INVISIBLE);
                    khat.setVisibility(View.INVISIBLE);
                    mainPrice.setVisibility(View.INVISIBLE);
                }
                mainPrice.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(price))) + " " + MainInfo.getUnit());
                pricehiden.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(price))) + " " + MainInfo.getUnit());
                offeprice.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(endprice))) + " " + MainInfo.getUnit());
            } catch (Exception e) {
            }
        }
    };

    /**
     * Handles the "relatpro" broadcast: clears the comment form and, when the broadcast names a
     * different product, replaces the product fields from its extras, resets variant state and
     * reloads. The view scrolls to the top in both cases.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            flag = true;
            txtcomment.setText("");
            star = 0;
            starone.setColorFilter(getResources().getColor(R.color.star));
            startwo.setColorFilter(getResources().getColor(R.color.star));
            starthree.setColorFilter(getResources().getColor(R.color.star));
            starfour.setColorFilter(getResources().getColor(R.color.star));
            starfive.setColorFilter(getResources().getColor(R.color.star));
            // The same id only resets the form and scroll position; nothing is refetched.
            if (!id_2.equals(intent.getStringExtra("id"))) {
                id_2 = intent.getStringExtra("id");
                price = intent.getDoubleExtra("price", 0);
                consumer = intent.getDoubleExtra("consumer", 0);
                endprice = intent.getDoubleExtra("endprice", 0);
                img = intent.getStringExtra("img");
                off = intent.getFloatExtra("off", 0);
                name = intent.getStringExtra("name");
                // Here stack arrives as a float extra and becomes an English-digit string, so 12
                // becomes "12.0".
                stack = PersianNumber.ChangeToEnglish(intent.getFloatExtra("stack", 0) + "");
                up = intent.getStringExtra("up");
                min = intent.getStringExtra("min");
                cat1 = PersianNumber.ChangeToEnglish(intent.getStringExtra("cat1"));
                cat2 = PersianNumber.ChangeToEnglish(intent.getStringExtra("cat2"));
                vahed = intent.getStringExtra("unit");
                box = intent.getIntExtra("box", 0);
                type = intent.getIntExtra("type", 0);
                // mProduct is rebuilt so the variant and related lists work with the new product.
                mProduct=new Product(id_2,name, price, price2,img, off, Float.parseFloat(stack),cat1,cat2, (int) Float.parseFloat(stack), Integer.parseInt(min), Integer.parseInt(up),type, code,seen+1,buys,box,consumer);
                View rootView = findViewById(R.id.txtquaranty1);
                rootView.setVisibility(View.GONE);
                findViewById(R.id.txtquaranty2).setVisibility(View.GONE);
                findViewById(R.id.txtBrand).setVisibility(View.GONE);
                findViewById(R.id.brandImg).setVisibility(View.GONE);
                findViewById(R.id.txtBrand1).setVisibility(View.GONE);
                findViewById(R.id.brandImg1).setVisibility(View.GONE);
                float iup = 1;
                TextView txtmin = findViewById(R.id.txtmin);
                try {
                    iup = Float.parseFloat(PersianNumber.ChangeToEnglish(min));
                } catch (Exception e) {
                }
                if (iup > 1) {
                    txtmin.setText("حداقل سفارش " + formatter.format(iup) + " " + vahed);
                    findViewById(R.id.linemin).setVisibility(View.VISIBLE);
                    findViewById(R.id.txtmin).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.linemin).setVisibility(View.GONE);
                    findViewById(R.id.txtmin).setVisibility(View.GONE);
                }
                code=intent.getStringExtra("code");
                seen=intent.getIntExtra("seen",0);
                buys=intent.getIntExtra("buys",0);
                // Variant choice, comment, video link and the fetched flag are reset so the
                // previous product's selection does not carry over.
                property=0;
                propertyProductId=0;
                comment="";
                VideoURL="";
                getedProperties=false;
                // Full reload for the new product: redraw, related products and album, comments,
                // then metas.
                properActivity();
                GetComments();
                GETPMETAS();
            }
            // The scroll reset runs even when the product did not change.
            scrollView.smoothScrollTo(0, 0);
        }
    };

    /**
     * Refreshes the basket badge when the "basketnotif" broadcast arrives.
     */
    public BroadcastReceiver mBasketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MyBasket.getSize() != 0) {
                txtnotif.setText(PersianNumber.ChangeToPersian(MyBasket.getSize()+""));
                txtnotif.setVisibility(View.VISIBLE);
            } else {
                txtnotif.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Posts the rating as a string, the user id, product id, comment text and 0; a "200" message
     * clears the form and stars and reloads comments, other messages are shown as they come.
     */
    public void InsertComment() {
        ShowMessage.MessageShow(ActivityProSingle.this, rootView, "در حال ثبت نظر...\nلطفا منتظر بمانید", 2);
        try {
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<Message> comRequest = apiInterface.insertComment(Math.random() + "", star + "", userInfo.getId(), id_2, txtcomment.getText().toString(), 0);
            comRequest.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    View vv = findViewById(android.R.id.content);
                    if (response.isSuccessful()) {
                        if (response.body().getMessage().equals("200")) {
                            txtcomment.setText("");
                            star = 0;
                            starone.setColorFilter(getResources().getColor(R.color.star));
                            startwo.setColorFilter(getResources().getColor(R.color.star));
                            starthree.setColorFilter(getResources().getColor(R.color.star));
                            starfour.setColorFilter(getResources().getColor(R.color.star));
                            starfive.setColorFilter(getResources().getColor(R.color.star));
                            ShowMessage.MessageShow(ActivityProSingle.this, vv, "نظر شما با موفقیت ثبت شد و بعد از تایید نمایش داده خواهد شد...!", 1);
                            GetComments();
                        } else {
                            ShowMessage.MessageShow(ActivityProSingle.this, vv, response.body().getMessage(), Toast.LENGTH_SHORT);
                        }
                    }
                }
                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    View vv = findViewById(android.R.id.content);
                    ShowMessage.MessageShow(ActivityProSingle.this, vv, t.getMessage() + " failer ", Toast.LENGTH_SHORT);
                }
            });

        } catch (Exception e) {
            ShowMessage.MessageShow(ActivityProSingle.this, findViewById(android.R.id.content), e.getMessage(), Toast.LENGTH_SHORT);
        }

    }

    List<Product> pByRels;
    /**
     * Requests products for cat1 and cat2 with this product's id, the GetOmKhor value and the user
     * id, both 0 when unregistered. On "200" it records the recently viewed entry, builds the
     * related list unless flag is set, and fills the description and category line.
     */
    public void GetbyCates() {
        try {
            int no=0;
            MyDatabaseHelper myHelp=new MyDatabaseHelper(this);
            int m_id=0;
            if (myHelp.HaveRegister()){
                no=myHelp.GetOmKhor();
                m_id =Integer.parseInt(PersianNumber.ChangeToEnglish(myHelp.GetId())) ;
            }
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<ProductsByCatLimit> msg = apiInterface.ProductsByCatLimited("YOUR_PRODUCTS_API_KEY", cat1, cat2, id_2,no,m_id);
            msg.enqueue(new Callback<ProductsByCatLimit>() {
                @Override
                public void onResponse(Call<ProductsByCatLimit> call, Response<ProductsByCatLimit> response) {
                    View vv = findViewById(android.R.id.content);
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equals("200")) {
                            // Prepends this product to the recently viewed list, keeping at most 50 entries
                            SettingDB settingDB=new SettingDB(ActivityProSingle.this);
                            // Entries have the form "p<id>,", so product 15 is stored as "p15,",
                            // and new entries go in front.
                            String recent=settingDB.GetSetting("RECENT_PRO");
                            String pro= PersianNumber.ChangeToEnglish("p"+id_2+",");

                            if (!recent.contains(pro)){
                                String[] z;
                                if (!recent.isEmpty()){
                                    z=recent.split(",");
                                    // Trimming happens only when the split gives more than 50
                                    // pieces: the first 49 are kept and the new entry is
                                    // prepended, leaving 50.
                                    if (z.length>50){
                                        recent="";
                                        for (int g=0;g<49;g++){recent+=z[g]+",";}
                                    }
                                }
                                settingDB.SetSetting("RECENT_PRO",pro+recent);
                            }
                            // The related list gets this product appended at its end.
                            if (!flag){
                                pByRels = response.body().getProducts();
                                pByRels.add(mProduct);
                                adapterByRels=new ProductsAdapter(pByRels,ActivityProSingle.this);
                                recByRels.setLayoutManager(new LinearLayoutManager(ActivityProSingle.this, LinearLayoutManager.HORIZONTAL, false));
                                recByRels.setAdapter(adapterByRels);
                            }

                            // comment0 is used when longer than one character and comment is
                            // joined to it with a blank line; the description card and its tab
                            // appear only when the result is longer than one character.
                            String comment = "";
                            if( response.body().getComment0().length() > 1)
                                comment = response.body().getComment0()+"\n";
                            if (!response.body().getComment().isEmpty()) {
                                if (!comment.isEmpty()) comment += "\n" + response.body().getComment();
                                else comment += response.body().getComment();
                            }
                            views=response.body().getViews();
                            txtComnt.setText(Globals.GetHtmlFromString(comment));
                            if (comment.length()>1){
                                laycomment.setVisibility(View.VISIBLE);
                                findViewById(R.id.card_desc).setVisibility(View.VISIBLE);
                                findViewById(R.id.card_desc).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_card_desc).setVisibility(View.VISIBLE);
                            }else {
                                laycomment.setVisibility(View.GONE);
                                findViewById(R.id.card_desc).setVisibility(View.GONE);
                                findViewById(R.id.btn_card_desc).setVisibility(View.GONE);
                            }
                            // cat1 "0" shows the no-category label; otherwise the category names
                            // are concatenated and the line hides when both are empty.
                            if (cat1.equals("0")){
                                txtcat.setText("بدون دسته بندی");
                                txtcat.setVisibility(View.VISIBLE);
                            }else {
                                if (MainInfo.getCat().equals("0")) {
                                    txtcat.setText("دسته بندی: " + response.body().getCatname() + ""+response.body().getCat1name());
                                } else {
                                    txtcat.setText("دسته بندی: " + response.body().getCatname() + ""+response.body().getCat1name());
                                }
                                if ((response.body().getCatname() + ""+response.body().getCat1name()).length() < 1) {
                                    txtcat.setVisibility(View.GONE);
                                } else {
                                    txtcat.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ShowMessage.MessageShow(ActivityProSingle.this, vv, response.body().getSuccess(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        ShowMessage.MessageShow(ActivityProSingle.this, vv, "  خطا...!  ", Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<ProductsByCatLimit> call, Throwable t) {
                    View vv = findViewById(android.R.id.content);
                    ShowMessage.MessageShow(ActivityProSingle.this, vv, t.getMessage() + " failer ", Toast.LENGTH_SHORT);
                }
            });
        } catch (Exception e) {
            ShowMessage.MessageShow(ActivityProSingle.this, findViewById(android.R.id.content), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Redraws everything derived from the current fields, rebuilds the album from the main image,
     * then runs checkExist, GetbyCates and GetAlbum; called at start, on refresh and after a
     * product switch.
     */
    private void properActivity(){
        float iup=1;
        TextView txtmin=findViewById(R.id.txtmin);
        try {
            iup = Float.parseFloat(PersianNumber.ChangeToEnglish(min));
        }catch (Exception e){}
        // The minimum-order row appears only for a minimum above 1; an unparsable min keeps iup at
        // 1 and hides it.
        if (iup>1){
            txtmin.setText("حداقل سفارش " + formatter.format(iup) + " " + vahed);
            findViewById(R.id.linemin).setVisibility(View.VISIBLE);
            findViewById(R.id.txtmin).setVisibility(View.VISIBLE);
        } else{
            findViewById(R.id.linemin).setVisibility(View.GONE);
            findViewById(R.id.txtmin).setVisibility(View.GONE);
        }
        // Ads mode changes the label word, zeroes buys and shows the ads bottom bar instead of the
        // price bar and the lay_pasand row.
        String ads="";
        if (MainInfo.isAds()){
            ads=" آگهی ";
            buys=0;
            findViewById(R.id.lay_price_bottom).setVisibility(View.GONE);
            findViewById(R.id.lay_pasand).setVisibility(View.GONE);
            findViewById(R.id.lay_ads_bottom).setVisibility(View.VISIBLE);
        } else {
            ads=" محصول ";
            findViewById(R.id.lay_price_bottom).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_pasand).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_ads_bottom).setVisibility(View.GONE);
        }
        // The consumer price appears only when positive and above the current price.
        if (consumer>0 && consumer>price) {
            ((TextView) findViewById(R.id.txt_consumer)).setText("قیمت مصرف کننده: " + PriceDecor.progress(formatter.format(consumer)) + " " + MainInfo.unit);
            findViewById(R.id.txt_consumer).setVisibility(View.VISIBLE);
        }else findViewById(R.id.txt_consumer).setVisibility(View.GONE);
        // seen 150 with buys 40 shows the counter, while seen 150 with buys 20 hides it; the text
        // is built first and then converted to Persian digits.
        if (seen==0) seen=1;
        if (seen>100 && buys>30) txtSeen.setVisibility(View.VISIBLE);
        else txtSeen.setVisibility(View.GONE);
        txtSeen.setText("این"+ads);
        txtSeen.append(seen+"");
        txtSeen.append(" بازدید داشته");
        if (buys>0){
            txtSeen.append(" و ");
            txtSeen.append(buys+"");
            txtSeen.append(" بار خریداری شده ");
        }
        txtSeen.setText(PersianNumber.ChangeToPersian(txtSeen.getText().toString()));

        // stack is normalized to English digits, and a parse failure sets "0" so the later
        // parseDouble and parseFloat calls succeed.
        stack=PersianNumber.ChangeToEnglish(stack);
        try{float f = Float.parseFloat(stack);}catch (Exception e){stack="0";}
        txtstack.setText("موجودی قابل سفارش: ");
        String pack="";
        // The carton count is stock divided by box with "#.#": stock 120 with box 24 gives "5",
        // and 100 with 24 gives "4.2".
        if (box>1)  pack=" - "+ new DecimalFormat("#.#").format((Double.parseDouble(PersianNumber.ChangeToEnglish(stack))/box))+"کارتن ";
        txtstack.append(new DecimalFormat("#.#").format((Double.parseDouble(PersianNumber.ChangeToEnglish(stack))))+" "+vahed+pack);
        txtstack.setText(PersianNumber.ChangeToPersian(txtstack.getText().toString()));

        // Ads mode replaces the stock text with one of three states: above 0, above -1000000
        // (covering 0 and small negatives), and anything lower; colors apply on API 23 and up.
        if (MainInfo.isAds()) {
            float st = 0;
            try {
                st = Float.parseFloat(stack);
            }catch (Exception e){}
            if (st>0) {
                txtstack.setText("این محصول موجود است.");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) txtstack.setTextColor(getColor(R.color.colorTitle));
            }
            else if (st>-1000000){
                txtstack.setText("این محصول ناموجود است.");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) txtstack.setTextColor(getColor(R.color.colorAccent));
            }else {
                txtstack.setText("این محصول دیگر تولید نمی شود.");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) txtstack.setTextColor(getColor(R.color.colorOrangeDark));
            }
        }
        // The code row is hidden first and shown again when code is not empty.
        findViewById(R.id.linecode).setVisibility(View.GONE);
        TextView txt=findViewById(R.id.txtcode);
        if (code.length() < 1) txt.setVisibility(View.GONE);
        else {
            findViewById(R.id.linecode).setVisibility(View.VISIBLE);
            txt.setVisibility(View.VISIBLE);
            txt.setText("شناسه محصول: ");
            txt.append(code);
        }

        // The carton row appears only when box is above 1.
        txt=findViewById(R.id.txtbox);
        if (box>1){
            findViewById(R.id.mylinebox).setVisibility(View.VISIBLE);
            txt.setVisibility(View.VISIBLE);
            txt.setText("تعداد در کارتن: ");
            txt.append(box+" "+vahed);
        }else {
            findViewById(R.id.mylinebox).setVisibility(View.GONE);
            txt.setVisibility(View.GONE);
        }

        // Percent of the base discount: off 20000 of a price of 160000 gives 12.5, passed through
        // PersianNumber.myRound and formatter, then converted to Persian digits.
        txtoff.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) (off * 100 / price))) + "%"));
        if (off > 0) {
            txtoff.setVisibility(View.VISIBLE);
            khat.setVisibility(View.VISIBLE);
            mainPrice.setVisibility(View.VISIBLE);
        } else {
            txtoff.setVisibility(View.INVISIBLE);
            khat.setVisibility(View.INVISIBLE);
            mainPrice.setVisibility(View.INVISIBLE);
        }
        mainPrice.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(price))) + " " + MainInfo.getUnit());
        pricehiden.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(price))) + " " + MainInfo.getUnit());
        offeprice.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(endprice))) + " " + MainInfo.getUnit());
        // Variant products hide the grid, call GetProperties and, when price2 is positive and
        // differs from price, append a range line to name with the lower value first.
        if (type>0){
            findViewById(R.id.layProperties).setVisibility(View.GONE);
            findViewById(R.id.card_properties).setVisibility(View.GONE);
            GetProperties();
            if (price2 > 0){
                if (price2 < price) {
                    name += "\nاز " + PriceDecor.progress(formatter.format(price2)) + " " + MainInfo.getUnit() +" تا "+PriceDecor.progress(formatter.format(price)) + " " + MainInfo.getUnit();
                }else {
                    if (price < price2)
                        name += "\n" + PriceDecor.progress(formatter.format(price)) + " تا " + PriceDecor.progress(formatter.format(price2)) + " " + MainInfo.getUnit();
                }
            }
        }else {
            // Plain products repeat the onCreate choice between hiding the variant cards and the
            // one-row flat list.
            if (!MainInfo.flatmotaqayerpro){
                findViewById(R.id.layProperties).setVisibility(View.GONE);
                findViewById(R.id.card_properties).setVisibility(View.GONE);
            }else {
                List<Property> property=new ArrayList<Property>();
                Property mproperty1=new Property();
                mproperty1.setProduct(Integer.parseInt(id_2));
                property.add(mproperty1);
                mPropertyProducts = new ArrayList<>();
                mPropertyProducts.add(mProduct);
                for (int j = 0; j < property.size(); j++) {
                    if (property.get(j).getProduct() > 0) {
                        Product mPropertyProduct = getPropertyProduct(property.get(j).getProduct());
                        if (mPropertyProduct.getPrice() > 0) {
                            property.get(j).setPrice(mPropertyProduct.getPrice());
                        } else {
                            if (property.get(j).getPrice() <= 0) {
                                property.get(j).setPrice(price);
                            }
                        }
                        if (mPropertyProduct.getOff() > 0) {
                            property.get(j).setOff(mPropertyProduct.getOff());
                            if (property.get(j).getPrice() <= 0)
                                property.get(j).setPrice((double) off);
                        }
                    }
                }
                RecyclerView recycler_flat_properties=findViewById(R.id.recycler_flat_properties);
                List<Product> mPropertyProducts=this.mPropertyProducts;
                recycler_flat_properties.setLayoutManager(new LinearLayoutManager(ActivityProSingle.this, LinearLayoutManager.VERTICAL,false));
                recycler_flat_properties.setAdapter(new FlatPeropertyAdapter(property,ActivityProSingle.this,mPropertyProducts,"",img));
                ((FlatPeropertyAdapter)recycler_flat_properties.getAdapter()).setOnClickListener(this);
                findViewById(R.id.card_flat_properties).setVisibility(View.VISIBLE);
                findViewById(R.id.txtname).setVisibility(View.GONE);
                findViewById(R.id.lay_price_bottom).setVisibility(View.GONE);
                findViewById(R.id.card_properties).setVisibility(View.GONE);
            }
        }
        // The name also heads the flat list; in ads mode the name view adds endprice, or a contact
        // line when endprice is 0 or less.
        txtname.setText(name);
        ((TextView)findViewById(R.id.txtflatproductname)).setText(name);
        if (MainInfo.ads){
            if (endprice>0) {
                txtname.append("\nقیمت: " + PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(endprice))) + " " + MainInfo.getUnit());
            } else {
                txtname.append("\nبرای قیمت تماس بگیرید.");
            }
        }
        txtoff.setText(PersianNumber.ChangeToPersian(formatter.format(PersianNumber.myRound((float) (off * 100 / price))) + "%"));
        // The album restarts with the main image under id "0" and a fresh adapter, dropping
        // earlier entries before GetAlbum and GetProperties add more.
        PAlbum ma =new PAlbum(null) ;
        ma.setId("0");
        ma.setImg(img);
        mAlbum=new ArrayList<>();
        mAlbum.add(ma);
        mAdapterAlbum=new AdapterAlbum(mAlbum,ActivityProSingle.this);
        mRecyclerView.setLayoutManager(mlaymngr);
        mRecyclerView.setAdapter(mAdapterAlbum);
        // The snap helper is attached to the new adapter's list so swipes still stop on one image.
        snapHelper.attachToRecyclerView(mRecyclerView);
        // The album is shown as a square as wide as the screen
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        try {
            display.getRealSize(size);
        } catch (NoSuchMethodError err) {
            display.getSize(size);
        }
        // The album is sized to the full screen width from getRealSize, falling back to getSize
        // when that method is missing.
        final int width = size.x;
        mRecyclerView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams param = mRecyclerView.getLayoutParams();
        param.height=width;
        param.width=width;
        mRecyclerView.setLayoutParams(param);
        // Order: basket state first, then related products, then the album, whose callback loads
        // comments.
        checkExist(propertyProductId);
        GetbyCates();
        GetAlbum();
    }

    /**
     * Requests the product album; on "200" an empty main image makes the server album replace the
     * placeholder, otherwise it is appended. The list then scrolls to the first page and the
     * indicator dots are rebuilt when there is more than one image, with the first selected.
     */
    private void GetAlbum() {
        try {
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<PAlbums> test = apiInterface.getAlbum(Math.random() + "", Math.random() + "", id_2);
            test.enqueue(new Callback<PAlbums>() {
                @Override
                public void onResponse(Call<PAlbums> call, Response<PAlbums> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getMessage().equals("200")) {
                            if (img.equals(null) || img.equals("")) {
                                mAlbum.clear();
                                mAlbum.addAll(response.body().getAlbum());
                            }else {
                                mAlbum.addAll(response.body().getAlbum());
                            }
                            mAdapterAlbum.notifyDataSetChanged();
                            try {
                                mRecyclerView.smoothScrollToPosition(0);
                            }catch (Exception e){}
                            malbumrec.setVisibility(View.GONE);
                            if (mAlbum.size() > 1) {
                                malb = new ArrayList<>();
                                for (int j = 0; j < mAlbum.size(); j++) {
                                    alb mllb = new alb();
                                    mllb.setSelected(0);
                                    if (j == 0)
                                        mllb.setSelected(1);
                                    malb.add(mllb);
                                }
                                malbumrec.setVisibility(View.VISIBLE);
                                malbadapter = new AlbAdapter(malb, ActivityProSingle.this);
                                malbumrec.setLayoutManager(new LinearLayoutManager(ActivityProSingle.this, LinearLayoutManager.HORIZONTAL, false));
                                malbumrec.setAdapter(malbadapter);
                                snapHelper.attachToRecyclerView(mRecyclerView);
                            }
                        }
                        // Comments are loaded after any successful HTTP response whatever its
                        // message, after onFailure and after an exception, but not after an HTTP
                        // error status.
                        GetComments();
                    }
                }
                @Override
                public void onFailure(Call<PAlbums> call, Throwable t) {
                    GetComments();
                }
            });
        }catch (Exception e){GetComments();}
    }

    /**
     * Handles a tap in the flat variant list: resolves the backing product from the combination's
     * product id or its pid, then updates the minimum-order row, low-stock warning, code row,
     * album page and consumer price.
     */
    @Override
    public void onPropertyClick(Property property) {
        Product mPropertyProduct;
        if (property.getProduct()>0) mPropertyProduct=getPropertyProduct(property.getProduct());
        else mPropertyProduct=getPropertyProduct(Integer.parseInt(property.getPid()));
        String cimg=img;
        String ccode=code;
        Double cconsumer=consumer;
        // A positive combination price overrides the base price, and a linked product's positive
        // price overrides both; the same holds for code, consumer price and image.
        Double cprice=price;
        if (property.getPrice()>0){
            cprice=property.getPrice();
        }
        if (mPropertyProduct!=null && property.getProduct()>0){
            if (!mPropertyProduct.getpCode().isEmpty()) ccode = mPropertyProduct.getpCode();
            if (mPropertyProduct.getPrice() > 0) cprice = mPropertyProduct.getPrice();
            if (mPropertyProduct.getConsumer() > 0) cconsumer = mPropertyProduct.getConsumer();
            if (!mPropertyProduct.getImg().isEmpty()) cimg=mPropertyProduct.getImg();
        }
        // The minimum-order row follows the variant product's own min.
        if (mPropertyProduct.getMin()>1) {
            ((TextView)findViewById(R.id.txtmin)).setText("حداقل سفارش " + formatter.format(mPropertyProduct.getMin()) + " " + vahed);
            findViewById(R.id.linemin).setVisibility(View.VISIBLE);
            findViewById(R.id.txtmin).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.linemin).setVisibility(View.GONE);
            findViewById(R.id.txtmin).setVisibility(View.GONE);
        }
        // A positive max below stock caps the Product object's stock in place, then a stock at or
        // below getAstaneh shows the remaining-stock warning; stock 3 with a threshold of 5 shows
        // it.
        if (mPropertyProduct.getMax()>0 && mPropertyProduct.getMax()<mPropertyProduct.getStack()) mPropertyProduct.setStack(mPropertyProduct.getMax());
        if (mPropertyProduct.getStack()<=mPropertyProduct.getAstaneh()){
            ((TextView)findViewById(R.id.txtAstaneh)).setText( "فقط "+formatter.format(mPropertyProduct.getStack())+" "+mPropertyProduct.getVahed()+" در انبار باقی مانده است.");
            findViewById(R.id.lineAstaneh).setVisibility(View.VISIBLE);
            findViewById(R.id.txtAstaneh).setVisibility(View.VISIBLE);
        }else {findViewById(R.id.lineAstaneh).setVisibility(View.GONE);findViewById(R.id.txtAstaneh).setVisibility(View.GONE);}
        // The code row shows the variant's code when it has one, else the base code.
        TextView txtcode=findViewById(R.id.txtcode);
        if (ccode.isEmpty()) txtcode.setVisibility(View.GONE);
        else {
            findViewById(R.id.linecode).setVisibility(View.VISIBLE);
            txtcode.setVisibility(View.VISIBLE);
            txtcode.setText("شناسه محصول: ");
            txtcode.append(ccode);
        }
        // The album scrolls to the page holding the variant's image when it is present.
        if (!cimg.isEmpty()) {
            for (int i = 0; i < mAlbum.size(); i++) {
                if (cimg.equals(mAlbum.get(i).getImg())) {
                    try {
                        mRecyclerView.smoothScrollToPosition(i);
                    } catch (Exception ee) {
                    }
                    break;
                }
            }
        }
        // The consumer price row compares against the variant's price cprice rather than the base
        // price.
        if (cconsumer>0 && cconsumer>cprice) {
            ((TextView)findViewById(R.id.txt_consumer)).setText("قیمت مصرف کننده: " + PriceDecor.progress(formatter.format(cconsumer)) + " " + MainInfo.unit);
            findViewById(R.id.txt_consumer).setVisibility(View.VISIBLE);
        }else findViewById(R.id.txt_consumer).setVisibility(View.GONE);
    }
}
