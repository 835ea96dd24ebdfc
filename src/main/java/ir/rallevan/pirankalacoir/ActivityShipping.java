/*
 * Fetches the shipping options for the current basket and lists them through AdapterShipping,
 * after clearing the saved delivery choices in MainDb before each request. onCreate turns
 * MyBasket's products into JSON once, and GetShipping sends that JSON, both at start and on every
 * pull-to-refresh. Flags in the response can open a message screen, or mark location or time as
 * required in MainDb. When the server returns no options, Fishin returns a zero-cost result at
 * once.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import ir.rallevan.pirankalacoir.Adapter.AdapterShipping;
import ir.rallevan.pirankalacoir.Model.Shipping;
import ir.rallevan.pirankalacoir.Model.Shippings;
import ir.rallevan.pirankalacoir.myClasses.MainDb;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityShipping extends AppCompatActivity {
    RecyclerView myrec;
    SwipeRefreshLayout refresh;
    AdapterShipping mAdapter;
    List<Shipping> shippings;
    /**
     * Basket snapshot taken in onCreate; a refresh sends this same JSON and does not read the
     * basket again.
     */
    String json;
    /**
     * Amount from the server, passed to the adapter and also returned by Fishin.
     */
    double extra=0;
    View parentLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_shipping);
        refresh=(SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
        myrec=(RecyclerView)findViewById(R.id.myrecycler);
        json=new Gson().toJson(MyBasket.getProducts());
        GetShipping();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetShipping();
            }
        });
    }

    private void GetShipping(){
        try {
            // Clears the area, date and time data and blanks the delivery settings, so each fetch
            // starts from empty selections; "emer" is set to "1".
            MainDb db=new MainDb(this);
            db.clearArea();
            db.clearDate();
            db.clearTime();
            db.SetSetting("emer","1");
            db.SetSetting("must_select_location","");
            db.SetSetting("must_select_time","");
            db.SetSetting("selected_date","");
            db.SetSetting("selected_time","");
            db.SetSetting("point_selected","");
            db.SetSetting("date_selected","");
            db.SetSetting("cities","");
            db.SetSetting("address","");
            db.SetSetting("postal","");
            refresh.setRefreshing(true);
            APIInterface apiInterface= APIClient.GetClient().create(APIInterface.class);
            Call<Shippings> call=apiInterface.GetShipping("YOUR_API_TOKEN",json);
            call.enqueue(new Callback<Shippings>() {
                @Override
                public void onResponse(Call<Shippings> call, Response<Shippings> response) {
                    refresh.setRefreshing(false);
                    if(response.isSuccessful()){
                        // The body's message field must be "200"; any other value shows a generic
                        // error.
                        if(response.body().getMessage().equals("200")) {
                            // When ordering is off, opens ActivityMess with the server's message
                            // and finishes this activity.
                            if(!response.body().isOrdering()){
                                Intent intent = new Intent(ActivityShipping.this, ActivityMess.class);
                                intent.putExtra("title", "پیام مهم");
                                intent.putExtra("message", response.body().getOrdering_mes());
                                startActivity(intent);
                                finish();
                            }

                            if(shippings!=null)
                                shippings.clear();

                            // These flags were blanked in GetShipping, so they are "true" only
                            // when the latest response sets them.
                            if(response.body().isMust_in_map()){
                                MainDb db=new MainDb(ActivityShipping.this);
                                db.SetSetting("must_select_location","true");
                            }

                            if(response.body().isMust_date_time()){
                                MainDb db=new MainDb(ActivityShipping.this);
                                db.SetSetting("must_select_time","true");
                            }

                            shippings=response.body().getShipping();
                            extra=response.body().getExtra();
                            mAdapter =new AdapterShipping(shippings,ActivityShipping.this,ActivityShipping.this,extra);
                            myrec.setLayoutManager(new LinearLayoutManager(ActivityShipping.this));
                            myrec.setAdapter(mAdapter);
                            // An empty list skips the choice and returns a result at once through
                            // Fishin.
                            if(shippings.size()<=0)
                                Fishin();
                        }
                        else
                        {
                            ShowMessage.MessageShow(ActivityShipping.this,parentLayout,"خطایی رخ داده لطفا بعدا امتحان کنید...",Toast.LENGTH_SHORT);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Shippings> call, Throwable t) {
                    refresh.setRefreshing(false);
                    ShowMessage.MessageShow(ActivityShipping.this,"  ظاهرا به اینترنت متصل نیستید  "+t.getMessage(),Toast.LENGTH_SHORT);
                }
            });
        }
        catch (Exception ex){
            refresh.setRefreshing(false);
            ShowMessage.MessageShow(this,"  خطا  "+ex.getMessage(),Toast.LENGTH_SHORT);
        }
    }

    /**
     * Returns RESULT_OK with an empty city, a price and free amount of 0.0, and the server's
     * extra, then closes the activity.
     */
    private void Fishin()
    {
        Intent intent=new Intent();
        intent.putExtra("city", "");
        intent.putExtra("price",0.0);
        intent.putExtra("free",0.0);

        intent.putExtra("extra",extra);
        setResult(RESULT_OK,intent);
        finish();
    }

}
