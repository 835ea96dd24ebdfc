/*
 * Shows the current customer's orders, filtered by one of four status tabs. All setup is deferred
 * to the first onPostResume and guarded by the prepared flag. That first pass wires the views and
 * programmatically clicks the pending tab, which triggers the first load. Each tab click stores a
 * status string in state, then CheckStateAndGetOrders highlights that tab, scrolls the tab strip
 * toward it, and calls GetCustomerOrders. GetCustomerOrders reads state together with the customer
 * id from MyDatabaseHelper. On later resumes the list reloads only when the static
 * MainInfo.refresh flag is set, and the flag is cleared after that reload.
 */
package ir.rallevan.pirankalacoir;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.AdapterCustomerOrders;
import ir.rallevan.pirankalacoir.Model.CustomerOrder;
import ir.rallevan.pirankalacoir.Model.CustomerOrders;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityOrders extends AppCompatActivity implements View.OnClickListener {

    /**
     * The status sent to the server is one of "pending", "complete", "canceled" or "hold", and it
     * starts as pending. Pull-to-refresh and resume reloads reuse whatever value is current.
     */
    String state = "pending";

    TextView title;
    SwipeRefreshLayout refresh;
    RecyclerView myrec;
    View parentLayout;
    ProgressBar progressBar;
    List<CustomerOrder> myOrders;
    ImageView imgtitle;
    MyDatabaseHelper db;
    /**
     * Becomes true once the one-time view setup in onPostResume has run.
     */
    boolean prepared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
    }

    @Override
    protected void onPostResume() {
        // The flag check comes before the setup block. On the very first resume prepared is still
        // false, so this reload is skipped and MainInfo.refresh is left untouched.
        if (MainInfo.refresh && prepared) {
            db = new MyDatabaseHelper(this);
            GetCustomerOrders(db.GetId());
            MainInfo.refresh = false;
        }
        if (!prepared) {
            Objects.requireNonNull(getSupportActionBar()).hide();
            title = findViewById(R.id.txttitle);
            refresh = findViewById(R.id.pullToRefresh);
            progressBar = findViewById(R.id.progressBar);
            imgtitle = findViewById(R.id.imgtitle);
            findViewById(R.id.btnright).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.btnright)).setImageDrawable(getResources().getDrawable(R.drawable.ic_back_primary_24dp));
            findViewById(R.id.btnleft).setVisibility(View.INVISIBLE);
            findViewById(R.id.btnright).setOnClickListener(this);
            myrec = findViewById(R.id.myrecycler);
            findViewById(R.id.title_bar_main).setBackgroundColor(getResources().getColor(R.color.colorWhite));
            parentLayout = findViewById(android.R.id.content);
            findViewById(R.id.order_pending).setOnClickListener(this);
            findViewById(R.id.order_completed).setOnClickListener(this);
            findViewById(R.id.order_canceled).setOnClickListener(this);
            findViewById(R.id.order_holded).setOnClickListener(this);

            title.setText("سفارشات من");
            title.setVisibility(View.VISIBLE);
            imgtitle.setVisibility(View.GONE);

            // db must be assigned before the callOnClick below, because CheckStateAndGetOrders
            // reads db.GetId().
            db = new MyDatabaseHelper(this);
            // Running the pending tab's click handler applies its highlight and performs the
            // initial fetch.
            findViewById(R.id.order_pending).callOnClick();

            // A pull-to-refresh reloads the currently selected status with a freshly created
            // database helper.
            refresh.setOnRefreshListener(() -> {
                db = new MyDatabaseHelper(ActivityOrders.this);
                GetCustomerOrders(db.GetId());
            });
            // prepared is set only after all listeners are attached, so a later resume never
            // repeats this block.
            prepared = true;
        }
        super.onPostResume();
    }

    private void GetCustomerOrders(String customerId) {
        try {
            // The spinner is shown here and cleared in both callbacks and in the catch block.
            refresh.setRefreshing(true);
            APIInterface apiService =
                    APIClient.GetClient().create(APIInterface.class);
            Call<CustomerOrders> call = apiService.getMyOrders("YOUR_API_KEY", "" + Math.random(), customerId, state);
            call.enqueue(new Callback<CustomerOrders>() {
                @Override
                public void onResponse(Call<CustomerOrders> call, Response<CustomerOrders> response) {
                    refresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // The body's success field must equal "200" for the list to be shown; any
                        // other value shows a generic error message.
                        if (response.body().getSuccess().equals("200")) {
                            List<CustomerOrder> myOrders = response.body().getOrders();
                            // Each successful load installs a new layout manager and adapter,
                            // which replaces the previous list entirely.
                            myrec.setLayoutManager(new LinearLayoutManager(ActivityOrders.this));
                            AdapterCustomerOrders adapterCustomerOrders = new AdapterCustomerOrders(myOrders, ActivityOrders.this);
                            myrec.setAdapter(adapterCustomerOrders);
                        } else {
                            ShowMessage.MessageShow(ActivityOrders.this, parentLayout, "خطایی رخ داده لطفا بعدا امتحان کنید...", 0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CustomerOrders> call, Throwable t) {
                    refresh.setRefreshing(false);
                    // One fixed message is shown whatever the throwable is.
                    ShowMessage.MessageShow(ActivityOrders.this, parentLayout, "  ظاهرا به اینترنت متصل نیستید  ", 0);
                }
            });
        } catch (Exception e) {
            refresh.setRefreshing(false);
            ShowMessage.MessageShow(this, parentLayout, "  خطا  " + e.getMessage(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnright) {
            finish();
        } else if (v.getId() == R.id.order_pending) {
            state = "pending";
            CheckStateAndGetOrders();
        } else if (v.getId() == R.id.order_completed) {
            state = "complete";
            CheckStateAndGetOrders();
        } else if (v.getId() == R.id.order_canceled) {
            state = "canceled";
            CheckStateAndGetOrders();
        } else if (v.getId() == R.id.order_holded) {
            state = "hold";
            CheckStateAndGetOrders();
        }
    }

    /**
     * Resets all four underline views and tab text colours first, so that exactly the tab matching
     * state ends up highlighted. It then computes a horizontal scroll position and reloads the
     * list.
     */
    private void CheckStateAndGetOrders() {
        findViewById(R.id.line_pending).setVisibility(View.GONE);
        findViewById(R.id.line_completed).setVisibility(View.GONE);
        findViewById(R.id.line_canceled).setVisibility(View.GONE);
        findViewById(R.id.line_holded).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.order_pending)).setTextColor(getResources().getColor(R.color.colorBackgrountDark));
        ((TextView) findViewById(R.id.order_completed)).setTextColor(getResources().getColor(R.color.colorBackgrountDark));
        ((TextView) findViewById(R.id.order_canceled)).setTextColor(getResources().getColor(R.color.colorBackgrountDark));
        ((TextView) findViewById(R.id.order_holded)).setTextColor(getResources().getColor(R.color.colorBackgrountDark));

        HorizontalScrollView hs = findViewById(R.id.states);
        int index = 0;
        switch (state) {
            case "pending":
                // For pending, the target is 150 px past the completed tab's right edge; for
                // example, a right edge of 400 scrolls to 550.
                index = findViewById(R.id.order_completed).getRight() + 150;
                findViewById(R.id.line_pending).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.order_pending)).setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "complete":
                // For complete, the target is the completed tab's horizontal centre; for example,
                // right 400 and width 200 give 300.
                index = findViewById(R.id.order_completed).getRight() - (findViewById(R.id.order_completed).getWidth() / 2);
                findViewById(R.id.line_completed).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.order_completed)).setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "canceled":
                // For canceled, the target is half a width left of the tab's left edge; for
                // example, left 500 and width 180 give 410.
                index = findViewById(R.id.order_canceled).getLeft() - (findViewById(R.id.order_canceled).getWidth() / 2);
                findViewById(R.id.line_canceled).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.order_canceled)).setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case "hold":
                // For hold, the target is the tab's left edge. A state not listed in this switch
                // leaves index at 0.
                index = findViewById(R.id.order_holded).getLeft();
                findViewById(R.id.line_holded).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.order_holded)).setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
        // Scroll errors are swallowed so that the order fetch below still runs.
        try {
            ((HorizontalScrollView) findViewById(R.id.states)).smoothScrollTo(index, 0);
        } catch (Exception ignored) {

        }
        GetCustomerOrders(db.GetId());
    }
}
