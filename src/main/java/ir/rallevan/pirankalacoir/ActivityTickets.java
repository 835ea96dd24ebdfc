/*
 * Shows the user's support tickets from the web service, split into open and closed lists, with a
 * tab toggle between them and a button that opens the new-ticket screen. GetTickets clears the
 * three lists and getedall and shows an empty adapter while the request runs. On a "200" reply it
 * splits the tickets by state and binds whichever list the open flag selects. onClick reuses the
 * split lists once getedall is true and otherwise refetches. A new ticket is allowed only after a
 * successful load with no open tickets. Pull-to-refresh, and a RESULT_OK return from the
 * new-ticket screen, both refetch.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.AdapterTickets;
import ir.rallevan.pirankalacoir.Model.Ticket;
import ir.rallevan.pirankalacoir.Model.Ticket_;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class ActivityTickets extends AppCompatActivity implements View.OnClickListener {

    ImageButton btnback, btnbacket, btnNew;
    TextView titleTxt, txt;
    ImageView titleimg;
    Button btnOpens,btnCloses;
    /**
     * tickets holds the full server list, and opentickets and closetickets hold its split by
     * state; GetTickets replaces all three on every call.
     */
    List<Ticket_> tickets,opentickets,closetickets;
    /**
     * open records the selected tab and decides which list a finished fetch binds; getedall
     * becomes true only after a "200" reply and gates both the use of the cached lists and the
     * open-ticket check for a new ticket.
     */
    boolean open=true,getedall=false;

    SwipeRefreshLayout refresh;
    RecyclerView myrec;
    AdapterTickets adapterTickets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);
        getSupportActionBar().hide();
        btnback=(ImageButton)findViewById(R.id.btnright);
        btnbacket=(ImageButton)findViewById(R.id.btnleft);
        titleimg=(ImageView) findViewById(R.id.imgtitle);
        titleTxt=(TextView) findViewById(R.id.txttitle);

        btnback.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white_24dp));
        btnbacket.setVisibility(View.GONE);
        titleTxt.setText("تیکتهای شما در "+getResources().getString(R.string.app_name));
        titleTxt.setVisibility(View.VISIBLE);
        titleimg.setVisibility(View.GONE);

        txt=(TextView)findViewById(R.id.txtinfo);
        btnOpens=(Button)findViewById(R.id.btnOpens);
        btnCloses=(Button)findViewById(R.id.btnCloses);
        btnNew=(ImageButton)findViewById(R.id.btnNew);
        refresh=(SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
        myrec=(RecyclerView)findViewById(R.id.myrecycler);

        btnCloses.setOnClickListener(this);
        btnOpens.setOnClickListener(this);
        btnNew.setOnClickListener(this);

        // The tap-target prompt on the new-ticket button appears only when HaveHelp reports
        // nothing for the "NEWTIKET" key, and that key is inserted right after showing it.
        MyDatabaseHelperHelp dbr=new MyDatabaseHelperHelp(this);
        if (!dbr.HaveHelp("NEWTIKET")){
            new MaterialTapTargetPrompt.Builder(this)
                    .setTarget(findViewById(R.id.btnNew))
                    .setPrimaryText("ارسال تیکت پشتیبانی")
                    .setSecondaryText("برای ارسال تیکت پشتیبانی جدید این دکمه را بزنید.")
                    .setBackgroundColour(getResources().getColor(R.color.colorHelp))
                    .setFocalColour(getResources().getColor(R.color.colorTransparent))
                    .show();
            dbr.InsertHelpData("NEWTIKET");
        }

        // First load; the refresh listener below calls the same method, so a swipe repeats exactly
        // this reset-and-fetch path.
        GetTickets();

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetTickets();
            }
        });

    }

    /**
     * The View parameter matches the signature Android requires for click handlers named in layout
     * XML; the method simply delegates to back navigation.
     */
    public void serchClick(View view) {
        onBackPressed();
    }

    /**
     * The lists are recreated before the request so a refresh never appends to old data, and
     * getedall is cleared so taps made while loading trigger a refetch instead of reading
     * half-built lists.
     */
    public void GetTickets() {
        try {
            getedall=false;
            tickets=new ArrayList<>();
            opentickets=new ArrayList<>();
            closetickets=new ArrayList<>();
            txt.setText("در حال دریافت اطلاعات از سرور...");
            refresh.setRefreshing(true);
            // Binds an adapter over the new, empty tickets list so old rows vanish during loading;
            // tickets is later reassigned to the response list, so this adapter never shows that
            // data.
            adapterTickets=new AdapterTickets(tickets,ActivityTickets.this);
            myrec.setLayoutManager(new LinearLayoutManager(ActivityTickets.this));
            myrec.setAdapter(adapterTickets);

            // The first argument is a new random-number string on each call; the user id is passed
            // through PersianNumber.ChangeToEnglish before sending.
            APIClient.GetClient().create(APIInterface.class)
                    .getTickets(Math.random()+"", PersianNumber.ChangeToEnglish(userInfo.getId()))
                    .enqueue(new Callback<Ticket>() {
                        @Override
                        public void onResponse(Call<Ticket> call, Response<Ticket> response) {
                            // Runs for every HTTP response, successful or not, so the spinner
                            // stops in all outcomes; onFailure does the same.
                            refresh.setRefreshing(false);
                            View vi = findViewById(android.R.id.content);
                            if (response.isSuccessful()) {
                                // Only a body success value equal to "200" counts as data; any
                                // other value is shown to the user as the message text itself.
                                if (response.body().getSuccess().equals("200")) {
                                    getedall=true;
                                    tickets=response.body().getTickets();

                                    // Any state other than exactly "CLOSED" counts as open; for
                                    // example, states CLOSED, X, CLOSED put two tickets in
                                    // closetickets and one in opentickets.
                                    for (int i=0;i<tickets.size();i++) {
                                        if (tickets.get(i).getState().equals("CLOSED")){
                                            closetickets.add(tickets.get(i));
                                        }else{
                                            opentickets.add(tickets.get(i));
                                        }
                                    }

                                    // Uses the tab selected at the moment the reply arrives, so
                                    // switching tabs during loading still binds the matching list.
                                    if (open){
                                        adapterTickets=new AdapterTickets(opentickets,ActivityTickets.this);
                                        if (opentickets.size()<1){
                                            txt.setText("اطلاعاتی جهت نمایش موجود نیست.");
                                            txt.setVisibility(View.VISIBLE);
                                        }else{
                                            txt.setVisibility(View.GONE);
                                        }

                                    }else{
                                        adapterTickets=new AdapterTickets(closetickets,ActivityTickets.this);
                                        if (closetickets.size()<1){
                                            txt.setText("اطلاعاتی جهت نمایش موجود نیست.");
                                            txt.setVisibility(View.VISIBLE);
                                        }else{
                                            txt.setVisibility(View.GONE);
                                        }
                                    }
                                    myrec.setLayoutManager(new LinearLayoutManager(ActivityTickets.this));
                                    myrec.setAdapter(adapterTickets);

                                } else {
                                    ShowMessage.MessageShow(ActivityTickets.this, vi, response.body().getSuccess(), 0);
                                }
                            } else {
                                // A non-2xx HTTP reply shows only its status code, for example
                                // 500.
                                ShowMessage.MessageShow(ActivityTickets.this, vi, "خطای کد " + response.code(), 0);
                            }
                        }

                        @Override
                        public void onFailure(Call<Ticket> call, Throwable t) {
                            refresh.setRefreshing(false);
                            View vi = findViewById(android.R.id.content);
                            // Reached on network errors or when the body cannot be converted; the
                            // throwable's message is shown.
                            ShowMessage.MessageShow(ActivityTickets.this, vi, t.getMessage() + " failer ", 0);
                        }
                    });
        }catch (Exception ex){
            refresh.setRefreshing(false);
            ShowMessage.MessageShow(this,findViewById(android.R.id.content),ex.getMessage(),0);
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOpens:
                // Swapping the two backgrounds marks the selected tab.
                btnOpens.setBackground(getResources().getDrawable(R.drawable.btnselected));
                btnCloses.setBackground(getResources().getDrawable(R.drawable.btnselectedno));
                // open is set before the refetch in the else branch, so that fetch's callback
                // binds the open list.
                open=true;
                if (getedall){
                    adapterTickets=new AdapterTickets(opentickets,ActivityTickets.this);
                    if (opentickets.size()<1) {
                        txt.setText("اطلاعاتی جهت نمایش موجود نیست.");
                        txt.setVisibility(View.VISIBLE);
                    }else{
                        txt.setVisibility(View.GONE);
                    }
                    myrec.setLayoutManager(new LinearLayoutManager(ActivityTickets.this));
                    myrec.setAdapter(adapterTickets);
                } else {
                    GetTickets();
                }
                break;
            case R.id.btnCloses:
                btnCloses.setBackground(getResources().getDrawable(R.drawable.btnselected));
                btnOpens.setBackground(getResources().getDrawable(R.drawable.btnselectedno));
                // As with the open tab, the flag is set first so a refetch binds the closed list
                // when it completes.
                open=false;
                if (getedall) {
                    adapterTickets = new AdapterTickets(closetickets, ActivityTickets.this);
                    if (closetickets.size()<1){
                        txt.setText("اطلاعاتی جهت نمایش موجود نیست.");
                        txt.setVisibility(View.VISIBLE);
                    }else{
                        txt.setVisibility(View.GONE);
                    }
                    myrec.setLayoutManager(new LinearLayoutManager(ActivityTickets.this));
                    myrec.setAdapter(adapterTickets);
                } else {
                    GetTickets();
                }
                break;
            case R.id.btnNew:
                if (getedall) {
                    // Any open ticket blocks a new one; with 1 open ticket the message reports
                    // that count and the new-ticket screen is not started.
                    if (opentickets.size()>0) {
                        ShowMessage.MessageShow(ActivityTickets.this, "شما " + opentickets.size() + " تیکت باز دارید.\n" + "امکان ایجاد تیکت جدید وجود ندارد.", 2);
                    } else {
                        // Request code 2020 must match the check in onActivityResult for the list
                        // to reload afterwards.
                        startActivityForResult(new Intent(this,ActivityNewTicket.class),2020);
                    }
                }else{
                    // When data is not loaded, the tap only shows a message and refetches; the
                    // user has to tap again once the fetch completes.
                    ShowMessage.MessageShow(ActivityTickets.this,"اطلاعات تیکتهای شما در دسترس نیست صفحه را رفرش کنید.",2);
                    GetTickets();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the new-ticket screen returns RESULT_OK; a cancelled screen leaves the
        // current lists as they are.
        if (requestCode==2020 && resultCode==RESULT_OK){
            GetTickets();
        }
    }
}
