/*
 * Shows the message thread of one support ticket and lets the user add a question with an optional
 * image. onCreate reads the ticket id, closed flag, first message, date, state and subject from
 * the launching intent, and builds a local opening message t. It then calls GetTickets, which also
 * runs on swipe-refresh. GetTickets rebuilds the list starting with t, appends the server's
 * messages and binds a new adapter whatever the outcome. InsertQuestion posts the typed text plus
 * imagePath, which onActivityResult sets after a gallery pick, and appends a local copy of the
 * question on success.
 */
package ir.rallevan.pirankalacoir;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.AdapterTicketDetails;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.TickMessages;
import ir.rallevan.pirankalacoir.Model.Tickmessage;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.Print;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityTicketDetail extends AppCompatActivity implements View.OnClickListener {
    TextView subject, state;
    ImageButton close, send, attach;
    EditText txtMessate;
    RecyclerView myrec;
    List<Tickmessage> tickets;
    SwipeRefreshLayout refresh;
    AdapterTicketDetails adapterTickets;
    /**
     * Overwritten from the intent, where a missing "close" extra counts as closed.
     */
    boolean closed = false;
    /**
     * Comes from the "id" extra and is 0 when that extra is absent; it is sent with both the fetch
     * and the insert.
     */
    int ticketid;
    String _Message, _date;
    /**
     * Locally built opening message, re-added at index 0 of tickets on every GetTickets call.
     */
    Tickmessage t;
    /**
     * An empty string means no attachment. InsertQuestion attaches the file when the length is
     * above 0, while the attach button treats a length above 1 as chosen.
     */
    String imagePath = "";
    /**
     * Request code used to launch the gallery and matched again in onActivityResult.
     */
    static final int IMG_GALLERY = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);
        getSupportActionBar().hide();
        tickets = new ArrayList<>();
        t = new Tickmessage();
        ticketid = getIntent().getIntExtra("id", 0);
        closed = getIntent().getBooleanExtra("close",true);
        _Message = getIntent().getStringExtra("message");
        _date = getIntent().getStringExtra("date");
        String _state = getIntent().getStringExtra("state");
        String _subject = getIntent().getStringExtra("subject");
        // The opening message is attributed to the current user and carries id "0" and type
        // "QUESTION", like the local entries added after a send.
        t.setSender(userInfo.getName());
        t.setTicketId(ticketid);
        t.setDate(_date);
        t.setId("0");
        t.setMessage(_Message);
        t.setType("QUESTION");

        close = findViewById(R.id.btnBack);
        subject = findViewById(R.id.subject);
        state = findViewById(R.id.state);
        send = findViewById(R.id.btn_send);
        txtMessate = findViewById(R.id.txtmessage);
        refresh = findViewById(R.id.pullToRefresh);
        myrec = findViewById(R.id.myrecycler);
        attach = findViewById(R.id.btn_attach);

        subject.setText( _subject);
        // A closed ticket hides the text field and send button; an open one shows them with the
        // waiting badge.
        if(closed){
            txtMessate.setVisibility(View.GONE);
            send.setVisibility(View.GONE);
            state.setBackground(getResources().getDrawable(R.drawable.bk_state_ended));
            state.setText("بسته شده");
        }else{
            txtMessate.setVisibility(View.VISIBLE);
            send.setVisibility(View.VISIBLE);
            state.setBackground(getResources().getDrawable(R.drawable.bk_state_waited));
            state.setText("در انتظار پاسخ");
            // Only the state "REPLIED" replaces the waiting badge on an open ticket.
            if (_state.equals("REPLIED")){
                state.setBackground(getResources().getDrawable(R.drawable.bk_state_replied));
                state.setText("پاسخ داده شده");
            }
        }

        close.setOnClickListener(this);
        send.setOnClickListener(this);
        attach.setOnClickListener(this);

        // First load; the refresh listener below repeats the same call on each pull.
        GetTickets();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetTickets();
            }
        });
    }

    /**
     * Fetches the ticket's messages asynchronously and shows them below t, stopping the refresh
     * spinner on every path.
     */
    public void GetTickets() {
        try {
            refresh.setRefreshing(true);
            // A new list each time keeps a refresh from duplicating earlier server messages.
            tickets = new ArrayList<>();
            tickets.add(t);
            APIInterface Api = APIClient.GetClient().create(APIInterface.class);
            // A new random string is passed as the first argument on every call, alongside the
            // ticket id.
            Call<TickMessages> call = Api.getTicketMessagess(Math.random() + "", ticketid);
            call.enqueue(new Callback<TickMessages>() {
                @Override
                public void onResponse(Call<TickMessages> call, Response<TickMessages> response) {
                    refresh.setRefreshing(false);

                    View view = findViewById(android.R.id.content);
                    if (response.isSuccessful()) {
                        // Success is judged by the body's success string equal to "200", apart
                        // from the HTTP status. Any other value is shown to the user after the
                        // list is bound with just t.
                        if(response.body().getSuccess().equals("200")){
                            tickets.addAll(response.body().getTickmessages());
                            // A new adapter and layout manager are set instead of updating the old
                            // adapter. Every branch does this, so the list shows at least t.
                            adapterTickets = new AdapterTicketDetails(tickets, ActivityTicketDetail.this);
                            myrec.setLayoutManager(new LinearLayoutManager(ActivityTicketDetail.this));
                            myrec.setAdapter(adapterTickets);
                            try {
                                // Scrolls to the newest message; exceptions from the scroll are
                                // ignored.
                                myrec.smoothScrollToPosition(tickets.size()-1);
                            } catch (Exception e) {

                            }

                        }else {
                            adapterTickets = new AdapterTicketDetails(tickets, ActivityTicketDetail.this);
                            myrec.setLayoutManager(new LinearLayoutManager(ActivityTicketDetail.this));
                            myrec.setAdapter(adapterTickets);
                            try {
                                myrec.smoothScrollToPosition(tickets.size()-1);
                            } catch (Exception e) {

                            }

                            ShowMessage.MessageShow(ActivityTicketDetail.this, view, response.body().getSuccess(), 0);
                        }
                    } else {
                        adapterTickets = new AdapterTicketDetails(tickets, ActivityTicketDetail.this);
                        myrec.setLayoutManager(new LinearLayoutManager(ActivityTicketDetail.this));
                        myrec.setAdapter(adapterTickets);
                        try {
                            myrec.smoothScrollToPosition(tickets.size()-1);
                        } catch (Exception e) {

                        }
                        ShowMessage.MessageShow(ActivityTicketDetail.this, view, "خطای کد " + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<TickMessages> call, Throwable t) {
                    adapterTickets = new AdapterTicketDetails(tickets, ActivityTicketDetail.this);
                    myrec.setLayoutManager(new LinearLayoutManager(ActivityTicketDetail.this));
                    myrec.setAdapter(adapterTickets);
                    try {
                        myrec.smoothScrollToPosition(tickets.size()-1);
                    } catch (Exception e) {

                    }
                    refresh.setRefreshing(false);
                    View view = findViewById(android.R.id.content);
                    ShowMessage.MessageShow(ActivityTicketDetail.this, view, t.getMessage() + " failer ", 0);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown before the request is queued get the same list binding and spinner
            // reset as a failed response.
            adapterTickets = new AdapterTicketDetails(tickets, ActivityTicketDetail.this);
            myrec.setLayoutManager(new LinearLayoutManager(ActivityTicketDetail.this));
            myrec.setAdapter(adapterTickets);
            try {
                myrec.smoothScrollToPosition(tickets.size()-1);
            } catch (Exception e2) {

            }
            refresh.setRefreshing(false);
            ShowMessage.MessageShow(ActivityTicketDetail.this, findViewById(android.R.id.content), e.getMessage(), 0);
        }
    }

    /**
     * Sends the typed question. The send button and text field stay disabled until a response,
     * failure or exception re-enables them.
     */
    private void InsertQuestion() {
        try {
            send.setEnabled(false);
            txtMessate.setEnabled(false);
            refresh.setRefreshing(true);
            // map carries the file part and mapString carries the text fields; both go to
            // insertTicketQuestion.
            Map<String, RequestBody> map = new HashMap<String, RequestBody>();
            Map<String, String> mapString = new HashMap<String, String>();
            mapString.put("token", Math.random() + "");
            mapString.put("an1d", Math.random() + "");
            // The ticket id and the message are passed through PersianNumber.ChangeToEnglish
            // before being sent.
            mapString.put("tickeid",
                    PersianNumber.ChangeToEnglish(ticketid + ""));
            mapString.put("type", "QUESTION");
            mapString.put("message",
                    PersianNumber.ChangeToEnglish(txtMessate.getText().toString()));
            mapString.put("3nder", "");
            if (imagePath.length() > 0) {
                final File file = new File(imagePath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                // The part key carries the filename, so the part header reads
                // name="image";filename="a.jpg" for a file at /x/a.jpg.
                map.put("image\";filename=\"" + file.getName(), requestFile);
            }

            APIInterface Api = ir.rallevan.pirankalacoir.webService.APIClient.GetClient().create(APIInterface.class);
            Call<Message> call = Api.insertTicketQuestion(mapString, map);
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    send.setEnabled(true);
                    refresh.setRefreshing(false);
                    txtMessate.setEnabled(true);

                    View view = findViewById(android.R.id.content);
                    if (response.isSuccessful()) {

                        // Success here is the body's message string equal to "200"; any other
                        // message is shown as an error.
                        if (response.body().getMessage().equals("200")) {
                            state.setBackground(getResources().getDrawable(R.drawable.bk_state_waited));
                            state.setText("در انتظار پاسخ");
                            ShowMessage.MessageShow(ActivityTicketDetail.this, "پیام شما ثبت شد همکاران ما به مشکل شما رسیدگی خواهند کرد...!", 1);
                            Tickmessage t = new Tickmessage();
                            t.setDate("1398/01/03");
                            t.setSender(userInfo.getName());
                            t.setTicketId(ticketid);
                            t.setDate("لحظاتی پیش");
                            t.setId("0");
                            t.setMessage(txtMessate.getText().toString());
                            t.setType("QUESTION");
                            t.setAttach("");
                            tickets.add(t);
                            // The list rebound here includes the new local entry without fetching
                            // from the server.
                            adapterTickets = new AdapterTicketDetails(tickets, ActivityTicketDetail.this);
                            myrec.setLayoutManager(new LinearLayoutManager(ActivityTicketDetail.this));
                            myrec.setAdapter(adapterTickets);
                            try {
                                myrec.smoothScrollToPosition(tickets.size()-1);
                            } catch (Exception e) {

                            }

                            txtMessate.setText("");
                        } else {

                            ShowMessage.MessageShow(ActivityTicketDetail.this, view, response.body().getMessage(), 0);
                        }

                    } else {
                        ShowMessage.MessageShow(ActivityTicketDetail.this, view, "خطای کد " + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    send.setEnabled(true);
                    refresh.setRefreshing(false);
                    txtMessate.setEnabled(true);
                    View view = findViewById(android.R.id.content);
                    ShowMessage.MessageShow(ActivityTicketDetail.this, view, t.getMessage() + " failer ", 0);
                }
            });

        } catch (Exception e) {
            ShowMessage.MessageShow(ActivityTicketDetail.this, findViewById(android.R.id.content), e.getMessage(), 0);
            send.setEnabled(true);
            refresh.setRefreshing(false);
            txtMessate.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();

                break;
            case R.id.btn_send:
                // Texts shorter than 5 characters are rejected without a request, so "abc" (3)
                // shows a prompt instead.
                if (txtMessate.getText().toString().length() < 5) {
                    ir.rallevan.pirankalacoir.myClasses.ShowMessage.MessageShow(ActivityTicketDetail.this, "لطفا سوال خود را کامل تایپ کنید", 2);
                    return;
                }

                InsertQuestion();
                break;
            case R.id.btn_attach:
                // Without storage access the click only starts the permission request or settings
                // screen, and the user must tap again.
                if(!CheckPermission(112)) {return;}
                // Toggles: a chosen image is dropped and the icon restored; otherwise the gallery
                // picker opens.
                if (imagePath.length() > 1) {
                    attach.setImageDrawable(getResources().getDrawable(R.drawable.ic_attach_file_black_24dp));
                    imagePath = "";
                    attach.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, IMG_GALLERY);
                }
                break;
        }


    }
    /**
     * Returns true only when storage access is already held. On Android 11 (R) and later it checks
     * all-files access and otherwise opens the matching settings page. Below R it needs both read
     * and write storage granted and otherwise requests both with the given request code.
     */
    private boolean CheckPermission(int CALL_REQ_NUM) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {

                return true;
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                return false;
            }
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_DENIED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_DENIED) {

                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        CALL_REQ_NUM);
                return false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to an OK result from the gallery request started with IMG_GALLERY.
        if (requestCode == IMG_GALLERY && resultCode == RESULT_OK) {

            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // A null or empty cursor, a missing column or a null path leaves the earlier imagePath
            // unchanged.
            if (cursor == null || !cursor.moveToFirst()) return;

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (columnIndex < 0 || cursor.getString(columnIndex) == null) return;
            imagePath = cursor.getString(columnIndex);
            // The path returned by Print.compressImage, called with 1024 by 1024 limits, replaces
            // the picked one. That returned path is both uploaded and decoded for the preview.
            imagePath = Print.compressImage(imagePath,1024.0f,1024.0f);
            Bitmap yourSelectedImage = BitmapFactory.decodeFile(imagePath);

            attach.setImageBitmap(yourSelectedImage);
            attach.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
