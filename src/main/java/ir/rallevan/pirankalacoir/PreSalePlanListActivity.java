/*
 * Lists the presale plans fetched from the server for the current customer. On every resume it
 * first resets the active cart by writing "0" to the PRESALE setting and sending a "basketnotif"
 * broadcast. It then runs a one-time view setup guarded by prepared, and fetches the list again.
 * onDestroy does the same reset. PresaleProductsActivity writes a plan id to PRESALE and listens
 * for "basketnotif", so these two screens share that setting and that broadcast.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.PresaleAdapter;
import ir.rallevan.pirankalacoir.Model.PresaleResponse;
import ir.rallevan.pirankalacoir.myClasses.Globals;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreSalePlanListActivity extends AppCompatActivity implements View.OnClickListener {

    SwipeRefreshLayout refreshLayout;
    /**
     * onPostResume runs on every resume, so this flag keeps the listeners from being attached more
     * than once.
     */
    boolean prepared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_sale_plan_list);

    }

    @Override
    protected void onPostResume() {

        // Runs on every resume, before anything else. Whenever this list becomes visible, PRESALE
        // is back at "0" and "basketnotif" listeners have been told to refresh.
        changeToDefaultCart();

        if (!prepared) {

            Objects.requireNonNull(getSupportActionBar()).hide();
            ((TextView) findViewById(R.id.txttitle)).setText(getString(R.string.presale));

            refreshLayout = findViewById(R.id.refresh);

            findViewById(R.id.btn_back).setOnClickListener(this);
            // This screen shares its layout with the plan's product list, but the cart area is
            // hidden here.
            findViewById(R.id.lay_cart).setVisibility(View.GONE);

            refreshLayout.setOnRefreshListener(this::getData);

            prepared = true;

        }

        // Called outside the prepared block, so the list is fetched again on every resume, the
        // first one included.
        getData();

        // super.onPostResume is called after the setup and fetch, not first.
        super.onPostResume();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.btn_back)
            finish();
    }

    @Override
    protected void onDestroy() {
        changeToDefaultCart();
        super.onDestroy();
    }

    /**
     * Also called from onDestroy. Errors from the settings store or the broadcast are swallowed so
     * they cannot interrupt teardown or resume.
     */
    private void changeToDefaultCart() {

        try {
            (new SettingDB(this)).SetSetting("PRESALE", "0");
            Intent intent = new Intent("basketnotif");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } catch (Exception ignored) {}
    }

    private void getData() {

        try {
            refreshLayout.setRefreshing(true);
            // An unregistered user is sent as customer 0. A registered id is converted to Western
            // digits before it is parsed.
            int cid = 0;
            MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(this);
            if (myDatabaseHelper.HaveRegister()) {
                cid = Integer.parseInt(PersianNumber.ChangeToEnglish(myDatabaseHelper.GetId()));
            }

            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            apiInterface
                    .GetPreSaleList("API_KEY_PLACEHOLDER", cid)
                    .enqueue(new Callback<PresaleResponse>() {
                        @Override
                        public void onResponse(Call<PresaleResponse> call, Response<PresaleResponse> response) {
                            // The spinner stops before the status is checked. An HTTP error status
                            // leaves the current list in place with no message.
                            refreshLayout.setRefreshing(false);
                            if (response.isSuccessful()) {
                                // This response reports success as a boolean. The other screens
                                // compare a string against "200".
                                if (response.body().isSuccess()) {
                                    // The recycler gets a new layout manager and adapter on each
                                    // success, so the previous list is thrown away.
                                    RecyclerView recyclerView = findViewById(R.id.recycler);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(PreSalePlanListActivity.this));
                                    recyclerView
                                            .setAdapter(
                                                    new PresaleAdapter(
                                                            response.body().getPresales(),
                                                            PreSalePlanListActivity.this
                                                    )
                                            );
                                } else {
                                    // The server's own message is shown after a fixed error
                                    // prefix.
                                    Globals.ShowMessage(
                                            PreSalePlanListActivity.this,
                                            "خطایی رخ داده:\n" + response.body().getMessage(),
                                            0, 1);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PresaleResponse> call, Throwable t) {
                            // The transport error text from Throwable.getMessage is shown after
                            // the same prefix.
                            Globals.ShowMessage(
                                    PreSalePlanListActivity.this,
                                    "خطایی رخ داده:\n" + t.getMessage(),
                                    0, 1);
                            refreshLayout.setRefreshing(false);
                        }
                    });
        } catch (Exception ex) {
            // Catches errors thrown before the call is queued, for example a stored id that
            // Integer.parseInt cannot parse.
            Globals.ShowMessage(
                    PreSalePlanListActivity.this,
                    "خطایی رخ داده:\n" + ex.getMessage(),
                    0, 1);
            refreshLayout.setRefreshing(false);
        }

    }
}
