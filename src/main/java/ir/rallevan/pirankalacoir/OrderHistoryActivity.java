/*
 * Shows the change history of a single order, whose id comes from the "oid" extra. onCreate reads
 * that id and calls prepare. prepare switches the layout to right-to-left, sets up the action bar
 * and views, and starts the first fetch. Swipe-to-refresh calls GetData again. Each successful
 * response replaces the list and the adapter completely.
 */
package ir.rallevan.pirankalacoir;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.AdapterOrderHistory;
import ir.rallevan.pirankalacoir.Model.OrderHistory;
import ir.rallevan.pirankalacoir.Model.OrderHistoryResponse;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryActivity extends AppCompatActivity {

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Replaced by each successful response; nothing else writes it.
     */
    List<OrderHistory> mList;
    AdapterOrderHistory mAdapter;
    int orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);

        // When the extra is missing, 0 is used and sent to the server as is.
        orderId = getIntent().getIntExtra("oid",0);

        prepare();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The up arrow enabled in prepare comes through as android.R.id.home and acts like Back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void prepare() {

        // Sets the resources' layout direction from the "fa" locale, which is right-to-left, for
        // this activity's views.
        Configuration config = getResources().getConfiguration();
        config.setLayoutDirection(new Locale("fa"));

        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        getSupportActionBar().setTitle("تاریخچه تغییرات سفارش");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);

        // The first load runs before the refresh listener is attached. GetData turns the spinner
        // on itself.
        GetData();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });

    }

    public void GetData() {

        try {
            refreshLayout.setRefreshing(true);
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // The first argument is a new random decimal string for each call (for example
            // "0.4182…"), so no two requests carry the same value.
            Call<OrderHistoryResponse> call = apiInterface.GetOrderhistory(""+Math.random(), orderId);
            call.enqueue(new Callback<OrderHistoryResponse>() {
                @Override
                public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                    refreshLayout.setRefreshing(false);
                    // On an HTTP error status the spinner stops and the current list stays, with
                    // no message.
                    if (response.isSuccessful()) {
                        // The success field is compared as the string "200". Any other value is
                        // shown to the user as it is.
                        if (response.body().getSuccess().equals("200")) {
                            mList = response.body().getOrder_history();
                            mAdapter = new AdapterOrderHistory(mList,OrderHistoryActivity.this);
                            // The layout manager and adapter are built again on every success, so
                            // a refresh discards the previous list.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(mAdapter);
                        } else {
                            ShowMessage.MessageShow(OrderHistoryActivity.this, response.body().getSuccess(),0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                    // Network or parsing failures end here, so the spinner is stopped before a
                    // fixed error message is shown.
                    refreshLayout.setRefreshing(false);
                    ShowMessage.MessageShow(OrderHistoryActivity.this, "خطایی رخ داده لطفا اتصال اینترنت را بررسی کنید و مجددا امتحان کنید",0);
                }
            });

        } catch (Exception e) {
            // This catch only covers errors thrown while building or queuing the call. Errors
            // after that arrive in onFailure.
            refreshLayout.setRefreshing(false);
            ShowMessage.MessageShow(OrderHistoryActivity.this, "خطایی رخ داده لطفا مجددا امتحان کنید یا با پشتیبانی تماس بگیرید.",0);
        }

    }

}
