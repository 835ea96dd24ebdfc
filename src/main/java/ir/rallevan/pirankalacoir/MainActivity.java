package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.rallevan.pirankalacoir.Model.Customer;
import ir.rallevan.pirankalacoir.Model.Metum;
import ir.rallevan.pirankalacoir.Model.StoreLogin;
import ir.rallevan.pirankalacoir.databinding.ActivityMainBinding;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityMainBinding binding;
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        apiInterface = APIClient.GetClient().create(APIInterface.class);

        binding.mainnavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                return ShowTab(item.getItemId());
            }
        });
        binding.btnLogin.setOnClickListener(this);

        Login();
        GetCustomer();
    }

    private boolean ShowTab(int id) {
        if (id != R.id.navi_home && id != R.id.navi_cat && id != R.id.navi_prof) {
            return false;
        }
        binding.pullToRefresh.setVisibility(id == R.id.navi_home ? View.VISIBLE : View.GONE);
        binding.pullToRefreshcat.setVisibility(id == R.id.navi_cat ? View.VISIBLE : View.GONE);
        binding.pullToRefreshprof.setVisibility(id == R.id.navi_prof ? View.VISIBLE : View.GONE);
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    private void Login() {
        Call<StoreLogin> call = apiInterface.Login("YOUR_API_KEY", "YOUR_API_KEY", "");
        call.enqueue(new Callback<StoreLogin>() {
            @Override
            public void onResponse(Call<StoreLogin> call, Response<StoreLogin> response) {
                View v = findViewById(android.R.id.content);
                if (response.isSuccessful() && response.body() != null && "200".equals(response.body().getSuccess())) {
                    MainInfo.fill(response.body());
                    SettingDB settingDB = new SettingDB(MainActivity.this);
                    for (Metum option : response.body().getOptions()) {
                        if (option.getTag().equals("splash_pic") || option.getTag().equals("splash_color") || option.getTag().equals("compdesc")) {
                            settingDB.SetSetting(option.getTag(), option.getValue());
                        }
                    }
                    binding.txtcall.setText(MainInfo.getTell());
                } else {
                    ShowMessage.MessageShow(getApplicationContext(), v, "  خطا...!  " + response.toString(), 0);
                }
            }

            @Override
            public void onFailure(Call<StoreLogin> call, Throwable t) {
                ShowMessage.MessageShow(getApplicationContext(), findViewById(android.R.id.content), t.getMessage() + "  ظاهرا به اینترنت متصل نیستید  ", 0);
            }
        });
    }

    private void GetCustomer() {
        MyDatabaseHelper db = new MyDatabaseHelper(this);
        if (!db.HaveRegister()) {
            ShowProfile();
            return;
        }
        final String cusid = db.GetId();
        Call<Customer> call = apiInterface.getCustomer("" + Math.random(), cusid, db.GetMobile());
        call.enqueue(new Callback<Customer>() {
            @Override
            public void onResponse(Call<Customer> call, Response<Customer> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess().equals("200")) {
                    Customer customer = response.body();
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
                }
                ShowProfile();
            }

            @Override
            public void onFailure(Call<Customer> call, Throwable t) {
                ShowProfile();
            }
        });
    }

    private void ShowProfile() {
        boolean login = userInfo.getToken().equals("yesyes");
        binding.layNotlogin.setVisibility(login ? View.GONE : View.VISIBLE);
        binding.layPp.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            binding.txtname.setText(userInfo.getName());
            binding.mobile.setText(userInfo.get_mobile());
            binding.address.setText(userInfo.getAddress());
        }
    }
}
