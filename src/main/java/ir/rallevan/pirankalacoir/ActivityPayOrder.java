/*
 * Lets the user pick how to pay for one order and then carries out that payment. onCreate checks
 * the order id and amount from the Intent and shows them. GetPayments loads the selectable methods
 * into a two-column grid, both at start and on pull-to-refresh. The pay button runs StartPay,
 * which checks that a method is selected, disables both buttons and hands over to ContiuePay. An
 * online method opens a server payment URL in another app and closes this screen. A wallet method
 * debits the wallet through PayWallet and then records the order payment through SavePayWallet.
 * Failure paths in those calls re-enable both buttons so the user can retry.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.AdapterPayments;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.Payment;
import ir.rallevan.pirankalacoir.Model.Payments;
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

public class ActivityPayOrder extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the methods shown in the grid. GetPayments replaces this list on each successful load,
     * and StartPay and ContiuePay read the isSelected flags from these same objects.
     */
    List<Payment> mpay = new ArrayList<>();
    AdapterPayments mAdapter;
    RecyclerView myrec;
    double amount = 0;
    int orderid = 0;
    /**
     * Set once WalletPay succeeds. If SavePayWallet then fails, a retry goes straight to the save
     * step and skips debiting the wallet a second time.
     */
    boolean walletPaid = false;
    SwipeRefreshLayout pullToRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        getSupportActionBar().setTitle("پرداخت سفارش");

        orderid = getIntent().getIntExtra("id", 0);
        amount = getIntent().getDoubleExtra("amount", 0);
        // Cleared on entry. It is set to true only after an online redirect or a saved wallet
        // payment.
        MainInfo.refresh=false;

        // A missing extra falls back to 0 in the reads above. Either zero shows both values in a
        // toast and ends the screen.
        if (orderid == 0 || amount == 0) {
            Toast.makeText(this, orderid + " - " + amount, Toast.LENGTH_SHORT).show();
            finish();
        }

        TextView txtinfo = findViewById(R.id.txtinfo);
        txtinfo.setText("پرداخت سفارش به شماره : ");
        txtinfo.append(orderid + "\n");
        txtinfo.append("به مبلغ ");
        // The pattern #.### drops trailing zeros, so 125000.0 becomes 125000 and 12.5 stays 12.5.
        // The result is then passed to PriceDecor.progress.
        String price = PriceDecor.progress(new DecimalFormat("#.###").format(amount));
        txtinfo.append(price + " " + MainInfo.getUnit());

        myrec = findViewById(R.id.myrecycler);
        pullToRefresh = findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                GetPayments();

            }
        });

        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnPay).setOnClickListener(this);
        // The first load runs immediately, and the swipe listener above repeats it on demand.
        GetPayments();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPay:
                StartPay();
                break;
            case R.id.btnCancel:
                finish();
                break;
        }
    }

    private void StartPay() {
        // With an empty list the selection check is skipped. ContiuePay then shows its
        // not-available message and re-enables the buttons.
        boolean IsSelected = false;
        if (mpay.size() > 0) {
            for (int i = 0; i < mpay.size(); i++) {
                if (mpay.get(i).isSelected()) {
                    IsSelected = true;
                    break;
                }
            }

            if (!IsSelected) {
                ShowMessage.MessageShow(ActivityPayOrder.this, findViewById(android.R.id.content), "یک روش پرداختی انتخاب کنید", 2);

                return;
            }
        }
        // Both buttons are disabled before any request starts, so a second press cannot start a
        // parallel payment. The failure branches in the wallet calls and the empty-list branch
        // turn them back on.
        findViewById(R.id.btnPay).setEnabled(false);
        findViewById(R.id.btnCancel).setEnabled(false);
        ContiuePay();
    }

    private void ContiuePay() {
        pullToRefresh.setRefreshing(false);
        // Only the first selected method is used, because the loop breaks right after handling it.
        if (mpay.size() > 0) {
            for (int i = 0; i < mpay.size(); i++) {
                if (mpay.get(i).isSelected()) {
                    if (mpay.get(i).Iswallet()){
                        // The chosen method's merchant id, user, pass and pay type are stored in
                        // userInfo, each after passing through PersianNumber.ChangeToEnglish.
                        userInfo.setMerchentid(PersianNumber.ChangeToEnglish(mpay.get(i).getMerchentid()));
                        userInfo.setUser(PersianNumber.ChangeToEnglish(mpay.get(i).getUser()));
                        userInfo.setPass(PersianNumber.ChangeToEnglish(mpay.get(i).getPass()));
                        userInfo.setPaymant(PersianNumber.ChangeToEnglish(mpay.get(i).getPaytype()));
                        // If the wallet was already debited on this screen, only the save step is
                        // repeated.
                        if (walletPaid) {
                            SavePayWallet();
                        } else {
                            PayWallet();
                        }
                    }else if (mpay.get(i).isIsonline() == 1) {
                        //online
                        userInfo.setMerchentid(PersianNumber.ChangeToEnglish(mpay.get(i).getMerchentid()));
                        userInfo.setUser(PersianNumber.ChangeToEnglish(mpay.get(i).getUser()));
                        userInfo.setPass(PersianNumber.ChangeToEnglish(mpay.get(i).getPass()));
                        userInfo.setPaymant(PersianNumber.ChangeToEnglish(mpay.get(i).getPaytype()));
                        Toast.makeText(ActivityPayOrder.this, "در حال انتقال به صفحه پرداخت... ", Toast.LENGTH_LONG).show();

                        // The order id and the selected method's id go into the query string of a
                        // GET URL, which an external app opens through ACTION_VIEW. No result
                        // returns here, so the screen sets MainInfo.refresh and closes at once.
                        String string = (userInfo.getBaseUrl() + "str_pay.php?name="
                                + userInfo.getName() + "&mobile=" + userInfo.get_mobile()
                                + "&orderid=" + orderid + "&pay=" + mpay.get(i).getId()
                        );
                        Uri uri = Uri.parse(string);
                        Intent in = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(in);
                        MainInfo.refresh=true;
                        finish();
                    }
                    break;
                }
            }
        } else {
            // This branch runs when no methods are loaded, for example after GetPayments failed or
            // returned none.
            pullToRefresh.setRefreshing(false);
            ShowMessage.MessageShow(ActivityPayOrder.this, findViewById(android.R.id.content), "در حال حاضر امکان پرداخت سفارش وجود ندارد.", 2);
            findViewById(R.id.btnPay).setEnabled(true);
            findViewById(R.id.btnCancel).setEnabled(true);

        }
    }

    private void PayWallet() {
        final View parentLayout = findViewById(android.R.id.content);
        pullToRefresh.setRefreshing(true);
        try {
            // The wallet id is parsed from userInfo's id. A non-numeric id throws
            // NumberFormatException, and the catch below turns it into a failure message and
            // re-enables the buttons.
            final int walletid = Integer.parseInt(PersianNumber.ChangeToEnglish(userInfo.getId()));

            double mamount = amount;
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            // Each call sends a fresh random string as its first argument, along with the full
            // order amount and the wallet id.
            Call<Message> call = api.WalletPay(Math.random() + "", mamount, walletid);

            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    pullToRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        Message message = response.body();

                        // Only a successful debit moves on to SavePayWallet, and the buttons stay
                        // disabled through that hand-off.
                        if (message.isSucsess()) {
                            ShowMessage.MessageShow(ActivityPayOrder.this, parentLayout, message.getMessage(), 2);
                            walletPaid = true;
                            SavePayWallet();
                        } else {
                            findViewById(R.id.btnPay).setEnabled(true);
                            findViewById(R.id.btnCancel).setEnabled(true);
                            ShowMessage.MessageShow(ActivityPayOrder.this, parentLayout, message.getMessage(), 0);
                        }
                    } else {
                        findViewById(R.id.btnPay).setEnabled(true);
                        findViewById(R.id.btnCancel).setEnabled(true);
                        ShowMessage.MessageShow(ActivityPayOrder.this, parentLayout, "خطا در پرداخت...!\n" + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    pullToRefresh.setRefreshing(false);
                    findViewById(R.id.btnPay).setEnabled(true);
                    findViewById(R.id.btnCancel).setEnabled(true);
                    ShowMessage.MessageShow(ActivityPayOrder.this, parentLayout, "خطا در پرداخت...!\n" + (t.getMessage()), 0);
                }
            });
        } catch (Exception e) {
            pullToRefresh.setRefreshing(false);
            findViewById(R.id.btnPay).setEnabled(true);
            findViewById(R.id.btnCancel).setEnabled(true);
            ShowMessage.MessageShow(ActivityPayOrder.this, parentLayout, e.getMessage() + "پرداخت نشد", 0);

        }

    }

    private void SavePayWallet() {
        final View parentLayout = findViewById(android.R.id.content);
        pullToRefresh.setRefreshing(true);
        try {

            double mamount = amount;
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            // Unlike WalletPay, this call passes the order id rather than the wallet id, together
            // with the same amount.
            Call<Message> call = api.WalletPaySave(Math.random() + "", mamount, orderid);

            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    pullToRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        Message message = response.body();

                        if (message.isSucsess()) {
                            ShowMessage.MessageShow(ActivityPayOrder.this, parentLayout, message.getMessage(), 2);
                            // On success the call flags MainInfo.refresh and closes after 1200 ms,
                            // so the message can be read first.
                            MainInfo.refresh=true;
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    },
                                    1200);

                        } else {
                            findViewById(R.id.btnPay).setEnabled(true);
                            findViewById(R.id.btnCancel).setEnabled(true);
                            ShowMessage.MessageShow(ActivityPayOrder.this, parentLayout, message.getMessage(), 0);
                        }
                    } else {
                        findViewById(R.id.btnPay).setEnabled(true);
                        findViewById(R.id.btnCancel).setEnabled(true);
                        ShowMessage.MessageShow(ActivityPayOrder.this, parentLayout, "خطا در پرداخت...!\n" + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    pullToRefresh.setRefreshing(false);
                    findViewById(R.id.btnPay).setEnabled(true);
                    findViewById(R.id.btnCancel).setEnabled(true);
                    ShowMessage.MessageShow(ActivityPayOrder.this, parentLayout, "خطا در پرداخت...!\n" + (t.getMessage()), 0);
                }
            });
        } catch (Exception e) {
            pullToRefresh.setRefreshing(false);
            findViewById(R.id.btnPay).setEnabled(true);
            findViewById(R.id.btnCancel).setEnabled(true);
            ShowMessage.MessageShow(ActivityPayOrder.this, parentLayout, e.getMessage() + "پرداخت نشد", 0);

        }

    }

    private void GetPayments() {
        try {
            pullToRefresh.setRefreshing(true);
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            // Requests all methods with a fixed key string and 0, and the filtering happens below
            // on the client.
            Call<Payments> call = api.GetPayments("YOUR_API_KEY", 0);

            call.enqueue(new Callback<Payments>() {
                @Override
                public void onResponse(Call<Payments> call, Response<Payments> response) {
                    pullToRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // The body's success field must equal the string 200. Any other value, an
                        // unsuccessful response or onFailure leaves the current list and adapter
                        // unchanged.
                        if (response.body().getSuccess().equals("200")) {
                            mpay = new ArrayList<Payment>();
                            List<Payment> payments = response.body().getPayment();
                            for (int i = 0; i < payments.size(); i++) {
                                // Keeps only methods marked active whose type is online or wallet,
                                // so each item ContiuePay sees matches one of its two branches.
                                if (payments.get(i).isActive() == 1) {
                                    if (payments.get(i).isIsonline() == 1 || payments.get(i).Iswallet())
                                        mpay.add(payments.get(i));
                                }
                            }

                            // A new adapter and layout manager are installed on every load. The
                            // list holds fresh objects from the response, so any earlier selection
                            // is lost.
                            mAdapter = new AdapterPayments(mpay, ActivityPayOrder.this);
                            myrec.setLayoutManager(new GridLayoutManager(ActivityPayOrder.this, 2));
                            myrec.setAdapter(mAdapter);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Payments> call, Throwable t) {
                    pullToRefresh.setRefreshing(false);

                }
            });
        } catch (Exception e) {
            // An error thrown while building the call only stops the refresh spinner, and no
            // message is shown.
            pullToRefresh.setRefreshing(false);
        }
    }
}
