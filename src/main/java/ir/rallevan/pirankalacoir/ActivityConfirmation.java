/*
 * Verifies a phone number with an SMS code. The "phone" extra is the number, and "res" is the wait
 * in seconds before a resend is allowed. A countdown gates the resend link. SendCode submits the
 * typed code and, on success, returns the server message as "cid" with RESULT_OK. Edit returns
 * RESULT_CANCELED. The countdown, the resend request and onDestroy share timer and canResend, so
 * only one timer runs at a time.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.databinding.ActivityConfirmationBinding;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityConfirmation extends AppCompatActivity implements View.OnClickListener {

    ActivityConfirmationBinding binding;
    /**
     * Never null after onCreate; it is "" when the extra is missing.
     */
    String phone;
    CountDownTimer timer;
    /**
     * False while a countdown or resend request is running. It becomes true when the countdown
     * ends or a resend attempt fails.
     */
    boolean canResend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        phone = getIntent().getStringExtra("phone");
        if (phone == null) phone = "";
        binding.txtmoblie.setText("کد ارسال شده به شماره " + PersianNumber.ChangeToPersian(phone) + " را وارد کنید");
        binding.btnSend.setOnClickListener(this);
        binding.btnEdit.setOnClickListener(this);
        binding.txtCountDown.setOnClickListener(this);
        StartCountDown(getIntent().getStringExtra("res"));
        binding.txtcode.requestFocus();
    }

    private void StartCountDown(String res) {
        // Any parse failure, including a missing or non-numeric res, keeps the default of 120
        // seconds.
        int seconds = 120;
        try {
            seconds = Integer.parseInt(PersianNumber.ChangeToEnglish(res).trim());
        } catch (Exception e) {
        }
        // The old timer is cancelled before it is replaced. Otherwise both timers would write to
        // txtCountDown, and the old one's onFinish would enable resend too early.
        if (timer != null) timer.cancel();
        canResend = false;
        // The multiplication is done in long so a large server value cannot overflow int. The
        // timer ticks once per second.
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 95,000 ms left gives s = 95, shown as "01:35" in Persian digits.
                long s = millisUntilFinished / 1000;
                binding.txtCountDown.setText(PersianNumber.ChangeToPersian(String.format("%02d:%02d", s / 60, s % 60)) + " تا امکان ارسال مجدد کد");
            }

            @Override
            public void onFinish() {
                canResend = true;
                binding.txtCountDown.setText("ارسال مجدد کد");
            }
        };
        timer.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            String code = PersianNumber.ChangeToEnglish(binding.txtcode.getText().toString().trim());
            // Codes shorter than four characters are rejected locally; there is no upper limit.
            if (code.length() < 4) {
                ShowMessage.MessageShow(this, "کد تایید را کامل وارد کنید", 0);
                return;
            }
            SendCode(code);
        } else if (id == R.id.btn_edit) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.txt_count_down) {
            // Taps on the countdown text are ignored until canResend is true.
            if (canResend) SendPhone();
        }
    }

    private void SendCode(String code) {
        try {
            binding.progressCir.setVisibility(View.VISIBLE);
            binding.btnSend.setEnabled(false);
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<Message> call = apiInterface.SendCode("" + Math.random(), phone, code);
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    binding.progressCir.setVisibility(View.GONE);
                    binding.btnSend.setEnabled(true);
                    if (response.isSuccessful()) {
                        if (response.body().isSucsess()) {
                            // The timer is stopped before finishing so it does not keep ticking
                            // against the closing screen.
                            if (timer != null) timer.cancel();
                            Intent data = new Intent();
                            // The server's message on success is returned to the caller as the
                            // "cid" extra.
                            data.putExtra("cid", response.body().getMessage());
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            ShowMessage.MessageShow(ActivityConfirmation.this, response.body().getMessage(), 0);
                        }
                    } else {
                        ShowMessage.MessageShow(ActivityConfirmation.this, "خطای کد " + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    binding.progressCir.setVisibility(View.GONE);
                    binding.btnSend.setEnabled(true);
                    ShowMessage.MessageShow(ActivityConfirmation.this, t.getMessage() + "  ظاهرا به اینترنت متصل نیستید  ", 0);
                }
            });
        } catch (Exception e) {
            binding.progressCir.setVisibility(View.GONE);
            binding.btnSend.setEnabled(true);
            ShowMessage.MessageShow(this, "  خطا  " + e.getMessage(), 0);
        }
    }

    private void SendPhone() {
        try {
            binding.progressCir.setVisibility(View.VISIBLE);
            // Clearing the flag at once stops a second tap from starting another request while
            // this one runs.
            canResend = false;
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<Message> call = apiInterface.SendPhone("" + Math.random(), phone, Math.random() + "", "1");
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    binding.progressCir.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        try {
                            // A numeric message means the SMS was sent, and the number is the new
                            // wait, which restarts the countdown. A non-numeric message is shown
                            // as an error and resend is allowed again.
                            Integer.parseInt(response.body().getMessage());
                            StartCountDown(response.body().getMessage());
                            ShowMessage.MessageShow(ActivityConfirmation.this, "کد تایید دوباره ارسال شد", 1);
                        } catch (Exception e) {
                            canResend = true;
                            ShowMessage.MessageShow(ActivityConfirmation.this, response.body().getMessage(), 0);
                        }
                    } else {
                        canResend = true;
                        ShowMessage.MessageShow(ActivityConfirmation.this, "خطای کد " + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    binding.progressCir.setVisibility(View.GONE);
                    canResend = true;
                    ShowMessage.MessageShow(ActivityConfirmation.this, "خطا در ارسال پیامک...!\n" + t.getMessage(), 0);
                }
            });
        } catch (Exception e) {
            binding.progressCir.setVisibility(View.GONE);
            canResend = true;
            ShowMessage.MessageShow(this, e.getMessage(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps pending ticks from touching the views after the activity is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
