/*
 * Shows the user's own store. Each time the screen resumes, it reads the user id from the local
 * database, requests that store from the web service, and fills the header views. It then chooses
 * the store view, the store-request view or a retry button from the response code. For an enabled
 * store with the product flag set, a second call uses the store id from the first response to fill
 * a three-column product grid. The menu items stay hidden until a successful load. The fields hold
 * state shared by the lifecycle methods, both fetch methods and their async callbacks.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.Adapter.ProductsGridAdapter;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.Model.Store;
import ir.rallevan.pirankalacoir.Model.StoreResponse;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopKeeperActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * User id parsed from the local database in onPostResume and sent with every store request.
     */
    int id_2 = 0;
    Menu myMenu;
    SwipeRefreshLayout refresh;
    /**
     * Store id taken from the last 200 response. It stays 0 until then, and that 0 is what the
     * add-product screen, the products call and the adapter would receive.
     */
    int storeid = 0;
    /**
     * Set once a 200 or 202 response has arrived. After that, later failures no longer bring up
     * the retry button.
     */
    boolean loadFlag = false;
    /**
     * Page sent to the products call. Below 1, GetProducts shows the full loading layout; from 1
     * up, it keeps the grid visible and shows the refresh spinner instead.
     */
    int page = 0;
    List<Product> products = new ArrayList<>();
    /**
     * Set when a products response is shorter than the previous one. Combined with page above 0,
     * it makes GetProducts return without a request.
     */
    boolean finished = false;
    /**
     * Size of the last products list that did not shrink. For example, lastCount 30 followed by a
     * response of 12 sets finished and leaves lastCount at 30.
     */
    int lastCount = 0;
    Store store = new Store();
    /**
     * Delay in milliseconds before the automatic store request in onPostResume. It starts at 200
     * and drops to 50 after the first GetStoreData call.
     */
    long time = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the onPostResume that follows creation fetch the store. onPostResume clears the
        // flag, so later resumes only reload if the flag is set again elsewhere.
        MainInfo.refresh = true;
        // Forces right-to-left layout direction through the Persian locale, applied before the
        // layout is inflated by setContentView.
        Configuration config = getResources().getConfiguration();
        Locale locale = new Locale("fa");
        config.setLayoutDirection(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        getSupportActionBar().setTitle("فروشگاه من");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_shop_keeper);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shop_menu, menu);
        myMenu = menu;
        // All three items start hidden. GetStoreData reveals them by index, following the order in
        // shop_menu, only after a 200 response for an enabled store.
        myMenu.getItem(0).setVisible(false);
        this.myMenu.getItem(1).setVisible(false);
        this.myMenu.getItem(2).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.menu_add) {
            // Adding products depends on the global add_shop flag. Otherwise a dialog message is
            // shown instead of opening the add screen.
            if (MainInfo.add_shop)
                startActivity(new Intent(ShopKeeperActivity.this, ShopKeeperAddProductActivity.class).putExtra("storeid", storeid));
            else
                ShowMessage.MessageShow(this, "برای ایجاد فروشگاه از طریق تیکت پشتیبانی اقدام فرمایید.", 2);
            return true;
        }
        if (id == R.id.menu_edit_shop) {
            startActivity(new Intent(ShopKeeperActivity.this, ShopKeeperRequestActivity.class).putExtra("edit", true));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);

        MyDatabaseHelper MD = new MyDatabaseHelper(getApplicationContext());
        // Closes the screen when no registration exists or the stored id is "0".
        if (!MD.HaveRegister() || MD.GetId().equals("0")) {
            finish();
        } else {
            MyDatabaseHelper mdb = new MyDatabaseHelper(this);
            // The stored id may contain Persian digits, so it is converted before parseInt, which
            // throws NumberFormatException on any other non-numeric text.
            id_2 = Integer.parseInt(PersianNumber.ChangeToEnglish(mdb.GetId()));
        }
        products = new ArrayList<>();
        findViewById(R.id.btnAgain).setOnClickListener(this);
        findViewById(R.id.btnAddShop).setOnClickListener(this);
        findViewById(R.id.location).setOnClickListener(this);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetStoreData();
            }
        });

        // The request is posted through a Handler on the main thread, delayed by time, while the
        // spinner already shows.
        if (MainInfo.refresh) {
            refresh.setRefreshing(true);
            MainInfo.refresh = false;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GetStoreData();
                }
            }, time);
        }
    }

    /**
     * Hides the menu, shows the spinner and enqueues the store request. Retrofit delivers the
     * callbacks on the Android main thread, so they update views directly. Every outcome stops the
     * spinner.
     */
    private void GetStoreData() {
        try {
            myMenu.getItem(0).setVisible(false);
            this.myMenu.getItem(1).setVisible(false);
            this.myMenu.getItem(2).setVisible(false);

            time = 50;
            refresh.setRefreshing(true);
            findViewById(R.id.btnAgain).setVisibility(View.GONE);

            APIInterface api = APIClient.GetClient().create(APIInterface.class);

            // random value keeps the request from being served from cache
            String xx = Math.random() + "";

            Call<StoreResponse> storeResponseCall = api.GetMyStore(xx, id_2);

            storeResponseCall.enqueue(new Callback<StoreResponse>() {
                @Override
                public void onResponse(Call<StoreResponse> call, Response<StoreResponse> response) {
                    refresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // The success code is compared as a string. "200" means a store exists,
                        // "202" shows the request layout, and any other code is shown raw in a
                        // toast.
                        if (response.body().getSuccess().equals("200")) {

                            store = response.body().getStore();
                            MainInfo.store_temp = store;

                            // storeid must be set before GetProducts runs further down, because
                            // that call and its adapter read it.
                            storeid = store.getId();

                            ((TextView) findViewById(R.id.name)).setText(store.getName());
                            ((TextView) findViewById(R.id.location)).setText(store.getCity());
                            ((TextView) findViewById(R.id.bio)).setText(store.getBio());


                            // Glide.with throws for a destroyed activity, and this callback can
                            // arrive after the screen has closed.
                            if (!ShopKeeperActivity.this.isDestroyed())
                            Glide.with(ShopKeeperActivity.this).load(userInfo.getBaseUrl() + store.getImg()).
                                    error(R.mipmap.noimage).
                                    into(((ImageView) ShopKeeperActivity.this.findViewById(R.id.img)));

                            // star bar width is scaled to the score out of 5
                            LinearLayout zanbor = (LinearLayout) ShopKeeperActivity.this.findViewById(R.id.laystartcounter);
                            // Keeps the current height and only changes the width.
                            ViewGroup.LayoutParams linearParams = zanbor.getLayoutParams();
                            int height = zanbor.getHeight();
                            // Width is 118 dp scaled by score out of 5, then converted to pixels.
                            // For example, score 3 gives 118·3/5 = 70.8 dp, which is 141.6 px at
                            // density 2.0 and is cast to 141. Score 5 fills all 118 dp.
                            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (118f * store.getScore()) / 5, getResources().getDisplayMetrics());
                            linearParams.height = height;
                            linearParams.width = width;
                            zanbor.setLayoutParams(linearParams);

                            loadFlag = true;

                            // A disabled store hides the product list and leaves every menu item
                            // hidden.
                            if (store.isDisable()) {
                                findViewById(R.id.txtDisable).setVisibility(View.VISIBLE);
                                findViewById(R.id.layListProduct).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.txtDisable).setVisibility(View.GONE);
                                findViewById(R.id.layListProduct).setVisibility(View.VISIBLE);

                                // Item 0 needs the product flag, item 1 always shows for an
                                // enabled store, and item 2 shows if either the ads flag or the
                                // info flag is set.
                                if (MainInfo.shop_have_product)
                                    myMenu.getItem(0).setVisible(true);
                                myMenu.getItem(1).setVisible(true);

                                if (MainInfo.ads)
                                    myMenu.getItem(2).setVisible(true);

                                if (MainInfo.shop_have_info)
                                    myMenu.getItem(2).setVisible(true);

                                // Products are requested only here, after storeid has been set
                                // from this same response.
                                if (MainInfo.shop_have_product)
                                    GetProducts();
                                else
                                    findViewById(R.id.lay_product_load).setVisibility(View.GONE);
                            }

                            findViewById(R.id.lay_title).setVisibility(View.VISIBLE);
                            findViewById(R.id.lay_request).setVisibility(View.GONE);


                        } else if (response.body().getSuccess().equals("202")) {
                            // Code 202 swaps the header for the store-request layout, which holds
                            // btnAddShop.
                            findViewById(R.id.lay_title).setVisibility(View.GONE);
                            findViewById(R.id.lay_request).setVisibility(View.VISIBLE);

                            loadFlag = true;
                        } else {
                            findViewById(R.id.lay_title).setVisibility(View.GONE);
                            findViewById(R.id.lay_request).setVisibility(View.GONE);
                            // The retry button appears only if no 200 or 202 response has arrived
                            // yet.
                            if (!loadFlag)
                                findViewById(R.id.btnAgain).setVisibility(View.VISIBLE);
                            Toast.makeText(ShopKeeperActivity.this, response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An HTTP error status hides both layouts. response.body() is not read on
                        // this path.
                        findViewById(R.id.lay_title).setVisibility(View.GONE);
                        findViewById(R.id.lay_request).setVisibility(View.GONE);
                        if (!loadFlag)
                            findViewById(R.id.btnAgain).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<StoreResponse> call, Throwable t) {
                    // A network or parsing failure shows its message before the fixed Persian
                    // text.
                    findViewById(R.id.lay_title).setVisibility(View.GONE);
                    findViewById(R.id.lay_request).setVisibility(View.GONE);
                    if (!loadFlag)
                        findViewById(R.id.btnAgain).setVisibility(View.VISIBLE);
                    Toast.makeText(ShopKeeperActivity.this, t.getMessage() + "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
                    refresh.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown before or during enqueue. Exceptions inside the
            // callbacks are not handled here.
            findViewById(R.id.lay_title).setVisibility(View.GONE);
            findViewById(R.id.lay_request).setVisibility(View.GONE);
            if (!loadFlag)
                findViewById(R.id.btnAgain).setVisibility(View.VISIBLE);
            Toast.makeText(ShopKeeperActivity.this, e.getMessage() + "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Three views share this listener and are told apart by view id.
        switch (view.getId()) {
            case R.id.location:
                // Sends the name and coordinates of the last loaded store. Before any load, these
                // come from the empty Store created with the field.
                startActivity(new Intent(ShopKeeperActivity.this, MapActivity.class).
                        putExtra("show", true).putExtra("one", true).putExtra("name", store.getName()).putExtra("lat", store.getLat()).putExtra("lng", store.getLng()));
                break;
            case R.id.btnAgain:
                // Retry runs the same store request again and hides the button first.
                GetStoreData();
                break;
            case R.id.btnAddShop:
                // Opens the request screen without the edit extra that the menu's edit item sends.
                startActivity(new Intent(ShopKeeperActivity.this, ShopKeeperRequestActivity.class));
                break;

        }
    }

    /**
     * Fetches one page of products for storeid and rebuilds the grid. The store response is needed
     * first, since storeid comes from it.
     */
    private void GetProducts() {

        try {
            // Once a shorter response has marked the list as finished, pages above 0 just show the
            // grid and stop.
            if (page > 0 && finished) {
                refresh.setRefreshing(false);
                findViewById(R.id.lay_product).setVisibility(View.VISIBLE);
                findViewById(R.id.lay_product_load).setVisibility(View.GONE);
                return;
            }
            if (page < 1) {
                refresh.setRefreshing(false);
                findViewById(R.id.lay_product).setVisibility(View.GONE);
                findViewById(R.id.lay_product_load).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.lay_product_load).setVisibility(View.GONE);
                findViewById(R.id.lay_product).setVisibility(View.VISIBLE);
                refresh.setRefreshing(true);
            }

            APIInterface api = APIClient.GetClient().create(APIInterface.class);

            String xx = Math.random() + "";

            Call<Products> storeResponseCall = api.GetMyStoreProducts(xx, storeid, page);

            storeResponseCall.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    refresh.setRefreshing(false);
                    if (response.isSuccessful()) {

                        // On any HTTP success, the grid replaces the loading layout 600 ms later,
                        // even when the code is not "200".
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.lay_product).setVisibility(View.VISIBLE);
                                findViewById(R.id.lay_product_load).setVisibility(View.GONE);
                            }
                        }, 600);
                        if (response.body().getSuccess().equals("200")) {
                            final List<Product> productList = response.body().getProducts();
                            // A list shorter than lastCount marks the end. Equal or longer lists
                            // update lastCount, so 20 then 20 does not finish.
                            if (lastCount > productList.size())
                                finished = true;
                            else
                                lastCount = productList.size();

                            // Each response replaces the whole list and builds a new adapter
                            // instead of appending to the existing one.
                            products = response.body().getProducts();
                            ProductsGridAdapter productAdapter = new ProductsGridAdapter(products, ShopKeeperActivity.this);
                            // The adapter gets the store id through its field after construction.
                            productAdapter.storeid = storeid;
                            RecyclerView recyclerview = findViewById(R.id.lay_product);
                            // Three columns per row in the product grid.
                            recyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                            recyclerview.setAdapter(productAdapter);

                        } else {
                            // A non-200 code is shown raw, and the grid keeps whatever adapter it
                            // already had.
                            Toast.makeText(ShopKeeperActivity.this, response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        findViewById(R.id.lay_product).setVisibility(View.VISIBLE);
                        findViewById(R.id.lay_product_load).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    // On failure the grid is shown straight away, without the 600 ms delay.
                    refresh.setRefreshing(false);
                    findViewById(R.id.lay_product).setVisibility(View.VISIBLE);
                    findViewById(R.id.lay_product_load).setVisibility(View.GONE);
                    Toast.makeText(ShopKeeperActivity.this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Errors thrown while building or enqueuing the call end up here and get the same
            // handling as onFailure.
            refresh.setRefreshing(false);
            findViewById(R.id.lay_product).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_product_load).setVisibility(View.GONE);
            Toast.makeText(ShopKeeperActivity.this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
        }
    }
}
