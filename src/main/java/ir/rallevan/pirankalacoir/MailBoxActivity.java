/*
 * Shows the user's message box: a list of notifications fetched from the server, which can be
 * reloaded by swiping. Setup runs once, in the first onPostResume, guarded by prepared. GetNotifs
 * then requests the notifications for the registered user id, or 0 if none is registered. On a
 * "200" success value it replaces the list adapter; otherwise it shows the returned value.
 */
package ir.rallevan.pirankalacoir;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.NotifAdapter;
import ir.rallevan.pirankalacoir.Model.Notification;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.Locale;

import retrofit2.Callback;
import retrofit2.Response;

public class MailBoxActivity extends AppCompatActivity {

    /**
     * Keeps the one-time setup from running again on later resumes.
     */
    boolean prepared = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_box);
    }

    SwipeRefreshLayout refresh;
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!prepared){
            // Set before the work, so the setup body runs only once per activity instance.
            prepared = true;
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("fa"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            getSupportActionBar().setTitle("صندوق پیام ها");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            refresh = findViewById(R.id.refresh);
            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    GetNotifs();
                }
            });
            GetNotifs();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation closes the screen directly with finish().
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void GetNotifs() {
        try {
            refresh.setRefreshing(true);
            MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(this);
            // Unregistered users are sent as uid 0. Otherwise the stored id is converted to
            // English digits and parsed, and any parse failure ends in the catch below.
            int uid = 0;
            if (myDatabaseHelper.HaveRegister()) {
                uid = Integer.parseInt(PersianNumber.ChangeToEnglish(myDatabaseHelper.GetId()));
            }
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // Each call carries a new Math.random() string, so no two requests send the same
            // value.
            retrofit2.Call<Notification> call = apiInterface.getNotifs("19911", "" + Math.random(), uid);
            call.enqueue(new Callback<Notification>() {
                @Override
                public void onResponse(retrofit2.Call<Notification> call, Response<Notification> response) {
                    refresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // Success is the string "200" in the body. Any other value is shown to the
                        // user, while an unsuccessful HTTP response only stops the refresh
                        // spinner.
                        if (response.body().getSuccess().equals("200")) {
                            //sucsess
                            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
                            recyclerView.setLayoutManager(new LinearLayoutManager(MailBoxActivity.this, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(new NotifAdapter(response.body().getNotifs(), MailBoxActivity.this));
                        } else {
                            ShowMessage.MessageShow(MailBoxActivity.this, response.body().getSuccess(), 0);
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<Notification> call, Throwable t) {
                    refresh.setRefreshing(false);
                    ShowMessage.MessageShow(MailBoxActivity.this, t.getMessage(), 0);
                }
            });
        } catch (Exception e) {
            refresh.setRefreshing(false);
            ShowMessage.MessageShow(this, e.getMessage(), 0);
        }
    }
}
