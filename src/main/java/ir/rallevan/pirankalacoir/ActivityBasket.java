/*
 * Shows the basket held in MyBasket with its total and minimum-purchase warning, and controls the
 * way into checkout. On creation and on pull-to-refresh, CheckBasket sends the basket to the
 * server, and UpdateBasket applies the returned prices, discounts and stock, trimming or removing
 * lines before redrawing. ShowBasket rebuilds the list on every resume, so edits made in
 * ActivityAddToBasket appear. The local broadcast "basketchange" refreshes the total, and
 * "complete" closes the screen after an order is placed. The continue button checks for a
 * non-empty basket, the minimum total and login before opening ActivityAddressConfirm.
 */
package ir.rallevan.pirankalacoir;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import ir.rallevan.pirankalacoir.Adapter.BasketAdapter;
import ir.rallevan.pirankalacoir.Model.CartResponse;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;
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

public class ActivityBasket extends AppCompatActivity implements View.OnClickListener {

    RecyclerView myrec;
    SwipeRefreshLayout refresh;
    TextView txtTotal, txtMinBuy, txtEmpty, txttitle;
    Button btnContinue;
    ImageButton btnBack;
    BasketAdapter mAdapter;
    List<MyBasketDetail> myProducts;
    View parentLayout;
    DecimalFormat formatter = new DecimalFormat("#");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket);
        getSupportActionBar().hide();
        parentLayout = findViewById(android.R.id.content);

        txttitle = findViewById(R.id.txttitle);
        txttitle.setText("سبد خرید");
        txttitle.setVisibility(View.VISIBLE);
        findViewById(R.id.imgtitle).setVisibility(View.GONE);
        findViewById(R.id.btnleft).setVisibility(View.INVISIBLE);
        findViewById(R.id.btnstory).setVisibility(View.GONE);
        findViewById(R.id.btnOffs).setVisibility(View.GONE);
        findViewById(R.id.txtnotif).setVisibility(View.GONE);
        btnBack = findViewById(R.id.btnright);
        btnBack.setImageResource(R.drawable.ic_back_white_24dp);
        btnBack.setOnClickListener(this);

        // Colours are optional extras. The foreground colour, white by default, is applied only
        // when a background colour is given.
        if (getIntent().hasExtra("back-color")) {
            int backColor = getIntent().getIntExtra("back-color", getResources().getColor(R.color.colorPrimary));
            int foreColor = getIntent().getIntExtra("fore-color", getResources().getColor(R.color.colorWhite));
            findViewById(R.id.title_bar_main).setBackgroundColor(backColor);
            txttitle.setTextColor(foreColor);
            btnBack.setImageTintList(ColorStateList.valueOf(foreColor));
            getWindow().setStatusBarColor(backColor);
        }

        myrec = findViewById(R.id.myrecycler);
        refresh = findViewById(R.id.pullToRefresh);
        txtTotal = findViewById(R.id.txttotal);
        txtMinBuy = findViewById(R.id.txtminbuy);
        txtEmpty = findViewById(R.id.txtempty);
        btnContinue = findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(this);
        myrec.setLayoutManager(new LinearLayoutManager(this));

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CheckBasket();
            }
        });

        // Registered here and removed in onDestroy, so both receivers keep working while checkout
        // is in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBasketChange, new IntentFilter("basketchange"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mCompletOrder, new IntentFilter("complete"));
        CheckBasket();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on resume shows quantity changes made in ActivityAddToBasket.
        ShowBasket();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBasketChange);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCompletOrder);
        super.onDestroy();
    }

    private void ShowBasket() {
        // The adapter gets its own list object holding the same MyBasketDetail items.
        myProducts = new ArrayList<>(MyBasket.getProducts());
        mAdapter = new BasketAdapter(myProducts, this);
        mAdapter.setClickItemListener(new BasketAdapter.ProductOnBasketClickListener() {
            @Override
            public void onItemClick(MyBasketDetail product) {
                Intent intent = new Intent(ActivityBasket.this, ActivityAddToBasket.class);
                intent.putExtra("id", product.getId());
                intent.putExtra("name", product.getName());
                // "price" carries the pre-discount price and "endprice" the discounted one: price
                // 9000 with off 1000 sends "10000" and "9000".
                intent.putExtra("price", "" + (product.getPrice() + product.getOff()));
                intent.putExtra("endprice", "" + product.getPrice());
                intent.putExtra("stack", "" + product.getStack());
                intent.putExtra("up", "" + product.getUp());
                intent.putExtra("min", "" + product.getMin());
                intent.putExtra("unit", "" + product.getVahed());
                intent.putExtra("comment", "");
                intent.putExtra("box", product.getBox());
                intent.putExtra("image", product.getImage() == null ? "" : product.getImage());
                intent.putExtra("off", (double) product.getOff());
                startActivity(intent);
            }
        });
        myrec.setAdapter(mAdapter);
        ShowTotal();
    }

    private void ShowTotal() {
        double total = MyBasket.GetTotal();
        txtTotal.setText("جمع سبد خرید: " + PriceDecor.progress(formatter.format(total)) + " " + MainInfo.getUnit());
        // An empty basket shows the empty text and disables continue.
        if (MyBasket.getSize() == 0) {
            txtEmpty.setVisibility(View.VISIBLE);
            btnContinue.setEnabled(false);
        } else {
            txtEmpty.setVisibility(View.GONE);
            btnContinue.setEnabled(true);
        }
        // The minimum-purchase warning appears only for a non-empty basket below MainInfo.minBuy.
        if (MyBasket.getSize() > 0 && total < MainInfo.minBuy) {
            txtMinBuy.setText("حداقل مبلغ خرید " + PriceDecor.progress(formatter.format(MainInfo.minBuy)) + " " + MainInfo.getUnit() + " است.");
            txtMinBuy.setVisibility(View.VISIBLE);
        } else
            txtMinBuy.setVisibility(View.GONE);
    }

    private void CheckBasket() {
        // An empty basket sends no request; the refresh spinner is simply stopped.
        if (MyBasket.getSize() == 0) {
            refresh.setRefreshing(false);
            return;
        }
        try {
            refresh.setRefreshing(true);
            int user = 0;
            try {
                // The user id stays 0 if the stored id cannot be parsed.
                user = Integer.parseInt(PersianNumber.ChangeToEnglish(new MyDatabaseHelper(this).GetId()));
            } catch (Exception e) {
            }
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<CartResponse> call = apiInterface.CheckBasket(userInfo.TOKEN, user, new Gson().toJson(MyBasket.getProducts()));
            call.enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    refresh.setRefreshing(false);
                    if (response.isSuccessful() && response.body() != null && response.body().getSuccess().equals("200")) {
                        UpdateBasket(response.body().getList());
                    } else {
                        ShowMessage.MessageShow(ActivityBasket.this, parentLayout, "خطایی رخ داده لطفا بعدا امتحان کنید...", 0);
                    }
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    refresh.setRefreshing(false);
                    ShowMessage.MessageShow(ActivityBasket.this, parentLayout, "  ظاهرا به اینترنت متصل نیستید  ", 0);
                }
            });
        } catch (Exception ex) {
            refresh.setRefreshing(false);
            ShowMessage.MessageShow(this, parentLayout, "  خطا  " + ex.getMessage(), 0);
        }
    }

    // today's price, discount and stock of each line from the answer; a line out of stock leaves the basket
    private void UpdateBasket(List<MyBasketDetail> cart) {
        boolean changed = false;
        for (MyBasketDetail item : cart) {
            MyBasketDetail detail = MyBasket.GetOne(item.getId());
            if (detail.getId().equals("0"))
                continue;
            // A step of 0 or less is treated as 1.
            int up = detail.getUp() > 0 ? detail.getUp() : 1;
            if (item.getStack() < detail.getNumber()) {
                // Quantity is cut down to the largest multiple of the step that fits the stock:
                // stock 7 with step 3 gives 6, and with a minimum of 8 the line is removed.
                float number = item.getStack() - (item.getStack() % up);
                changed = true;
                if (number <= 0 || number < detail.getMin()) {
                    MyBasket.RemovePro(detail.getId());
                    continue;
                }
                detail.setNumber(number);
            }
            // Any price or discount difference raises the single notice shown after the loop.
            if (item.getPrice().doubleValue() != detail.getPrice().doubleValue() || item.getOff() != detail.getOff())
                changed = true;
            detail.setPrice(item.getPrice());
            detail.setOff(item.getOff());
            detail.setStack(item.getStack());
            // The line total is recomputed from the new price and quantity.
            detail.setTot(detail.getPrice() * detail.getNumber());
            MyBasket.AddPro(detail, true);
        }
        if (changed)
            ShowMessage.MessageShow(this, parentLayout, "قیمت یا موجودی برخی از کالاهای سبد خرید تغییر کرده است.", 3);
        ShowBasket();
        // Other screens are told to refresh their basket indicators.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("basketnotif"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnright) {
            finish();
        } else if (v.getId() == R.id.btnContinue) {
            // Checks run in order: non-empty basket, minimum total, then login when MainInfo
            // requires registration.
            if (MyBasket.getSize() == 0) {
                ShowMessage.MessageShow(this, parentLayout, "سبد خرید شما خالیست.", 2);
                return;
            }
            if (MyBasket.GetTotal() < MainInfo.minBuy) {
                Intent inte = new Intent(ActivityBasket.this, ActivityMess.class);
                inte.putExtra("title", "حداقل خرید");
                inte.putExtra("message", "برای خرید از " + MainInfo.comp + " جمع سبد خرید شما باید حداقل " +
                        PriceDecor.progress(formatter.format(MainInfo.minBuy)) + " " + MainInfo.unit + " باشد.\nجمع سبد خرید شما " + PriceDecor.progress(formatter.format(MyBasket.GetTotal())) + " " + MainInfo.unit + " است.");
                startActivity(inte);
                return;
            }
            // Without the expected token value the buyer is sent to ActivityPhone instead of
            // checkout.
            if (MainInfo.getMustRegister() == 1 && !userInfo.getToken().equals("yesyes")) {
                ShowMessage.MessageShow(this, parentLayout, "برای ثبت سفارش ابتدا وارد حساب کاربری خود شوید.", 2);
                startActivity(new Intent(ActivityBasket.this, ActivityPhone.class));
                return;
            }
            startActivity(new Intent(ActivityBasket.this, ActivityAddressConfirm.class));
        }
    }

    /**
     * Updates only the totals and the button state, not the list, and passes the change on as
     * "basketnotif".
     */
    public BroadcastReceiver mBasketChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ShowTotal();
            LocalBroadcastManager.getInstance(ActivityBasket.this).sendBroadcast(new Intent("basketnotif"));
        }
    };

    /**
     * Sent by checkout's Complete; this screen closes with RESULT_OK so the user does not come
     * back to an emptied basket.
     */
    public BroadcastReceiver mCompletOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ActivityBasket.this.setResult(RESULT_OK);
            finish();
        }
    };
}
