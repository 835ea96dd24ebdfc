/*
 * Runs a one-to-one chat screen. It loads messages over a REST client, receives live events
 * through a Socket.IO connection, and sends text, cropped photos or recorded voice clips as
 * multipart uploads. onCreate wires the views and local broadcast receivers, init_chat registers
 * the socket listeners, and onPostResume announces presence and calls GetMessages. GetMessages
 * appends each page to the shared messages list that the adapter renders. Socket events and
 * adapter broadcasts (item clicks, scroll requests, voice downloads, product taps) either update
 * that list in place or act on a position in it. Received voice clips are downloaded into the
 * external cache by an AsyncTask, and the user's own recording lives in one fixed cache file.
 */
package ir.rallevan.pirankalacoir;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import ir.rallevan.pirankalacoir.ChatAdapter.MessagesAdapter;
import ir.rallevan.pirankalacoir.ChatModel.ChatMessage;
import ir.rallevan.pirankalacoir.ChatModel.ChatMessages;
import ir.rallevan.pirankalacoir.ChatModel.Mission;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDate;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.Print;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.myClasses.Stopwatch;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;
import ir.rallevan.pirankalacoir.webService.ChatAPIInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the click and the touch listener for its views. onTouch handles only the
 * hold-to-record button and returns false for anything else, while every other wired view goes
 * through the id chain in onClick.
 */
public class ChatSingle extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener {
    static final int IMG_GALLERY = 10, IMG_CROP = 15;
    /**
     * userId is the signed-in user read by Getid. chatid is the conversation id, which stays 0
     * until a first send returns one. mesid is the id of the newest loaded message and serves as
     * the cursor for GetMessages. otherid is the other participant, and it defaults to 1 when the
     * intent carries none.
     */
    int userId = 0, chatid = 0, mesid = 0, otherid;
    MessagesAdapter mesAdapter;
    RecyclerView recycler;
    EditText txtMessate;
    SwipeRefreshLayout refreshLayout;
    /**
     * messages is the list the adapter renders, and every position-based handler indexes into it.
     * searchList holds search hits whose id field carries a position in messages, not a message
     * id.
     */
    List<ChatMessage> messages = new ArrayList<>(), searchList = new ArrayList<>();
    /**
     * A single draft object is reused for every send. Its type ("txt", "pho" or "vcm") and its
     * attach path decide which file part, if any, SendMessage adds to the upload.
     */
    ChatMessage newmesage = new ChatMessage();
    ConstraintLayout lay_attach;
    String name, avatar,type;
    FloatingActionButton fab;
    BottomSheetDialog bottomSheetDialog;
    View bottomSheetView;
    Handler handler;
    boolean scrolled = false;
    /**
     * replay_id is the id of the message being replied to, or 0 for none. selctedPos is the row
     * chosen from the long-press sheet, or -1 once cleared. searchPos is the index into searchList
     * of the hit currently shown.
     */
    int replay_id = 0, selctedPos = -1, searchPos = 0;
    /**
     * typing and cdtTyping together throttle typing events. The first keystroke sends one "typing"
     * emit, and a "stop typing" emit follows after one full second with no further changes.
     */
    boolean typing = false;
    CountDownTimer cdtTyping;
    String replay_message = "";
    /**
     * Raised after a successful send so the next fetch can schedule a push notification. A "seen"
     * or incoming-message socket event lowers it again, and SendNotification does nothing while it
     * is false.
     */
    boolean sendNotif = false;
    boolean isRecoring =false;
    /**
     * mediaRecorder and player serve the user's own voice draft. messagePlayer, declared further
     * down, plays received voice messages. recordName is the cache path of the draft recording.
     */
    MediaRecorder mediaRecorder = new MediaRecorder();
    MediaPlayer player =new MediaPlayer();
    String recordName ="";
    Stopwatch stopwatch = new Stopwatch();
    TextView txtTimer;
    /**
     * koliTimer holds the elapsed recording time in milliseconds. The other three fields hold its
     * minute, second and hundredth-of-a-second parts for the on-screen clock.
     */
    long koliTimer = 0, minut_Timer = 0, second_Timer = 0, sadom_timer = 0;
    /**
     * Ticks every 10 ms for at most 60 seconds. When the minute runs out, onFinish stops the
     * recording, so a voice clip is never longer than one minute.
     */
    CountDownTimer recorderTimer = new CountDownTimer(60 * 1000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {

            // Splits the stopwatch reading into parts. For 75,430 ms: minutes = 75430/60000 = 1,
            // seconds = 15430/1000 = 15, hundredths = 430/10 = 43, and the clock shows 1:15:43.
            koliTimer = stopwatch.getElapsedTime();
            minut_Timer = koliTimer / 60000;
            second_Timer = (koliTimer % 60000 )/1000;
            sadom_timer = (koliTimer % 60000 % 1000)/10;

            // Seconds and hundredths are padded to two digits, but minutes are not. For example,
            // 5,070 ms splits into 0, 5 and 7 and renders as 0:05:07.
            String timer ="";
            timer += minut_Timer+":";
            if(second_Timer<10)
                timer +="0";
            timer += (second_Timer)+":";
            if(sadom_timer<10)
                timer +="0";
            timer +=sadom_timer;


            txtTimer.setText(timer);

        }

        @Override
        public void onFinish() {
            // Shows the one-minute cap itself rather than the last tick's value, then ends the
            // take through stopRecording just as a finger release would.
            txtTimer.setText("1:00:00");
            stopRecording();
        }
    };
    MediaPlayer messagePlayer = new MediaPlayer();
    /**
     * currentPlayId is the adapter position of the voice message loaded into messagePlayer, or -1
     * before any has played. currentPlayFile is that message's cache path.
     */
    int currentPlayId = -1;
    String currentPlayFile = "";
    /**
     * Drives the 100 ms seek bar refresh loops. Clearing its callbacks ends any running loop
     * before a new one starts, and onDestroy clears it too.
     */
    private Handler mHandler = new Handler();
    /**
     * Builds the socket before onCreate runs, so init_chat and the lifecycle callbacks can use
     * mSocket. If the URL does not parse, mSocket stays null.
     */
    public ChatSingle() {
        try {
            mSocket = IO.socket(ChatAPIClient.SOCKET_URL);
        } catch (URISyntaxException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_single);
        getSupportActionBar().hide();

        // Resets the draft to a plain text message with an empty attachment, which is the state
        // the send button expects.
        newmesage = new ChatMessage();
        newmesage.setType("txt");
        newmesage.setAttach("");

        lay_attach = findViewById(R.id.lay_attach_what);
        refreshLayout = findViewById(R.id.pullToRefresh);
        recycler = findViewById(R.id.recycler);
        txtMessate = findViewById(R.id.txtmessage);
        // Attaches an adapter over the still-empty list so the recycler has one from the start.
        // userId is still 0 here because Getid runs afterwards; a reload with mesid 0 rebuilds the
        // adapter with the real id.
        mesAdapter = new MessagesAdapter(messages, ChatSingle.this, userId);
        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(mesAdapter);

        // Getid calls finish when no stored user id above zero exists. The rest of onCreate still
        // runs, because finish only schedules the close.
        Getid();


         // A missing type becomes an empty string, so the equals calls below cannot throw on null.
         type = getIntent().getStringExtra("type");
        if (type == null)
            type = "";


        // Group chats are refused: a Persian notice is shown and the activity is closed.
        if(type != null && type.equals("grp")){
            Toast.makeText(this, "از گفتگوی جمعی پشتیبانی نمیشود - برنامه خود را بروز کنید.", Toast.LENGTH_SHORT).show();
            finish();
        }
        if(type.equals("grp")){
            findViewById(R.id.chat_last_seen).setVisibility(View.GONE);
        }


        // Reads the chat id, contact name, other user's id and avatar from the launching intent.
        // Missing strings become empty, and a missing other id falls back to 1.
        chatid = getIntent().getIntExtra("chatid", 0);
        name = getIntent().getStringExtra("name");
        otherid = getIntent().getIntExtra("other", 1);
        // The draft's seen field is filled with the other participant's id here, and SendMessage
        // does it again before every send.
        newmesage.setSeen(otherid);
        if (name == null)
            name = "";
        avatar = getIntent().getStringExtra("avatar");
        if (avatar == null)
            avatar = "";

        SetTitlebar();

        // Pull-to-refresh reloads from scratch. Setting mesid to 0 makes GetMessages rebuild the
        // adapter, and emptying the list first keeps the reply from being appended after the old
        // rows.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mesid = 0;
                messages.clear();
                mesAdapter.notifyDataSetChanged();
                GetMessages();
            }
        });

        lay_attach.setVisibility(View.GONE);
        findViewById(R.id.btn_attach).setOnClickListener(this);
        findViewById(R.id.btn_attach_picture).setOnClickListener(this);
        findViewById(R.id.btn_attach_product).setOnClickListener(this);
        findViewById(R.id.btn_attach_voice).setOnClickListener(this);
        findViewById(R.id.close_selected).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_send_voice).setOnClickListener(this);
        findViewById(R.id.btn_close_reply).setOnClickListener(this);
        findViewById(R.id.btn_close_voice).setOnClickListener(this);
        findViewById(R.id.btn_recordVoice).setOnTouchListener(this);
        findViewById(R.id.btn_delete_voice).setOnClickListener(this);
        findViewById(R.id.btn_play_voice).setOnClickListener(this);





        // The floating button jumps to the newest message. The scroll listener below decides when
        // it is visible.
        fab = findViewById(R.id.floatingActionButton);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Smooth-scrolls to the last row and hides the button. Any exception from the
                    // scroll is swallowed.
                    recycler.smoothScrollToPosition(messages.size() - 1);
                    fab.hide();
                } catch (Exception e) {
                }
            }
        });
        fab.hide();
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the button after a downward scroll step of more than 20 px and hides it
                // after an upward step of more than 10 px. Smaller steps leave it as it is.
                if (dy > 20) {
                    fab.show();
                } else if (dy < -10) {
                    fab.hide();
                }
            }
        });

