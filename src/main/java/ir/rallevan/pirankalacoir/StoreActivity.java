/*
 * Shows one store's profile screen: a header with name, city, bio, image and a score bar, plus two
 * tabs, one for contact links and one for a product grid. The store is picked by the id and user
 * extras of the launching intent. GetStoreData fetches the header, and when no positive id was
 * given it takes the id from the response and only then starts the contact and product fetches,
 * which both return early while id is not positive. Each fetch swaps a loading placeholder for its
 * content view, and swipe-to-refresh repeats them all, products only while that tab is selected.
 * Contact values are kept in fields so that onClick can later open them as view intents.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import ir.rallevan.pirankalacoir.Model.Metum;
import ir.rallevan.pirankalacoir.Model.Metums;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.Model.Store;
import ir.rallevan.pirankalacoir.Model.StoreResponse;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener: setClickListeners sends every tappable view here, and
 * onClick branches on the view id.
 */
public class StoreActivity extends AppCompatActivity implements View.OnClickListener {

    SwipeRefreshLayout refresh;

    /**
     * Store id from the intent. The default 0, or any non-positive value, means unknown; the
     * metadata and product fetches then do nothing until GetStoreData fills it from the server
     * response.
     */
    int id = 0;
    /**
     * Sent with the id in the single-store request. It is taken from the intent as it is, so it is
     * null when the extra is absent.
     */
    String user = "";
    /**
     * False until the first successful header load. GetStoreData uses it to choose between the
     * title placeholder (first load) and the swipe spinner (later loads).
     */
    boolean loadFlag = false;
    /**
     * Set once products have loaded, so switching back to the products tab does not fetch again;
     * pull-to-refresh still does.
     */
    boolean productsLoadFlag = false;

    /**
     * True while the products tab is shown. It decides whether a refresh, or an id that arrives
     * late from the header response, also reloads products.
     */
    boolean procustsSelected = false;

    /**
     * Contact values from the metadata response, one per tag. An empty string means none, and
     * onClick opens a link only when its field is non-empty.
     */
    String tel = "";
    String mobile = "";
    String site = "";
    String app = "";
    String telegch = "";
    String telegid = "";
    String whatsapp = "";
    String instagram = "";
    String aparat = "";
    String rubika = "";
    String eeta = "";
    String sorosh = "";
    String address = "";

    /**
     * Non-null placeholder until the header response replaces it, so the location click can read
     * from it even before loading finishes.
     */
    Store store = new Store();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        getSupportActionBar().hide();

        id = getIntent().getIntExtra("id", 0);
        user = getIntent().getStringExtra("user");
        refresh = findViewById(R.id.refresh);

        // Listeners must be attached before the tab setup below, because callOnClick runs onClick
        // only when a listener is registered.
        setClickListeners();

