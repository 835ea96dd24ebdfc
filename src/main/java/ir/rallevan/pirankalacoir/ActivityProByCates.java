/*
 * Shows the products of a chosen category pair, fetched from the web service and drawn either as a
 * one-column list or a two-column grid. onCreate reads the two category ids and titles from the
 * intent. It then wires the back button, the layout toggle, the sort spinner and an optional
 * sub-type filter, and starts the first load. Each sort change, filter change and swipe refresh
 * calls GetProByCates, which sends the current sort, underType and category fields and, on a "200"
 * reply, replaces mProduct and rebuilds the adapter. The stored "BIG" help flag is the shared
 * state that picks grid or list, both in the toggle and after each load.
 */
package ir.rallevan.pirankalacoir;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.Adapter.ProductListAdapter;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityProByCates extends AppCompatActivity {
    /**
     * Category ids from the intent, 0 when an extra is absent; they are sent unchanged with every
     * request.
     */
    int Kate1=0,Kate2=0;
    String st1="",st2="";
    TextView title;
    ProductListAdapter mAdapter;
    RecyclerView myRec;
    SwipeRefreshLayout myRef;
    MaterialSpinner spinSort;
    /**
     * Index of the chosen sort label; it is sent to the server and persisted as the "SORT"
     * setting.
     */
    int sort=0;
    /**
     * Id of the selected sub-type, or 0 when no filter applies.
     */
    int underType=0;
    ImageView chngView;
    MyDatabaseHelperHelp db;
    ImageButton btnBack;
    /**
     * Last list loaded; the layout toggle reuses it, so switching views sends no new request.
     */
    List<Product> mProduct=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_by_cates);
        getSupportActionBar().hide();

        Kate1=getIntent().getIntExtra("kate1",0);
        Kate2=getIntent().getIntExtra("kate2",0);
        st1=getIntent().getStringExtra("title1");
        st2=getIntent().getStringExtra("title2");

        title=findViewById(R.id.txttitle);
        title.setText(st1);
        // The second title is appended only if it has a non-space character: "Tools" and "Drills"
        // give "Tools > Drills", while a blank second title leaves just "Tools".
        if(st2.replace(" ","").length()>0) title.append(" > "+st2);

        btnBack=findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myRec=findViewById(R.id.myRecycler);
        myRef=findViewById(R.id.myRefcat);
        spinSort=findViewById(R.id.spinnerCat1);
        db=new MyDatabaseHelperHelp(this);

        chngView=findViewById(R.id.chngView);
        // The icon follows the stored BIG flag, the same flag GetProByCates checks when it lays
        // out results.
        if(db.HaveHelp("BIG"))
            chngView.setImageDrawable(getResources().getDrawable(R.drawable.ic_round_view_stream_24));
        else
            chngView.setImageDrawable(getResources().getDrawable(R.drawable.ic_round_grid_view_24));
        chngView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is cleared or set before the rebuild, so the next GetProByCates call
                // keeps the layout just chosen.
                if(db.HaveHelp("BIG"))
                {
                    db.DeleteHelp("BIG");
                    chngView.setImageDrawable(getResources().getDrawable(R.drawable.ic_round_grid_view_24));
                    try
                    {
                        mAdapter = new ProductListAdapter(mProduct,ActivityProByCates.this);
                        myRec.setLayoutManager(new LinearLayoutManager(ActivityProByCates.this));
                        myRec.setAdapter(mAdapter);
                    } catch (Exception ex) {
                    }

                }
                else
                {
                    db.InsertHelpData("BIG");
                    chngView.setImageDrawable(getResources().getDrawable(R.drawable.ic_round_view_stream_24));
                    try
                    {
                        mAdapter = new ProductListAdapter(mProduct,ActivityProByCates.this);
                        myRec.setLayoutManager(new GridLayoutManager(ActivityProByCates.this,2));
                        myRec.setAdapter(mAdapter);
                    } catch (Exception ex) {
                    }
                }

            }
        });
        Typeface myfont = Typeface.createFromAsset(getAssets(), "iransans.ttf");
        String []s={"جدیدترین","بر اساس نام","بیشترین تخفیفات","پربازدیدترین","پرفروشترین"};
        spinSort.setTypeface(myfont);
        spinSort.setItems(s);
        try{
            SettingDB db=new SettingDB(this);
            // A missing or non-numeric stored value throws, and the catch falls back to the first
            // sort label.
            sort=Integer.parseInt(db.GetSetting("SORT"));
            spinSort.setSelectedIndex(sort);
        }catch (Exception ex)
        {
            sort=0;
            spinSort.setSelectedIndex(0);
        }
        spinSort.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // The choice is saved at once, so reopening the screen keeps it, and then the list
                // is reloaded with the new order.
                sort=position;
                SettingDB db=new SettingDB(ActivityProByCates.this);
                db.SetSetting("SORT",""+sort);
                GetProByCates();
            }
        });
        // The sub-type spinner appears only when the shared MainInfo.under_types_temp list has
        // entries; otherwise it is hidden and underType stays 0.
        if(MainInfo.under_types_temp.size()>0)
        {
            MaterialSpinner spiner=findViewById(R.id.spinnerUnderTypes);
            findViewById(R.id.spinnerUnderTypes).setVisibility(View.VISIBLE);

            // One slot longer than the list, because index 0 holds the placeholder prompt.
            String []st=new String[MainInfo.under_types_temp.size()+1];
            st[0]="فیلتر کنید...";
            for(int i=0;i<MainInfo.under_types_temp.size();i++)
                st[i+1]=MainInfo.under_types_temp.get(i).getName();
            spiner.setTypeface(myfont);
            spiner.setItems(st);
            spiner.setSelectedIndex(0);
            spiner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                    // Positions are shifted by one for the placeholder: picking position 2 uses
                    // the id of list element 1, and position 0 clears the filter.
                    if(position>0)
                        underType=MainInfo.under_types_temp.get(position-1).getId();
                    else
                        underType=0;
                    GetProByCates();
                }
            });
        }
        else findViewById(R.id.spinnerUnderTypes).setVisibility(View.GONE);
        myRef.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetProByCates();
            }
        });
        // First load, run only after every listener is in place.
        GetProByCates();
    }

    private void GetProByCates() {
        try
        {
            // The refresh indicator is switched on here; each exit path below switches it off.
            myRef.setRefreshing(true);
            MyDatabaseHelper db=new MyDatabaseHelper(this);
            int userId=0;
            int OmKhor=0;

            // Unregistered users send 0 for both OmKhor and userId. For registered users the
            // stored id goes through PersianNumber.ChangeToEnglish before parseInt, so Persian
            // digits parse.
            if(db.HaveRegister())
            {
                OmKhor=db.GetOmKhor();
                userId=Integer.parseInt(PersianNumber.ChangeToEnglish(db.GetId()));

            }

            APIInterface api= APIClient.GetClient().create(APIInterface.class);
            // Math.random() makes the second argument differ on every request. The call is
            // asynchronous, so the callbacks run after this method has returned.
            api.GetProductsByCategory("YOUR_API_KEY",""+Math.random(),sort,underType,Kate1,Kate2,OmKhor,userId).enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    View v=findViewById(android.R.id.content);
                    myRef.setRefreshing(false);

                    // An unsuccessful HTTP status only stops the indicator; no message is shown
                    // and the old list stays.
                    if(response.isSuccessful())
                    {
                        if(response.body().getSuccess().equals("200"))
                        {
                            // mProduct is replaced, so later layout toggles show this list.
                            mProduct=response.body().getProducts();
                            if(ActivityProByCates.this.db.HaveHelp("BIG"))
                            {
                                mAdapter = new ProductListAdapter(mProduct,ActivityProByCates.this);
                                myRec.setLayoutManager(new GridLayoutManager(ActivityProByCates.this,2));
                                myRec.setAdapter(mAdapter);
                            }
                            else
                            {
                                mAdapter = new ProductListAdapter(mProduct,ActivityProByCates.this);
                                myRec.setLayoutManager(new LinearLayoutManager(ActivityProByCates.this));
                                myRec.setAdapter(mAdapter);
                            }
                        }
                        else
                        {
                            // Any success code other than "200" is shown to the user as the
                            // message text.
                            ShowMessage.MessageShow(ActivityProByCates.this,v,response.body().getSuccess(), 0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    View v=findViewById(android.R.id.content);
                    myRef.setRefreshing(false);
                    ShowMessage.MessageShow(ActivityProByCates.this,v,t.getMessage(), 0);
                }
            });
        }catch (Exception ex)
        {
            // Exceptions thrown while building the request, such as a failed id parse, are
            // reported the same way as network failures.
            View v=findViewById(android.R.id.content);
            myRef.setRefreshing(false);
            ShowMessage.MessageShow(ActivityProByCates.this,v,ex.getMessage(), 0);
        }
    }
}
