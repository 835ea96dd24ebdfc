/*
 * Shows the products of one presale plan and makes that plan the active cart. On its first resume
 * it reads the extras "id", "name", "back-color" and "fore-color". It then writes the id to the
 * PRESALE setting and colours the title bar, icons, status bar and navigation bar. After that it
 * fetches the products, shows the cart badge and registers for "basketnotif" so the badge follows
 * MyBasket. The cart button opens ActivityBasket with the same colours, but only when the basket
 * has items. onDestroy unregisters the receiver, sets PRESALE back to "0" and broadcasts
 * "basketnotif".
 */
package ir.rallevan.pirankalacoir;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.ProductListAdapter;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.myClasses.Globals;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresaleProductsActivity extends AppCompatActivity implements View.OnClickListener {

    SwipeRefreshLayout refreshLayout;
    /**
     * Guards the one-time setup, because onPostResume runs on every resume. Unlike the plan list,
     * products are fetched again only by swipe-to-refresh.
     */
    boolean prepared = false;
    /**
     * The plan id read from the "id" extra. It is sent with every product request and written to
     * PRESALE.
     */
    int presaleId = 0;
    /**
     * Colours from the extras, applied to this screen and passed on to the basket screen so both
     * look alike.
     */
    int backColor;
    int foreColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the plan list layout. Here the cart area is shown and the bars are recoloured
        // instead.
        setContentView(R.layout.activity_pre_sale_plan_list);

    }

    @Override
    protected void onPostResume() {

        if (!prepared) {

            Intent intent = getIntent();
            presaleId = intent.getIntExtra("id", 0);
            // An id of 0 or less, including a missing extra, closes the screen.
            if(presaleId <= 0)
                finish();

            (new SettingDB(this)).SetSetting("PRESALE", "" + presaleId);

            Objects.requireNonNull(getSupportActionBar()).hide();

            String name = intent.getStringExtra("name");
            // When a colour extra is missing, the app's primary colour is used for the background
            // and white for the foreground.
            backColor = intent.getIntExtra("back-color", getResources().getColor(R.color.colorPrimary));
            foreColor = intent.getIntExtra("fore-color", getResources().getColor(R.color.colorWhite));

            findViewById(R.id.title_bar).setBackgroundColor(backColor);
            ((TextView) findViewById(R.id.txttitle)).setTextColor(foreColor);
            ((ImageView) findViewById(R.id.btn_back)).setImageTintList(ColorStateList.valueOf(foreColor));
            ((ImageView) findViewById(R.id.btn_cart)).setImageTintList(ColorStateList.valueOf(foreColor));
            ((TextView) findViewById(R.id.txttitle)).setText(name);

            Window window = getWindow();
            // A status bar colour only takes effect if the window draws the system bar backgrounds
            // and the translucent status flag is cleared. That is why the flags change before the
            // colours are set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(backColor);
            window.setNavigationBarColor(backColor);

            refreshLayout = findViewById(R.id.refresh);

            findViewById(R.id.btn_back).setOnClickListener(this);
            findViewById(R.id.btn_cart).setOnClickListener(this);
            findViewById(R.id.lay_cart).setVisibility(View.VISIBLE);

            refreshLayout.setOnRefreshListener(this::getData);

            // Fetches the products, then fills the badge from the current basket size.
            getData();
            setCartSize();

            // Registered once, inside the guarded block. onDestroy removes it again.
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,new IntentFilter("basketnotif"));
            prepared = true;

        }

        super.onPostResume();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.btn_back)
            finish();
        else if (id == R.id.btn_cart) {
            // ActivityBasket opens only when MyBasket reports at least one item. Otherwise a
            // message says the basket is empty.
            if (MyBasket.getSize() > 0)
                basketResult.launch(
                        new Intent(this, ActivityBasket.class)
                                .putExtra("back-color", backColor)
                                .putExtra("fore-color", foreColor)
                );
            else
                Globals.ShowMessage(this, "سبد خرید شما خالیست.", 2, 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before the reset broadcast, so this screen does not react to its own
        // "basketnotif" while it is being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        changeToDefaultCart();
        super.onDestroy();
    }

    /**
     * Puts the cart back to the default: PRESALE becomes "0" and listeners are told through
     * "basketnotif". Exceptions are swallowed.
     */
    private void changeToDefaultCart() {

        try {
            (new SettingDB(this)).SetSetting("PRESALE", "0");
            Intent intent = new Intent("basketnotif");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } catch (Exception ignored) {}
    }

    /**
     * Shows the basket size in Persian digits (for example, 3 items shows the Persian digit
     * three). The badge is hidden when the count is 0.
     */
    private void setCartSize() {
        if (MyBasket.getSize() > 0) {
            ((TextView) findViewById(R.id.txt_cart_notif)).setText(PersianNumber.ChangeToPersian("" + MyBasket.getSize()));
            findViewById(R.id.txt_cart_notif).setVisibility(View.VISIBLE);
        } else
            findViewById(R.id.txt_cart_notif).setVisibility(View.GONE);
    }

    private void getData() {

        try {
            refreshLayout.setRefreshing(true);
            // An unregistered user is sent as customer 0. A registered id is converted to Western
            // digits before parsing.
            int cid = 0;
            MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(this);
            if (myDatabaseHelper.HaveRegister()) {
                cid = Integer.parseInt(PersianNumber.ChangeToEnglish(myDatabaseHelper.GetId()));
            }

            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            apiInterface
                    .GetPreSaleProducts("API_KEY_PLACEHOLDER", presaleId, cid)
                    .enqueue(new Callback<Products>() {
                        @Override
                        public void onResponse(Call<Products> call, Response<Products> response) {
                            // The spinner stops before the status is checked. An HTTP error status
                            // leaves the current list with no message.
                            refreshLayout.setRefreshing(false);
                            if (response.isSuccessful()) {
                                // Success is the string "200". Any other code is shown after the
                                // error prefix.
                                if (response.body().getSuccess().equals("200")) {

                                    RecyclerView recyclerView = findViewById(R.id.recycler);
                                    // When the "BIG" entry exists in the help table, products use
                                    // a two-column grid. Otherwise they use a single-column list.
                                    if((new MyDatabaseHelperHelp(PresaleProductsActivity.this)).HaveHelp("BIG"))
                                        recyclerView.setLayoutManager(new GridLayoutManager(PresaleProductsActivity.this, 2));
                                    else
                                        recyclerView.setLayoutManager(new LinearLayoutManager(PresaleProductsActivity.this));
                                    recyclerView
                                            .setAdapter(
                                                    new ProductListAdapter(
                                                            response.body().getProducts(),
                                                            PresaleProductsActivity.this
                                                    )
                                            );
                                } else {
                                    Globals.ShowMessage(
                                            PresaleProductsActivity.this,
                                            "خطایی رخ داده:\n" + response.body().getSuccess(),
                                            0, 1);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Products> call, Throwable t) {
                            // Network or parsing failures show the exception text, then stop the
                            // spinner.
                            Globals.ShowMessage(
                                    PresaleProductsActivity.this,
                                    "خطایی رخ داده:\n" + t.getMessage(),
                                    0, 1);
                            refreshLayout.setRefreshing(false);
                        }
                    });
        } catch (Exception ex) {
            // Catches errors thrown before the call is queued, such as an id that cannot be
            // parsed.
            Globals.ShowMessage(
                    PresaleProductsActivity.this,
                    "خطایی رخ داده:\n" + ex.getMessage(),
                    0, 1);
            refreshLayout.setRefreshing(false);
        }

    }

    /**
     * Runs on each "basketnotif" broadcast, including the ones other screens send when the basket
     * or the active cart changes, and redraws the badge from MyBasket.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setCartSize();
        }
    };

    /**
     * Registered as a field initializer, because Activity Result launchers must be registered
     * before the activity reaches the STARTED state.
     */
    ActivityResultLauncher<Intent> basketResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                }
            });
}
