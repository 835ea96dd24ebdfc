/*
 * Collects the user's mobile number, sends it to the web service to request a verification code,
 * and hands off to ActivityConfirmation with request code 934. On a confirmed result it stores the
 * returned customer id and phone in the local database and loads the customer profile into the
 * shared userInfo holder. Control runs from the send click to SendPhone, then the confirmation
 * screen, then onActivityResult and GetMyInfo. The send button is disabled while a request or
 * confirmation is pending, and the error and cancel paths re-enable it so the user can retry.
 */
package ir.rallevan.pirankalacoir;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.pirankalacoir.Model.Customer;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPhone extends AppCompatActivity {

    EditText txtPhone;
    Button btnSend, btnCancel,btnAgree,btnCall;
    ProgressBar prgrs;
    TextView txtinfo;
    CheckBox chkAgree;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        getSupportActionBar().hide();
        txtPhone=findViewById(R.id.txtphone);
        btnSend=findViewById(R.id.btn_send);
        btnCancel=findViewById(R.id.btn_cancel);
        prgrs=findViewById(R.id.progress_cir);
        txtinfo=findViewById(R.id.txtinfo);
        chkAgree=findViewById(R.id.chkAgree);
        btnAgree=findViewById(R.id.btnAgree);
        btnCall=findViewById(R.id.btnCall);
        // The agreement label is built from the app_name string resource, so it follows whatever
        // name the resources define.
        chkAgree.setText("شرایط و قوانین "+getResources().getString(R.string.app_name)+" را میپذیرم");

        // Opens the rules page in ActivityBrowser, using the base URL from userInfo plus
        // str_rules.php; any exception while launching is swallowed, so a failed launch does
        // nothing.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i=new Intent(getApplicationContext(), ActivityBrowser.class);
                    i.putExtra("url",userInfo.getBaseUrl()+"str_rules.php");
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i=new Intent(getApplicationContext(),ActivitySupport.class);
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This checks character count only, so input of 11 or more characters passes; for
                // example, a 10-character entry is rejected with a message and no request is made.
                if(txtPhone.getText().toString().length()<11) {
                    ShowMessage.MessageShow(getApplicationContext(), v, "شماره را بررسی کنید", 0);
                    return;
                }
                // The keyboard is hidden before any further message or request, so it does not
                // cover the message shown next.
                View view = findViewById(android.R.id.content);
                InputMethodManager in = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Agreement is enforced only while the checkbox is visible; if the layout hides
                // it, the number is sent without that check.
                if(chkAgree.getVisibility()==View.VISIBLE) {
                    if (!chkAgree.isChecked()) {
                        ShowMessage.MessageShow(getApplicationContext(), v, "موافقت خود را با قوانین فروشگاه اعلام کنید.", 0);
                        return;
                    }
                }
                SendPhone(txtPhone.getText().toString());
            }
        });
        txtPhone.requestFocus();
    }

/**
 * Sends the number and, on a numeric reply, opens the confirmation screen. Each path that does not
 * open that screen hides the progress bar and re-enables the send button.
 */
