/*
 * MainActivity is the app's home screen: a bottom navigation bar switches between three panels
 * (home feed, categories, profile), and other items open the search and basket screens. onCreate
 * wires the click and refresh listeners, registers four local broadcast receivers, then fires a
 * batch of independent asynchronous Retrofit requests whose callbacks fill the views when they
 * arrive. The category selection (kate1, kate2), the lists horiCates and catgorytwos, the sort
 * index and the unread-message counter are shared between these callbacks, the receivers and the
 * click handler. A category deep link is only recorded by OpenLink and opened later by
 * OpenCategoryLink, once GetCategories has answered and the lists are filled. The Login response
 * can redirect to the phone screen and finish this activity.
 */
package ir.rallevan.pirankalacoir;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.Adapter.AdapterBanner;
import ir.rallevan.pirankalacoir.Adapter.AdapterSlider;
import ir.rallevan.pirankalacoir.Adapter.BrandsAdapter;
import ir.rallevan.pirankalacoir.Adapter.CategoriesAdapter;
import ir.rallevan.pirankalacoir.Adapter.CategoriesTwoAdapter;
import ir.rallevan.pirankalacoir.Adapter.FeedAdapter;
import ir.rallevan.pirankalacoir.Adapter.KateOneAdapter;
import ir.rallevan.pirankalacoir.Adapter.ProductListAdapter;
import ir.rallevan.pirankalacoir.Adapter.StoreAdapter;
import ir.rallevan.pirankalacoir.Adapter.VitrinAdapter;
import ir.rallevan.pirankalacoir.ChatModel.Chats;
import ir.rallevan.pirankalacoir.ChatModel.Mission;
import ir.rallevan.pirankalacoir.Model.Banners;
import ir.rallevan.pirankalacoir.Model.Brands;
import ir.rallevan.pirankalacoir.Model.Cate;
import ir.rallevan.pirankalacoir.Model.Catgoryone;
import ir.rallevan.pirankalacoir.Model.Catgorytwo;
import ir.rallevan.pirankalacoir.Model.Customer;
import ir.rallevan.pirankalacoir.Model.HoriCate;
import ir.rallevan.pirankalacoir.Model.HoriCateTwo;
import ir.rallevan.pirankalacoir.Model.KateOne;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.Metum;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.Model.Sliders;
import ir.rallevan.pirankalacoir.Model.StoreLogin;
import ir.rallevan.pirankalacoir.Model.Storelistres;
import ir.rallevan.pirankalacoir.Model.Vitrin;
import ir.rallevan.pirankalacoir.databinding.ActivityMainBinding;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;
import ir.rallevan.pirankalacoir.webService.ChatAPIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that one onClick method can dispatch every button registered
 * in onCreate by its view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityMainBinding binding;
    APIInterface apiInterface;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a search result
     * from a stories result.
     */
    static final int SEARCH = 721;
    static final int STORIES = 722;

    TextView txtnotif;
    ImageButton btnStory;
    /**
     * Sent to the stories screen and the story-icon request; onCreate turns a null system value
     * into an empty string so these calls get a string.
     */
    String android_id = "";
    /**
     * Filled from the Login response only when a banner image is present, and read when the banner
     * card is clicked.
     */
    String bennerUrl = "";
    /**
     * Read from the Login options; while both stay 0 the show-on-map button stays hidden.
     */
    double storeLat = 0, storeLng = 0;
    /**
     * Keeps StartChat from starting the notification service and registering the push token more
     * than once; Logout resets it.
     */
    boolean chatStarted = false;
    /**
     * The unread chat count shown on the txtnotif1 badge: StartChat sets it to the server's count,
     * the newmessage receiver adds to it, and Logout clears it.
     */
    int newMessages = 0;

    /**
     * Rebuilt by each successful GetCategories; the first entry is the synthetic "all" item with
     * id "0". The mCategory receiver and OpenCategoryLink read it.
     */
    List<HoriCate> horiCates = new ArrayList<>();
    List<HoriCateTwo> horiCateTwos = new ArrayList<>();
    /**
     * Second-level categories from the last successful category response; ShowCategory filters
     * them by parent id to build the subcategory row.
     */
    List<Catgorytwo> catgorytwos = new ArrayList<>();
    /**
     * Products of the selected category, replaced by each successful GetProducts and reused by
     * ShowProducts when only the layout changes.
     */
    List<Product> mProduct = new ArrayList<>();
    ProductListAdapter mAdapter;
    MyDatabaseHelperHelp help;
    MyDatabaseHelper myDb;
    /**
     * Index into the five sort labels set up in PrepareSort (0 to 4), stored under the SORT
     * setting and sent with each category product request.
     */
    int sort = 0;
    /**
     * Selected top-level and second-level category ids; 0 means none, and ShowCategory and
     * GetProducts both treat kate1 <= 0 as no category.
     */
    int kate1 = 0, kate2 = 0;
    /**
     * Set by OpenLink for a category link and cleared by OpenCategoryLink, which opens the link
     * once the category lists have loaded.
     */
    boolean categoryLink = false;
    int linkKate1 = 0, linkKate2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding gives typed access to the layout's views; setContentView must receive its
        // root before any binding field is used.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        apiInterface = APIClient.GetClient().create(APIInterface.class);
        help = new MyDatabaseHelperHelp(this);
        myDb = new MyDatabaseHelper(this);
        // ANDROID_ID can be null, so the next line replaces null with an empty string before the
        // value is passed on in extras and requests.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (android_id == null) android_id = "";

        // The listener returns whatever ShowTab returns; returning false leaves the previously
        // highlighted item selected, which is how the search and basket items only open screens.
        binding.mainnavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                return ShowTab(item.getItemId());
            }
        });
        binding.btnLogin.setOnClickListener(this);
        binding.btnMyorders.setOnClickListener(this);
        binding.btnMyOrdersByAndroidId.setOnClickListener(this);
        binding.btnFavorite.setOnClickListener(this);
        binding.btnMadarek.setOnClickListener(this);
        binding.btnMailBox.setOnClickListener(this);
        binding.btnMailBoxOnProfile.setOnClickListener(this);
        binding.btnChat.setOnClickListener(this);
        binding.btnCall.setOnClickListener(this);
        binding.btnShop.setOnClickListener(this);
        binding.btnOffers.setOnClickListener(this);
        binding.btnGems.setOnClickListener(this);
        binding.editProfile.setOnClickListener(this);
        binding.btnLogout.setOnClickListener(this);
        binding.showOnMap.setOnClickListener(this);
        binding.gotoshoplist.setOnClickListener(this);
        binding.imgcloseup.setOnClickListener(this);
        binding.imgclosenotif.setOnClickListener(this);
        binding.crdbanner.setOnClickListener(this);
        binding.chngView.setOnClickListener(this);
        binding.floatingActionButton.setOnClickListener(this);
        // The wallet line and the map button start hidden; Login decides later whether the map
        // button is shown.
        binding.lineWallet.setVisibility(View.GONE);
        binding.showOnMap.setVisibility(View.GONE);

        txtnotif = findViewById(R.id.txtnotif);
        btnStory = findViewById(R.id.btnstory);
        btnStory.setOnClickListener(this);
        // The story button stays hidden until GetStoryIcon gets a successful answer.
        btnStory.setVisibility(View.GONE);
        findViewById(R.id.btnOffs).setVisibility(View.GONE);
        findViewById(R.id.imgtitle).setVisibility(View.GONE);
        ((ImageButton) findViewById(R.id.btnleft)).setImageResource(R.mipmap.onlineshop);
        ((ImageButton) findViewById(R.id.btnright)).setImageResource(R.drawable.ic_search_white_24dp);
        // The search button has only an icon, so this content description gives accessibility
        // services a label for it.
        findViewById(R.id.btnright).setContentDescription("جستجو");
        findViewById(R.id.btnleft).setOnClickListener(this);
        findViewById(R.id.btnright).setOnClickListener(this);

        // Pulling down on the home panel reloads every home section; only GetVitrin drives and
        // stops this panel's spinner.
        binding.pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LoadHome();
            }
        });
        // Pulling down on the categories panel refetches categories, the top-level grid and
        // brands; the category callbacks stop the spinner.
        binding.pullToRefreshcat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetCategories();
            }
        });
        binding.pullToRefreshprof.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // GetCustomer does not touch this spinner, so it is stopped at once rather than
                // after the request.
                binding.pullToRefreshprof.setRefreshing(false);
                GetCustomer();
            }
        });

        // PrepareSort runs before any request so that sort already holds the saved index when
        // GetProducts first runs; SetChangeView sets the layout-toggle icon from the stored BIG
        // flag.
        PrepareSort();
        SetChangeView();

        // Registered before the adapters are created by the request callbacks, so broadcasts sent
        // from those adapters reach this activity; onDestroy unregisters all four.
        LocalBroadcastManager.getInstance(this).registerReceiver(mGetProduct, new IntentFilter("getproduct"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mCategory, new IntentFilter("categor"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mNewMessage, new IntentFilter("newmessage"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mBasket, new IntentFilter("basketnotif"));

        // OpenLink runs first so a product, shop or page link opens at once, while a category link
        // only sets flags that GetCategories resolves later.
        OpenLink();
        // Login can finish this activity if the store requires sign-in and no user is registered;
        // the other requests are already queued by then.
        Login();
        GetCustomer();
        LoadHome();
        GetMess();
        GetChatLink();
        GetCategories();
    }

    /**
     * Refreshes the basket badge whenever the activity comes to the front, so items added in other
     * screens are counted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ShowBasket();
    }

    /**
     * Reloads the customer record when the activity returns from the stopped state, so profile
     * changes made in other screens show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        GetCustomer();
    }

    /**
     * Unregisters the same four receivers registered in onCreate, before calling super.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mGetProduct);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCategory);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNewMessage);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBasket);
        super.onDestroy();
    }

    /**
     * Search and basket open separate screens and return false so the bar keeps its current item;
     * only the home, category and profile ids switch panels and return true, and any other id
     * returns false without changing anything.
     */
    private boolean ShowTab(int id) {
        if (id == R.id.navi_srch) {
            startActivityForResult(new Intent(this, ActivitySearch.class), SEARCH);
            return false;
        }
        if (id == R.id.navi_basket) {
            startActivity(new Intent(this, ActivityBasket.class));
            return false;
        }
        if (id != R.id.navi_home && id != R.id.navi_cat && id != R.id.navi_prof) {
            return false;
        }
        // Exactly one of the three panels is visible afterwards: the one matching the id, the
        // other two gone.
        binding.pullToRefresh.setVisibility(id == R.id.navi_home ? View.VISIBLE : View.GONE);
        binding.pullToRefreshcat.setVisibility(id == R.id.navi_cat ? View.VISIBLE : View.GONE);
        binding.pullToRefreshprof.setVisibility(id == R.id.navi_prof ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH && resultCode == RESULT_OK && data != null) {
            switch (data.getIntExtra("menu", 0)) {
                case 0:
                    // setSelectedItemId triggers the navigation listener, so ShowTab switches the
                    // panel just as a tap would.
                    binding.mainnavigation.setSelectedItemId(R.id.navi_home);
                    break;
                case 1:
                    binding.mainnavigation.setSelectedItemId(R.id.navi_cat);
                    break;
                case 2:
                    binding.mainnavigation.setSelectedItemId(R.id.navi_prof);
                    break;
                case 3:
                    startActivity(new Intent(this, ActivityBasket.class));
                    break;
            }
        } else if (requestCode == STORIES && resultCode == RESULT_OK) {
            // Refetches the story icon after the stories screen returns RESULT_OK.
            GetStoryIcon();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLogin) {
            startActivity(new Intent(this, ActivityPhone.class));
        } else if (id == R.id.btnMyorders || id == R.id.btnMyOrdersByAndroidId) {
            startActivity(new Intent(this, ActivityOrders.class));
        } else if (id == R.id.btnFavorite) {
            startActivity(new Intent(this, FavoritesActivity.class));
        } else if (id == R.id.btnMadarek) {
            startActivity(new Intent(this, MadarekActivity.class));
        } else if (id == R.id.btnMailBox || id == R.id.btnMailBoxOnProfile) {
            startActivity(new Intent(this, MailBoxActivity.class));
        } else if (id == R.id.btnChat || id == R.id.btnCall) {
            startActivity(new Intent(this, ActivitySupport.class));
        } else if (id == R.id.btnShop) {
            // The shop-keeper screen opens only when MainInfo.shop is true; ShowProfile also hides
            // the shop line otherwise.
            if (MainInfo.shop) {
                startActivity(new Intent(this, ShopKeeperActivity.class));
            }
        } else if (id == R.id.btnOffers) {
            startActivity(new Intent(this, ActivityMyKopons.class));
        } else if (id == R.id.btnGems) {
            startActivity(new Intent(this, PreSalePlanListActivity.class));
        } else if (id == R.id.edit_profile) {
            startActivity(new Intent(this, ActivityCompletInfo.class));
        } else if (id == R.id.btnLogout) {
            Logout();
        } else if (id == R.id.showOnMap) {
            // Opens the map on one point named after the store, at the coordinates read from the
            // Login options.
            startActivity(new Intent(this, MapActivity.class).putExtra("show", true).putExtra("one", true)
                    .putExtra("name", MainInfo.comp).putExtra("lat", storeLat).putExtra("lng", storeLng));
        } else if (id == R.id.gotoshoplist) {
            startActivity(new Intent(this, ShopslistActivity.class));
        } else if (id == R.id.imgcloseup) {
            binding.up.setVisibility(View.GONE);
        } else if (id == R.id.imgclosenotif) {
            binding.layNotif.setVisibility(View.GONE);
        } else if (id == R.id.crdbanner) {
            if (bennerUrl != null && bennerUrl.length() > 3) {
                String web = bennerUrl;
                if (!web.contains("http://") && !web.contains("https://")) {
                    web = "http://" + web;
                }
                startActivity(new Intent(this, ActivityBrowser.class).putExtra("url", web));
            }
        } else if (id == R.id.chngView) {
            // Flips the stored BIG flag, then updates the toggle icon and rebuilds the product
            // list's layout from the current mProduct without a new request.
            if (help.HaveHelp("BIG")) {
                help.DeleteHelp("BIG");
            } else {
                help.InsertHelpData("BIG");
            }
            SetChangeView();
            ShowProducts();
        } else if (id == R.id.btnleft) {
            startActivity(new Intent(this, ActivityBasket.class));
        } else if (id == R.id.btnright || id == R.id.floatingActionButton) {
            startActivityForResult(new Intent(this, ActivitySearch.class), SEARCH);
        } else if (id == R.id.btnstory) {
            // Opened for a result so onActivityResult can refresh the story icon when the stories
            // screen reports RESULT_OK.
            startActivityForResult(new Intent(this, ActivityStories.class).putExtra("android", android_id), STORIES);
        }
    }

    /**
     * Handles "getproduct" broadcasts by loading the product in the "id" extra; OpenProduct
     * ignores a null or empty id.
     */
    public BroadcastReceiver mGetProduct = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OpenProduct(intent.getStringExtra("id"));
        }
    };

    /**
     * For type "cat2" both ids come from the extras and products reload directly; any other type
     * resets kate2 and takes kate1 from the selected top-level item, the last selected one
     * winning, so selecting "all" (id "0") gives kate1 0 and ShowCategory shows the main grid.
     */
    public BroadcastReceiver mCategory = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cat2".equals(intent.getStringExtra("type"))) {
                kate1 = ToInt(intent.getStringExtra("cat1id"));
                kate2 = ToInt(intent.getStringExtra("cat2id"));
                GetProducts();
            } else {
                kate1 = 0;
                kate2 = 0;
                for (HoriCate cate : horiCates) {
                    if (cate.getSelected()) {
                        kate1 = ToInt(cate.getId());
                    }
                }
                ShowCategory();
            }
        }
    };

    public BroadcastReceiver mNewMessage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Adds the "num" extra to the unread count, counting 1 when the extra is missing.
            newMessages += intent.getIntExtra("num", 1);
            ShowNewMessages();
        }
    };

    /**
     * Refreshes the basket badge on each "basketnotif" broadcast.
     */
    public BroadcastReceiver mBasket = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ShowBasket();
        }
    };

    /**
     * Shows the basket item count as Persian digits on the toolbar badge and hides the badge when
     * the count is 0.
     */
    private void ShowBasket() {
        int size = MyBasket.getSize();
        if (size != 0) {
            txtnotif.setText(PersianNumber.ChangeToPersian(size + ""));
            txtnotif.setVisibility(View.VISIBLE);
        } else {
            txtnotif.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the unread count as Persian digits, hiding the badge when the count is 0 or below.
     */
    private void ShowNewMessages() {
        if (newMessages > 0) {
            binding.txtnotif1.setText(PersianNumber.ChangeToPersian(newMessages + ""));
            binding.txtnotif1.setVisibility(View.VISIBLE);
        } else {
            binding.txtnotif1.setVisibility(View.GONE);
        }
    }

    /**
     * Any failure gives 0, including null input, non-numeric text and values past the int range;
     * for example " 12 " is trimmed and parsed to 12, while "abc" and "99999999999" both give 0.
     */
    private int ToInt(String value) {
        try {
            return Integer.parseInt(PersianNumber.ChangeToEnglish(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns 0 when no user is registered locally, so requests carry 0 for a guest; otherwise the
     * stored id parsed with ToInt, which also gives 0 for an unparsable id.
     */
    private int UserId() {
        if (!myDb.HaveRegister()) {
            return 0;
        }
        return ToInt(myDb.GetId());
    }

    /**
     * Same guard as UserId: 0 for a guest, otherwise the value stored by the local database
     * helper.
     */
    private int OmKhor() {
        if (!myDb.HaveRegister()) {
            return 0;
        }
        return myDb.GetOmKhor();
    }

    private String SiteUrl(String path) {
        Uri uri = Uri.parse(userInfo.getBaseUrl());
        return uri.getScheme() + "://" + uri.getEncodedAuthority() + path;
    }

    /**
     * Checks the launch intent in a fixed order: a product id in "prd" wins, then a shop user in
     * "shop", then a typed link flagged by "is_link"; an empty value or "0" counts as absent for
     * the first two.
     */
    private void OpenLink() {
        Intent i = getIntent();
        String prd = i.getStringExtra("prd");
        if (prd != null && !prd.isEmpty() && !prd.equals("0")) {
            OpenProduct(prd);
            return;
        }
        String shop = i.getStringExtra("shop");
        if (shop != null && !shop.isEmpty() && !shop.equals("0")) {
            startActivity(new Intent(this, StoreActivity.class).putExtra("id", 0).putExtra("user", shop));
            return;
        }
        if (!i.getBooleanExtra("is_link", false)) {
            return;
        }
        String type = i.getStringExtra("type");
        String id = i.getStringExtra("id");
        if (type == null) type = "";
        if (id == null) id = "";
        // Missing type and id become empty strings, so the switch needs no null checks; an empty
        // type does nothing and an unknown type treats the id itself as a URL for the in-app
        // browser.
        switch (type) {
            case "product":
                OpenProduct(id);
                break;
            case "category":
                // Nothing opens here: the ids are stored and OpenCategoryLink uses them after
                // GetCategories has loaded the titles.
                categoryLink = true;
                linkKate1 = ToInt(id);
                linkKate2 = ToInt(i.getStringExtra("id_2"));
                break;
            case "store":
                startActivity(new Intent(this, StoreActivity.class).putExtra("id", ToInt(id)).putExtra("user", ""));
                break;
            case "search":
                startActivity(new Intent(this, ActivitySearch.class).putExtra("find", id));
                break;
            case "shop":
                startActivity(new Intent(this, ShopslistActivity.class));
                break;
            case "page":
                startActivity(new Intent(this, ActivityBrowser.class).putExtra("url", SiteUrl("/page/" + id)));
                break;
            case "post":
                startActivity(new Intent(this, ActivityBrowser.class).putExtra("url", SiteUrl("/post/" + id)));
                break;
            case "blog":
                startActivity(new Intent(this, ActivityBrowser.class).putExtra("url", SiteUrl("/blog")));
                break;
            case "":
                break;
            default:
                startActivity(new Intent(this, ActivityBrowser.class).putExtra("url", id));
                break;
        }
    }

    /**
     * One-shot: the flag is cleared before opening, so later category refreshes do not reopen the
     * link. Titles come from the loaded lists; when no id matches, or the category request failed
     * and the lists are empty, the titles stay empty strings.
     */
    private void OpenCategoryLink() {
        if (!categoryLink) {
            return;
        }
        categoryLink = false;
        String title1 = "", title2 = "";
        for (HoriCate cate : horiCates) {
            if (ToInt(cate.getId()) == linkKate1) title1 = cate.getCatname();
        }
        for (Catgorytwo cate : catgorytwos) {
            if (ToInt(cate.getId()) == linkKate2) title2 = cate.getCat1name();
        }
        Intent intent = new Intent(this, ActivityProByCates.class);
        intent.putExtra("kate1", linkKate1);
        intent.putExtra("kate2", linkKate2);
        intent.putExtra("title1", title1);
        intent.putExtra("title2", title2);
        startActivity(intent);
    }

    private void OpenProduct(String id) {
        if (id == null || id.isEmpty()) {
            return;
        }
        // Fetches the product by id and opens the product screen with its fields passed as extras;
        // a non-200 code, an empty list, an HTTP error and a network failure each show a message
        // instead.
        apiInterface.ProductsByID("YOUR_API_KEY", PersianNumber.ChangeToEnglish(id), OmKhor(), UserId()).enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                View parentLayout = findViewById(android.R.id.content);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSuccess().equals("200")) {
                        List<Product> product = response.body().getProducts();
                        if (product != null && product.size() > 0) {
                            // The final price is the price minus the discount when the discount is
                            // positive, rounded to a whole number: price 12500 with off 1250.5
                            // gives 11249.5, which Math.round turns into 11250.
                            double endp = product.get(0).getPrice();
                            if (product.get(0).getOff() > 0) {
                                endp = product.get(0).getPrice() - product.get(0).getOff();
                            }
                            endp = (double) Math.round(endp);
                            // A max of 0 is replaced by 1000000, and stock above max is cut down
                            // to max, so stack 50 with max 20 is passed on as 20.
                            if (product.get(0).getMax() == 0) {
                                product.get(0).setMax(1000000);
                            }
                            if (product.get(0).getStack() > product.get(0).getMax()) {
                                product.get(0).setStack(product.get(0).getMax());
                            }
                            Intent intent = new Intent(MainActivity.this, ActivityProSingle.class);
                            intent.putExtra("id", product.get(0).getId());
                            intent.putExtra("name", product.get(0).getPName());
                            intent.putExtra("price", product.get(0).getPrice());
                            intent.putExtra("consumer", product.get(0).getConsumer());
                            intent.putExtra("endprice", endp);
                            intent.putExtra("img", product.get(0).getImg());
                            // Several numeric fields are passed as strings through "" + value, so
                            // the product screen must read them with getStringExtra.
                            intent.putExtra("off", "" + product.get(0).getOff());
                            intent.putExtra("stack", "" + product.get(0).getStack());
                            intent.putExtra("cat1", product.get(0).getCat1());
                            intent.putExtra("cat2", product.get(0).getCat2());
                            intent.putExtra("up", "" + product.get(0).getUp());
                            intent.putExtra("min", "" + product.get(0).getMin());
                            intent.putExtra("unit", "" + product.get(0).getVahed());
                            intent.putExtra("box", product.get(0).getBox());
                            intent.putExtra("price2", product.get(0).getPrice2());
                            intent.putExtra("type", product.get(0).getType());
                            intent.putExtra("code", product.get(0).getpCode());
                            intent.putExtra("seen", product.get(0).getP_views());
                            intent.putExtra("buys", product.get(0).getP_orders());
                            startActivity(intent);
                        } else {
                            ShowMessage.MessageShow(MainActivity.this, parentLayout, "کالای مورد نظر تمام شده یا از لیست کالاهای فروشگاه حذف شده است.", 1);
                        }
                    } else {
                        ShowMessage.MessageShow(MainActivity.this, parentLayout, response.body().getSuccess(), 0);
                    }
                } else {
                    ShowMessage.MessageShow(MainActivity.this, parentLayout, "  خطا...!  " + response.toString(), 0);
                }
            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                ShowMessage.MessageShow(MainActivity.this, findViewById(android.R.id.content), "ارتباط خود را با اینترنت بررسی کنید.", 0);
            }
        });
    }

    /**
     * On a 200 answer, fills MainInfo, saves three option tags locally, reads the store
     * coordinates, and shows the phone number, title, map button and banner; any other answer only
     * shows an error message.
     */
    private void Login() {
        Call<StoreLogin> call = apiInterface.Login("YOUR_API_KEY", "YOUR_API_KEY", new SettingDB(this).GetSetting("firetoken"));
        call.enqueue(new Callback<StoreLogin>() {
            @Override
            public void onResponse(Call<StoreLogin> call, Response<StoreLogin> response) {
                View v = findViewById(android.R.id.content);
                if (response.isSuccessful() && response.body() != null && "200".equals(response.body().getSuccess())) {
                    MainInfo.fill(response.body());
                    SettingDB settingDB = new SettingDB(MainActivity.this);
                    for (Metum option : response.body().getOptions()) {
                        if (option.getTag().equals("splash_pic") || option.getTag().equals("splash_color") || option.getTag().equals("compdesc")) {
                            settingDB.SetSetting(option.getTag(), option.getValue());
                        }
                        if (option.getTag().equals("lat")) storeLat = ToDouble(option.getValue());
                        if (option.getTag().equals("lng")) storeLng = ToDouble(option.getValue());
                    }
                    binding.txtcall.setText(MainInfo.getTell());
                    ((TextView) findViewById(R.id.txttitle)).setText(MainInfo.comp);
                    // The map button appears when either coordinate is non-zero.
                    binding.showOnMap.setVisibility(storeLat != 0 || storeLng != 0 ? View.VISIBLE : View.GONE);
                    // When ads mode is on, the toolbar basket button and the fifth
                    // bottom-navigation item (index 4) are hidden.
                    if (MainInfo.isAds()) {
                        findViewById(R.id.btnleft).setVisibility(View.GONE);
                        binding.mainnavigation.getMenu().getItem(4).setVisible(false);
                    }
                    String benner = response.body().getBenner();
                    // The banner shows only when its image path is longer than three characters;
                    // the path is resolved against the base URL.
                    if (benner != null && benner.length() > 3) {
                        bennerUrl = response.body().getBennerurl();
                        binding.crdbanner.setVisibility(View.VISIBLE);
                        // The callback can arrive after the activity is destroyed, and Glide
                        // refuses to load for a destroyed activity, so the load is skipped then.
                        if (!MainActivity.this.isDestroyed())
                        Glide.with(MainActivity.this).load(userInfo.getBaseUrl() + benner).error(R.mipmap.noimage_found).into(binding.imgBanner);
                    }
                    // If the store requires sign-in and no user is registered, the phone screen
                    // opens, this activity finishes, and ShowProfile is skipped.
                    if (MainInfo.isQofl() && UserId() <= 0) {
                        startActivity(new Intent(MainActivity.this, ActivityPhone.class));
                        finish();
                        return;
                    }
                    ShowProfile();
                } else {
                    ShowMessage.MessageShow(getApplicationContext(), v, "  خطا...!  " + response.toString(), 0);
                }
            }

            @Override
            public void onFailure(Call<StoreLogin> call, Throwable t) {
                ShowMessage.MessageShow(getApplicationContext(), findViewById(android.R.id.content), t.getMessage() + "  ظاهرا به اینترنت متصل نیستید  ", 0);
            }
        });
    }

    /**
     * Same pattern as ToInt: null, unparsable or otherwise failing input gives 0, which Login
     * treats as no coordinate.
     */
    private double ToDouble(String value) {
        try {
            return Double.parseDouble(PersianNumber.ChangeToEnglish(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A guest skips the request and the profile panel is drawn from the current userInfo. A
     * registered user's record is fetched by id and mobile, and ShowProfile runs in every callback
     * path, including failures.
     */
    private void GetCustomer() {
        MyDatabaseHelper db = new MyDatabaseHelper(this);
        if (!db.HaveRegister()) {
            ShowProfile();
            return;
        }
        final String cusid = db.GetId();
        // A new random number is sent as the first argument, so each call carries a different
        // value.
        Call<Customer> call = apiInterface.getCustomer("" + Math.random(), cusid, db.GetMobile());
        call.enqueue(new Callback<Customer>() {
            @Override
            public void onResponse(Call<Customer> call, Response<Customer> response) {
                // Only a 200 answer copies the customer fields into userInfo and sets the token to
                // "yesyes", the value ShowProfile treats as logged in.
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess().equals("200")) {
                    Customer customer = response.body();
                    userInfo.setName(customer.getCName());
                    userInfo.setId(cusid);
                    userInfo.setToken("yesyes");
                    userInfo.setAddress(customer.getAddress());
                    userInfo.set_phone(customer.getPhone());
                    userInfo.set_mobile(customer.getMobile());
                    userInfo.setBlacklist(customer.getBlack());
                    userInfo.setMoaref(customer.getMoaref());
                    userInfo.setSex(customer.getSex());
                    userInfo.setCity(customer.getCity());
                    userInfo.setPostal(customer.getPostal());
                    userInfo.setBirth(customer.getBirthdate());
                }
                ShowProfile();
            }

            @Override
            public void onFailure(Call<Customer> call, Throwable t) {
                ShowProfile();
            }
        });
    }

    /**
     * Login state is read from the token alone; it switches the guest and profile layouts and the
     * visibility of each logged-in-only button.
     */
    private void ShowProfile() {
        boolean login = userInfo.getToken().equals("yesyes");
        binding.layNotlogin.setVisibility(login ? View.GONE : View.VISIBLE);
        binding.layPp.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            binding.txtname.setText(userInfo.getName());
            binding.mobile.setText(userInfo.get_mobile());
            binding.address.setText(userInfo.getAddress());
            binding.phone.setText(userInfo.get_phone());
            List<String> cities = PersianNumber.GetCities();
            // The city number is an index into PersianNumber.GetCities(); only indexes from 1 to
            // size minus 1 show a name, so 0 or an index past the list shows an empty string.
            binding.state.setText(userInfo.getCity() > 0 && userInfo.getCity() < cities.size() ? cities.get(userInfo.getCity()) : "");
            // Sex 1 selects the women image; any other value selects the man image.
            binding.imgprof.setImageResource(userInfo.getSex() == 1 ? R.mipmap.women : R.mipmap.man);
        }
        binding.btnMyorders.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.btnMyOrdersByAndroidId.setVisibility(login ? View.GONE : View.VISIBLE);
        binding.btnFavorite.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.lineMadarek.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.lineMailBoxOnProfile.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.lineOffers.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.lineShop.setVisibility(login && MainInfo.shop ? View.VISIBLE : View.GONE);
        binding.btnLogout.setVisibility(login ? View.VISIBLE : View.GONE);
        // Each logged-in render calls StartChat, which returns at once after its first run.
        if (login) {
            StartChat();
        }
    }

    /**
     * Runs only when in-app chat is on, the user is logged in and it has not already run.
     * chatStarted is set before the service starts, so a failing startService, whose exception is
     * swallowed, does not cause retries.
     */
    private void StartChat() {
        if (chatStarted || !MainInfo.InAppChat || !userInfo.getToken().equals("yesyes")) {
            return;
        }
        chatStarted = true;
        try {
            startService(new Intent(this, ServiceNotification.class));
        } catch (Exception e) {
        }
        // The push token is sent only when one has been stored; the request's outcome is ignored.
        String firetoken = new SettingDB(this).GetSetting("firetoken");
        if (!firetoken.isEmpty()) {
            ChatAPIClient.GetClient().create(ChatAPIInterface.class).SendTokenToServer(ChatAPIClient.token, UserId(), firetoken).enqueue(new Callback<Mission>() {
                @Override
                public void onResponse(Call<Mission> call, Response<Mission> response) { }

                @Override
                public void onFailure(Call<Mission> call, Throwable t) { }
            });
        }
        ChatAPIClient.GetClient().create(ChatAPIInterface.class).CheckNewMessages(ChatAPIClient.token, UserId()).enqueue(new Callback<Chats>() {
            @Override
            public void onResponse(Call<Chats> call, Response<Chats> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getSuc() == 200 && response.body().getChats() != null) {
                    // Replaces rather than adds to the unread count, using the number of chats the
                    // server reports.
                    newMessages = response.body().getChats().size();
                    ShowNewMessages();
                }
            }

            @Override
            public void onFailure(Call<Chats> call, Throwable t) {
            }
        });
    }

    /**
     * The server request to drop the push token is sent without waiting for its result; local
     * state is reset straight away.
     */
    private void Logout() {
        ChatAPIClient.GetClient().create(ChatAPIInterface.class).LogoutFirebaseToken(ChatAPIClient.token, new SettingDB(this).GetSetting("firetoken")).enqueue(new Callback<Mission>() {
            @Override
            public void onResponse(Call<Mission> call, Response<Mission> response) { }

            @Override
            public void onFailure(Call<Mission> call, Throwable t) { }
        });
        // Clears the stored registration and sets the token to a value other than "yesyes", so
        // ShowProfile draws the guest layout and UserId-based calls send 0.
        myDb.UpdateRegisterData("0", "0", 0);
        userInfo.setToken(" ");
        if (chatStarted) {
            // The notification service is stopped only if this activity started it.
            stopService(new Intent(this, ServiceNotification.class));
            chatStarted = false;
        }
        newMessages = 0;
        ShowNewMessages();
        ShowProfile();
    }

    /**
     * Starts six independent requests; they complete in any order and each updates only its own
     * section.
     */
    private void LoadHome() {
        GetVitrin();
        GetSliders();
        GetBanners();
        GetStores();
        CheckUpdate();
        GetStoryIcon();
    }

    private void GetVitrin() {
        binding.pullToRefresh.setRefreshing(true);
        // A random integer from 0 to 999 is sent as the second argument; the refresh spinner stops
        // in both callbacks.
        apiInterface.ProductsByVitrin("YOUR_API_KEY", (int) (Math.random() * 1000), OmKhor(), UserId(), "0", 0).enqueue(new Callback<Vitrin>() {
            @Override
            public void onResponse(Call<Vitrin> call, Response<Vitrin> response) {
                binding.pullToRefresh.setRefreshing(false);
                View v = findViewById(android.R.id.content);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSuccess().equals("200")) {
                        if (response.body().getVitrin() != null) {
                            // A null vitrin list leaves the previous adapter in place rather than
                            // clearing it.
                            binding.recyclerVitrin.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                            binding.recyclerVitrin.setAdapter(new VitrinAdapter(response.body().getVitrin(), MainActivity.this));
                        }
                        // The feed list is shown only when it has at least one item and is hidden
                        // otherwise.
                        if (response.body().getFeed() != null && response.body().getFeed().size() > 0) {
                            binding.recyclerFeeds.setVisibility(View.VISIBLE);
                            binding.recyclerFeeds.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                            binding.recyclerFeeds.setAdapter(new FeedAdapter(response.body().getFeed(), MainActivity.this));
                        } else {
                            binding.recyclerFeeds.setVisibility(View.GONE);
                        }
                    } else {
                        ShowMessage.MessageShow(MainActivity.this, v, response.body().getSuccess(), 0);
                    }
                } else {
                    ShowMessage.MessageShow(MainActivity.this, v, "  خطا...!  " + response.toString(), 0);
                }
            }

            @Override
            public void onFailure(Call<Vitrin> call, Throwable t) {
                binding.pullToRefresh.setRefreshing(false);
                ShowMessage.MessageShow(MainActivity.this, findViewById(android.R.id.content), t.getMessage(), 0);
            }
        });
    }

    /**
     * Any failure, non-200 code or empty list hides the slider row instead of showing an error.
     */
    private void GetSliders() {
        apiInterface.getSliders("YOUR_API_KEY", "" + Math.random()).enqueue(new Callback<Sliders>() {
            @Override
            public void onResponse(Call<Sliders> call, Response<Sliders> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess().equals("200")
                        && response.body().getSlider() != null && response.body().getSlider().size() > 0) {
                    binding.recyclerSlider.setVisibility(View.VISIBLE);
                    binding.recyclerSlider.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    binding.recyclerSlider.setAdapter(new AdapterSlider(response.body().getSlider(), MainActivity.this, false));
                } else {
                    binding.recyclerSlider.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Sliders> call, Throwable t) {
                binding.recyclerSlider.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same handling as the sliders: the banner list is hidden on any failure or when it is empty.
     */
    private void GetBanners() {
        apiInterface.GetBannser("YOUR_API_KEY", "" + Math.random()).enqueue(new Callback<Banners>() {
            @Override
            public void onResponse(Call<Banners> call, Response<Banners> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess().equals("200")
                        && response.body().getBanner() != null && response.body().getBanner().size() > 0) {
                    binding.recyclerBanner.setVisibility(View.VISIBLE);
                    binding.recyclerBanner.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                    binding.recyclerBanner.setAdapter(new AdapterBanner(response.body().getBanner(), MainActivity.this));
                } else {
                    binding.recyclerBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Banners> call, Throwable t) {
                binding.recyclerBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The stores row is shown only with a non-empty list; its title and "all" label are replaced
     * only by non-empty server text, otherwise the layout's text stays.
     */
    private void GetStores() {
        apiInterface.GetStores("YOUR_API_KEY", UserId(), 10).enqueue(new Callback<Storelistres>() {
            @Override
            public void onResponse(Call<Storelistres> call, Response<Storelistres> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess().equals("200")
                        && response.body().getStores() != null && response.body().getStores().size() > 0) {
                    binding.layShops.setVisibility(View.VISIBLE);
                    if (response.body().getLable() != null && !response.body().getLable().isEmpty()) {
                        binding.txtStoresTitle.setText(response.body().getLable());
                    }
                    if (response.body().getAll() != null && !response.body().getAll().isEmpty()) {
                        binding.shoplist.setText(response.body().getAll());
                    }
                    StoreAdapter adapter = new StoreAdapter(response.body().getStores(), MainActivity.this);
                    // Set before the adapter is attached to the horizontal row.
                    adapter.big = false;
                    binding.recyclerStores.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    binding.recyclerStores.setAdapter(adapter);
                } else {
                    binding.layShops.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Storelistres> call, Throwable t) {
                binding.layShops.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the installed versionName; if it cannot be read an empty version is sent. A non-empty
     * server message shows the update banner, otherwise the banner is hidden, and a network
     * failure leaves it unchanged.
     */
    private void CheckUpdate() {
        String version = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception ex) {
        }
        apiInterface.chekforup("YOUR_API_KEY", version).enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSucsess()
                        && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                    binding.txtup.setText(response.body().getMessage());
                    binding.up.setVisibility(View.VISIBLE);
                } else {
                    binding.up.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
            }
        });
    }

    /**
     * Shows the store message only when it is non-empty and differs from the one saved as
     * "bbmess"; the new text is saved before the screen opens, so the same message is shown once.
     */
    private void GetMess() {
        apiInterface.getMess("YOUR_API_KEY", "YOUR_API_KEY").enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getMessage() != null) {
                    String message = response.body().getMessage().trim();
                    SettingDB settingDB = new SettingDB(MainActivity.this);
                    if (!message.isEmpty() && !message.equals(settingDB.GetSetting("bbmess"))) {
                        settingDB.SetSetting("bbmess", message);
                        Intent intent = new Intent(MainActivity.this, ActivityMess.class);
                        intent.putExtra("title", "پیام فروشگاه");
                        intent.putExtra("message", message);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
            }
        });
    }

    /**
     * Stores the chat link in MainInfo.ChatLink; a failure or null message leaves the earlier
     * value.
     */
    private void GetChatLink() {
        apiInterface.GetChatLink("YOUR_API_KEY", "" + Math.random()).enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getMessage() != null) {
                    MainInfo.ChatLink = response.body().getMessage();
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
            }
        });
    }

    /**
     * The story button becomes visible on any successful answer, even when no icon path comes
     * back; an icon path longer than three characters is loaded against the base URL, with a
     * placeholder image on error.
     */
    private void GetStoryIcon() {
        apiInterface.GetStoryIcon("YOUR_API_KEY", "" + Math.random(), android_id).enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSucsess()) {
                    btnStory.setVisibility(View.VISIBLE);
                    String icon = response.body().getMessage();
                    if (icon != null && icon.length() > 3) {
                        if (!MainActivity.this.isDestroyed())
                        Glide.with(MainActivity.this).load(userInfo.getBaseUrl() + icon).error(R.drawable.storynotseen).into(btnStory);
                    }
                } else {
                    btnStory.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                btnStory.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts three requests: the category tree, the top-level grid and the brands row. Only the
     * tree response rebuilds the selection lists, and both its callbacks run OpenCategoryLink.
     */
    private void GetCategories() {
        binding.pullToRefreshcat.setRefreshing(true);
        apiInterface.getCates("YOUR_API_KEY", "" + Math.random(), UserId()).enqueue(new Callback<Cate>() {
            @Override
            public void onResponse(Call<Cate> call, Response<Cate> response) {
                binding.pullToRefreshcat.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess().equals("200")) {
                    Cate cate = response.body();
                    // The target flag is saved locally and also decides below whether the previous
                    // selection carries over.
                    new SettingDB(MainActivity.this).SetSetting("kate_target", cate.getStringTarget());
                    catgorytwos = cate.getCatgorytwo() == null ? new ArrayList<>() : cate.getCatgorytwo();
                    // The list is rebuilt from scratch with "all" (id "0") first, so old selection
                    // flags do not survive a refresh.
                    horiCates = new ArrayList<>();
                    HoriCate all = new HoriCate();
                    all.setId("0");
                    all.setCatname("همه");
                    all.setImg("");
                    horiCates.add(all);
                    if (cate.getCatgoryone() != null) {
                        for (Catgoryone one : cate.getCatgoryone()) {
                            HoriCate hori = new HoriCate();
                            hori.setId(one.getId());
                            hori.setCatname(one.getCatname());
                            hori.setImg(one.getImg() == null ? "" : one.getImg());
                            horiCates.add(hori);
                        }
                    }
                    // Unless the target flag is "true", the item whose id equals kate1 is
                    // re-selected; for example kate1 7 re-selects the item with id "7", and if 7
                    // is gone nothing is selected.
                    if (!cate.getStringTarget().equals("true")) {
                        for (HoriCate hori : horiCates) {
                            if (ToInt(hori.getId()) == kate1) hori.setSelected(true);
                        }
                    }
                    boolean selected = false;
                    for (HoriCate hori : horiCates) {
                        selected = selected || hori.getSelected();
                    }
                    // With no item selected, "all" is selected and kate1 reset to 0, so
                    // ShowCategory falls back to the main grid.
                    if (!selected) {
                        all.setSelected(true);
                        kate1 = 0;
                    }
                    binding.recyclerCats.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    binding.recyclerCats.setAdapter(new CategoriesAdapter(horiCates, MainActivity.this));
                    ShowCategory();
                }
                // Runs after the lists are updated, so a pending category link finds titles; it
                // also runs on a non-200 answer with the old lists.
                OpenCategoryLink();
            }

            @Override
            public void onFailure(Call<Cate> call, Throwable t) {
                binding.pullToRefreshcat.setRefreshing(false);
                OpenCategoryLink();
            }
        });
        // The top-level categories appear in a three-column grid; a failure shows the error text,
        // while a non-200 answer leaves the grid unchanged.
        apiInterface.getKateOne("YOUR_API_KEY", "" + Math.random(), UserId()).enqueue(new Callback<KateOne>() {
            @Override
            public void onResponse(Call<KateOne> call, Response<KateOne> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess().equals("200")
                        && response.body().getCatgoryone() != null) {
                    binding.recyclerCategoryOne.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
                    binding.recyclerCategoryOne.setAdapter(new KateOneAdapter(response.body().getCatgoryone(), MainActivity.this));
                }
            }

            @Override
            public void onFailure(Call<KateOne> call, Throwable t) {
                ShowMessage.MessageShow(MainActivity.this, findViewById(android.R.id.content), t.getMessage(), 0);
            }
        });
        GetBrands();
    }

    /** The brands row above the main categories (BrandsAdapter -> ProductsByBrand). */
    private void GetBrands() {
        // Only a 200 answer replaces the adapter; other answers and failures leave the row as it
        // was, without a message.
        apiInterface.GetBrands("YOUR_API_KEY", 0, OmKhor(), UserId()).enqueue(new Callback<Brands>() {
            @Override
            public void onResponse(Call<Brands> call, Response<Brands> response) {
                RecyclerView recyclerBrands = findViewById(R.id.recyclerBrands);
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess().equals("200")) {
                    recyclerBrands.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    recyclerBrands.setAdapter(new BrandsAdapter(response.body().getBrands(), MainActivity.this, 0));
                }
            }

            @Override
            public void onFailure(Call<Brands> call, Throwable t) {
            }
        });
    }

    /**
     * With no category selected, kate2 is reset and the main grid shown instead of the subcategory
     * row, sort bar and product list. Otherwise the subcategory row is rebuilt for kate1, "all"
     * first and selected when kate2 is 0, and products are fetched.
     */
    private void ShowCategory() {
        if (kate1 <= 0) {
            kate2 = 0;
            binding.layMaincateone.setVisibility(View.VISIBLE);
            binding.recyclerCatsTwo.setVisibility(View.GONE);
            binding.laysort.setVisibility(View.GONE);
            binding.recyclerBySells.setVisibility(View.GONE);
            return;
        }
        binding.layMaincateone.setVisibility(View.GONE);
        binding.recyclerCatsTwo.setVisibility(View.VISIBLE);
        binding.laysort.setVisibility(View.VISIBLE);
        binding.recyclerBySells.setVisibility(View.VISIBLE);
        horiCateTwos = new ArrayList<>();
        HoriCateTwo all = new HoriCateTwo();
        all.setId("0");
        all.setCat1("" + kate1);
        all.setCatname("همه");
        all.setSelected(kate2 == 0);
        horiCateTwos.add(all);
        // Only subcategories whose parent id equals kate1 are added; with kate1 3 and kate2 0,
        // every entry whose parent is "3" appears unselected after the selected "all".
        for (Catgorytwo two : catgorytwos) {
            if (ToInt(two.getCat()) == kate1) {
                HoriCateTwo hori = new HoriCateTwo();
                hori.setId(two.getId());
                hori.setCat1(two.getCat());
                hori.setCatname(two.getCat1name());
                hori.setSelected(ToInt(two.getId()) == kate2);
                horiCateTwos.add(hori);
            }
        }
        binding.recyclerCatsTwo.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerCatsTwo.setAdapter(new CategoriesTwoAdapter(horiCateTwos, MainActivity.this));
        GetProducts();
    }

    /**
     * The spinner uses a font from the app's assets. The saved SORT index is restored, and a
     * missing or unparsable value falls back to 0; choosing an item saves its index and reloads
     * the products.
     */
    private void PrepareSort() {
        Typeface myfont = Typeface.createFromAsset(getAssets(), "iransans.ttf");
        String[] s = {"جدیدترین", "بر اساس نام", "بیشترین تخفیفات", "پربازدیدترین", "پرفروشترین"};
        binding.spinnerCat1.setTypeface(myfont);
        binding.spinnerCat1.setItems(s);
        try {
            sort = Integer.parseInt(new SettingDB(this).GetSetting("SORT"));
            binding.spinnerCat1.setSelectedIndex(sort);
        } catch (Exception ex) {
            sort = 0;
            binding.spinnerCat1.setSelectedIndex(0);
        }
        binding.spinnerCat1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                sort = position;
                new SettingDB(MainActivity.this).SetSetting("SORT", "" + sort);
                GetProducts();
            }
        });
    }

    /**
     * The toggle icon reflects the stored BIG flag: one drawable when it is set, the other when it
     * is not.
     */
    private void SetChangeView() {
        if (help.HaveHelp("BIG"))
            binding.chngView.setImageDrawable(getResources().getDrawable(R.drawable.ic_round_view_stream_24));
        else
            binding.chngView.setImageDrawable(getResources().getDrawable(R.drawable.ic_round_grid_view_24));
    }

    /**
     * A new adapter is built on every call from the current mProduct; the BIG flag picks a
     * two-column grid, otherwise a single-column list.
     */
    private void ShowProducts() {
        mAdapter = new ProductListAdapter(mProduct, MainActivity.this);
        if (help.HaveHelp("BIG")) {
            binding.recyclerBySells.setLayoutManager(new GridLayoutManager(MainActivity.this, 2));
        } else {
            binding.recyclerBySells.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        }
        binding.recyclerBySells.setAdapter(mAdapter);
    }

    /**
     * Does nothing while no top-level category is selected; otherwise requests products with the
     * current sort, kate1 and kate2 and shows the categories spinner until the answer.
     */
    private void GetProducts() {
        if (kate1 <= 0) {
            return;
        }
        binding.pullToRefreshcat.setRefreshing(true);
        apiInterface.GetProductsByCategory("YOUR_API_KEY", "" + Math.random(), sort, 0, kate1, kate2, OmKhor(), UserId()).enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                binding.pullToRefreshcat.setRefreshing(false);
                View v = findViewById(android.R.id.content);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSuccess().equals("200")) {
                        // A null product list becomes an empty one so ShowProducts can show an
                        // empty list; a non-200 code shows its text instead.
                        mProduct = response.body().getProducts() == null ? new ArrayList<>() : response.body().getProducts();
                        ShowProducts();
                    } else {
                        ShowMessage.MessageShow(MainActivity.this, v, response.body().getSuccess(), 0);
                    }
                }
            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                binding.pullToRefreshcat.setRefreshing(false);
                ShowMessage.MessageShow(MainActivity.this, findViewById(android.R.id.content), t.getMessage(), 0);
            }
        });
    }
}
