/*
 * Lets the user write a ticket for one of two departments and send it to the server. The two radio
 * buttons are kept mutually exclusive by onClick. OK first checks that a department is chosen and
 * that the message is long enough, then hands the department code and text to InsertTicket.
 * InsertTicket locks the buttons and shows the refresh spinner while the Retrofit call runs
 * asynchronously. Every callback path unlocks them again. A server message of "200" counts as
 * success and closes the screen with RESULT_OK.
 */
package ir.rallevan.pirankalacoir;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityNewTicket extends AppCompatActivity implements View.OnClickListener {

    ImageButton btnback, btnbacket;

    ImageView titleimg;

    TextView titleTxt;

    SwipeRefreshLayout refresh;

    RadioButton rdSale, rdSupp;

    CheckBox chSMS;

    EditText txtMessage;

    Button btnOk, btnCansel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ticket);

        // The action bar is hidden because the layout brings its own title bar, with the
        // btnright/btnleft buttons and the txttitle text set up below.
        getSupportActionBar().hide();

        btnback = findViewById(R.id.btnright);
        btnbacket = findViewById(R.id.btnleft);
        titleimg = findViewById(R.id.imgtitle);
        titleTxt = findViewById(R.id.txttitle);
        // The right-hand title button is turned into a back arrow, and the left one is removed
        // entirely with GONE.
        btnback.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white_24dp));
        btnbacket.setVisibility(View.GONE);
        titleTxt.setText("تیکت جدید");
        titleTxt.setVisibility(View.VISIBLE);
        titleimg.setVisibility(View.GONE);

        rdSale = findViewById(R.id.rdSale);
        rdSupp = findViewById(R.id.rdSupp);

        chSMS = findViewById(R.id.chSMS);

        txtMessage = findViewById(R.id.txtmessage);

        btnOk = findViewById(R.id.btnOK);
        btnCansel = findViewById(R.id.btn_cancel);

        refresh = findViewById(R.id.pullToRefresh);

        rdSale.setOnClickListener(this);
        rdSupp.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnCansel.setOnClickListener(this);
    }

    /**
     * Has the public View-parameter shape that a layout onClick attribute needs, and only goes
     * back.
     */
    public void serchClick(View v) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Checking one radio unchecks the other, so clicks leave at most one department selected.
        if (id == R.id.rdSale) {
            rdSupp.setChecked(false);
        } else if (id == R.id.rdSupp) {
            rdSale.setChecked(false);
        } else if (id == R.id.btnOK) {
            if (rdSupp.isChecked() || rdSale.isChecked()) {
                // The raw text must be at least 10 characters long; for example, 9 characters
                // shows the warning instead of sending.
                if (txtMessage.getText().toString().length() >= 10) {

                    String ticket = "";

                    // SUPPORT wins if both radios are checked; otherwise SALE is sent, since the
                    // outer check guarantees that one of them is on.
                    if (rdSupp.isChecked()) {
                        ticket = "SUPPORT";
                    } else
                        ticket = "SALE";

                    InsertTicket(ticket, PersianNumber.ChangeToPersian(txtMessage.getText().toString()));

                } else
                    ShowMessage.MessageShow(ActivityNewTicket.this, "سوال یا مشکل خود را کامل مطرح کنید", 2);
            } else
                ShowMessage.MessageShow(ActivityNewTicket.this, "واحد مربوطه ارسال تیکت را مشخص کنید", 2);

        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        }

    }

    private void InsertTicket(String radioBtn, String message) {

        // The SMS checkbox travels to the server as an int flag: 1 when checked, 0 otherwise.
        int sms = 0;

        if (chSMS.isChecked())
            sms = 1;

        Toast.makeText(getApplicationContext(), "در حال ثبت لطفا منتظر بمانید...", Toast.LENGTH_SHORT).show();

        try {

            // The buttons are disabled so the user cannot send twice or leave mid-request.
            // onResponse, onFailure and the catch block each re-enable them.
            btnOk.setEnabled(false);
            btnCansel.setEnabled(false);
            refresh.setRefreshing(true);

            APIInterface apiService =
                    APIClient.GetClient().create(APIInterface.class);
            // The user id is passed through PersianNumber.ChangeToEnglish before sending, while
            // the message body was converted with ChangeToPersian in onClick.
            Call<Message> call = apiService.insertTicket("" + Math.random(), "" + Math.random(), PersianNumber.ChangeToEnglish(userInfo.getId()), radioBtn, message, sms);

            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {

                    // The activity's root content view is the anchor for the View-taking
                    // MessageShow overload.
                    View v = findViewById(android.R.id.content);

                    btnOk.setEnabled(true);
                    btnCansel.setEnabled(true);
                    refresh.setRefreshing(false);

                    if (response.isSuccessful()) {

                        // Success is signalled by the body's message text equal to "200". Any
                        // other text is shown to the user as-is.
                        if (response.body().getMessage().equals("200")) {
                            ShowMessage.MessageShow(ActivityNewTicket.this, "تیکت شما با موفقیت ثبت شد همکاران ما به مشکل شما رسیدگی خواهند کرد...!", 1);
                            // The result is set before finish() so that the launching screen
                            // receives RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        } else
                            ShowMessage.MessageShow(getApplicationContext(), v, response.body().getMessage(), 0);

                    } else
                        ShowMessage.MessageShow(getApplicationContext(), v, "خطای کد " + response.code(), 0);

                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    View v = findViewById(android.R.id.content);

                    btnOk.setEnabled(true);
                    btnCansel.setEnabled(true);
                    refresh.setRefreshing(false);

                    // Network or parse failures show the throwable's message followed by a fixed
                    // suffix.
                    ShowMessage.MessageShow(getApplicationContext(), v, t.getMessage() + " failer ", 0);

                }
            });

        } catch (Exception e) {
            // Catches exceptions thrown synchronously while building the client or enqueuing the
            // call, and then restores the same UI state that the callbacks restore.
            View v = findViewById(android.R.id.content);
            ShowMessage.MessageShow(getApplicationContext(), v, e.getMessage(), 0);
            btnOk.setEnabled(true);
            btnCansel.setEnabled(true);
            refresh.setRefreshing(false);
        }
    }
}
