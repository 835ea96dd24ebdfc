/*
 * Shows the shops returned by the server in a three-column grid and filters them locally as the
 * user types. onPostResume hides the action bar and wires the back button, pull-to-refresh and the
 * search box. It fetches only when the cached list is null or empty, so returning to the screen
 * keeps the last results. GetStores replaces the list and rebuilds the adapter when the success
 * value is "200", and the search watcher rebuilds the adapter from a filtered copy of that list.
 */
package ir.rallevan.pirankalacoir;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.rallevan.pirankalacoir.Adapter.StoreAdapter;
import ir.rallevan.pirankalacoir.Model.Store;
import ir.rallevan.pirankalacoir.Model.Storelistres;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopslistActivity extends AppCompatActivity {

    View parentLayout;
    SwipeRefreshLayout pullToRefresh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopslist);

    }
    @Override
    protected void onPostResume() {
        // Runs on each resume rather than once in onCreate, so the views and listeners are wired
        // again every time the screen comes back.
        getSupportActionBar().hide();
        parentLayout = findViewById(android.R.id.content);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        super.onPostResume();


        pullToRefresh = findViewById(R.id.refresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() { GetStores();   }
        });

        // The list starts empty rather than null, so the first resume always fetches; later
        // resumes reuse the loaded stores.
        if(list==null || list.size()<=0)
            GetStores();

        ((EditText)findViewById(R.id.txt_search)).addTextChangedListener(new TextWatcher() {
            @Override   public void beforeTextChanged(CharSequence s, int start, int count, int after) {     }
            @Override     public void onTextChanged(CharSequence s, int start, int before, int count) {     }
            @Override      public void afterTextChanged(Editable s) {
                if(list==null)
                    return;
                String searchQery= ((EditText)findViewById(R.id.txt_search)).getText().toString();
                // A query that is blank once spaces are removed restores the full list.
                if(searchQery.replace(" ","").length()<1)
                {
                    StoreAdapter x= new StoreAdapter(list, ShopslistActivity.this);
                    // Every adapter built in this activity sets big to true, so full, filtered and
                    // refreshed grids are configured alike.
                    x.big=true;
                    RecyclerView recyclerViewers = findViewById(R.id.recyclerStores);
                    recyclerViewers.setLayoutManager(new GridLayoutManager(ShopslistActivity.this,3));
                    recyclerViewers.setAdapter(x);
                    return;
                }
                // A store matches when its city, name, username or bio contains the query as a
                // case-sensitive substring. For example, "shop" matches "myshop" but not "Shop".
                // Matches keep their original order.
                List<Store> _list= new ArrayList<Store>();
                for (int i=0;i<list.size();i++)
                    if(  list.get(i).getCity().contains(searchQery) || list.get(i).getName().contains(searchQery) || list.get(i).getUsername().contains(searchQery) || list.get(i).getBio().contains(searchQery) )
                        _list.add( list.get(i));
                StoreAdapter x= new StoreAdapter(_list, ShopslistActivity.this);
                x.big=true;
                RecyclerView recyclerViewers = findViewById(R.id.recyclerStores);
                recyclerViewers.setLayoutManager(new GridLayoutManager(ShopslistActivity.this,3));
                recyclerViewers.setAdapter(x);
            }
        });

    }

    List<Store> list= new ArrayList<>();

    /**
     * Fetches the store list and shows it. The indicator is on while the call is pending and is
     * cleared on any response, failure or exception.
     */
    public void GetStores() {
        try
        {
            pullToRefresh.setRefreshing(true);
           APIInterface getData = APIClient.GetClient().create(APIInterface.class);
            Call<Storelistres> call = getData.GetStores("API_KEY_PLACEHOLDER",(int)Math.random(),0);
            call.enqueue(new Callback<Storelistres>() {
                @Override
                public void onResponse(Call<Storelistres> call, Response<Storelistres> response) {
                    pullToRefresh.setRefreshing(false);
                    if(response.isSuccessful()) {
                        // The body's success field must equal the string "200"; any other value is
                        // shown as the message and the previous list stays in place.
                        if(response.body().getSuccess().equals("200") )
                        {

                            // The new list replaces the old one and becomes the base for the
                            // search filter. The current search text is not reapplied, so the grid
                            // shows all stores after a refresh.
                            list= response.body().getStores();
                            StoreAdapter x= new StoreAdapter(list, ShopslistActivity.this);
                            x.big=true;
                            RecyclerView recyclerViewers = findViewById(R.id.recyclerStores);
                            recyclerViewers.setLayoutManager(new GridLayoutManager(ShopslistActivity.this,3));
                            recyclerViewers.setAdapter(x);
                            String searchQery= ((EditText)findViewById(R.id.txt_search)).getText().toString();
                        }
                        else
                        {
                            ShowMessage.MessageShow(getApplicationContext(), parentLayout,response.body().getSuccess(), Toast.LENGTH_SHORT);
                        }
                    }
                }
                @Override
                public void onFailure(Call<Storelistres> call, Throwable t) {
                    pullToRefresh.setRefreshing(false);
                    // A network failure shows the throwable's message in the parent layout, and
                    // the current grid is left unchanged.
                    ShowMessage.MessageShow(getApplicationContext(), parentLayout, t.getMessage(), Toast.LENGTH_SHORT);
                } });
        }catch(Exception err){
            pullToRefresh.setRefreshing(false);
            ShowMessage.MessageShow(getApplicationContext(), parentLayout, err.getMessage(), Toast.LENGTH_SHORT);
        }

    }
}
