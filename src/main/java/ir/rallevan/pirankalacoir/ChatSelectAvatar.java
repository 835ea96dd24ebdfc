/*
 * Lets a registered chat user pick an avatar from a server list and save it. Getid reads the user
 * id from the local database and closes the screen when it has none. Each resume reloads the list
 * with GetAvatars, marks the entry equal to the avatar extra as selected and shows the list in a
 * three-column grid. OK sends the first selected avatar through ChangeAvatars and, on success,
 * stores it with userInfo.setImg; Cancel just closes. Both requests run asynchronously through
 * Retrofit and turn the refresh spinner on and off.
 */
package ir.rallevan.pirankalacoir;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.ChatAdapter.AvatarsAdapter;
import ir.rallevan.pirankalacoir.ChatModel.Avatar;
import ir.rallevan.pirankalacoir.ChatModel.Avatars;
import ir.rallevan.pirankalacoir.ChatModel.Mission;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;
import ir.rallevan.pirankalacoir.webService.ChatAPIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatSelectAvatar extends AppCompatActivity {
    SwipeRefreshLayout refreshLayout;
    RecyclerView recycler;
    AvatarsAdapter avatarsAdapter;
    Button btnok,btncancel;
    /**
     * Stays 0 unless Getid parses a stored id; a value of 0 or below makes Getid close the
     * activity.
     */
    int userId=0;
    String currentAvatar="";

    /**
     * Replaced by the server list on each successful load. The adapter gets this same list
     * reference, and ChangeAvatars reads the isSelected flags from its objects.
     */
    List<Avatar> avatars = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_select_avatar);

        getSupportActionBar().setTitle("انتخاب آواتار چت");
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        recycler=(RecyclerView)findViewById(R.id.recycler);
        btnok=(Button)findViewById(R.id.btnOK);
        btncancel=(Button)findViewById(R.id.btnCancel);
        Getid();
        // The empty-string prefix keeps this from being null; a missing extra becomes the
        // four-character text null.
        currentAvatar=""+getIntent().getStringExtra("avatar");
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetAvatars();
            }
        });

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeAvatars();
            }
        });


        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Reads the id only when the database reports a registration and the stored id is not "0". The
     * id is passed through PersianNumber.ChangeToEnglish and parsed as an int. Any path that
     * leaves userId at 0 or below calls finish.
     */
    private void Getid() {
        MyDatabaseHelper myDB=new MyDatabaseHelper(this);
        if(myDB.HaveRegister()) {
            if (!myDB.GetId().equals("0"))
                userId = Integer.parseInt("" + PersianNumber.ChangeToEnglish(myDB.GetId()));
        }
        if(userId<=0)
            finish();


    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Views are looked up again and the list is reloaded on every resume, so returning to this
        // screen fetches the avatars again and marks the current one again.
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        recycler=(RecyclerView)findViewById(R.id.recycler);
        Getid();
            GetAvatars();

    }
    private void GetAvatars() {
        try {
            // The spinner is shown before the request and hidden in every outcome below.
            refreshLayout.setRefreshing(true);
            ChatAPIInterface apiInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);

            Call<Avatars> call = apiInterface.GetAvatars("YOUR_CHAT_API_KEY");
            call.enqueue(new Callback<Avatars>() {
                @Override
                public void onResponse(Call<Avatars> call, Response<Avatars> response) {
                    refreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        Avatars _avatars = response.body();
                        // Only a suc value of 200 in the body counts as success; any other value
                        // is shown in a toast.
                        if (_avatars.getSuc() == 200) {
                            avatars = _avatars.getAvatars();

                            // Marks at most one entry, the first whose name equals currentAvatar;
                            // if none matches, nothing is preselected.
                            for(int e=0;e<avatars.size();e++){
                                if(avatars.get(e).getAvatar().equals(currentAvatar)){
                                    avatars.get(e).setSelected(true);
                                    break;
                                }
                            }

                            // Each successful load sets a new adapter and a new grid layout
                            // manager with 3 columns.
                            avatarsAdapter = new AvatarsAdapter(avatars,ChatSelectAvatar.this);
                            recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
                            recycler.setAdapter(avatarsAdapter);

                        } else {
                            Toast.makeText(getApplicationContext(), _avatars.getSuc() + " not suc ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "not suc ", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Avatars> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(getApplicationContext(), t.getMessage() + "ارتباط خود را با اینترنت بررسی کنید. ", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ee) {
            refreshLayout.setRefreshing(false);
            Toast.makeText(getApplicationContext(), "  خطا  ", Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Sends the first avatar whose isSelected flag is set. With none selected, av stays the empty
     * string and is still sent.
     */
    private void ChangeAvatars() {
        try {
            String av="";

            for(int e=0;e<avatars.size();e++){
                if(avatars.get(e).isSelected()){
                    av=avatars.get(e).getAvatar();
                    break;
                }
            }

            // Both buttons stay disabled while the request is pending; every outcome below, the
            // catch included, enables them again.
            btnok.setEnabled(false);btncancel.setEnabled(false);
            refreshLayout.setRefreshing(true);
            ChatAPIInterface apiInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);
            // Copied into a final variable so the anonymous callback can read it.
            final String finalAvatar = av;
            Call<Mission> call = apiInterface.SetAvatar("YOUR_CHAT_API_KEY",av,userId);
            call.enqueue(new Callback<Mission>() {
                @Override
                public void onResponse(Call<Mission> call, Response<Mission> response) {
                    refreshLayout.setRefreshing(false);
                    btnok.setEnabled(true);btncancel.setEnabled(true);
                    if (response.isSuccessful()) {
                        Mission _message = response.body();
                        // Only a Mission that reports Completed stores the new avatar with
                        // userInfo.setImg; the server's message is shown either way.
                        if (_message.Completed()) {
                            userInfo.setImg(finalAvatar);
                            Toast.makeText(getApplicationContext(), _message.getMes(), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(getApplicationContext(), _message.getMes()+" ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "not suc ", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Mission> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    btnok.setEnabled(true);btncancel.setEnabled(true);
                    Toast.makeText(getApplicationContext(), t.getMessage() + "ارتباط خود را با اینترنت بررسی کنید. ", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ee) {
            refreshLayout.setRefreshing(false);
            btnok.setEnabled(true);btncancel.setEnabled(true);
            Toast.makeText(getApplicationContext(), "  خطا  ", Toast.LENGTH_SHORT).show();
        }

    }
}
