/*
 * Lets the user pick a chat contact and passes the choice to other screens through static fields
 * of ChConstants. GetAdmins fetches the admin list on creation and on pull-to-refresh. When the
 * server returns exactly one entry, its id, name and image are stored and the screen closes
 * without showing a list. Otherwise the list is shown in a vertical RecyclerView through
 * AdminsAdapter. The up button clears contactSelected and selctedContact before closing.
 */
package ir.rallevan.pirankalacoir;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.ChatAdapter.AdminsAdapter;
import ir.rallevan.pirankalacoir.ChatModel.ChConstants;
import ir.rallevan.pirankalacoir.ChatModel.Chat;
import ir.rallevan.pirankalacoir.ChatModel.Chats;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;
import ir.rallevan.pirankalacoir.webService.ChatAPIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatSelectContact extends AppCompatActivity {
    SwipeRefreshLayout refreshLayout;
    RecyclerView recycler;
    /**
     * Replaced by the server's list on each successful response.
     */
    List<Chat> chatList=new ArrayList<>();
    AdminsAdapter adminsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_select_contact);
        getSupportActionBar().setTitle("مخاطب چت را انتخاب کنید");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        recycler=(RecyclerView)findViewById(R.id.recycler);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetAdmins();

            }
        });
        GetAdmins();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Leaving by the up button resets the shared selection, so a caller sees that no contact
        // was chosen; name and avatar keep their earlier values.
        if(itemId == android.R.id.home){
            ChConstants.contactSelected=false;
            ChConstants.selctedContact=0;
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void GetAdmins() {
        try {
            // The spinner is shown before the request and hidden in every outcome below.
            refreshLayout.setRefreshing(true);
            ChatAPIInterface apiInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);

            Call<Chats> call = apiInterface.GetAdminList("YOUR_CHAT_API_KEY");
            call.enqueue(new Callback<Chats>() {
                @Override
                public void onResponse(Call<Chats> call, Response<Chats> response) {
                    refreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        Chats _chats = response.body();
                        // A suc of 200 in the body means success; otherwise the body's mes text is
                        // shown.
                        if (_chats.getSuc() == 200) {
                            chatList = _chats.getChats();
                            // A single contact leaves nothing to choose. For example, a list
                            // holding one admin with id 5 sets selctedContact to 5 and
                            // contactSelected to true, then closes. With zero or several entries,
                            // the list is shown instead, and for zero it is empty.
                            if(chatList.size()==1){
                                ChConstants.contactSelected=true;
                                ChConstants.selctedContact=chatList.get(0).getId();
                                ChConstants.name=chatList.get(0).getName();
                                ChConstants.avatar=chatList.get(0).getImg();
                                finish();
                            }
                            else {
                                // A fresh adapter and layout manager replace any earlier ones on
                                // each refresh.
                                adminsAdapter = new AdminsAdapter(chatList, ChatSelectContact.this);
                                recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                                recycler.setAdapter(adminsAdapter);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), _chats.getMes() + " ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "not suc ", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Chats> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(getApplicationContext(), t.getMessage() + "ارتباط خود را با اینترنت بررسی کنید. ", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ee) {
            // Reached only if building or enqueuing the call throws, not when the request itself
            // fails.
            refreshLayout.setRefreshing(false);
            Toast.makeText(getApplicationContext(), "  خطا  ", Toast.LENGTH_SHORT).show();
        }

    }
}
