/*
 * Shows the second-level categories under a parent category id passed in as "kate1", with a header
 * title and optional image taken from the intent. GetKateTwo runs once from onCreate and again on
 * every swipe-to-refresh. It reads the registered user's id from the local database, asks the API
 * for the children of kate1, and on a "200" code binds them to a three-column grid through
 * KateTwoAdapter. Every other outcome shows a message, and each path turns the refresh spinner
 * off.
 */
package ir.rallevan.pirankalacoir;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.Adapter.KateTwoAdapter;
import ir.rallevan.pirankalacoir.Model.KateTwo;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCateTwo extends AppCompatActivity {
    /**
     * Parent category id from the intent, or 0 when the extra is absent; it is sent as-is in every
     * request.
     */
    int kate1 = 0;
    /**
     * Passed on to KateTwoAdapter as well as shown in the header.
     */
    String title = "";
    RecyclerView myRec;
    SwipeRefreshLayout myRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cate_two);
        getSupportActionBar().hide();

        kate1 = getIntent().getIntExtra("kate1", 0);
        title = getIntent().getStringExtra("title");
        if (title == null) title = "";
        String img = getIntent().getStringExtra("img");

        ((TextView) findViewById(R.id.txttitle)).setText(title);
        ImageView imgCat = findViewById(R.id.imgCat);
        // Only image paths longer than three characters count as present. Such a path is appended
        // to the base URL, and a failed load shows the noimage placeholder. Otherwise the header
        // image is hidden.
        if (img != null && img.length() > 3) {
            Glide.with(this).load(userInfo.getBaseUrl() + img).error(R.mipmap.noimage).into(imgCat);
        } else {
            imgCat.setVisibility(View.GONE);
        }
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myRec = findViewById(R.id.myRecycler);
        myRef = findViewById(R.id.refresh);
        myRef.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetKateTwo();
            }
        });
        GetKateTwo();
    }

    /**
     * Each call builds a new Retrofit request. The spinner turned on here is turned off on all
     * three exits: a response, a network failure, or an exception thrown while building the call.
     */
    private void GetKateTwo() {
        try {
            myRef.setRefreshing(true);
            MyDatabaseHelper db = new MyDatabaseHelper(this);
            int userId = 0;
            if (db.HaveRegister()) {
                try {
                    // The stored id is converted from Persian digits before parsing. Any parse
                    // error leaves userId at 0, and an unregistered device also sends 0.
                    userId = Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));
                } catch (Exception e) {
                    userId = 0;
                }
            }
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            api.getKateTwo("YOUR_API_KEY", kate1, userId).enqueue(new Callback<KateTwo>() {
                @Override
                public void onResponse(Call<KateTwo> call, Response<KateTwo> response) {
                    myRef.setRefreshing(false);
                    View v = findViewById(android.R.id.content);
                    if (response.isSuccessful() && response.body() != null) {
                        // Success is a string code compared with "200". A null category list is
                        // treated like an error, and the code itself is then shown as the message.
                        if (response.body().getSuccess().equals("200") && response.body().getCatgorytwo() != null) {
                            // The layout manager and adapter are replaced on every successful
                            // load, so a refresh rebuilds the grid from scratch rather than
                            // appending to it.
                            myRec.setLayoutManager(new GridLayoutManager(ActivityCateTwo.this, 3));
                            myRec.setAdapter(new KateTwoAdapter(response.body().getCatgorytwo(), ActivityCateTwo.this, title));
                        } else {
                            ShowMessage.MessageShow(ActivityCateTwo.this, v, response.body().getSuccess(), 0);
                        }
                    } else {
                        // For an HTTP error or an empty body, the Retrofit Response's toString is
                        // appended to the error text.
                        ShowMessage.MessageShow(ActivityCateTwo.this, v, "  خطا...!  " + response.toString(), 0);
                    }
                }

                @Override
                public void onFailure(Call<KateTwo> call, Throwable t) {
                    myRef.setRefreshing(false);
                    ShowMessage.MessageShow(ActivityCateTwo.this, findViewById(android.R.id.content), t.getMessage(), 0);
                }
            });
        } catch (Exception ex) {
            myRef.setRefreshing(false);
            ShowMessage.MessageShow(ActivityCateTwo.this, findViewById(android.R.id.content), ex.getMessage(), 0);
        }
    }
}
