/*
 * Lets the user look up a referrer by mobile number and then attach that referrer to their
 * account. The check button cleans and validates the number and calls checkMoaref. When that call
 * returns a positive id, the screen shows the referrer's name and enables OK. OK sends setMoaref
 * with the stored user id and that referrer id, saves the referrer in userInfo on success and
 * closes the screen. The moarefId field carries the result of the lookup into the submit call.
 * Skip closes the screen without any request.
 */
package ir.rallevan.pirankalacoir;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.Message1;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMoaref extends AppCompatActivity implements View.OnClickListener {

    EditText txtMobile;
    TextView txtName;
    Button btnCheck, btnOK, btnSkip;
    ProgressBar prgrs;
    /**
     * Id of the referrer found by the last successful lookup, or 0 when there is none. SetMoaref
     * is reached only while it is above zero.
     */
    int moarefId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moaref);
        getSupportActionBar().hide();
        txtMobile = findViewById(R.id.txtmobile);
        txtName = findViewById(R.id.txtname);
        btnCheck = findViewById(R.id.btnCheck);
        btnOK = findViewById(R.id.btnOK);
        btnSkip = findViewById(R.id.btnSkip);
        prgrs = findViewById(R.id.progress_cir);
        btnCheck.setOnClickListener(this);
        btnOK.setOnClickListener(this);
        btnSkip.setOnClickListener(this);
        // OK starts disabled, so nothing can be submitted until a lookup has produced a referrer.
        btnOK.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCheck) {
            // The trimmed input has its Persian digits turned into ASCII digits before the length
            // check and the request. Anything shorter than 11 characters, such as a 10-digit
            // number, shows an error and sends nothing.
            String mobile = PersianNumber.ChangeToEnglish(txtMobile.getText().toString().trim());
            if (mobile.length() < 11) {
                ShowMessage.MessageShow(this, "شماره موبایل معرف را بررسی کنید", 0);
                return;
            }
            CheckMoaref(mobile);
        } else if (id == R.id.btnOK) {
            // This guard stops a submit with no referrer even if the button were somehow enabled.
            if (moarefId > 0) SetMoaref();
        } else if (id == R.id.btnSkip) {
            finish();
        }
    }

    /**
     * Asks the server whether the mobile number belongs to a referrer. The progress spinner and
     * the disabled check button last until one of the callbacks or the catch block restores them.
     */
    private void CheckMoaref(String mobile) {
        try {
            prgrs.setVisibility(View.VISIBLE);
            btnCheck.setEnabled(false);
            // The previous result is cleared before the new lookup, so a failed or pending check
            // can never leave OK enabled with an old id.
            moarefId = 0;
            btnOK.setEnabled(false);
            txtName.setVisibility(View.GONE);
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // The first argument is a new random string on every call.
            Call<Message1> call = apiInterface.checkMoaref("" + Math.random(), mobile);
            call.enqueue(new Callback<Message1>() {
                @Override
                public void onResponse(Call<Message1> call, Response<Message1> response) {
                    prgrs.setVisibility(View.GONE);
                    btnCheck.setEnabled(true);
                    if (response.isSuccessful()) {
                        try {
                            // The server sends the referrer id as text in the message field. A
                            // reply of "42" sets moarefId to 42, while any non-numeric text fails
                            // to parse and leaves it at 0.
                            moarefId = Integer.parseInt(response.body().getMessage());
                        } catch (Exception e) {
                            moarefId = 0;
                        }
                        if (moarefId > 0) {
                            txtName.setText("معرف شما: " + response.body().getMessage1());
                            txtName.setVisibility(View.VISIBLE);
                            btnOK.setEnabled(true);
                        } else {
                            // With no valid id, the message text itself is shown as the error,
                            // which covers server replies that explain the refusal.
                            ShowMessage.MessageShow(ActivityMoaref.this, response.body().getMessage(), 0);
                        }
                    } else {
                        // A non-2xx reply shows only its HTTP status code.
                        ShowMessage.MessageShow(ActivityMoaref.this, "خطای کد " + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Message1> call, Throwable t) {
                    prgrs.setVisibility(View.GONE);
                    btnCheck.setEnabled(true);
                    ShowMessage.MessageShow(ActivityMoaref.this, t.getMessage() + "  ظاهرا به اینترنت متصل نیستید  ", 0);
                }
            });
        } catch (Exception e) {
            prgrs.setVisibility(View.GONE);
            btnCheck.setEnabled(true);
            ShowMessage.MessageShow(this, "  خطا  " + e.getMessage(), 0);
        }
    }

    /**
     * Links the current user to moarefId on the server. The user id is read from userInfo and
     * converted to ASCII digits before parsing, and a parse failure lands in the catch block with
     * no request sent.
     */
    private void SetMoaref() {
        try {
            prgrs.setVisibility(View.VISIBLE);
            // OK is disabled while the request is pending, so one tap sends one request.
            btnOK.setEnabled(false);
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<Message> call = apiInterface.setMoaref("" + Math.random(), Integer.parseInt(PersianNumber.ChangeToEnglish(userInfo.getId())), moarefId);
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    prgrs.setVisibility(View.GONE);
                    // OK is enabled again on every response, so the user can retry after a refusal
                    // or an HTTP error.
                    btnOK.setEnabled(true);
                    if (response.isSuccessful()) {
                        if (response.body().isSucsess()) {
                            // The referrer is stored locally only after the server reports
                            // success, and then the screen closes.
                            userInfo.setMoaref(moarefId);
                            ShowMessage.MessageShow(ActivityMoaref.this, response.body().getMessage(), 1);
                            finish();
                        } else {
                            ShowMessage.MessageShow(ActivityMoaref.this, response.body().getMessage(), 0);
                        }
                    } else {
                        ShowMessage.MessageShow(ActivityMoaref.this, "خطای کد " + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    prgrs.setVisibility(View.GONE);
                    btnOK.setEnabled(true);
                    ShowMessage.MessageShow(ActivityMoaref.this, t.getMessage() + "  ظاهرا به اینترنت متصل نیستید  ", 0);
                }
            });
        } catch (Exception e) {
            prgrs.setVisibility(View.GONE);
            btnOK.setEnabled(true);
            ShowMessage.MessageShow(this, "  خطا  " + e.getMessage(), 0);
        }
    }
}
