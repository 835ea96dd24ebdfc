/*
 * Profile edit form. onCreate fills the fields from the static userInfo. onClick either opens a
 * birth-date picker or validates the name and province before calling CompleteInfo. CompleteInfo
 * sends every field to the completeInfo endpoint. userInfo is overwritten with the sent values
 * only when the server reports success, after which RESULT_OK is returned. While a request is in
 * flight, the progress indicator is shown and the OK button is disabled.
 */
package ir.rallevan.pirankalacoir;

import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.databinding.ActivityCompletInfoBinding;
import ir.rallevan.pirankalacoir.myClasses.Globals;
import ir.rallevan.pirankalacoir.myClasses.MyDate;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCompletInfo extends AppCompatActivity implements View.OnClickListener {

    ActivityCompletInfoBinding binding;
    /**
     * Index 0 is the prompt row, so a real choice is index 1 or 2. The selected index itself is
     * what gets sent and stored as sex.
     */
    String[] sexes = new String[]{"جنسیت را انتخاب کنید", "آقا", "خانم"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompletInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setTitle("ویرایش اطلاعات کاربری");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Typeface tf = Typeface.createFromAsset(getAssets(), "iransans.ttf");
        List<String> cities = PersianNumber.GetCities();
        binding.spinCity.setTypeface(tf);
        binding.spinCity.setItems(cities);
        // Stored city and sex indexes are applied only when they fall within 1..size-1. A value of
        // 0 or out of range leaves the spinner at its default.
        if (userInfo.getCity() > 0 && userInfo.getCity() < cities.size())
            binding.spinCity.setSelectedIndex(userInfo.getCity());
        binding.spinSex.setTypeface(tf);
        binding.spinSex.setItems(sexes);
        if (userInfo.getSex() > 0 && userInfo.getSex() < sexes.length)
            binding.spinSex.setSelectedIndex(userInfo.getSex());

        // The stored full name is split at its first space. Example: "Ali Reza Ahmadi" puts "Ali"
        // in the name field and "Reza Ahmadi" in the family field. A name with no space goes
        // entirely into the first field. The string is already trimmed, so the space cannot be at
        // index 0.
        String name = PersianNumber.GiveMeEmpty(userInfo.getName()).trim();
        int space = name.indexOf(" ");
        if (space > 0) {
            binding.txtname.setText(name.substring(0, space));
            binding.txtfamily.setText(name.substring(space + 1).trim());
        } else {
            binding.txtname.setText(name);
        }
        binding.txttell.setText(PersianNumber.GiveMeEmpty(userInfo.get_phone()));
        binding.txtaddress.setText(PersianNumber.GiveMeEmpty(userInfo.getAddress()));
        binding.txtpostal.setText(PersianNumber.GiveMeEmpty(userInfo.getPostal()));
        binding.txtBirth.setText(userInfo.getBirth());

        binding.txtBirth.setOnClickListener(this);
        binding.btnOK.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txtBirth) {
            // Persian digits are converted first. The picker starts at the field's date only if it
            // matches yyyy/MM/dd, for example "1370/05/12". Anything else, including an empty
            // field, starts from today's Shamsi date.
            String date = PersianNumber.ChangeToEnglish(binding.txtBirth.getText().toString());
            if (!date.matches("\\d{4}/\\d{2}/\\d{2}"))
                date = MyDate.getCurrentShamsidate();
            Globals.GetDate(this, date, binding.txtBirth);
        } else if (id == R.id.btnOK) {
            // The first and last parts are trimmed and joined with one space. The outer trim
            // removes that space when the family field is empty.
            String name = (binding.txtname.getText().toString().trim() + " " + binding.txtfamily.getText().toString().trim()).trim();
            if (!PersianNumber.isNameValid(name)) {
                ShowMessage.MessageShow(this, "نام و نام خانوادگی را وارد کنید", 0);
                return;
            }
            // Province is required because index 0 is the prompt row. Sex is not checked, so it
            // can be sent as 0.
            if (binding.spinCity.getSelectedIndex() < 1) {
                ShowMessage.MessageShow(this, "استان را انتخاب کنید", 0);
                return;
            }
            CompleteInfo(name);
        }
    }

    private void CompleteInfo(String name) {
        try {
            binding.progressCir.setVisibility(View.VISIBLE);
            binding.btnOK.setEnabled(false);
            // The values are captured as finals so that the success callback stores exactly what
            // was sent, even if the user edits the fields while the request runs.
            final String tell = PersianNumber.ChangeToEnglish(binding.txttell.getText().toString().trim());
            final String address = binding.txtaddress.getText().toString().trim();
            final String postal = PersianNumber.ChangeToEnglish(binding.txtpostal.getText().toString().trim());
            final String birth = PersianNumber.ChangeToEnglish(binding.txtBirth.getText().toString().trim());
            final int city = binding.spinCity.getSelectedIndex();
            final int sex = binding.spinSex.getSelectedIndex();
            // The device's ANDROID_ID is sent along with the profile.
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // Two arguments get fresh Math.random() strings and two are fixed "0". The shop name
            // is read straight from its field and is not written back to userInfo.
            Call<Message> call = apiInterface.completeInfo("" + Math.random(), name,
                    binding.txtshopname.getText().toString().trim(), tell, "0", "0", address,
                    "" + Math.random(), PersianNumber.ChangeToEnglish(userInfo.get_mobile()), android_id,
                    PersianNumber.ChangeToEnglish(userInfo.getId()), city, sex, postal, birth);
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    binding.progressCir.setVisibility(View.GONE);
                    binding.btnOK.setEnabled(true);
                    if (response.isSuccessful()) {
                        // On the server's failure flag only its message is shown; userInfo stays
                        // unchanged and the screen stays open.
                        if (response.body().isSucsess()) {
                            userInfo.setName(name);
                            userInfo.set_phone(tell);
                            userInfo.setAddress(address);
                            userInfo.setPostal(postal);
                            userInfo.setBirth(birth);
                            userInfo.setCity(city);
                            userInfo.setSex(sex);
                            ShowMessage.MessageShow(ActivityCompletInfo.this, response.body().getMessage(), 1);
                            // RESULT_OK tells the caller that the profile was saved.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ShowMessage.MessageShow(ActivityCompletInfo.this, response.body().getMessage(), 0);
                        }
                    } else {
                        ShowMessage.MessageShow(ActivityCompletInfo.this, "خطای کد " + response.code(), 0);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    binding.progressCir.setVisibility(View.GONE);
                    binding.btnOK.setEnabled(true);
                    ShowMessage.MessageShow(ActivityCompletInfo.this, t.getMessage() + "  ظاهرا به اینترنت متصل نیستید  ", 0);
                }
            });
        } catch (Exception e) {
            // An exception thrown while building or enqueuing the call also restores the indicator
            // and the button, so the form stays usable.
            binding.progressCir.setVisibility(View.GONE);
            binding.btnOK.setEnabled(true);
            ShowMessage.MessageShow(this, "  خطا  " + e.getMessage(), 0);
        }
    }
}
