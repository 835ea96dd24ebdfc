/*
 * Shows the registered user's favorite products from the server, with pull to refresh.
 * GetFavorites first checks registration in MyDatabaseHelper, and an unregistered user gets a
 * message and no request. Otherwise it reads the GetOmKhor value and the user id, calls
 * ProductsByFavorites, and on a "200" reply installs a new ProductListAdapter. The layout is a
 * two-column grid when the help store holds "BIG" and a single-column list otherwise. Every
 * message is passed the activity's content view.
 */
package ir.rallevan.pirankalacoir;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.ProductListAdapter;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.databinding.ActivityFavoritesBinding;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritesActivity extends AppCompatActivity {

    ActivityFavoritesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFavoritesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle("لیست علاقمندی ها");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetFavorites();
            }
        });
        GetFavorites();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void GetFavorites() {
        // The activity's root content view is passed to every ShowMessage call in this method,
        // including those in the callbacks.
        View v = findViewById(android.R.id.content);
        MyDatabaseHelper db = new MyDatabaseHelper(this);
        // The refresh indicator is stopped here because a swipe may already have started it before
        // this early return.
        if (!db.HaveRegister()) {
            binding.refresh.setRefreshing(false);
            ShowMessage.MessageShow(getApplicationContext(), v, "برای داشتن لیست علاقمندی باید ثبت نام کنید\nیا وارد حساب کاربری خود شوید.", 3);
            return;
        }
        try {
            binding.refresh.setRefreshing(true);
            int omkhor = db.GetOmKhor();
            // If the stored id is not a number, parseInt throws, the catch block shows the error
            // and no request is sent.
            int user = Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // The first argument is a new random string on each call, and the second is always 0.
            Call<Products> call = apiInterface.ProductsByFavorites(Math.random() + "", 0, omkhor, user);
            call.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    binding.refresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // Only the string "200" counts as success; any other value in the success
                        // field is shown to the user as the message.
                        if (response.body().getSuccess().equals("200")) {
                            // The layout manager is chosen again on every successful load, so a
                            // change to the BIG entry takes effect on the next refresh.
                            if (new MyDatabaseHelperHelp(FavoritesActivity.this).HaveHelp("BIG"))
                                binding.myRecycler.setLayoutManager(new GridLayoutManager(FavoritesActivity.this, 2));
                            else
                                binding.myRecycler.setLayoutManager(new LinearLayoutManager(FavoritesActivity.this));
                            binding.myRecycler.setAdapter(new ProductListAdapter(response.body().getProducts(), FavoritesActivity.this));
                            // An empty list still gets an adapter, which clears old rows, before
                            // the empty-list notice is shown.
                            if (response.body().getProducts().size() < 1)
                                ShowMessage.MessageShow(getApplicationContext(), v, "لیست علاقمندی شما خالی است.", 2);
                        } else {
                            ShowMessage.MessageShow(getApplicationContext(), v, response.body().getSuccess(), 0);
                        }
                    } else {
                        // A non-2xx HTTP reply shows only a generic error, without the status
                        // code.
                        ShowMessage.MessageShow(getApplicationContext(), v, "  خطا...!  ", 0);
                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    binding.refresh.setRefreshing(false);
                    // On a network failure the throwable's own message is shown.
                    ShowMessage.MessageShow(getApplicationContext(), v, t.getMessage(), 0);
                }
            });
        } catch (Exception e) {
            // This covers exceptions thrown while the call is built or queued, which would
            // otherwise leave the refresh indicator spinning.
            binding.refresh.setRefreshing(false);
            ShowMessage.MessageShow(getApplicationContext(), v, e.getMessage(), 0);
        }
    }
}