// Runs after the views are bound, because the typing watcher it installs is attached to
// txtMessate.
init_chat();

        progressBottomView();

        // Registers the adapter-facing receivers, each keyed by its own action string. onDestroy
        // unregisters every one of them; SeenReciver is registered separately in init_chat.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(ScrollBroad, new IntentFilter("scroll"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mesClick, new IntentFilter("mesClick"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(FabReciver, new IntentFilter("hidefab"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(downloadReciver, new IntentFilter("vcmDownload"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(PlayReciver, new IntentFilter("vcmPlay"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(stopReciver, new IntentFilter("vcmStop"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(proGet, new IntentFilter("proGet"));

    }

    /**
     * Builds a fresh long-press bottom sheet and routes its copy, like, reply and delete buttons
     * to onClick. mesClick calls this again on every press, so visibility changes always start
     * from the inflated layout.
     */
    private void progressBottomView() {
        bottomSheetDialog = new BottomSheetDialog(ChatSingle.this, R.style.BottomSheetTheme);
        bottomSheetView = LayoutInflater.from(ChatSingle.this).inflate(R.layout.bottom_sheet_layout , (LinearLayout)findViewById(R.id.bottomSheetContainer));
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.findViewById(R.id.botBtnCopy).setOnClickListener(this);
        bottomSheetDialog.findViewById(R.id.botBtnLike).setOnClickListener(this);
        bottomSheetDialog.findViewById(R.id.botBtnReply).setOnClickListener(this);
        bottomSheetDialog.findViewById(R.id.botBtnDel).setOnClickListener(this);

    }


    /**
     * Declared as a field initializer so the launcher is registered before the activity is
     * started, which the Activity Result API requires. The result delivers the cropped image
     * chosen from the gallery.
     */
    ActivityResultLauncher<Intent> pickImage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String attach = "";
                    Intent data = result.getData();

                    // Turns the picked URI into a file path. If conversion throws, the error
                    // message is shown and the draft is left as it was.
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            try {
                                attach = PersianNumber.getPathFormatUri(ChatSingle.this, uri);
                            } catch (Exception e) {
                                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    // Compresses the image within 1024 by 1024 bounds and switches the draft to a
                    // photo message that points at the returned path. The same path is decoded to
                    // show the slide-up preview.
                    attach = Print.compressImage(attach, 1024f, 1024f);
                    newmesage.setAttach(attach);
                    newmesage.setType("pho");
                    ImageView img = findViewById(R.id.selected_img);
                    Bitmap bitmap = BitmapFactory.decodeFile(newmesage.getAttach());
                    img.setImageBitmap(bitmap);
                    img.setVisibility(View.VISIBLE);

                    Animation animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.anim_to_up);
                    animFadein.setDuration(400);
                    img.startAnimation(animFadein);
                    findViewById(R.id.close_selected).setVisibility(View.VISIBLE);
                }
            });


    /**
     * Creates handler on the main thread, so every socket listener can post its UI work back to
     * it.
     */
    private void init_chat() {
        handler = new Handler();

        // Listeners are attached before connect so early events are not lost. The two "add user"
        // emits register this client under the chat id and under "user" followed by the user id.
        mSocket.on("new message", onNewMessage);
        mSocket.on("typing", onTyping);
        mSocket.on("stop typing", onStopTyping);
        mSocket.on("online", online);
        mSocket.on("offline", offline);
        mSocket.on("isonline", isonline);
        mSocket.on("seen", seen);
        mSocket.connect();
        mSocket.emit("add user", chatid);
        mSocket.emit("add user", "user" + userId);
        LocalBroadcastManager.getInstance(ChatSingle.this).registerReceiver(SeenReciver, new IntentFilter("seen"));

        // A one-second timer whose tick does nothing. When it finishes, it sends "stop typing"
        // only if a "typing" emit is still open.
        cdtTyping = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (typing) {
                    typing = false;
                    mSocket.emit("stop typing");
                }
            }
        };

        txtMessate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first change emits "typing" and starts the timer, and each later change
                // restarts it. Three letters typed 300 ms apart therefore produce one "typing" and
                // one "stop typing" about 1.6 s after the first letter.
                if (!typing) {
                    cdtTyping.start();
                    mSocket.emit("typing");
                    typing = true;
                } else {
                    cdtTyping.cancel();
                    cdtTyping.start();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Plays the send sound for 0 and the receive sound for any other value. Each call creates a
     * new player from the raw resource.
     */
    private void play(int s){
        if(s==0){
            MediaPlayer.create(ChatSingle.this, R.raw.send).start();
        }else{
            MediaPlayer.create(ChatSingle.this, R.raw.recive).start();
        }
    }

    /**
     * Reads the stored id through MyDatabaseHelper and converts Persian digits to ASCII before
     * parsing. An unregistered user or a stored "0" leaves userId unchanged, and the screen closes
     * if that value is not above zero.
     */
    private void Getid() {
        MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(ChatSingle.this);
        if (myDatabaseHelper.HaveRegister()) {
            if (!myDatabaseHelper.GetId().equals("0"))
                userId = Integer.parseInt(PersianNumber.ChangeToEnglish(myDatabaseHelper.GetId()));
        }


        if(userId <= 0 ){
            finish();
        }

    }

    /**
     * Runs on every return to the screen. It re-reads the user id, announces this user online,
     * asks for the presence of both the chat and "admin" followed by otherid, and fetches messages
     * past mesid.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();

        Getid();
        mSocket.emit("online");
        mSocket.emit("isonline", chatid);
        mSocket.emit("isonline", "admin" + otherid);
        GetMessages();
    }

    /**
     * Fills the header with the avatar, name and a default last-seen label, swaps the title icon
     * for a search icon, and wires the search bar. The online, offline and typing listeners
     * rewrite that label later.
     */
    private void SetTitlebar() {
        CircleImageView img_avatar = findViewById(R.id.img);
        // Loads the avatar from the files base URL and falls back to a bundled image on error. An
        // empty avatar just yields the bare base URL.
        Glide.with(ChatSingle.this).load(ChatAPIClient.FILES_URL + avatar).error(R.mipmap.man).into(img_avatar);

        findViewById(R.id.chat_title).setVisibility(View.GONE);
        findViewById(R.id.contact_layout).setVisibility(View.VISIBLE);

        TextView txt_name = findViewById(R.id.chat_name);
        txt_name.setText(name);

        TextView txt_last_seen = findViewById(R.id.chat_last_seen);
        txt_last_seen.setText("بازدید به تازگی");

        ImageView search = findViewById(R.id.img_chat_title);
        search.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_white_24dp));
        search.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_setting).setVisibility(View.GONE);

        // srchup steps to older hits and srchdwn to newer ones, because searchList is filled from
        // the end of messages backwards.
        findViewById(R.id.srchup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchUp();
            }
        });
        findViewById(R.id.srchdwn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDwn();
            }
        });


        EditText txt_search = (EditText) findViewById(R.id.txt_search);
        // Every edit reruns the whole search and resets the position to the newest hit.
        txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                SearchMessage(((EditText) findViewById(R.id.txt_search)).getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Opening search hides the sending bar. Calling SearchMessage with an empty string only
        // clears the result counter.
        findViewById(R.id.img_chat_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.laySearch).setVisibility(View.VISIBLE);
                findViewById(R.id.laySearchbottom).setVisibility(View.VISIBLE);
                findViewById(R.id.txt_search).requestFocus();
                findViewById(R.id.lay_sending).setVisibility(View.GONE);
                SearchMessage("");
            }
        });
        // Closing search restores the sending bar and empties the query. onBackPressed repeats the
        // same steps when search is open.
        findViewById(R.id.close_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.laySearch).setVisibility(View.GONE);
                findViewById(R.id.laySearchbottom).setVisibility(View.GONE);
                ((EditText) findViewById(R.id.txt_search)).setText("");
                txtMessate.requestFocus();
                findViewById(R.id.lay_sending).setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Fetches the messages of chatid after cursor mesid and appends them to messages. The refresh
     * spinner is shown only when the list is empty, so incremental fetches stay silent.
     */
    private void GetMessages() {
        try {
            if (messages.size() <= 0)
                refreshLayout.setRefreshing(true);
            ChatAPIInterface chatAPIInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);
            Call<ChatMessages> call = chatAPIInterface.GetChatMessages("YOUR_CHAT_API_TOKEN", chatid, mesid);
            call.enqueue(new Callback<ChatMessages>() {
                @Override
                public void onResponse(Call<ChatMessages> call, Response<ChatMessages> response) {
                    refreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // Only a body code of 200 with a non-empty list changes anything. An empty
                        // page leaves the list, the scroll position and the seen state untouched.
                        if (response.body().getSuc() == 200) {
                            if (response.body().getChatmes().size() > 0) {
                                // mesid 0 means a full reload, so a new adapter and layout manager
                                // are built with the current userId.
                                if (mesid == 0) {
                                    mesAdapter = new MessagesAdapter(messages, ChatSingle.this, userId);
                                    recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                                    recycler.setAdapter(mesAdapter);
                                }
                                // Right after the user's own send, if the newest fetched message
                                // is the user's, its notification is scheduled 3 s later. If a
                                // "seen" or new-message event lowers sendNotif in the meantime,
                                // SendNotification skips it.
                                if (sendNotif) {
                                    List<ChatMessage> chatMessages = response.body().getChatmes();
                                    if (chatMessages.size() > 0) {
                                        ChatMessage ch = chatMessages.get(chatMessages.size() - 1);
                                        if (ch.getUsender() == userId) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    SendNotification(ch.getId());
                                                }
                                            }, 3000);
                                        }
                                    }
                                }
                                // After appending, mesid advances to the last row's id so the next
                                // call continues from there. scrollPosition defaults to that last
                                // row.
                                messages.addAll(response.body().getChatmes());
                                int scrollPosition = 0;
                                if (messages.size() > 0) {
                                    mesid = messages.get(messages.size() - 1).getId();
                                    scrollPosition = messages.size() - 1;
                                }

                                // Walks back from the end until the user's own newest message,
                                // moving scrollPosition to the earliest unread incoming row above
                                // it. For example, with rows [mine, theirs unread, theirs unread],
                                // the start of 2 moves to 1 and the loop stops at 0.
                                for (int j = messages.size() - 1; j >= 0; j--) {
                                    if (messages.get(j).getUsender() != userId) {
                                        if (messages.get(j).getSeen() == 0)
                                            scrollPosition = j;
                                    }
                                    if (messages.get(j).getUsender() == userId) {
                                        break;
                                    }

                                }
                                // Reports the chat as read when any unread incoming row sits above
                                // the last row, or when the last row itself is an unread incoming
                                // message.
                                if (scrollPosition < messages.size() - 1) {
                                    SeenMessages();
                                } else {
                                    if (messages.size() > 0 && messages.get(scrollPosition).getUsender() != userId && messages.get(scrollPosition).getSeen() == 0) {
                                        SeenMessages();
                                    }
                                }
                                mesAdapter.notifyDataSetChanged();

                                try {
                                    // The first load in this activity jumps to the unread position
                                    // found above, and later loads jump to the end. Lists of three
                                    // rows or fewer are not scrolled.
                                    if (!scrolled) {
                                        scrolled = true;
                                        if(messages.size() > 3)
                                            recycler.scrollToPosition(scrollPosition);
                                    } else {

                                        if(messages.size() > 3)
                                            recycler.scrollToPosition(messages.size() - 1);
                                    }
                                } catch (Exception e) {

                                }


                            }
                        } else {
                            // A non-200 body code shows the server's message text as a toast.
                            Toast.makeText(getApplicationContext(), response.body().getMes() + " ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChatMessages> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(ChatSingle.this, "ارتباط خود را با اینترنت بررسی کنید. ", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            refreshLayout.setRefreshing(false);
            Toast.makeText(ChatSingle.this, "  خطا  ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends chatid, mesid and userId to the read-marking endpoint. On any HTTP reply it emits
     * "seen", so the other side's listener updates its ticks. Failures are ignored.
     */
    private void SeenMessages() {
        try {
            ChatAPIInterface chatAPIInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);
            Call<Mission> call = chatAPIInterface.SetSeen("YOUR_CHAT_API_TOKEN", chatid, mesid, userId);
            call.enqueue(new Callback<Mission>() {
                @Override
                public void onResponse(Call<Mission> call, Response<Mission> response) {
                    mSocket.emit("seen");
                }

                @Override
                public void onFailure(Call<Mission> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Back first closes an open search bar, restoring the sending bar and the query. Only when
     * search is already closed does the activity go back.
     */
    @Override
    public void onBackPressed() {
        if (findViewById(R.id.laySearch).getVisibility() == View.VISIBLE) {
            findViewById(R.id.laySearch).setVisibility(View.GONE);
            findViewById(R.id.laySearchbottom).setVisibility(View.GONE);
            ((EditText) findViewById(R.id.txt_search)).setText("");
            txtMessate.requestFocus();
            findViewById(R.id.lay_sending).setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Routes every wired id through one if-else chain. The bottom-sheet buttons arrive here too,
     * because progressBottomView sets this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        // Discards the selected photo: the draft returns to text with no attachment, and the
        // preview slides down and is hidden.
        if (v.getId() == R.id.close_selected) {
            newmesage.setType("txt");
            newmesage.setAttach("");
            findViewById(R.id.close_selected).setVisibility(View.GONE);
            Animation animFadeout = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.anim_to_down);
            animFadeout.setDuration(200);
            findViewById(R.id.selected_img).startAnimation(animFadeout);
            findViewById(R.id.selected_img).setVisibility(View.GONE);
        } else if (v.getId() == R.id.btn_close_reply) {
            replay_id = 0;
            replay_message = "";
            Animation animFadeout = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.anim_to_down);
            animFadeout.setDuration(200);
            findViewById(R.id.lay_replay).startAnimation(animFadeout);
            findViewById(R.id.lay_replay).setVisibility(View.GONE);
        } else if (v.getId() == R.id.btnBack) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_send) {
            // A text draft needs at least one non-space character: "   " strips to length 0 and is
            // not sent. Photo and voice drafts are sent even with empty text.
            if(newmesage.getType().equals("txt")){
                if (txtMessate.getText().toString().replace(" ", "").length() > 0)
                    SendMessage();
            }else{
                SendMessage();
            }

        }else if (v.getId() == R.id.btn_send_voice){
            // Switches the draft to a voice message pointing at the last recording's cache path,
            // then sends it.
            newmesage.setType("vcm");
            newmesage.setAttach(recordName);
            SendMessage();
        }
        else if (v.getId() == R.id.btn_attach) {
            ImageView getSetting = findViewById(R.id.btn_attach);
            // Toggles the attachment panel. While the panel is open, the attach icon shows a close
            // icon.
            if (lay_attach.getVisibility() == View.VISIBLE) {
                getSetting.setImageDrawable(getResources().getDrawable(R.drawable.ic_attach_file_black_24dp));
                Animation animFadeout = AnimationUtils.loadAnimation(ChatSingle.this, R.anim.anim_to_down);
                animFadeout.setDuration(100);
                lay_attach.startAnimation(animFadeout);
                lay_attach.setVisibility(View.GONE);
                findViewById(R.id.btn_attach_picture).setVisibility(View.INVISIBLE);
                findViewById(R.id.btn_attach_product).setVisibility(View.GONE);
                findViewById(R.id.btn_attach_voice).setVisibility(View.GONE);
            } else {
                getSetting.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_black_24dp));
                lay_attach.setVisibility(View.VISIBLE);
                Animation animFadeout = AnimationUtils.loadAnimation(ChatSingle.this, R.anim.anim_to_up);
                animFadeout.setDuration(100);
                lay_attach.startAnimation(animFadeout);
                // Reveals the picture and voice buttons only after the 100 ms slide-up ends, using
                // the animation's own duration as the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation animFadeout = AnimationUtils.loadAnimation(ChatSingle.this, R.anim.open_right);
                        animFadeout.setDuration(50);
                        findViewById(R.id.btn_attach_picture).setVisibility(View.VISIBLE);
                        findViewById(R.id.btn_attach_product).setVisibility(View.GONE);
                        findViewById(R.id.btn_attach_voice).setVisibility(View.VISIBLE);
                        lay_attach.startAnimation(animFadeout);
                    }
                }, animFadeout.getDuration());
            }
        } else if (v.getId() == R.id.btn_attach_picture) {
            // Both attach actions first close the panel by re-clicking btn_attach. Without audio
            // and storage access they stop there, leaving CheckPermission's request or permission
            // screen in place.
            if (!CheckPermission()) {
                findViewById(R.id.btn_attach).callOnClick();
                return;
            }


            findViewById(R.id.btn_attach).callOnClick();

            // Opens a gallery-only picker with cropping. The resulting path arrives in pickImage.
            Intent intent = ImagePicker.with(ChatSingle.this)
                    .galleryOnly()
                    .provider(ImageProvider.GALLERY)
                    .crop()
                    .createIntent();
            pickImage.launch(intent);
        } else if (v.getId()==R.id.btn_attach_voice){
            if(!CheckPermission()){
                findViewById(R.id.btn_attach).callOnClick();
                return;
            }


            // Resets the voice panel to its hold-to-record state and clears any typed text, then
            // swaps the sending bar for the voice bar.
            RefreshVoiceLay();
            txtMessate.setText("");
                findViewById(R.id.btn_attach).callOnClick();

                Animation animFadeIn = AnimationUtils.loadAnimation(ChatSingle.this, R.anim.anim_to_up);
                Animation animFadeOut = AnimationUtils.loadAnimation(ChatSingle.this, R.anim.anim_to_down);
                animFadeIn.setDuration(200);
                animFadeOut.setDuration(200);
                findViewById(R.id.lay_voice).setVisibility(View.VISIBLE);
                findViewById(R.id.lay_voice).startAnimation(animFadeIn);
                findViewById(R.id.lay_sending).startAnimation(animFadeOut);
                findViewById(R.id.lay_sending).setVisibility(View.INVISIBLE);

            }
        else if (v.getId() == R.id.btn_close_voice){
            // Leaves voice mode: the draft goes back to text, and the sending bar replaces the
            // voice bar.
            newmesage.setType("txt");
            newmesage.setAttach("");
            Animation animFadeIn = AnimationUtils.loadAnimation(ChatSingle.this, R.anim.anim_to_up);
            Animation animFadeOut = AnimationUtils.loadAnimation(ChatSingle.this, R.anim.anim_to_down);
            animFadeIn.setDuration(200);
            animFadeOut.setDuration(200);
            findViewById(R.id.lay_sending).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_sending).startAnimation(animFadeIn);
            findViewById(R.id.lay_voice).startAnimation(animFadeOut);
            findViewById(R.id.lay_voice).setVisibility(View.GONE);

        }

        else if(v.getId() ==R.id.btn_delete_voice){
            // Stops playback of the draft and returns the panel to hold-to-record. The cache file
            // remains on disk until the next recording writes to the same path.
            stopPlay();
            RefreshVoiceLay();
        }
        else if(v.getId() ==R.id.btn_play_voice){
            startPlay();
        }
         else if (v.getId() == R.id.botBtnCopy) {
            CopyStart();
        } else if (v.getId() == R.id.botBtnReply) {
            ReplyStart();
        } else if (v.getId() == R.id.botBtnLike) {
            // Like and delete close the sheet here after their start methods; copy and reply close
            // it inside their own methods.
            LikeStart();
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.botBtnDel) {
            DeleteStart();
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Fills the draft from the UI state and serialises it with Gson into a "json" field beside the
     * token. A photo or voice file is added as a multipart part. The send buttons are swapped for
     * spinners until the call ends.
     */
    private void SendMessage() {


        try {
            newmesage.setText(txtMessate.getText().toString());
            newmesage.setChatid(chatid);
            newmesage.setSeen(otherid);
            newmesage.setReply_id(replay_id);
            newmesage.setUsender(userId);
            newmesage.setAdsender(-1);
            newmesage.setDate(MyDate.getCurrentShamsidate());
            // Time comes from the device clock in 24-hour HH:mm form, for example 14:05, next to
            // the Shamsi date from MyDate.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            newmesage.setTime(sdf.format(new Date()));

            String strjson = new Gson().toJson(newmesage);


            // The part key embeds the file name inside quotes so the part header carries it. For
            // example, a key of image";filename="a.jpg names the part image with file a.jpg.
            Map<String, RequestBody> map = new HashMap<>();
            Map<String, String> bodymap = new HashMap<>();

            bodymap.put("token", "YOUR_CHAT_API_TOKEN");
            bodymap.put("json", strjson);


            if (newmesage.getType().equals("pho")){
                File file = new File(newmesage.getAttach());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                map.put("image\";filename=\"" + file.getName(), requestBody);
            }
            else if(newmesage.getType().equals("vcm")){
                // Stops any playback of the draft before its file is attached for upload.
                stopPlay();
                File file = new File(newmesage.getAttach());
                RequestBody requestBody = RequestBody.create(MediaType.parse("voice/*"), file);
                map.put("voice\";filename=\"" + file.getName(), requestBody);
            }



            findViewById(R.id.send_progress).setVisibility(View.VISIBLE);
            findViewById(R.id.send_voice_progress).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_send).setVisibility(View.GONE);
            findViewById(R.id.btn_send_voice).setVisibility(View.GONE);

            ChatAPIInterface chatAPIInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);
            Call<Mission> call = chatAPIInterface.SendMessage(bodymap, map);
            call.enqueue(new Callback<Mission>() {
                @Override
                public void onResponse(Call<Mission> call, Response<Mission> response) {
                    // The spinners are swapped back for the send buttons on every HTTP reply,
                    // whether or not it succeeded.
                    findViewById(R.id.send_progress).setVisibility(View.GONE);
                    findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
                    findViewById(R.id.send_voice_progress).setVisibility(View.GONE);
                    findViewById(R.id.btn_send_voice).setVisibility(View.VISIBLE);
                    if (response.isSuccessful()) {
                        if (response.body().getSuc() == 200) {
                            // On success, the reply and voice panels are closed through their own
                            // click handlers. The voice handler also resets the draft to text with
                            // no attachment.
                            findViewById(R.id.btn_close_reply).callOnClick();
                            findViewById(R.id.btn_close_voice).callOnClick();
                            play(0);
                            // Two "new message" emits notify listeners addressed by the chat id
                            // and by "admin" followed by otherid.
                            mSocket.emit("new message", "", "" + chatid);
                            if (newmesage.getType().equals("pho"))
                                newmesage.setText("\uD83C\uDF04 " + newmesage.getText());
                            mSocket.emit("new message", "", "admin" + otherid);

                            mSocket.emit("stop typing");
                            // The first message in a new chat receives its chat id in the
                            // response's mes field. The client then registers under that id and
                            // emits "new chat". A non-numeric value leaves chatid at 0.
                            if (chatid == 0) {
                                try {
                                    chatid = Integer.parseInt(PersianNumber.ChangeToEnglish(response.body().getMes()));
                                    mSocket.emit("add user", chatid);
                                    mSocket.emit("new chat");
                                } catch (Exception ex) {

                                }
                            }
                            txtMessate.setText("");
                            findViewById(R.id.close_selected).setVisibility(View.GONE);
                            findViewById(R.id.selected_img).setVisibility(View.GONE);
                            newmesage.setType("txt");
                            newmesage.setAttach("");
                            // sendNotif is raised before reloading so that GetMessages can
                            // schedule the delayed notification for this message.
                            sendNotif = true;
                            GetMessages();

                        } else {
                            Toast.makeText(ChatSingle.this, response.body().getMes(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Mission> call, Throwable t) {
                    findViewById(R.id.send_voice_progress).setVisibility(View.GONE);
                    findViewById(R.id.btn_send_voice).setVisibility(View.VISIBLE);
                    findViewById(R.id.send_progress).setVisibility(View.GONE);
                    findViewById(R.id.btn_send).setVisibility(View.VISIBLE);

                    Toast.makeText(ChatSingle.this, "از اتصال گوشی به اینترنت مطمعن شوید و دوباره امتحان کنید.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Any exception while building the request restores the send buttons and shows the
            // exception message.
            findViewById(R.id.send_voice_progress).setVisibility(View.GONE);
            findViewById(R.id.btn_send_voice).setVisibility(View.VISIBLE);
            findViewById(R.id.send_progress).setVisibility(View.GONE);
            findViewById(R.id.btn_send).setVisibility(View.VISIBLE);
            Toast.makeText(ChatSingle.this, e.getMessage() + "  catch", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips the like flag on screen first, then sends 1 or 0 to the server. A non-200 body, a
     * network failure or an exception puts the flag back. On success, "seen" is emitted so the
     * other side refreshes.
     */
    private void LikeMessage(int selpos, int mid, boolean liked) {

        try {
            messages.get(selpos).setLiked(liked);
            mesAdapter.notifyItemChanged(selpos);
            ChatAPIInterface chatAPIInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);
            Call<Mission> call = chatAPIInterface.LikeMessage("YOUR_CHAT_API_TOKEN", mid, liked ? 1 : 0);
            call.enqueue(new Callback<Mission>() {
                @Override
                public void onResponse(Call<Mission> call, Response<Mission> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getSuc() == 200) {
                            mSocket.emit("seen");
                        } else {
                            messages.get(selpos).setLiked(!liked);
                            mesAdapter.notifyItemChanged(selpos);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Mission> call, Throwable t) {
                    messages.get(selpos).setLiked(!liked);
                    mesAdapter.notifyItemChanged(selpos);
                }
            });

        } catch (Exception e) {
            messages.get(selpos).setLiked(!liked);
            mesAdapter.notifyItemChanged(selpos);
        }
    }

    /**
     * Marks the row deleted at once. A 200 reply removes it from the list, while any error or
     * failure clears the mark. selpos is captured when the call starts and is reused when the
     * reply arrives.
     */
    private void DelMessage(int selpos, int mid) {
        try {
            messages.get(selpos).setDeleted(true);
            mesAdapter.notifyItemChanged(selpos);

            ChatAPIInterface chatAPIInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);
            Call<Mission> call = chatAPIInterface.DelMessage("YOUR_CHAT_API_TOKEN", mid);
            call.enqueue(new Callback<Mission>() {
                @Override
                public void onResponse(Call<Mission> call, Response<Mission> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getSuc() == 200) {
                            try {
                                messages.remove(selpos);
                                mesAdapter.notifyItemRemoved(selpos);
                            } catch (Exception ex) {

                            }
                            mSocket.emit("seen");
                        } else {
                            messages.get(selpos).setDeleted(false);
                            mesAdapter.notifyItemChanged(selpos);
                        }
                    } else {
                        messages.get(selpos).setDeleted(false);
                        mesAdapter.notifyItemChanged(selpos);
                    }
                }

                @Override
                public void onFailure(Call<Mission> call, Throwable t) {
                    messages.get(selpos).setDeleted(false);
                    mesAdapter.notifyItemChanged(selpos);
                }
            });
        } catch (Exception e) {
            messages.get(selpos).setDeleted(false);
            mesAdapter.notifyItemChanged(selpos);
        }
    }

    /**
     * Disconnects the socket, stops the seek bar loop and unregisters all eight local receivers
     * added in onCreate and init_chat.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mSocket.disconnect();
        mSocket.off("new message", onNewMessage);
        mHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(ScrollBroad);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mesClick);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(FabReciver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(downloadReciver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(PlayReciver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(stopReciver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(proGet);
        LocalBroadcastManager.getInstance(ChatSingle.this).unregisterReceiver(SeenReciver);


    }




    /**
     * A product tap in the adapter sends its id here. It is ignored while a refresh is running or
     * when the id is not positive, and otherwise opens the product screen through GetByOne.
     */
    BroadcastReceiver proGet = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (refreshLayout.isRefreshing())
                return;
            int pid = intent.getIntExtra("pid", -1);
            if (pid <= 0)
                return;
            GetByOne(pid + "");
        }
    };

    /**
     * Debounce flag for download broadcasts. While it is set, further taps are dropped; it is
     * released one second after each accepted tap or at once on a rejected one.
     */
    boolean downloadRecived = false;
    BroadcastReceiver downloadReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(downloadRecived==true)
                return;

            downloadRecived = true;
            int pos =intent.getIntExtra("pos", -1);
            // Positions outside the list release the flag and are ignored.
            if(pos<0 || pos >= messages.size()) {
                downloadRecived = false;
                return;
            }
            ChatMessage cm = messages.get(pos);
            // Builds the local path by appending the attachment path, with "attachment" removed,
            // to the external cache directory. For example, "attachment/v/12.wav" maps to the
            // cache directory plus "/v/12.wav".
            File cacheDir = context.getExternalCacheDir();
            String audioFile = cacheDir.getAbsolutePath();
            audioFile = audioFile + cm.getAttach().replace("attachment", "");
            File file= new File(audioFile);

            // The resolved file must stay under the cache directory; otherwise nothing is
            // downloaded or played.
            if(!isInsideDir(cacheDir, file)){
                downloadRecived = false;
                return;
            }

            // A file already on disk is played or paused at once, with no network call.
            if(file.exists()){
                prepareMessagePlay(pos);
            }
            else{
                // A message already queued by id is not downloaded twice. A new entry is flagged
                // as downloading so the adapter can show progress.
                boolean added = true;
                    for (int i = 0; i < downloadQueue.size(); i++) {
                        if (cm.getId() == downloadQueue.get(i).getId()) {
                            added = false;
                            break;
                        }
                    }

                    if (added == true) {
                        downloadQueue.add(cm);
                        messages.get(pos).setDownloading(true);
                        mesAdapter.notifyItemChanged(pos);
                        // Passes the URL, the destination path and the position. The task itself
                        // reads only the first two.
                        new DownloadFileFromURL().execute(ChatAPIClient.FILES_URL + cm.getAttach(), audioFile, pos + "");

                }
            }



            // Releases the debounce one second later, so any tap within that second is dropped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    downloadRecived = false;
                }
            },1000);
        }
    };


    /**
     * Compares canonical paths, so ".." segments and links are resolved first. The trailing
     * separator keeps a sibling such as "cache2" from matching a base of "cache".
     */
    private boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    BroadcastReceiver PlayReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };
    BroadcastReceiver stopReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    /**
     * Hides the floating button one second after the adapter asks. Each broadcast posts its own
     * delayed hide.
     */
    BroadcastReceiver FabReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fab.hide();
                }
            }, 1000);
        }
    };
    /**
     * Scrolls to a requested position, clamped to the last row. It lands one row above the target
     * so the target is not flush with the top, except at position 0. The row is highlighted from
     * 200 ms to 1200 ms.
     */
    BroadcastReceiver ScrollBroad = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int pos = intent.getIntExtra("pos", -1);
            if (pos < 0)
                return;

            if (pos >= messages.size())
                pos = messages.size() - 1;

            try {
                int tp = 1;
                if (pos <= 0)
                    tp = 0;
                recycler.scrollToPosition(pos - tp);
                int finalPos = pos;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        messages.get(finalPos).setScroll(true);
                        mesAdapter.notifyItemChanged(finalPos);
                    }
                }, 200);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        messages.get(finalPos).setScroll(false);
                        mesAdapter.notifyItemChanged(finalPos);
                    }
                }, 1200);
            } catch (Exception e) {

            }
        }
    };
    /**
     * Opens the long-press sheet for a row, clamping the position to the last row. The user's own
     * messages offer delete; other messages offer like, with the label chosen by the current liked
     * state.
     */
    BroadcastReceiver mesClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            selctedPos = intent.getIntExtra("pos", -1);
            if (selctedPos < 0)
                return;
            if (selctedPos >= messages.size())
                selctedPos = messages.size() - 1;
            progressBottomView();
            if (messages.get(selctedPos).getUsender() == userId) {
                bottomSheetDialog.findViewById(R.id.botBtnLike).setVisibility(View.GONE);
                bottomSheetDialog.findViewById(R.id.botlikeline).setVisibility(View.GONE);
                bottomSheetDialog.findViewById(R.id.botBtnDel).setVisibility(View.VISIBLE);
                bottomSheetDialog.findViewById(R.id.botDeleteline).setVisibility(View.VISIBLE);
            } else {
                bottomSheetDialog.findViewById(R.id.botBtnLike).setVisibility(View.VISIBLE);
                bottomSheetDialog.findViewById(R.id.botlikeline).setVisibility(View.VISIBLE);
                bottomSheetDialog.findViewById(R.id.botBtnDel).setVisibility(View.GONE);
                bottomSheetDialog.findViewById(R.id.botDeleteline).setVisibility(View.GONE);
                if (messages.get(selctedPos).isLiked())
                    ((Button) bottomSheetDialog.findViewById(R.id.botBtnLike)).setText("نپسندیدن");
                else
                    ((Button) bottomSheetDialog.findViewById(R.id.botBtnLike)).setText("پسندیدن");
            }

            try {
                bottomSheetDialog.show();
            } catch (Exception e) {

            }
        }
    };
    /**
     * Lets the adapter trigger a "seen" emit through a local broadcast.
     */
    BroadcastReceiver SeenReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mSocket.emit("seen");
        }
    };

    /**
     * Created in the constructor. The listeners below are attached in init_chat, and only the "new
     * message" listener is removed in onDestroy.
     */
    private Socket mSocket;
    /**
     * Socket callbacks are posted to the main-thread handler before touching views or the list. A
     * message addressed to this chat clears sendNotif, marks the user's sent messages seen, plays
     * the receive sound and fetches the new rows.
     */
    public Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    String to;
                    try {
                        to = PersianNumber.ChangeToEnglish(data.getString("to"));
                    } catch (JSONException e) {
                        return;
                    }

                    if (to.equals(chatid + "")) {
                        sendNotif = false;
                        // Walks back over the user's own messages and stops at the first one
                        // already seen. Incoming rows are skipped rather than ending the walk.
                        for (int j = messages.size() - 1; j >= 0; j--) {
                            if (messages.get(j).getUsender() == userId) {
                                if (messages.get(j).getSeen() == 1)
                                    break;
                                messages.get(j).setSeen(1);

                            }

                        }
                        mesAdapter.notifyDataSetChanged();
                        play(1);
                        GetMessages();
                   }
                }
            });

        }
    };

    /**
     * When someone asks whether this chat is online, answers with an "online" emit.
     */
    public Emitter.Listener isonline = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    String from;
                    try {
                        from = PersianNumber.ChangeToEnglish(data.getString("from"));
                    } catch (JSONException e) {
                        return;
                    }

                    if (from.equals(chatid + "")) {
                        mSocket.emit("online");
                    }
                }
            });
        }
    };
    /**
     * Shows the online label when presence comes from the chat id or from "admin" followed by
     * otherid; other senders are ignored.
     */
    public Emitter.Listener online = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    String from;
                    try {
                        from = PersianNumber.ChangeToEnglish(data.getString("from"));
                    } catch (JSONException e) {
                        return;
                    }

                    if (from.equals(chatid + "") || from.equals("admin" + otherid)) {
                        TextView txt_last_seen = findViewById(R.id.chat_last_seen);
                        txt_last_seen.setText("آنلاین");
                    }
                }
            });
        }
    };
    /**
     * A "seen" from the chat or from the "admin" id marks the user's trailing unseen messages
     * seen, using the same backward walk as onNewMessage. It also clears sendNotif so a pending
     * notification is skipped.
     */
    public Emitter.Listener seen = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    String from;
                    try {
                        from = PersianNumber.ChangeToEnglish(data.getString("from"));
                    } catch (JSONException e) {
                        return;
                    }
                    if (from.equals(chatid + "") || from.equals("admin" + otherid)) {
                        sendNotif = false;
                        for (int j = messages.size() - 1; j >= 0; j--) {
                            if (messages.get(j).getUsender() == userId) {
                                if (messages.get(j).getSeen() == 1)
                                    break;
                                messages.get(j).setSeen(1);

                            }

                        }
                        mesAdapter.notifyDataSetChanged();
                    }




                }

            });
        }
    };
    /**
     * Restores the default last-seen text when the chat or its "admin" id goes offline.
     */
    public Emitter.Listener offline = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    String from;
                    try {
                        from = PersianNumber.ChangeToEnglish(data.getString("from"));
                    } catch (JSONException e) {
                        return;
                    }

                    if (from.equals(chatid + "") || from.equals("admin" + otherid)) {
                        TextView txt_last_seen = findViewById(R.id.chat_last_seen);
                        txt_last_seen.setText("بازدید به تازگی");
                    }
                }
            });
        }
    };

    /**
     * Typing indicators react only to the chat id, not to the "admin" id that presence events also
     * accept.
     */
    public Emitter.Listener onTyping = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    String from;
                    try {
                        from = PersianNumber.ChangeToEnglish(data.getString("from"));
                    } catch (JSONException e) {
                        return;
                    }

                    if (from.equals(chatid + "")) {
                        TextView txt_last_seen = findViewById(R.id.chat_last_seen);
                        txt_last_seen.setText("در حال نوشتن...");
                    }
                }
            });
        }
    };

    /**
     * Stopping typing puts back the online label, since the other side was present while typing.
     */
    public Emitter.Listener onStopTyping = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    String from;

                    try {
                        from = PersianNumber.ChangeToEnglish(data.getString("from"));
                    } catch (JSONException e) {
                        return;
                    }

                    if (from.equals(chatid + "")) {
                        TextView txt_last_seen = findViewById(R.id.chat_last_seen);
                        txt_last_seen.setText("آنلاین");
                    }
                }
            });
        }
    };
    /**
     * Reconnects and re-registers under chatid each time the screen resumes. MainInfo.permission,
     * when set elsewhere, triggers one storage permission check, and the flag is then cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mSocket.connect();
        mSocket.emit("add user", chatid);
        mSocket.emit("online");

        if (MainInfo.permission == true) {
            GetPermission(112);
        }
        MainInfo.permission = false;
    }


    /**
     * Hands the permission request to ActivityCheckPermission after lowering MainInfo.permission.
     */
    private void AskForPermission() {


        Intent myIntent = new Intent(ChatSingle.this, ActivityCheckPermission.class);
        MainInfo.permission = false;
        ChatSingle.this.startActivity(myIntent);


    }
    /**
     * On Android 11 and above, it needs all-files access and otherwise opens that settings page.
     * Below that, it needs both read and write storage permissions and otherwise requests them
     * with the given code. It returns true only when access is already held.
     */
    private boolean GetPermission(int requestcode) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager())
                return true;


            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            Uri uri = Uri.fromParts("package", ChatSingle.this.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            return false;
        } else if (ActivityCompat.checkSelfPermission(ChatSingle.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ChatSingle.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ActivityCompat.checkSelfPermission(ChatSingle.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ChatSingle.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(ChatSingle.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestcode);
            return false;
        }
    }
    /**
     * Checks microphone access first and requests it with code 1616 when missing. Storage is
     * checked only after the microphone is granted, and a missing grant goes through
     * AskForPermission. It returns true only when both are present.
     */
    private boolean CheckPermission(){
        if (!(ActivityCompat.checkSelfPermission(ChatSingle.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ChatSingle.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED)) {
            ActivityCompat.requestPermissions(ChatSingle.this, new String[]{
                    Manifest.permission.RECORD_AUDIO}, 1616);
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {

                    return true;
                } else {
                    AskForPermission();
                    return false;
                }
            } else if (ActivityCompat.checkSelfPermission(ChatSingle.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ChatSingle.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ActivityCompat.checkSelfPermission(ChatSingle.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ChatSingle.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                return true;
            } else {
                AskForPermission();
                return false;
            }
        }

    }
    /**
     * Copies the selected row's text to the clipboard, clamping an out-of-range position to the
     * last row, and then clears the selection.
     */
    private void CopyStart() {
        bottomSheetDialog.dismiss();
        if (selctedPos >= messages.size())
            selctedPos = messages.size() - 1;
        String copy_text = messages.get(selctedPos).getText();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", copy_text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "پیام کپی شد.", Toast.LENGTH_SHORT).show();
        selctedPos = -1;
    }

    /**
     * Stores the reply target id and builds its preview text. Line breaks become spaces, photo,
     * product and location messages get a fixed emoji prefix, and the line is prefixed with the
     * sender label.
     */
    private void ReplyStart() {
        bottomSheetDialog.dismiss();
        if (selctedPos >= messages.size())
            selctedPos = messages.size() - 1;
        replay_id = messages.get(selctedPos).getId();
        replay_message = messages.get(selctedPos).getText().replace("\n", " ");
        if (messages.get(selctedPos).getType().equals("pho"))
            replay_message = "\uD83D\uDDBC " + replay_message;
        else if (messages.get(selctedPos).getType().equals("pro"))
            replay_message = "\uD83D\uDCE6 " + replay_message;
        else if (messages.get(selctedPos).getType().equals("loc"))
            replay_message = "\uD83D\uDDFA " + replay_message;

        if (messages.get(selctedPos).getUsender() == userId)
            replay_message = "شما: " + replay_message;
        else
            replay_message = name + ": " + replay_message;
        ((TextView) findViewById(R.id.lbl_reply)).setText(replay_message);

        Animation animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.anim_to_up);
        animFadein.setDuration(200);
        findViewById(R.id.lay_replay).setVisibility(View.VISIBLE);
        findViewById(R.id.lay_replay).startAnimation(animFadein);

        selctedPos = -1;
    }

    /**
     * Toggles the like state of the selected row; the like option appears only for other people's
     * messages.
     */
    private void LikeStart() {
        bottomSheetDialog.dismiss();
        boolean like = !messages.get(selctedPos).isLiked();
        LikeMessage(selctedPos, messages.get(selctedPos).getId(), like);
    }

    /**
     * Starts deleting the selected row; mesClick shows this option only for the user's own
     * messages.
     */
    private void DeleteStart() {
        bottomSheetDialog.dismiss();
        DelMessage(selctedPos, messages.get(selctedPos).getId());
    }

    /**
     * Rebuilds searchList from the newest row backwards, storing each matching position. An empty
     * keyword clears the counter and returns with no hits. With matches at rows 9, 4 and 1, the
     * list holds [9, 4, 1], it scrolls to 9 and shows "1 of 3".
     */
    private void SearchMessage(String searchKeyword) {


        searchList = new ArrayList<>();
        searchPos = 0;

        TextView txt_search = (TextView) findViewById(R.id.srchcount);
        if (searchKeyword.length() <= 0) {
            txt_search.setText("");
            return;
        }
        for (int j = messages.size() - 1; j >= 0; j--) {
            if (messages.get(j).getText().contains(searchKeyword)) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setId(j);
                searchList.add(chatMessage);
            }
        }
        if (searchList.size() > 0) {
            int spos = searchList.get(0).getId();
            searchScroll(spos);
            txt_search.setText("" + (searchPos + 1) + " از " + searchList.size() + " نتیجه");
        } else {
            txt_search.setText("نتیجه ای یافت نشد...");
        }

    }

    /**
     * Moves to the next older hit. At the last hit, the index is stepped back so it stays in
     * place; from [9, 4, 1] at 9 it goes to 4, showing "2 of 3".
     */
    private void searchUp() {
        if (searchList.size() <= 0)
            return;
        searchPos++;

        if (searchPos < searchList.size()) {
            int spos = searchList.get(searchPos).getId();
            searchScroll(spos);
            ((TextView) findViewById(R.id.srchcount)).setText("" + (searchPos + 1) + " از " + searchList.size() + " نتیجه");
        } else {
            searchPos--;
        }
    }

    /**
     * Moves to the next newer hit, staying on the newest hit when already there.
     */
    private void searchDwn() {
        if (searchList.size() <= 0)
            return;
        searchPos--;

        if (searchPos >= 0) {
            int spos = searchList.get(searchPos).getId();
            searchScroll(spos);
            ((TextView) findViewById(R.id.srchcount)).setText("" + (searchPos + 1) + " از " + searchList.size() + " نتیجه");
        } else {
            searchPos++;
        }
    }

    /**
     * Highlights the row, scrolls to it and removes the highlight after two seconds.
     */
    private void searchScroll(int pos) {
        try {
            messages.get(pos).setScroll(true);
            mesAdapter.notifyItemChanged(pos);
            recycler.scrollToPosition(pos);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    messages.get(pos).setScroll(false);
                    mesAdapter.notifyItemChanged(pos);
                }
            }, 2000);
        } catch (Exception e) {

        }
    }

    /**
     * Asks the server to notify otherid about message mesid, unless sendNotif was lowered first. A
     * reply lowers it so one send yields at most one notification.
     */
    private void SendNotification(int mesid){
        if(sendNotif==false)
            return;

        try {

          ChatAPIInterface chatAPIInterface = ChatAPIClient.GetClient().create(ChatAPIInterface.class);
          Call<Mission> call = chatAPIInterface.SendNotification("YOUR_CHAT_API_TOKEN",otherid,mesid);
          call.enqueue(new Callback<Mission>() {
              @Override
              public void onResponse(Call<Mission> call, Response<Mission> response) {
                  sendNotif = false;
              }

              @Override
              public void onFailure(Call<Mission> call, Throwable t) {

              }
          });
        } catch (Exception e) { }
    }


    /**
     * Pressing the record button starts a take and lifting the finger ends it. Returning true
     * consumes the whole gesture so the up event is delivered.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v.getId() ==R.id.btn_recordVoice){
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                startRecording();
            }else if(event.getAction() == MotionEvent.ACTION_UP){
                stopRecording();
            }
            return true;
        }else
            return false;

    }

    /**
     * Puts the voice bar back into hold-to-record state: the prompt, record and close buttons are
     * shown, and the timer, send, delete, play and seek controls are hidden.
     */
    private void RefreshVoiceLay() {
        findViewById(R.id.btn_recordVoice).setVisibility(View.VISIBLE);
        findViewById(R.id.txtRecordingMsg).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.txtRecordingMsg)).setText("برای رکورد نگه دارید");
        findViewById(R.id.btn_close_voice).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_send_voice).setVisibility(View.GONE);
        findViewById(R.id.imgRecording).setVisibility(View.GONE);
        findViewById(R.id.txt_timer).setVisibility(View.GONE);
        findViewById(R.id.btn_delete_voice).setVisibility(View.GONE);
        findViewById(R.id.btn_play_voice).setVisibility(View.GONE);
        findViewById(R.id.mseek).setVisibility(View.GONE);

    }

    /**
     * Records from the microphone into a fixed cache file in an MPEG-4 container, overwriting any
     * previous take. It also shows the pulsing indicator and the clock.
     */
    private void startRecording(){
        recordName = getExternalCacheDir().getAbsolutePath();
        recordName += "/voiceCache.wav";
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        mediaRecorder.setOutputFile(recordName);

        ((TextView)findViewById(R.id.txtRecordingMsg)).setText("در حال رکورد...");

        Animation animFadein = AnimationUtils.loadAnimation(this,
                R.anim.infinityfadeinfadeout);
        animFadein.setRepeatMode(Animation.REVERSE);
        animFadein.setDuration(500);

        findViewById(R.id.btn_close_voice).setVisibility(View.GONE);
        findViewById(R.id.imgRecording).setVisibility(View.VISIBLE);
        txtTimer = findViewById(R.id.txt_timer);
        findViewById(R.id.txt_timer).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.txt_timer)).setText("00:00");
        findViewById(R.id.imgRecording).startAnimation(animFadein);
        isRecoring =true;

        // Seeds the elapsed time with 100 ms, so a take that never ticks stays below the
        // one-second threshold in stopRecording and is discarded.
        koliTimer = 100;
        minut_Timer = 0;
        second_Timer = 0;
        sadom_timer = 0;

        // Starts the stopwatch and clock together with the recorder. A prepare failure routes to
        // stopRecording, which ends the take.
        try {
            mediaRecorder.prepare();
            stopwatch.start();
            recorderTimer.start();
            mediaRecorder.start();
            isRecoring =true;
        }catch (IOException ex){
            stopRecording();
        }
    }

    /**
     * Ignores calls when no take is running, since both the finger release and the 60-second timer
     * can call it. Errors from stopping the recorder are swallowed so the UI still resets.
     */
    private void stopRecording(){
        if(isRecoring == false)
            return;

        try {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
        }catch (Exception ex){

        }
        isRecoring =false;
        stopwatch.stop();
        recorderTimer.cancel();

        TextView txtRecordingMsg = (TextView)findViewById (R.id.txtRecordingMsg);


        // A take longer than one second offers send, delete and playback. A shorter one returns to
        // hold-to-record; for example, a 600 ms tap gives koliTimer 600 and is discarded.
        if(koliTimer>1000){
            txtRecordingMsg.setVisibility(View.GONE);
            findViewById(R.id.btn_send_voice).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_delete_voice).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_play_voice).setVisibility(View.VISIBLE);
            findViewById(R.id.mseek).setVisibility(View.VISIBLE);
            SeekBar mSeek = (SeekBar)findViewById(R.id.mseek);
            mSeek.setProgress(0);
            findViewById(R.id.btn_recordVoice).setVisibility(View.GONE);
        }else{
            txtRecordingMsg.setText("برای رکورد نگه دارید");
            findViewById(R.id.btn_close_voice).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_send_voice).setVisibility(View.GONE);
            findViewById(R.id.btn_delete_voice).setVisibility(View.GONE);
            findViewById(R.id.btn_play_voice).setVisibility(View.GONE);
            findViewById(R.id.mseek).setVisibility(View.GONE);
            findViewById(R.id.btn_recordVoice).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.txt_timer).setVisibility(View.GONE);
        findViewById(R.id.imgRecording).setVisibility(View.GONE);
        findViewById(R.id.imgRecording).clearAnimation();
    }

    /**
     * Toggles playback of the draft: a tap while it plays stops it, and otherwise a new player
     * prepares the cache file asynchronously and starts once ready.
     */
    private void startPlay() {
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    stopPlay();
                    return;
                }
            }

            player = new MediaPlayer();
            player.setDataSource(recordName);
            player.prepareAsync();

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ImageButton btn = (ImageButton) findViewById(R.id.btn_play_voice);
                    btn.setImageDrawable(getResources().getDrawable(R.drawable.ic_twotone_pause_24));
                    player.start();
                    SeekBar mSeek = (SeekBar) findViewById(R.id.mseek);
                    // The seek bar counts tenths of a second, so a 7,350 ms clip has a maximum of
                    // 73. Reaching that maximum stops playback through the listener below.
                    mSeek.setMax(player.getDuration() / 100);
                }
            });

            ((SeekBar) findViewById(R.id.mseek)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if(progress >= seekBar.getMax()){
                        stopPlay();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Clears any older loop, then refreshes the seek bar every 100 ms until stopPlay nulls
            // the player.
            mHandler.removeCallbacksAndMessages(null);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        int currentPosition = player.getCurrentPosition() / 100;
                        ((SeekBar) findViewById(R.id.mseek)).setProgress(currentPosition);
                        mHandler.postDelayed(this, 100);
                    }
                }
            });

        } catch (IOException e) {
            Toast.makeText(this, e.getMessage() + " aaa", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops and releases the draft player, then resets the play icon. Any exception, for example
     * when no player exists, is swallowed.
     */
    private void stopPlay() {
        try {
            player.stop();
            player.release();
            player = null;

            ((ImageButton) findViewById(R.id.btn_play_voice)).setImageDrawable(getResources().getDrawable(R.drawable.ic_twotone_play_arrow_24));

        } catch (Exception ex) {
        }
    }

    /**
     * First stops draft playback. Tapping the current message toggles it; tapping a different one
     * stops the previous message and starts the new one.
     */
    private void prepareMessagePlay(int position){
        try {
            stopPlay();
            if(position == currentPlayId){
                if(messages.get(position).isPlaying()){
                    stopMessagePlay();
                }else{
                    startMessagePlay();
                }
            }else{
                if(currentPlayId >=0){
                    stopMessagePlay();
                }
                currentPlayId = position;
                startMessagePlay();
            }
        }catch (Exception ex){

        }

    }

    /**
     * Plays the cached file of the message at currentPlayId. Once prepared, it flags that row as
     * playing so the adapter can update, and it sizes the seek bar in tenths of a second.
     */
    private void startMessagePlay(){
        try {

            stopMessagePlay();
            currentPlayFile = getExternalCacheDir().getAbsolutePath();
            currentPlayFile = currentPlayFile + messages.get(currentPlayId).getAttach().replace("attachment", "");
            messagePlayer = new MediaPlayer();
            messagePlayer.setDataSource(currentPlayFile);
            messagePlayer.prepareAsync();

            messagePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ImageButton btn = (ImageButton) findViewById(R.id.btn_play_voice);
                    btn.setImageDrawable(getResources().getDrawable(R.drawable.ic_twotone_pause_24));

                    messages.get(currentPlayId).setPlaying(true);
                    messagePlayer.start();
                    mesAdapter.notifyItemChanged(currentPlayId);
                    SeekBar mSeek = (SeekBar) findViewById(R.id.mseek);
                    mSeek.setMax(messagePlayer.getDuration() / 100);
                }
            });

            ((SeekBar) findViewById(R.id.mseek)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if(progress >= seekBar.getMax()){
                        stopMessagePlay();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Shares mHandler with the draft player, so starting either player cancels the other's
            // refresh loop.
            mHandler.removeCallbacksAndMessages(null);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (messagePlayer != null) {
                        int currentPosition = messagePlayer.getCurrentPosition() / 100;
                        ((SeekBar) findViewById(R.id.mseek)).setProgress(currentPosition);
                        mHandler.postDelayed(this, 100);
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Releases messagePlayer and clears the playing flag on its row. Errors are swallowed, so
     * calling it when nothing plays is harmless.
     */
    private void stopMessagePlay() {
        try {
            messagePlayer.stop();
            messagePlayer.release();
            messagePlayer = null;

            messages.get(currentPlayId).setPlaying(false);
            mesAdapter.notifyItemChanged(currentPlayId);
        } catch (Exception ex) {
        }
    }
    /**
     * Messages whose voice file is being downloaded. The download receiver deduplicates entries by
     * id, and CheckDownloadlist removes them.
     */
    List<ChatMessage> downloadQueue = new ArrayList<>();
    /**
     * Downloads one voice file in the background and then updates the queue on the main thread.
     * Arguments are the URL, the destination path and a position that it does not read.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
       protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
       protected String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream
                OutputStream output = new FileOutputStream(f_url[1]);

                byte data[] = new byte[1024];

                long total = 0;

                // Copies the stream in 1,024-byte chunks. Progress is total*100/length when the
                // length is known; for example, 512 bytes of 2,048 gives 25.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // On any failure, the partial file is deleted and its path is returned so the
                // queue entry can still be cleared.
                new File(f_url[1]).delete();
                return f_url[1];
            }

            // A null result means success; CheckDownloadlist then finds the entry by its file now
            // existing.
            return null;
        }
        @Override
        protected void onPostExecute(String file_url) {
            CheckDownloadlist(file_url);
        }

        /**
         * Removes the first queued entry whose file exists or whose path equals the failed path,
         * clears that message's downloading flag, and stops after one entry.
         */
        private void CheckDownloadlist(String failed) {
            for (int i = 0; i < downloadQueue.size(); i++) {
                String audioFile = getExternalCacheDir().getAbsolutePath();
                audioFile = audioFile + downloadQueue.get(i).getAttach().replace("attachment", "");
                File file =new File(audioFile);
                if (file.exists() == true || audioFile.equals(failed)) {
                    int mid = downloadQueue.get(i).getId();
                    downloadQueue.remove(i);

                    for (int j = messages.size() - 1; j >= 0; j--) {
                        if (messages.get(j).getId() == mid) {
                            messages.get(j).setDownloading(false);
                            mesAdapter.notifyItemChanged(j);
                            break;
                        }
                    }
                    break;

                }
            }
        }

        @Override
       protected void onProgressUpdate(String... progress) {

        }

    }


    /**
     * Loads one product by id and opens the product screen. An id of "0" only stops the spinner.
     * The stored discount id and user id are sent when the user is registered, and 0 otherwise.
     */
    public void GetByOne(String cf) {
        try {
            if (cf.equals("0")) {
                refreshLayout.setRefreshing(false);
                return;
            } else {
                refreshLayout.setRefreshing(true);
            }
            MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(ChatSingle.this);
            int userid = 0;
            int omId = 0;

            if (myDatabaseHelper.HaveRegister()) {
                omId = myDatabaseHelper.GetOmKhor();
                userid = Integer.parseInt(PersianNumber.ChangeToEnglish(myDatabaseHelper.GetId()));
            }

            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<Products> call = apiInterface.ProductsByID("YOUR_API_PASSWORD", PersianNumber.ChangeToEnglish(cf), omId, userid);


            call.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    View view = findViewById(android.R.id.content);
                    refreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equals("200")) {

                            List<Product> products = response.body().getProducts();
                            if (products.size() > 0) {
                                // The end price subtracts a positive discount and rounds. For
                                // example, a price of 12,500.6 with 500 off gives 12,000.6, which
                                // rounds to 12,001; without a discount the price itself is
                                // rounded.
                                Double realp = products.get(0).getPrice();
                                Double main = (products.get(0).getOff() > 0 ? (products.get(0).getPrice() - products.get(0).getOff()) : realp);
                                double end = Math.round(main);
                                // A maximum of 0 becomes 1,000,000, and a positive stock above the
                                // maximum is clamped down to it.
                                if (products.get(0).getMax() == 0) {
                                    products.get(0).setMax(1000000);
                                }
                                if (products.get(0).getStack() > 0 && products.get(0).getStack() > products.get(0).getMax()) {
                                    products.get(0).setStack(products.get(0).getMax());
                                }

                                // Passes every product field as an intent extra; numeric fields
                                // such as off, stack, up and min are sent as strings.
                                Intent intent = new Intent(getApplicationContext(), ActivityProSingle.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("id", products.get(0).getId());
                                intent.putExtra("name", products.get(0).getPName());
                                intent.putExtra("price", products.get(0).getPrice());
                                intent.putExtra("consumer", products.get(0).getConsumer());
                                intent.putExtra("endprice", end);
                                intent.putExtra("img", products.get(0).getImg());
                                intent.putExtra("off", "" + products.get(0).getOff());
                                intent.putExtra("stack", "" + products.get(0).getStack());
                                intent.putExtra("cat1", products.get(0).getCat1());
                                intent.putExtra("cat2", products.get(0).getCat2());
                                intent.putExtra("up", "" + products.get(0).getUp());
                                intent.putExtra("min", "" + products.get(0).getMin());
                                intent.putExtra("type", products.get(0).getType());
                                intent.putExtra("code", products.get(0).getpCode());
                                intent.putExtra("seen", products.get(0).getP_views());
                                intent.putExtra("buys", products.get(0).getP_orders());
                                intent.putExtra("unit", products.get(0).getVahed());
                                intent.putExtra("box", products.get(0).getBox());
                                startActivity(intent);

                            } else {
                                ShowMessage.MessageShow(getApplicationContext(), view, "کالای مورد نظر تمام شده یا از لیست کالاهای فروشگاه حذف شده است.", 1);
                            }
                        } else {
                            ShowMessage.MessageShow(getApplicationContext(), view, response.body().getSuccess(), 0);
                        }
                    } else {
                        ShowMessage.MessageShow(getApplicationContext(), view, "  خطا...!  " + response.toString(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    View view = findViewById(android.R.id.content);
                    refreshLayout.setRefreshing(false);
                    ShowMessage.MessageShow(getApplicationContext(), view, "ارتباط خود را با اینترنت بررسی کنید.", 0);
                }
            });


        } catch (Exception ex) {
            View view = findViewById(android.R.id.content);
            refreshLayout.setRefreshing(false);
            ShowMessage.MessageShow(getApplicationContext(), view, ex.getMessage(), 0);
        }
    }

}
