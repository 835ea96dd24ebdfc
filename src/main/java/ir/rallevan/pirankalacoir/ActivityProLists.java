/*
 * Shows a list of products fetched from a web service, picking the request from intent extras:
 * with no "sorting" extra, the "code" extra selects the banner (103), sells (101) or views (102)
 * request, and otherwise GetbySell1 sends the given sorting value. Each request reads the
 * registered user's data from the local database and enqueues a Retrofit call. On success it
 * replaces pByList and attaches a new adapter, as a two-column grid or a vertical list depending
 * on the "BIG" help flag. Pull-to-refresh repeats the same choice of request. Two local broadcast
 * receivers are registered in onCreate and removed in onDestroy: "basketnotif" refreshes the
 * basket badge and "complete" closes the screen.
 */
package ir.rallevan.pirankalacoir;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.ProductListAdapter;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityProLists extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recByList;
    ProductListAdapter adapterByList;
    /**
     * Replaced as a whole by each successful response and handed to a new adapter; no adapter is
     * attached before the first response arrives, so the initial empty list is never bound to the
     * RecyclerView.
     */
    List<Product> pByList = new ArrayList<>();
    ImageButton btnleft, btnbasket;
    TextView txtnotif, txtTitle;
    /**
     * The initial value is always overwritten in onCreate by the "code" extra, which is then
     * compared against the three codes only while sorting is -150.
     */
    String listType = "1";//101Sells-102Views-103Baner
    ImageView imgtitle;
    /**
     * mojudi is never changed here and is passed as -10000 to the sells, views and offs requests;
     * sorting becomes -150 when the extra is absent; bannerid defaults to 0 and only the banner
     * request reads it.
     */
    int mojudi = -10000, sorting = 0, bannerid = 0;
    SwipeRefreshLayout pullToRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_lists);
        this.getSupportActionBar().hide();
        // -150 acts as the marker for "no sorting requested" and sends onCreate and refresh to the
        // code-based requests instead of GetbySell1.
        sorting = getIntent().getIntExtra("sorting", -150);
        bannerid = getIntent().getIntExtra("bnr", 0);
        listType = getIntent().getStringExtra("code");
        txtnotif = (TextView) findViewById(R.id.txtnotif);
        pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        imgtitle = (ImageView) findViewById(R.id.imgtitle);
        txtTitle = (TextView) findViewById(R.id.txttitle);
        txtTitle.setText(getIntent().getStringExtra("title"));
        txtTitle.setVisibility(View.VISIBLE);
        imgtitle.setVisibility(View.GONE);
        // The field btnbasket holds the view whose id is btnleft, and onClick matches on that same
        // id, so this is the button that opens the basket.
        btnbasket = (ImageButton) findViewById(R.id.btnleft);
        // When MainInfo.isAds() is true the basket button is hidden, but its click listener is
        // still set below.
        if (MainInfo.isAds()) {
            btnbasket.setVisibility(View.GONE);
        }
        // The field btnleft holds the view whose id is btnright; here it only gets a back icon.
        btnleft = (ImageButton) findViewById(R.id.btnright);
        btnbasket.setOnClickListener(this);
        btnleft.setImageResource(R.drawable.ic_back_white_24dp);

        // The badge shows the basket size converted to Persian digits and is hidden at zero;
        // mMessageReceiver repeats this logic whenever "basketnotif" is broadcast.
        if (MyBasket.getSize() != 0) {
            txtnotif.setText(PersianNumber.ChangeToPersian(MyBasket.getSize() + ""));
            txtnotif.setVisibility(View.VISIBLE);
        } else {
            txtnotif.setVisibility(View.GONE);
        }

        recByList = findViewById(R.id.myRecycler);

        // Example: with no "sorting" extra and "code" = "102", GetbySellView runs; with a
        // "sorting" extra of 3, GetbySell1 runs whatever the code is. If sorting is -150 and the
        // code matches none of the three, no request is sent and the list stays empty.
        if (sorting == -150) {
            if (listType.equals("103")) {
                GetbyBanner();
            } else if (listType.equals("101"))
                GetbySell();
            else if (listType.equals("102"))
                GetbySellView();
        } else
            GetbySell1();

        // Refresh runs the same dispatch as onCreate. Each request creates a new adapter and
        // layout manager, so a refresh rebuilds the list instead of appending to it.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (sorting == -150) {
                    if (listType.equals("103")) {
                        GetbyBanner();
                    } else if (listType.equals("101"))
                        GetbySell();
                    else if (listType.equals("102"))
                        GetbySellView();

                } else
                    GetbySell1();
            }
        });

        // Both receivers are registered on the application-context LocalBroadcastManager and must
        // be removed from the same manager in onDestroy, or they would keep referencing this
        // destroyed activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                mMessageReceiver, new IntentFilter("basketnotif"));

        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                mCompletOrder, new IntentFilter("complete"));

    }

    /**
     * Closes this screen when a "complete" broadcast arrives.
     */
    public BroadcastReceiver mCompletOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ActivityProLists.this.finish();

        }
    };

    /**
     * Closes the screen; the View argument is not read.
     */
    public void serchClick(View view) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistration happens before super.onDestroy so that neither receiver can update
        // txtnotif or call finish after teardown.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mCompletOrder);
        super.onDestroy();
    }

    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MyBasket.getSize() != 0) {
                txtnotif.setText(PersianNumber.ChangeToPersian(MyBasket.getSize() + ""));
                txtnotif.setVisibility(View.VISIBLE);
            } else {
                txtnotif.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only the view with id btnleft is handled; it opens ActivityBasket without passing any
        // extras.
        if (v.getId() == R.id.btnleft) {
            Intent i = new Intent(this, ActivityBasket.class);
            startActivity(i);
        }
    }


    /**
     * Starts the spinner, then sends the sorting value together with the user's om-khor value, the
     * seller id and the recent-products setting. Both user values stay 0 when no registration
     * exists. Responses "200" and "201" both count as success.
     */
    public void GetbySell1() {
        try {
            pullToRefresh.setRefreshing(true);
            int mojodi = 0, sellerid = 0;
            MyDatabaseHelper db = new MyDatabaseHelper(ActivityProLists.this);
            if (db.HaveRegister()) {
                mojodi = db.GetOmKhor();
                // The stored id is converted to English digits before parsing; a non-numeric id
                // throws here and sends control to the catch block, so no request is sent.
                sellerid = Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));
            }
            SettingDB s = new SettingDB(ActivityProLists.this);
            // Every "p" is stripped from the stored recent list before sending, e.g. "p12,p7"
            // becomes "12,7".
            String rec = s.GetSetting("RECENT_PRO");
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<Products> g = apiInterface.ProductsBySellsLimited("YOUR_API_KEY", sorting, mojodi, sellerid, rec.replace("p", ""));
            // enqueue returns at once; the callbacks run later on the main thread, so the spinner
            // stays on until one of them turns it off.
            g.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    View v = findViewById(android.R.id.content);
                    pullToRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // getSuccess holds a status string inside the body; any other value is
                        // shown to the user as the message itself.
                        if (response.body().getSuccess().equals("200") || response.body().getSuccess().equals("201")) {
                            pByList = response.body().getProducts();
                            MyDatabaseHelperHelp db = new MyDatabaseHelperHelp(ActivityProLists.this);
                            // With the "BIG" help entry present, products show in a two-column
                            // grid; otherwise they show in a vertical list.
                            if (db.HaveHelp("BIG")) {
                                adapterByList = new ProductListAdapter(pByList, ActivityProLists.this);
                                recByList.setLayoutManager(new GridLayoutManager(ActivityProLists.this, 2));
                                recByList.setAdapter(adapterByList);
                            } else {
                                adapterByList = new ProductListAdapter(pByList, ActivityProLists.this);
                                recByList.setLayoutManager(new LinearLayoutManager(ActivityProLists.this));
                                recByList.setAdapter(adapterByList);
                            }
                        } else {
                            ShowMessage.MessageShow(getApplicationContext(), v, response.body().getSuccess(), 0);

                        }
                    } else {
                        // A non-2xx HTTP response shows a fixed error prefix followed by
                        // response.toString().
                        ShowMessage.MessageShow(getApplicationContext(), v, "  خطا...!  " + response.toString(), 0);

                    }
                }

                // Reached on network or conversion errors; the spinner is stopped and the
                // exception message is shown.
                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    View v = findViewById(android.R.id.content);
                    pullToRefresh.setRefreshing(false);
                    ShowMessage.MessageShow(getApplicationContext(), v, t.getMessage(), 0);

                }
            });

        } catch (Exception er) {
            // Catches synchronous errors raised before enqueue, such as a failed parse of the
            // seller id, and turns the spinner off so it does not keep running.
            View v = findViewById(android.R.id.content);
            pullToRefresh.setRefreshing(false);
            ShowMessage.MessageShow(getApplicationContext(), v, er.getMessage(), 0);

        }


    }


    /**
     * Loads the products of the banner given by bannerid. User data is read before the spinner
     * starts, so an exception there goes straight to the catch block. Like GetbySell1, it accepts
     * "200" or "201".
     */
    public void GetbyBanner() {
        try {
            int mojodi = 0, sellerid = 0;
            MyDatabaseHelper db = new MyDatabaseHelper(ActivityProLists.this);
            if (db.HaveRegister()) {
                mojodi = db.GetOmKhor();
                sellerid = Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));
            }
            pullToRefresh.setRefreshing(true);
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<Products> g = apiInterface.ProductsByBanner("YOUR_BANNER_API_KEY", (int) Math.random(), bannerid, mojodi, sellerid);
            g.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    View v = findViewById(android.R.id.content);
                    pullToRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equals("200") || response.body().getSuccess().equals("201")) {
                            // The previous list is dropped rather than merged, so a refresh shows
                            // only the latest server result.
                            pByList = response.body().getProducts();

                            MyDatabaseHelperHelp db = new MyDatabaseHelperHelp(ActivityProLists.this);
                            if (db.HaveHelp("BIG")) {
                                adapterByList = new ProductListAdapter(pByList, ActivityProLists.this);
                                recByList.setLayoutManager(new GridLayoutManager(ActivityProLists.this, 2));
                                recByList.setAdapter(adapterByList);
                            } else {
                                adapterByList = new ProductListAdapter(pByList, ActivityProLists.this);
                                recByList.setLayoutManager(new LinearLayoutManager(ActivityProLists.this));
                                recByList.setAdapter(adapterByList);
                            }

                        } else {
                            ShowMessage.MessageShow(getApplicationContext(), v, response.body().getSuccess(), 0);

                        }
                    } else {
                        ShowMessage.MessageShow(getApplicationContext(), v, "  خطا...!  " + response.toString(), 0);

                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    View v = findViewById(android.R.id.content);
                    pullToRefresh.setRefreshing(false);
                    ShowMessage.MessageShow(getApplicationContext(), v, t.getMessage(), 0);

                }
            });

        } catch (Exception er) {
            View v = findViewById(android.R.id.content);
            pullToRefresh.setRefreshing(false);
            ShowMessage.MessageShow(getApplicationContext(), v, er.getMessage(), 0);
        }


    }

    /**
     * Loads products ordered by sells. Unlike GetbySell1 and GetbyBanner, only "200" counts as
     * success here. The id is parsed only to check that it is numeric: on failure the catch block
     * shows the error and no request is sent.
     */
    public void GetbySell() {
        try {
            pullToRefresh.setRefreshing(true);
            int mojodi = 0;
            MyDatabaseHelper db = new MyDatabaseHelper(ActivityProLists.this);
            if (db.HaveRegister()) {
                mojodi = db.GetOmKhor();
                Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));
            }
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // A fresh Math.random() string is sent as the second argument on every call, followed
            // by the mojudi field (-10000) and the local om-khor value.
            Call<Products> g = apiInterface.ProductsBySells("YOUR_API_KEY", Math.random() + "", mojudi, mojodi);
            g.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    pullToRefresh.setRefreshing(false);
                    View v = findViewById(android.R.id.content);
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equals("200")) {
                            pByList = response.body().getProducts();

                            MyDatabaseHelperHelp db = new MyDatabaseHelperHelp(ActivityProLists.this);
                            if (db.HaveHelp("BIG")) {
                                adapterByList = new ProductListAdapter(pByList, ActivityProLists.this);
                                recByList.setLayoutManager(new GridLayoutManager(ActivityProLists.this, 2));
                                recByList.setAdapter(adapterByList);
                            } else {
                                adapterByList = new ProductListAdapter(pByList, ActivityProLists.this);
                                recByList.setLayoutManager(new LinearLayoutManager(ActivityProLists.this));
                                recByList.setAdapter(adapterByList);
                            }
                        } else {
                            ShowMessage.MessageShow(getApplicationContext(), v, response.body().getSuccess(), 0);

                        }

                    } else {
                        // HTTP errors here show only the fixed text, without the response details.
                        ShowMessage.MessageShow(getApplicationContext(), v, "خطا...!", 0);

                    }

                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    View v = findViewById(android.R.id.content);
                    pullToRefresh.setRefreshing(false);
                    ShowMessage.MessageShow(getApplicationContext(), v, t.getMessage(), 0);

                }
            });
        } catch (Exception r) {
            View v = findViewById(android.R.id.content);
            pullToRefresh.setRefreshing(false);
            ShowMessage.MessageShow(getApplicationContext(), v, r.getMessage(), 0);

        }

    }

    /**
     * Loads products ordered by views. The spinner is switched on only after the call object is
     * built, so an exception during setup goes to the catch block before the spinner starts. Only
     * "200" is accepted.
     */
    public void GetbySellView() {
        try {
            int mojodi = 0;
            MyDatabaseHelper db = new MyDatabaseHelper(ActivityProLists.this);
            if (db.HaveRegister()) {
                mojodi = db.GetOmKhor();
                Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));
            }
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // Same argument layout as the sells request: random string, mojudi, then the om-khor
            // value.
            Call<Products> g = apiInterface.ProductsByViews("YOUR_API_KEY", Math.random() + "", mojudi, mojodi);
            pullToRefresh.setRefreshing(true);
            g.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    View v = findViewById(android.R.id.content);
                    pullToRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equals("200")) {
                            pByList = response.body().getProducts();
                            MyDatabaseHelperHelp db = new MyDatabaseHelperHelp(ActivityProLists.this);
                            if (db.HaveHelp("BIG")) {
                                adapterByList = new ProductListAdapter(pByList, ActivityProLists.this);
                                recByList.setLayoutManager(new GridLayoutManager(ActivityProLists.this, 2));
                                recByList.setAdapter(adapterByList);
                            } else {
                                adapterByList = new ProductListAdapter(pByList, ActivityProLists.this);
                                recByList.setLayoutManager(new LinearLayoutManager(ActivityProLists.this));
                                recByList.setAdapter(adapterByList);
                            }
                        } else {
                            ShowMessage.MessageShow(getApplicationContext(), v, response.body().getSuccess(), 0);

                        }

                    } else {
                        ShowMessage.MessageShow(getApplicationContext(), v, "  خطا...!  ", 0);

                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    pullToRefresh.setRefreshing(false);
                    View v = findViewById(android.R.id.content);
                    ShowMessage.MessageShow(getApplicationContext(), v, t.getMessage(), 0);

                }
            });
        } catch (Exception er) {
            pullToRefresh.setRefreshing(false);
            View v = findViewById(android.R.id.content);
            ShowMessage.MessageShow(getApplicationContext(), v, er.getMessage(), 0);

        }


    }

    /**
     * Loads discounted products and sends the seller id. It never touches the pull-to-refresh
     * spinner, and the dispatch in onCreate and refresh does not call it.
     */
    public void GetbyOffs() {
        try {
            int mojodi = 0, sellerid = 0;
            MyDatabaseHelper db = new MyDatabaseHelper(ActivityProLists.this);
            if (db.HaveRegister()) {
                mojodi = db.GetOmKhor();
                sellerid = Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));
            }
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // The second argument is the fixed string "0" rather than a random value, followed by
            // mojudi, the om-khor value and the seller id.
            Call<Products> g = apiInterface.ProductsByOff("YOUR_API_KEY", "0", mojudi, mojodi, sellerid);
            g.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    View v = findViewById(android.R.id.content);
                    if (response.isSuccessful()) {
                        // Only "200" is treated as success, as in the sells and views requests.
                        if (response.body().getSuccess().equals("200")) {
                            pByList = response.body().getProducts();
                            MyDatabaseHelperHelp db = new MyDatabaseHelperHelp(ActivityProLists.this);
                            if (db.HaveHelp("BIG")) {
                                adapterByList = new ProductListAdapter(pByList, ActivityProLists.this);
                                recByList.setLayoutManager(new GridLayoutManager(ActivityProLists.this, 2));
                                recByList.setAdapter(adapterByList);
                            } else {
                                adapterByList = new ProductListAdapter(pByList, ActivityProLists.this);
                                recByList.setLayoutManager(new LinearLayoutManager(ActivityProLists.this));
                                recByList.setAdapter(adapterByList);
                            }
                        } else {
                            ShowMessage.MessageShow(getApplicationContext(), v, response.body().getSuccess(), 0);

                        }

                    } else {
                        ShowMessage.MessageShow(getApplicationContext(), v, "  خطا...!  ", 0);

                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    View v = findViewById(android.R.id.content);
                    ShowMessage.MessageShow(getApplicationContext(), v, t.getMessage(), 0);

                }
            });
        } catch (Exception er) {
            // Shows the exception message, with no spinner to reset.
            View v = findViewById(android.R.id.content);
            ShowMessage.MessageShow(getApplicationContext(), v, er.getMessage(), 0);

        }


    }

}
