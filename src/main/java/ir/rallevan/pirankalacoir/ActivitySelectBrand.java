/*
 * Shows brands fetched from the server in a spinner and returns the chosen one to the calling
 * activity. Each resume sets the right-to-left direction and the action bar, attaches listeners
 * and calls GetBrands. GetBrands fills brands and rebuilds the spinner through setSpinner. The
 * spinner has one extra leading entry for no brand, so spinner position p maps to brands index p -
 * 1. OK returns the brand name and id as extras; Cancel returns no data.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.Model.Brand;
import ir.rallevan.pirankalacoir.Model.Brands;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySelectBrand extends AppCompatActivity implements  View.OnClickListener{
    SwipeRefreshLayout refreshLayout ;
    MaterialSpinner spinBrands ;
    /**
     * Starts empty and is replaced as a whole by each successful GetBrands; onItemSelected and
     * onClick read it using the one-position offset.
     */
    List<Brand> brands = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brand);
    }

    @Override
    protected void onPostResume() {
        // This setup runs on every resume, before super.onPostResume(), and is followed by a fresh
        // GetBrands call.
        Configuration configuration = getResources().getConfiguration();
        configuration.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        getSupportActionBar().setTitle("تعیین رنگبندی");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onPostResume();
        findViewById(R.id.btnOK).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads the brand list from the server.
                GetBrands();
            }
        });
        spinBrands=findViewById(R.id.spinnerBrands);
        spinBrands.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {

                String end = "";
                // Position 0 is the leading entry, so end stays empty and only the base URL is
                // loaded. Position 3 loads brands.get(2).getImg() appended to the base URL. A
                // failed load shows noimage_found.
                if (position > 0) {
                    end = brands.get(position - 1).getImg();
                }
                ImageView imageView = findViewById(R.id.img);
                Glide.with(ActivitySelectBrand.this).load(userInfo.getBaseUrl()+end).error(R.mipmap.noimage_found).into(imageView);

            }
        });

        GetBrands();
    }

    private void GetBrands() {
        try {
            refreshLayout.setRefreshing(true);
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);

            // Two new Math.random() strings are passed on every call, so each request carries
            // different values.
            Call<Brands> call = apiInterface.GetBrands(Math.random()+"", Math.random()+"");
            call.enqueue(new Callback<Brands>() {
                @Override
                public void onResponse(Call<Brands> call, Response<Brands> response) {
                    refreshLayout.setRefreshing(false);
                    // A non-success HTTP reply only stops the indicator, and the previous list
                    // stays in place.
                    if (response.isSuccessful()) {

                        if(response.body().getSuccess().equals("200")) {
                            // The list is swapped before setSpinner runs, so the spinner items and
                            // the offset lookups stay in step.
                            brands=response.body().getBrands();
                            setSpinner();

                        } else {
                            Toast.makeText(getApplicationContext(), ""+response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<Brands> call, Throwable t) {
                    refreshLayout.setRefreshing(false);

                    Toast.makeText(getApplicationContext(), "ارتباط خود را با اینترنت بررسی کنید.", Toast.LENGTH_SHORT).show();
                }

            });
        } catch (Exception e) {
            refreshLayout.setRefreshing(false);
            Toast.makeText(getApplicationContext(), "  خطا  ", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btnOK) {
            Intent result = new Intent();
            String brand = "";
            String id = "";
            if (brands.size() > 0) {
                // Index 0 is the no-brand entry. Choosing it, or having no brands loaded, returns
                // empty brand and id strings.
                if (spinBrands.getSelectedIndex() != 0) {

                    brand = brands.get(spinBrands.getSelectedIndex() - 1).getBrand();

                    id = brands.get(spinBrands.getSelectedIndex() - 1).getId() + "";
                }
            }

            result.putExtra("brand", brand);
            result.putExtra("id", id);
            setResult(RESULT_OK, result);
            finish();
        }
        else if(v.getId()==R.id.btnCancel){
            // Cancel gives the caller RESULT_CANCELED with no extras.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void setSpinner() {
        // With no brands, the spinner keeps whatever items it had before.
        if (brands.size() <= 0)
            return;
        // The array is one slot longer than the list; two brands A and B give [no-brand entry, A,
        // B].
        String[] arr = new String[brands.size() + 1];
        arr[0] = "بدون برند" ;
        for (int i = 0; i < brands.size(); i++) {
            arr[i + 1] = brands.get(i).getBrand();
        }


        spinBrands.setItems(arr);
    }
}
