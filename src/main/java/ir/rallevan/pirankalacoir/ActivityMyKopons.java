/*
 * Lists the user's discount codes from the server in a RecyclerView with pull to refresh.
 * GetKopons runs once in onCreate and again on every pull. It reads the user id and the GetOmKhor
 * value from MyDatabaseHelper, calls the GetKopons endpoint, and on each valid reply replaces the
 * list and adapter with new ones. The home button acts like back.
 */
package ir.rallevan.pirankalacoir;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.KoponsListAdapter;
import ir.rallevan.pirankalacoir.Model.Kopons;
import ir.rallevan.pirankalacoir.Model.KoponsResponse;
import ir.rallevan.pirankalacoir.databinding.ActivityMyKoponsBinding;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMyKopons extends AppCompatActivity {

    ActivityMyKoponsBinding binding;
    /**
     * Latest list received from the server; it is replaced as a whole on each successful load.
     */
    List<Kopons> mList;
    KoponsListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyKoponsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setTitle("کدهای تخفیف من");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.myRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetKopons();
            }
        });
        GetKopons();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void GetKopons() {
        try {
            // The refresh indicator is turned on here as well, because the first load in onCreate
            // does not come from a swipe.
            binding.refresh.setRefreshing(true);
            MyDatabaseHelper db = new MyDatabaseHelper(this);
            // user stays 0 when the stored id is missing or not a number. The empty catch swallows
            // that case, so the request is still sent with 0.
            int user = 0;
            try {
                user = Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));
            } catch (Exception e) {
            }
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // The second argument is always 0 here.
            Call<KoponsResponse> call = apiInterface.GetKopons("YOUR_API_TOKEN", 0, db.GetOmKhor(), user);
            call.enqueue(new Callback<KoponsResponse>() {
                @Override
                public void onResponse(Call<KoponsResponse> call, Response<KoponsResponse> response) {
                    binding.refresh.setRefreshing(false);
                    // A reply counts as valid only with a 2xx status, a non-null body and a
                    // success field equal to the string "200". Anything else shows one generic
                    // error.
                    if (response.isSuccessful() && response.body() != null && response.body().getSuccess().equals("200")) {
                        mList = response.body().getKopons();
                        // A new adapter is built on every load, so the rows always match the
                        // latest reply.
                        mAdapter = new KoponsListAdapter(mList, ActivityMyKopons.this);
                        binding.myRecycler.setAdapter(mAdapter);
                        // An empty list still gets an adapter, which clears any old rows, and then
                        // an informational message is shown.
                        if (mList.size() == 0)
                            ShowMessage.MessageShow(ActivityMyKopons.this, "کد تخفیفی برای شما ثبت نشده است.", 2);
                    } else {
                        ShowMessage.MessageShow(ActivityMyKopons.this, "خطایی رخ داده لطفا بعدا امتحان کنید...", 0);
                    }
                }

                @Override
                public void onFailure(Call<KoponsResponse> call, Throwable t) {
                    binding.refresh.setRefreshing(false);
                    ShowMessage.MessageShow(ActivityMyKopons.this, "  ظاهرا به اینترنت متصل نیستید  ", 0);
                }
            });
        } catch (Exception e) {
            binding.refresh.setRefreshing(false);
            ShowMessage.MessageShow(ActivityMyKopons.this, "  خطا  " + e.getMessage(), 0);
        }
    }
}
