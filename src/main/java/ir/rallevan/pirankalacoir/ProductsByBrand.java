/*
 * Shows a paged product list for the listing picked by the "brand" and "id" intent extras, and
 * fetches more pages from the web service as the user scrolls to the bottom. onPostResume runs the
 * one-time setup, guarded by prepared, and then attaches a scroll listener that calls GetData when
 * the list can no longer scroll down. GetData advances page, sets loading and enqueues a Retrofit
 * call. Its callbacks clear loading, append products to the list the adapter shares, and set isEnd
 * when a page comes back empty. Pull-to-refresh resets page, isEnd and the list, then fetches page
 * 0 again.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.Adapter.ProductListAdapter;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.myClasses.Globals;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsByBrand extends AppCompatActivity {

    /**
     * Keeps a later resume from rebuilding the adapter or starting a second initial fetch.
     */
    boolean prepared = false;
    /**
     * Starts at -1 so the first GetData moves it to 0. A page of 0 or less means the first page,
     * which shows the swipe spinner and reads brief and content.
     */
    int page = -1;
    /**
     * Shared by reference with adapterByList, so it is only changed in place and then the adapter
     * is notified.
     */
    List<Product> list = new ArrayList<>();
    ProductListAdapter adapterByList;
    RecyclerView recByList;
    SwipeRefreshLayout refresh;
    int brand, id;
    /**
     * Filled from the first page's response and handed to BrandInfoActivity. Until that response
     * arrives they stay empty strings.
     */
    String brief = "", content = "";
    /**
     * Set once a page returns no products. Scroll loading then stops until a pull-to-refresh
     * clears it.
     */
    boolean isEnd = false;
    /**
     * True while a request is in flight, so repeated scroll events at the bottom do not queue
     * overlapping requests for further pages.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_by_brand);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!prepared) {
            // A missing or non-positive id makes the activity finish.
            id = getIntent().getIntExtra("id", 0);
            if (id <= 0)
                finish();
            brand = getIntent().getIntExtra("brand", 0);
            String name = getIntent().getStringExtra("name");
            String img = getIntent().getStringExtra("img");
            ((TextView) findViewById(R.id.name)).setText(name);
            // The image path from the extras is appended to the service base URL, and the noimage
            // placeholder is shown if loading fails.
            Glide.with(this)
                    .load(userInfo.getBaseUrl() + img)
                    .error(R.mipmap.noimage)
                    .into((ImageView) findViewById(R.id.img));
            // The Persian locale gives a right-to-left layout direction. It is applied to the
            // resources only after the recycler has been wired up.
            Configuration configuration = getResources().getConfiguration();
            configuration.setLayoutDirection(new Locale("fa"));
            adapterByList = new ProductListAdapter(list, ProductsByBrand.this);
            recByList = findViewById(R.id.myRecycler);
            // When the help database reports "BIG", products show in a two-column grid; otherwise
            // they show in a single-column list.
            if (!(new MyDatabaseHelperHelp(ProductsByBrand.this).HaveHelp("BIG")))
                recByList.setLayoutManager(new LinearLayoutManager(ProductsByBrand.this));
            else
                recByList.setLayoutManager(new GridLayoutManager(ProductsByBrand.this, 2));
            recByList.setAdapter(adapterByList);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            // Only brand value 1 uses the pro_brand2 title; every other value, including the
            // default 0, gets pro_brand1.
            if (brand == 1)
                getSupportActionBar().setTitle(getString(R.string.pro_brand2));
            else
                getSupportActionBar().setTitle(getString(R.string.pro_brand1));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // brief and content are read when the button is clicked, not when this
                    // listener is created, so they hold whatever the first-page response stored.
                    startActivity(new Intent(ProductsByBrand.this, BrandInfoActivity.class)
                            .putExtra("name", name)
                            .putExtra("img", img)
                            .putExtra("brief", brief)
                            .putExtra("content", content));
                }
            });
            refresh = findViewById(R.id.refresh);
            GetData();
            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = -1;
                    isEnd = false;
                    // the adapter keeps a reference to this list, so empty it in place
                    list.clear();
                    adapterByList.notifyDataSetChanged();
                    GetData();
                }
            });
            prepared = true;
        }
        // This sits outside the prepared guard, so it is set again on every resume and replaces
        // the previous listener.
        ApiCompatHelper.setOnScrollChangeListener(recByList, new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                if (isEnd || loading)
                    return;
                // canScrollVertically(1) returns false once the last row is fully visible, and
                // that is the point where the next page is requested.
                if (!view.canScrollVertically(1))
                    GetData();
            }
        });
    }

    private void GetData() {
        try {
            // Every failure path below decrements page, so the next attempt asks for the same page
            // again. For example, the first call moves -1 to 0, and if it fails page returns to
            // -1, so a retry again treats the request as the first page.
            page++;
            loading = true;
            MyDatabaseHelper dbHelper = new MyDatabaseHelper(ProductsByBrand.this);
            int omKhor = 0;
            int userId = 0;
            // Unregistered users send 0 for both omKhor and userId. The stored id has its digits
            // converted to ASCII before parseInt; if it is still not numeric, the exception is
            // handled by the catch block.
            if (dbHelper.HaveRegister()) {
                omKhor = dbHelper.GetOmKhor();
                userId = Integer.parseInt(PersianNumber.ChangeToEnglish(dbHelper.GetId()));
            }
            // The first page shows the pull-to-refresh spinner, and later pages show the bottom
            // progress view instead.
            if (page <= 0)
                refresh.setRefreshing(true);
            else
                findViewById(R.id.progress).setVisibility(View.VISIBLE);
            APIClient.GetClient().create(APIInterface.class)
                    .ProductsByBrands("YOUR_APP_KEY", brand, omKhor, userId, id, page)
                    .enqueue(new Callback<Products>() {
                        @Override
                        public void onResponse(Call<Products> call, Response<Products> response) {
                            // Both indicators are hidden whichever one was shown, and loading is
                            // cleared before the result is examined.
                            refresh.setRefreshing(false);
                            findViewById(R.id.progress).setVisibility(View.GONE);
                            loading = false;
                            if (response.isSuccessful()) {
                                // Besides the HTTP status, the body carries its own status string,
                                // and only "200" counts as success.
                                if (response.body().getSuccess().equals("200")) {
                                    // Only the first page sets brief and content. The info button
                                    // is shown with a rise animation if either one has a non-space
                                    // character. For example, brief "  " and content "" hide the
                                    // button.
                                    if (page <= 0) {
                                        brief = response.body().getBrief();
                                        content = response.body().getContent();
                                        if ((brief.replace(" ","").length() > 0) || (content.replace(" ","").length() > 0)) {
                                            findViewById(R.id.info).setVisibility(View.VISIBLE);
                                            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_seenrise);
                                            anim.setDuration(800);
                                            findViewById(R.id.info).setVisibility(View.VISIBLE);
                                            findViewById(R.id.info).startAnimation(anim);
                                        } else
                                            findViewById(R.id.info).setVisibility(View.GONE);
                                    }
                                    // Products are appended in order, and an empty page marks the
                                    // end of the list.
                                    list.addAll(response.body().getProducts());
                                    adapterByList.notifyDataSetChanged();
                                    if (response.body().getProducts().size() <= 0)
                                        isEnd = true;
                                } else {
                                    // An unexpected status rolls back page and shows the status
                                    // string to the user as a message.
                                    page--;
                                    Globals.ShowMessage(ProductsByBrand.this, response.body().getSuccess(),
                                            Toast.LENGTH_SHORT,
                                            0);
                                }
                            } else
                                page--;
                        }

                        @Override
                        public void onFailure(Call<Products> call, Throwable t) {
                            // A network or parse failure puts the throwable's message in front of
                            // a connection error text and rolls back the paging state, the same as
                            // the other error paths.
                            Globals.ShowMessage(ProductsByBrand.this,
                                    t.getMessage() + "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.",
                                    Toast.LENGTH_SHORT,
                                    0);
                            refresh.setRefreshing(false);
                            findViewById(R.id.progress).setVisibility(View.GONE);
                            page--;
                            loading = false;
                        }
                    });
        } catch (Exception ex) {
            // Reached when the request cannot be set up at all, for example when the id is not
            // numeric. It restores page and loading so a later scroll or refresh can try again.
            Globals.ShowMessage(ProductsByBrand.this,
                    "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.",
                    Toast.LENGTH_SHORT,
                    0);
            refresh.setRefreshing(false);
            findViewById(R.id.progress).setVisibility(View.GONE);
            page--;
            loading = false;
        }
    }
}