        // Refresh reloads the header and contacts, and products only when their tab is visible.
        // productsLoadFlag is not cleared, so the grid is rebuilt in place.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetStoreData();
                GetStoreMetaData();
                if (procustsSelected)
                    GetProducts();
            }
        });
        // The tabs are set up from app-wide flags in MainInfo. When the store has no products, the
        // products button is hidden. The contact click here changes nothing in onClick because
        // procustsSelected is still false, so the contact list stays as the layout shows it.
        if (!MainInfo.shop_have_product) {
            findViewById(R.id.btnListContact).callOnClick();
            findViewById(R.id.btnListProduct).setVisibility(View.GONE);
        } else {
            if (!MainInfo.ads) {
                // With products but with the ads flag off, the products tab is opened, which also
                // calls GetProducts, and the contact button is hidden. If id is still unknown,
                // that fetch is made later from the header response.
                findViewById(R.id.btnListProduct).callOnClick();
                findViewById(R.id.btnListContact).setVisibility(View.GONE);
            }
        }

        // Both requests start together. With a non-positive id, GetStoreMetaData returns at once
        // and is called again from the header response once the id is known.
        GetStoreData();
        GetStoreMetaData();
    }

    /**
     * Fetches the store header by id and user and fills the name, city, bio, image and score bar.
     * The request is asynchronous, so all view updates happen in the callback.
     */
    private void GetStoreData() {
        try {
            // The first load hides the title behind its loading layout. Later loads keep the title
            // visible and show the swipe spinner instead.
            if (!loadFlag) {
                refresh.setRefreshing(false);
                findViewById(R.id.lay_title).setVisibility(View.GONE);
                findViewById(R.id.lay_title_load).setVisibility(View.VISIBLE);
            } else {
                refresh.setRefreshing(true);
                findViewById(R.id.lay_title).setVisibility(View.VISIBLE);
                findViewById(R.id.lay_title_load).setVisibility(View.GONE);
            }

            APIInterface apiService = APIClient.GetClient().create(APIInterface.class);
            // The first argument is a new Math.random() string on every call, for example
            // "0.7312...", so it differs even between otherwise identical requests.
            apiService.GetSingleStore(Math.random() + "", id, user).enqueue(new Callback<StoreResponse>() {
                @Override
                public void onResponse(Call<StoreResponse> call, Response<StoreResponse> response) {
                    // The spinner stops on any HTTP response, successful or not.
                    refresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // The API reports its own status as a string. Only "200" counts as
                        // success; any other value is shown in a toast.
                        if (response.body().getSuccess().equals("200")) {

                            store = response.body().getStore();

                            // When the screen was opened without a positive id, the response
                            // supplies one. The metadata and product requests that returned early
                            // are sent now.
                            if (id <= 0) {
                                id = store.getId();
                                GetStoreMetaData();
                                if (procustsSelected)
                                    GetProducts();
                            }

                            ((TextView) findViewById(R.id.name)).setText(store.getName());
                            ((TextView) findViewById(R.id.location)).setText(store.getCity());
                            ((TextView) findViewById(R.id.bio)).setText(store.getBio());

                            // Glide.with throws on a destroyed activity, and the response can
                            // arrive after the user has left the screen.
                            if (!StoreActivity.this.isDestroyed())
                            Glide.with(StoreActivity.this).load(userInfo.getBaseUrl() + store.getImg()).error(R.mipmap.noimage).into((ImageView) findViewById(R.id.img));

                            //Score
                            LinearLayout laysCounter = findViewById(R.id.laystartcounter);
                            // Keeps the current measured height and changes only the width, so the
                            // bar's length follows the score.
                            ViewGroup.LayoutParams params = laysCounter.getLayoutParams();
                            int height = laysCounter.getHeight();

                            // Maps a score from 0 to 5 onto 0 to 118 dp, then converts to pixels.
                            // A score of 4 gives 94.4 dp, which on a screen of density 2.0 is
                            // 188.8 px, truncated to 188 by the int cast.
                            int width = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    (store.getScore() * 118f) / 5f,
                                    getResources().getDisplayMetrics()
                            );

                            params.height = height;
                            params.width = width;
                            // Setting the params again makes the view lay out anew with the new
                            // width.
                            laysCounter.setLayoutParams(params);

                            // From here on, GetStoreData uses the refresh spinner rather than the
                            // placeholder.
                            loadFlag = true;

                            // The title replaces its placeholder 600 ms after the data has been
                            // applied.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    findViewById(R.id.lay_title).setVisibility(View.VISIBLE);
                                    findViewById(R.id.lay_title_load).setVisibility(View.GONE);
                                }
                            }, 600);
                        } else {
                            // A non-200 status still reveals the title area, and the toast shows
                            // the raw status string.
                            findViewById(R.id.lay_title).setVisibility(View.VISIBLE);
                            findViewById(R.id.lay_title_load).setVisibility(View.GONE);
                            Toast.makeText(StoreActivity.this, response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On an HTTP error the title area is revealed with no message.
                        findViewById(R.id.lay_title).setVisibility(View.VISIBLE);
                        findViewById(R.id.lay_title_load).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<StoreResponse> call, Throwable t) {
                    // On a network or parsing failure: reveal the title, show a fixed error
                    // message and stop the spinner.
                    findViewById(R.id.lay_title).setVisibility(View.VISIBLE);
                    findViewById(R.id.lay_title_load).setVisibility(View.GONE);
                    Toast.makeText(StoreActivity.this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
                    refresh.setRefreshing(false);
                }
            });

        } catch (Exception ex) {
            // Catches exceptions thrown while building or enqueuing the request. Exceptions raised
            // later inside the callbacks are outside this try.
            findViewById(R.id.lay_title).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_title_load).setVisibility(View.GONE);
            Toast.makeText(this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
            refresh.setRefreshing(false);
        }
    }

    /**
     * Fetches the store's tagged contact entries and fills the contact tab. Each entry's tag
     * selects which field and which view it fills.
     */
    private void GetStoreMetaData() {
        try {
            // Needs a known id, because onCreate and onRefresh can call this before GetStoreData
            // has supplied one.
            if (id <= 0)
                return;

            findViewById(R.id.lay_contact).setVisibility(View.GONE);
            findViewById(R.id.lay_contact_load).setVisibility(View.VISIBLE);

            APIInterface apiService = APIClient.GetClient().create(APIInterface.class);
            apiService.GetStoreData(Math.random() + "", id).enqueue(new Callback<Metums>() {
                @Override
                public void onResponse(Call<Metums> call, Response<Metums> response) {
                    // The contact list is revealed 600 ms after any successful HTTP response,
                    // whatever the body's status turns out to be.
                    if (response.isSuccessful()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.lay_contact).setVisibility(View.VISIBLE);
                                findViewById(R.id.lay_contact_load).setVisibility(View.GONE);
                            }
                        }, 600);

                        if (response.body().getSuccess().equals("200")) {
                            List<Metum> metum = response.body().getMetum();
                            // A null list leaves every field and view as it was.
                            if (metum != null) {
                                for (int i = 0; i < metum.size(); i++) {
                                    // Each value goes through PersianNumber.ChangeToEnglish. A
                                    // value made only of spaces becomes empty, for example "   "
                                    // becomes "", so its row can be hidden below.
                                    String value = PersianNumber.ChangeToEnglish(metum.get(i).getValue());
                                    if (value.replace(" ", "").length() < 1)
                                        value = "";

                                    // Unknown tags are ignored. Tags missing from a response keep
                                    // their previous values, so a refresh does not clear a value
                                    // the server no longer sends.
                                    switch (metum.get(i).getTag()) {
                                        // Mobile, landline, site and address buttons show the
                                        // value itself. The link buttons below show a fixed label
                                        // when a value is set and empty text when it is not, and
                                        // that text drives the visibility checks further down.
                                        case "CAL_MBL":
                                            mobile = value;
                                            ((Button) findViewById(R.id.cal_mbl)).setText(value);
                                            break;
                                        case "CAL_TEL":
                                            tel = value;
                                            ((Button) findViewById(R.id.cal_tel)).setText(value);
                                            break;
                                        case "SITE":
                                            site = value;
                                            ((Button) findViewById(R.id.site)).setText(value);
                                            break;
                                        case "ANDRAPP":
                                            // The app, Telegram, WhatsApp, Instagram, Aparat,
                                            // Rubika, Eeta and Soroush values are opened by
                                            // onClick exactly as stored, so they must be complete
                                            // URIs.
                                            app = value;
                                            if (value.length() > 0) {
                                                ((Button) findViewById(R.id.app)).setText("دانلود اپلیکیشن");
                                            } else {
                                                ((Button) findViewById(R.id.app)).setText("");
                                            }
                                            break;
                                        case "TLG_CHNL":
                                            telegch = value;
                                            if (value.length() > 0) {
                                                ((Button) findViewById(R.id.tlg_chnl)).setText("کانال تلگرام");
                                            } else {
                                                ((Button) findViewById(R.id.tlg_chnl)).setText("");
                                            }
                                            break;
                                        case "TLG_ID":
                                            telegid = value;
                                            if (value.length() > 0) {
                                                ((Button) findViewById(R.id.tlg_id)).setText("آیدی تلگرام");
                                            } else {
                                                ((Button) findViewById(R.id.tlg_id)).setText("");
                                            }
                                            break;
                                        case "WHATSAPP":
                                            whatsapp = value;
                                            if (value.length() > 0) {
                                                ((Button) findViewById(R.id.wats)).setText("پیام در واتساپ");
                                            } else {
                                                ((Button) findViewById(R.id.wats)).setText("");
                                            }
                                            break;
                                        case "INSTAGRAM":
                                            instagram = value;
                                            if (value.length() > 0) {
                                                ((Button) findViewById(R.id.insta)).setText("رفتن به پیج اینستاگرام");
                                            } else {
                                                ((Button) findViewById(R.id.insta)).setText("");
                                            }
                                            break;
                                        case "APARAT":
                                            aparat = value;
                                            if (value.length() > 0) {
                                                ((Button) findViewById(R.id.aparat)).setText("دیدن کانال آپارات");
                                            } else {
                                                ((Button) findViewById(R.id.aparat)).setText("");
                                            }
                                            break;
                                        case "RUBIKA":
                                            rubika = value;
                                            if (value.length() > 0) {
                                                ((Button) findViewById(R.id.rubika)).setText("رفتن به روبیکا");
                                            } else {
                                                ((Button) findViewById(R.id.rubika)).setText("");
                                            }
                                            break;
                                        case "EETA":
                                            eeta = value;
                                            if (value.length() > 0) {
                                                ((Button) findViewById(R.id.eeta)).setText("رفتن به ایتا");
                                            } else {
                                                ((Button) findViewById(R.id.eeta)).setText("");
                                            }
                                            break;
                                        case "SOROSH":
                                            sorosh = value;
                                            if (value.length() > 0) {
                                                ((Button) findViewById(R.id.sorosh)).setText("رفتن به سروش");
                                            } else {
                                                ((Button) findViewById(R.id.sorosh)).setText("");
                                            }
                                            break;

                                        case "ADDRESS":
                                            address = value;
                                            ((TextView) findViewById(R.id.address)).setText(value);
                                            break;

                                        // Work time is only displayed. It has no field and no
                                        // branch in onClick.
                                        case "WORKTIME":
                                            ((TextView) findViewById(R.id.worktime)).setText(value);
                                            break;
                                    }
                                }

                                // When MainInfo.shop_info_gone_if_empty is set, each row is hidden
                                // if its text is empty. The call and Telegram rows each stay
                                // visible while either of their two buttons has text. Rows are
                                // also made visible again, so a refresh that brings a value back
                                // restores its row. Without the flag, empty rows stay visible.
                                if (MainInfo.shop_info_gone_if_empty) {
                                    if (((TextView) findViewById(R.id.cal_tel)).getText().toString().isEmpty()
                                            && ((TextView) findViewById(R.id.cal_mbl)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_call).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_call).setVisibility(View.VISIBLE);
                                    }
                                    if (((TextView) findViewById(R.id.site)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_site).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_site).setVisibility(View.VISIBLE);
                                    }
                                    if (((TextView) findViewById(R.id.app)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_app).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_app).setVisibility(View.VISIBLE);
                                    }
                                    if (((TextView) findViewById(R.id.tlg_chnl)).getText().toString().isEmpty()
                                            && ((TextView) findViewById(R.id.tlg_id)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_telegram).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_telegram).setVisibility(View.VISIBLE);
                                    }
                                    if (((TextView) findViewById(R.id.wats)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_whatsup).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_whatsup).setVisibility(View.VISIBLE);
                                    }
                                    if (((TextView) findViewById(R.id.insta)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_insta).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_insta).setVisibility(View.VISIBLE);
                                    }
                                    if (((TextView) findViewById(R.id.aparat)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_aparat).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_aparat).setVisibility(View.VISIBLE);
                                    }
                                    if (((TextView) findViewById(R.id.rubika)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_rubika).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_rubika).setVisibility(View.VISIBLE);
                                    }
                                    if (((TextView) findViewById(R.id.eeta)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_eeta).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_eeta).setVisibility(View.VISIBLE);
                                    }
                                    if (((TextView) findViewById(R.id.sorosh)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_sorosh).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_sorosh).setVisibility(View.VISIBLE);
                                    }
                                    if (((TextView) findViewById(R.id.address)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_address).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_address).setVisibility(View.VISIBLE);
                                    }
                                    if (((TextView) findViewById(R.id.worktime)).getText().toString().isEmpty()) {
                                        findViewById(R.id.lay_worktime).setVisibility(View.GONE);
                                    } else {
                                        findViewById(R.id.lay_worktime).setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            findViewById(R.id.lay_title).setVisibility(View.VISIBLE);
                            findViewById(R.id.lay_title_load).setVisibility(View.GONE);
                            Toast.makeText(StoreActivity.this, response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On an HTTP error the contact list is revealed with whatever it held
                        // before.
                        findViewById(R.id.lay_contact).setVisibility(View.VISIBLE);
                        findViewById(R.id.lay_contact_load).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Metums> call, Throwable t) {
                    // On a network or parsing failure: reveal the contact list and show a fixed
                    // error message.
                    findViewById(R.id.lay_contact).setVisibility(View.VISIBLE);
                    findViewById(R.id.lay_contact_load).setVisibility(View.GONE);
                    Toast.makeText(StoreActivity.this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            // Catches exceptions from building or enqueuing the request only, not from the
            // callbacks.
            findViewById(R.id.lay_contact).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_contact_load).setVisibility(View.GONE);
            Toast.makeText(this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the store's products into a three-column grid. lay_product is itself the RecyclerView,
     * so hiding it also hides the grid while loading.
     */
    private void GetProducts() {
        try {
            // Same guard as the metadata fetch: an unknown id skips the request, and the header
            // response issues it again once the id arrives.
            if (id <= 0)
                return;

            findViewById(R.id.lay_product).setVisibility(View.GONE);
            findViewById(R.id.lay_product_load).setVisibility(View.VISIBLE);

            APIInterface apiService = APIClient.GetClient().create(APIInterface.class);
            apiService.GetStoreProducts(Math.random() + "", id).enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    if (response.isSuccessful()) {
                        // The grid is revealed 600 ms after any successful HTTP response.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.lay_product).setVisibility(View.VISIBLE);
                                findViewById(R.id.lay_product_load).setVisibility(View.GONE);
                            }
                        }, 600);

                        if (response.body().getSuccess().equals("200")) {
                            // Marks products as loaded, so later tab switches skip GetProducts.
                            productsLoadFlag = true;

                            List<Product> list = response.body().getProducts();

                            // Every successful load builds a new adapter and layout manager,
                            // replacing the previous list entirely.
                            ProductsGridAdapter adapter = new ProductsGridAdapter(list, StoreActivity.this);

                            RecyclerView rv = findViewById(R.id.lay_product);
                            rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                            rv.setAdapter(adapter);
                        } else {
                            findViewById(R.id.lay_contact).setVisibility(View.VISIBLE);
                            findViewById(R.id.lay_product_load).setVisibility(View.GONE);
                            Toast.makeText(StoreActivity.this, response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On an HTTP error the grid is revealed with its previous contents.
                        findViewById(R.id.lay_product).setVisibility(View.VISIBLE);
                        findViewById(R.id.lay_product_load).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    // On a network or parsing failure: reveal the grid and show a fixed error
                    // message.
                    findViewById(R.id.lay_product).setVisibility(View.VISIBLE);
                    findViewById(R.id.lay_product_load).setVisibility(View.GONE);
                    Toast.makeText(StoreActivity.this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            // Catches exceptions from building or enqueuing the request only.
            findViewById(R.id.lay_product).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_product_load).setVisibility(View.GONE);
            Toast.makeText(this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every view here shares onClick. Each id must exist in activity_store, because findViewById
     * returns null otherwise and the call would throw.
     */
    private void setClickListeners() {
        findViewById(R.id.location).setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.cal_tel).setOnClickListener(this);
        findViewById(R.id.cal_mbl).setOnClickListener(this);
        findViewById(R.id.site).setOnClickListener(this);
        findViewById(R.id.app).setOnClickListener(this);
        findViewById(R.id.tlg_chnl).setOnClickListener(this);
        findViewById(R.id.tlg_id).setOnClickListener(this);
        findViewById(R.id.wats).setOnClickListener(this);
        findViewById(R.id.insta).setOnClickListener(this);
        findViewById(R.id.aparat).setOnClickListener(this);
        findViewById(R.id.rubika).setOnClickListener(this);
        findViewById(R.id.eeta).setOnClickListener(this);
        findViewById(R.id.sorosh).setOnClickListener(this);
        findViewById(R.id.address).setOnClickListener(this);
        findViewById(R.id.btnListContact).setOnClickListener(this);
        findViewById(R.id.btnListProduct).setOnClickListener(this);
    }

    /**
     * Opens the given URI with ACTION_VIEW in a new task. Any exception, such as no installed app
     * being able to handle the URI, is swallowed, so the tap then does nothing.
     */
    private void OpenContact(String add) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(add));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Opens the map for this single store, passing its name and coordinates. Before the header
        // has loaded, these come from the empty placeholder store.
        if (viewId == R.id.location) {
            startActivity(new Intent(StoreActivity.this, MapActivity.class).putExtra("show", true).putExtra("one", true).putExtra("name", store.getName()).putExtra("lat", store.getLat()).putExtra("lng", store.getLng()));

        } else if (viewId == R.id.btnListContact) {
            // Each tab button acts only when switching away from the other tab, so repeated taps
            // do nothing. The selected button gets the primary tint and the other one grey.
            if (procustsSelected) {
                procustsSelected = false;

                findViewById(R.id.layListContact).setVisibility(View.VISIBLE);
                findViewById(R.id.layListProduct).setVisibility(View.GONE);

                findViewById(R.id.btnListContact).setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
                findViewById(R.id.btnListProduct).setBackgroundTintList(getResources().getColorStateList(R.color.grey_80));
            }

        } else if (viewId == R.id.btnListProduct) {
            if (!procustsSelected) {
                procustsSelected = true;

                findViewById(R.id.layListProduct).setVisibility(View.VISIBLE);
                findViewById(R.id.layListContact).setVisibility(View.GONE);

                findViewById(R.id.btnListProduct).setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
                findViewById(R.id.btnListContact).setBackgroundTintList(getResources().getColorStateList(R.color.grey_80));

                // Products are fetched only on the first entry to this tab. If id is still
                // unknown, GetProducts returns, and the header response fetches them later because
                // procustsSelected is now true.
                if (!productsLoadFlag)
                    GetProducts();
            }

        } else if (viewId == R.id.cal_tel) {
            // Numbers are opened as "tel:" URIs, for example "tel:123", which ACTION_VIEW hands to
            // the dialer.
            if (tel.length() > 0) {
                OpenContact("tel:" + tel);
            }
        } else if (viewId == R.id.cal_mbl) {
            if (mobile.length() > 0) {
                OpenContact("tel:" + mobile);
            }
        } else if (viewId == R.id.site) {
            if (site.length() > 0) {
                OpenContact("http://" + site);
            }
        } else if (viewId == R.id.app) {
            // The remaining links are passed to OpenContact unchanged, and each only when its
            // field is non-empty.
            if (app.length() > 0) {
                OpenContact(app);
            }
        } else if (viewId == R.id.tlg_chnl) {
            if (telegch.length() > 0) {
                OpenContact(telegch);
            }
        } else if (viewId == R.id.tlg_id) {
            if (telegid.length() > 0) {
                OpenContact(telegid);
            }
        } else if (viewId == R.id.wats) {
            if (whatsapp.length() > 0) {
                OpenContact(whatsapp);
            }
        } else if (viewId == R.id.insta) {
            if (instagram.length() > 0) {
                OpenContact(instagram);
            }
        } else if (viewId == R.id.aparat) {
            if (aparat.length() > 0) {
                OpenContact(aparat);
            }
        } else if (viewId == R.id.rubika) {
            if (rubika.length() > 0) {
                OpenContact(rubika);
            }
        } else if (viewId == R.id.eeta) {
            if (eeta.length() > 0) {
                OpenContact(eeta);
            }
        } else if (viewId == R.id.sorosh) {
            if (sorosh.length() > 0) {
                OpenContact(sorosh);
            }

        } else if (viewId == R.id.btnBack) {
            // The back button closes this activity.
            finish();
        }
    }
}