private void SendPhone(String fon){
    try {
        prgrs.setVisibility(View.VISIBLE);
        // Disabling send prevents a second request while this one is in flight.
        btnSend.setEnabled(false);
        MainInfo.getHoloo().equals("0");
        APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
        // The phone is sent with two freshly generated random values and the literal "1", so no
        // two requests carry identical parameters.
        Call<Message> call=apiInterface.SendPhone(""+Math.random(),fon,Math.random()+"","1");
        call.enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                prgrs.setVisibility(View.GONE);
                View view=findViewById(android.R.id.content);
                if (response.isSuccessful()) {
                    try {
                        // a numeric reply means the code was sent; anything else is an error text
                        Integer.parseInt(response.body().getMessage());
                        Intent intent = new Intent(getApplicationContext(), ActivityConfirmation.class);
                        intent.putExtra("phone", fon);
                        intent.putExtra("res", response.body().getMessage());
                        // Request code 934 is the one onActivityResult checks for; "res" passes
                        // the server's numeric reply on to the confirmation screen.
                        startActivityForResult(intent, 934);
                    } catch (Exception e) {
                        // A successful HTTP reply whose message does not parse as an integer is
                        // treated as an error text and shown to the user as-is.
                        ShowMessage.MessageShow(getApplicationContext(), view, response.body().getMessage(), 0);
                        btnSend.setEnabled(true);
                    }
                } else {
                    btnSend.setEnabled(true);
                    // The HTTP status code is appended to the message so non-2xx replies can be
                    // told apart.
                    ShowMessage.MessageShow(getApplicationContext(), view, "خطا در ارسال پیامک...!\n" + response.code(), 0);
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                prgrs.setVisibility(View.GONE);
                btnSend.setEnabled(true);
                View view=findViewById(android.R.id.content);
                ShowMessage.MessageShow(getApplicationContext(),view,"خطا در ارسال پیامک...!\n"+t.getMessage(),0);
            }
        });

    } catch (Exception e) {
        // Reached only if building or enqueuing the call throws synchronously; the UI is restored
        // the same way as in the callbacks.
        prgrs.setVisibility(View.GONE);
        btnSend.setEnabled(true);
        View view=findViewById(android.R.id.content);
        ShowMessage.MessageShow(getApplicationContext(),view,e.getMessage()+"ثبت نشد",0);
    }
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the confirmation screen started in SendPhone are handled here.
        if (requestCode == 934) {
            View view = findViewById(android.R.id.content);
            if (resultCode == Activity.RESULT_OK) {
               // The confirmed customer id comes back in the "cid" extra; both the id and the
               // typed phone pass through PersianNumber.ChangeToEnglish before being used for the
               // profile request and the update.
               String id = data.getStringExtra("cid");
               id= PersianNumber.ChangeToEnglish(id);
               String phone = PersianNumber.ChangeToEnglish(txtPhone.getText().toString());
              MyDatabaseHelper myDatabaseHelper=new MyDatabaseHelper(getApplicationContext());
              // If a local registration already exists, it is overwritten with the new id and
              // phone; otherwise a new one is inserted below.
              if(myDatabaseHelper.HaveRegister()){
                  // GetMyInfo only enqueues the profile request, so the record is written and the
                  // activity may finish before the profile arrives.
                  GetMyInfo(id, phone);
                  if (myDatabaseHelper.UpdateRegisterData(id, phone, 0)) {
                      // When MainInfo.isQofl() is true, the splash screen is started before this
                      // screen closes.
                      if (MainInfo.isQofl()) {
                          Intent i = new Intent(this,splash.class);
                          startActivity(i);
                      }
                      finish();
                  } else if(resultCode==Activity.RESULT_CANCELED){
                      btnSend.setEnabled(true);
                      ShowMessage.MessageShow(getApplicationContext(), view, "خطایی رخ داده", 0);
                  }
              }else if (myDatabaseHelper.InsertRegisterData(id, txtPhone.getText().toString(), 0)) {
                      GetMyInfo(id, phone);
                  if (MainInfo.isQofl()) {
                      Intent i = new Intent(getApplicationContext(), splash.class);
                      startActivity(i);
                  }
                  finish();
              } else if(resultCode==Activity.RESULT_CANCELED){
                  btnSend.setEnabled(true);
                  ShowMessage.MessageShow(getApplicationContext(), view, "خطایی رخ داده", 0);
              }
          } else if(resultCode==Activity.RESULT_CANCELED){
               btnSend.setEnabled(true);
           }
        }
    }
/**
 * Fetches the customer profile by id and phone and copies the fields into userInfo; the success
 * field is a status string rather than the HTTP code.
 */
private void GetMyInfo(String cusid,String phone){
    View view=findViewById(android.R.id.content);
    try {
        APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
        Call<Customer> call = apiInterface.getCustomer("" + Math.random(),cusid,phone);
        call.enqueue(new Callback<Customer>() {
            @Override
            public void onResponse(Call<Customer> call, Response<Customer> response) {
                if (response.isSuccessful()) {
                    Customer customer = response.body();
                    // "200" means the profile was found, and every returned field is copied into
                    // userInfo.
                    if(customer.getSuccess().equals("200")) {
                        userInfo.setName(customer.getCName());
                        userInfo.setId(cusid);
                        userInfo.setToken("yesyes");
                        userInfo.setAddress(customer.getAddress());
                        userInfo.set_phone(customer.getPhone());
                        userInfo.set_mobile(customer.getMobile());
                        userInfo.setBlacklist(customer.getBlack());
                        userInfo.setMoaref(customer.getMoaref());
                        userInfo.setSex(customer.getSex());
                        userInfo.setCity(customer.getCity());
                        userInfo.setPostal(customer.getPostal());
                        userInfo.setBirth(customer.getBirthdate());
                        // The ActivityMoaref screen opens only when MainInfo.getMoaref() is 1 and
                        // this customer's moaref value is 0.
                        if(MainInfo.getMoaref() == 1){
                            if(userInfo.getMoaref()==0){
                                Intent i = new Intent(getApplicationContext(),ActivityMoaref.class);
                                startActivity(i);
                            }
                        }
                    } else if(customer.getSuccess().equals("404")){
                        MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(getApplicationContext());
                        if(myDatabaseHelper.HaveRegister()){
                            myDatabaseHelper.UpdateRegisterData("0","0",0);
                            userInfo.setToken(" ");
                        }
                    }else{
                        // Any other status string is shown to the user unchanged.
                        ShowMessage.MessageShow(getApplicationContext(),view,customer.getSuccess(),0);
                    }
                }
            }

            @Override
            public void onFailure(Call<Customer> call, Throwable t) {
                // Network failures show the exception message with a connectivity hint.
                ShowMessage.MessageShow(getApplicationContext(),view,t.getMessage()+"  ظاهرا به اینترنت متصل نیستید  ",0);
            }
        });
    } catch (Exception e) {
        ShowMessage.MessageShow(getApplicationContext(),view,"  خطا  "+e.getMessage(),0);
    }
}
}
