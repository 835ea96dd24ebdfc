/*
 * Shows the registered user's chat list from the chat API and routes to the other chat screens.
 * onCreate reads the user id from the local database and quits when there is none. Otherwise it
 * wires up refresh, a new-chat button, a scroll-to-top button and two local broadcasts. onResume
 * chooses what to load. If ChConstants.contactSelected is set, GetOneAdmin looks up the chat with
 * that contact and opens ChatSingle; if not, GetChats reloads the list. "newmessage" broadcasts
 * reload the list. "ChatClick" broadcasts carry a position and offer to delete that chat through
 * DelChat, which reloads the list on success.
 */
package ir.rallevan.pirankalacoir;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.ChatAdapter.ChatsAdapter;
import ir.rallevan.pirankalacoir.ChatModel.ChConstants;
import ir.rallevan.pirankalacoir.ChatModel.Chat;
import ir.rallevan.pirankalacoir.ChatModel.Chats;
import ir.rallevan.pirankalacoir.ChatModel.Mission;
import ir.rallevan.pirankalacoir.databinding.ActivityInAppChatBinding;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;
import ir.rallevan.pirankalacoir.webService.ChatAPIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityInAppChat extends AppCompatActivity {
    ActivityInAppChatBinding binding;
    /**
     * Replaced on each successful GetChats along with the adapter. chatClick looks chats up in it
     * by position, so it must be the same list the adapter shows.
     */
    List<Chat> chatList = new ArrayList<>();
    ChatsAdapter chatsAdapter;
    /**
     * Stays 0 without a registered user; any value of 0 or below ends the activity.
     */
    int userId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInAppChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        // finish() inside Getid does not stop onCreate, so this return skips wiring the listeners
        // and receivers.
        Getid();
        if (userId <= 0)
            return;
        SetTitlebar();

        binding.recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        binding.pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetChats();
            }
        });

        binding.faChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared selection is cleared before the picker opens, so onResume reacts only
                // to a contact chosen during this visit.
                ChConstants.contactSelected = false;
                ChConstants.selctedContact = 0;
                startActivity(new Intent(ActivityInAppChat.this, ChatSelectContact.class));
            }
        });

        binding.floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recycler.smoothScrollToPosition(0);
                binding.floatingActionButton.hide();
            }
        });
        binding.floatingActionButton.hide();
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The scroll-to-top button appears when a scroll moves more than 20 px in one
                // step. It hides once the list can no longer scroll up, meaning it is at the top.
                if (dy > 20) {
                    binding.floatingActionButton.show();
                } else if (!recyclerView.canScrollVertically(-1)) {
                    binding.floatingActionButton.hide();
                }
            }
        });

        // Both receivers are registered on the application context's LocalBroadcastManager and are
        // unregistered in onDestroy, which releases this activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(newMessage, new IntentFilter("newmessage"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(chatClick, new IntentFilter("ChatClick"));

        MyDatabaseHelperHelp myDT = new MyDatabaseHelperHelp(this);
        // The rules screen opens only when ChConstants.showrah is false and the help database has
        // no "CHATRULE" entry; this class sets neither value.
        if (!ChConstants.showrah && !myDT.HaveHelp("CHATRULE")) {
            startActivity(new Intent(ActivityInAppChat.this, ChatRulesActivity.class));
        }
    }

    private void Getid() {
        MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(ActivityInAppChat.this);
        if (myDatabaseHelper.HaveRegister()) {
            // A stored id of "0" is treated as unregistered. Other ids are converted from Persian
            // digits and parsed.
            if (!myDatabaseHelper.GetId().equals("0"))
                userId = Integer.parseInt(PersianNumber.ChangeToEnglish(myDatabaseHelper.GetId()));
        }
        if (userId <= 0) {
            finish();
        }
    }

    private void SetTitlebar() {
        // In this mode the title bar shows only the text and the settings button. Settings opens
        // the avatar picker with the current image.
        binding.titleBar.chatTitle.setVisibility(View.VISIBLE);
        binding.titleBar.chatTitle.setText("گفتگو با " + getResources().getString(R.string.app_name));
        binding.titleBar.contactLayout.setVisibility(View.GONE);
        binding.titleBar.imgChatTitle.setVisibility(View.GONE);
        binding.titleBar.btnSetting.setVisibility(View.VISIBLE);
        binding.titleBar.btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityInAppChat.this, ChatSelectAvatar.class);
                intent.putExtra("avatar", userInfo.getImg());
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the lookup, so the next resume reloads the list instead of
        // reopening the same chat.
        if (ChConstants.contactSelected) {
            ChConstants.contactSelected = false;
            GetOneAdmin(ChConstants.selctedContact, ChConstants.name, ChConstants.avatar);
        } else {
            GetChats();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(newMessage);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(chatClick);
        super.onDestroy();
    }

    /**
     * On code 200, chatList and the adapter are replaced as a whole, and a null list becomes an
     * empty one. Other codes show the server's message.
     */
    private void GetChats() {
        try {
            binding.pullToRefresh.setRefreshing(true);
            ChatAPIInterface chatAPIInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);
            Call<Chats> call = chatAPIInterface.GetChatList("YOUR_CHAT_API_TOKEN", userId);
            call.enqueue(new Callback<Chats>() {
                @Override
                public void onResponse(Call<Chats> call, Response<Chats> response) {
                    binding.pullToRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().getSuc() == 200) {
                            chatList = response.body().getChats();
                            if (chatList == null)
                                chatList = new ArrayList<>();
                            chatsAdapter = new ChatsAdapter(chatList, ActivityInAppChat.this);
                            binding.recycler.setAdapter(chatsAdapter);
                        } else {
                            ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), response.body().getMes() + " ", 0);
                        }
                    } else {
                        ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), "  خطا...!  " + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Chats> call, Throwable t) {
                    binding.pullToRefresh.setRefreshing(false);
                    ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), "ارتباط خود را با اینترنت بررسی کنید.", 0);
                }
            });
        } catch (Exception e) {
            binding.pullToRefresh.setRefreshing(false);
            ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), e.getMessage(), 0);
        }
    }

    /**
     * admin is the other party's id. The name and avatar passed in act as fallbacks in case the
     * response has no chat.
     */
    private void GetOneAdmin(int admin, String name, String avatar) {
        try {
            binding.pullToRefresh.setRefreshing(true);
            ChatAPIInterface chatAPIInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);
            Call<Chats> call = chatAPIInterface.GetOneAdmin("YOUR_CHAT_API_TOKEN", userId, admin);
            call.enqueue(new Callback<Chats>() {
                @Override
                public void onResponse(Call<Chats> call, Response<Chats> response) {
                    binding.pullToRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().getSuc() == 200) {
                            Intent intent = new Intent(ActivityInAppChat.this, ChatSingle.class);
                            // chatid 0 and an empty type are sent when the response holds no chat.
                            // The first returned chat overrides chatid and any non-null image,
                            // name and type.
                            intent.putExtra("chatid", 0);
                            intent.putExtra("avatar", avatar);
                            intent.putExtra("name", name);
                            intent.putExtra("type", "");
                            intent.putExtra("other", admin);
                            List<Chat> chats = response.body().getChats();
                            if (chats != null && chats.size() > 0) {
                                Chat chat = chats.get(0);
                                intent.putExtra("chatid", chat.getId());
                                if (chat.getImg() != null)
                                    intent.putExtra("avatar", chat.getImg());
                                if (chat.getName() != null)
                                    intent.putExtra("name", chat.getName());
                                if (chat.getType() != null)
                                    intent.putExtra("type", chat.getType());
                            }
                            startActivity(intent);
                        } else {
                            ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), response.body().getMes() + " ", 0);
                        }
                    } else {
                        ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), "  خطا...!  " + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Chats> call, Throwable t) {
                    binding.pullToRefresh.setRefreshing(false);
                    ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), "ارتباط خود را با اینترنت بررسی کنید.", 0);
                }
            });
        } catch (Exception e) {
            binding.pullToRefresh.setRefreshing(false);
            ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), e.getMessage(), 0);
        }
    }

    private void DelChat(int chatid) {
        try {
            binding.pullToRefresh.setRefreshing(true);
            ChatAPIInterface chatAPIInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);
            Call<Mission> call = chatAPIInterface.DelChat("YOUR_CHAT_API_TOKEN", chatid);
            call.enqueue(new Callback<Mission>() {
                @Override
                public void onResponse(Call<Mission> call, Response<Mission> response) {
                    binding.pullToRefresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // After a completed delete the list is reloaded, so positions in later
                        // ChatClick broadcasts match the new list.
                        if (response.body().Completed()) {
                            ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), "گفتگو حذف شد.", 1);
                            GetChats();
                        } else {
                            ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), response.body().getMes() + " ", 0);
                        }
                    } else {
                        ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), "  خطا...!  " + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Mission> call, Throwable t) {
                    binding.pullToRefresh.setRefreshing(false);
                    ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), "ارتباط خود را با اینترنت بررسی کنید.", 0);
                }
            });
        } catch (Exception e) {
            binding.pullToRefresh.setRefreshing(false);
            ShowMessage.MessageShow(getApplicationContext(), binding.getRoot(), e.getMessage(), 0);
        }
    }

    /**
     * Any "newmessage" broadcast reloads the whole list; the intent's contents are ignored.
     */
    BroadcastReceiver newMessage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            GetChats();
        }
    };

    BroadcastReceiver chatClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "pos" gives -1. Negative or out-of-range positions, such as after the list
            // shrinks, are ignored.
            int pos = intent.getIntExtra("pos", -1);
            if (pos < 0 || pos >= chatList.size())
                return;
            // The chat is captured before the dialog opens, so the delete uses this chat's id even
            // if the list reloads while the dialog is showing.
            Chat chat = chatList.get(pos);
            new AlertDialog.Builder(ActivityInAppChat.this)
                    .setTitle("حذف گفتگو")
                    .setMessage("گفتگو با " + chat.getName() + " حذف شود؟")
                    .setPositiveButton("حذف", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DelChat(chat.getId());
                        }
                    })
                    .setNegativeButton("انصراف", null)
                    .show();
        }
    };
}
