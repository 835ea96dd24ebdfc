/*
 * Runs a product search screen: the user types or scans a query, optionally narrows it by a
 * two-level category pair, and the matching products come back from the web service and fill a
 * recycler. Category lists are fetched first by GetCategorys, and SearchKon refuses to search
 * until they have arrived, so a search requested through the "find" intent extra is held in
 * is_link and replayed when the categories load. Each successful search stores the query and
 * nearby words from the product names as autocomplete suggestions in MySearchDatabaseHelper.
 * Bottom navigation closes the screen and returns a "menu" result to the caller, and two local
 * broadcasts keep the basket badge current or close the screen.
 */
package ir.rallevan.pirankalacoir;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.Adapter.ProductListAdapter;
import ir.rallevan.pirankalacoir.Model.Cate;
import ir.rallevan.pirankalacoir.Model.Catgoryone;
import ir.rallevan.pirankalacoir.Model.Catgorytwo;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;
import ir.rallevan.pirankalacoir.myClasses.MySearchDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySearch extends AppCompatActivity implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Query box; its dropdown is fed from the stored search suggestions.
     */
    AutoCompleteTextView txtSrch;
    SwipeRefreshLayout refreshLayout;
    BottomNavigationView navigationView;
    RecyclerView recBySearch;
    ProductListAdapter adapterBySearch;
    /**
     * Products from the latest successful search, shown through adapterBySearch.
     */
    List<Product> pBySearch;
    Button btnOK;
    ImageButton
            btnbasket,
            btnserch;
    /**
     * Availability switch; its state sets mojudi, which is sent with every search.
     */
    Switch mojud;
    MaterialSpinner spinCat1, spinCat2;
    LinearLayout layCat1, layCat2;
    /**
     * The spinner index is used directly as an index into cats1, so items must stay in the same
     * order as spinCat1's labels. Until the categories load it holds one entry with id "0",
     * matching the single placeholder label.
     */
    List<Catgoryone> cats1 = new ArrayList<>();
    /**
     * cats2 holds every second-level category, while catefilter holds only those under the
     * first-level one now selected, in the same order as spinCat2's items.
     */
    List<Catgorytwo> cats2 = new ArrayList<>(), catefilter = new ArrayList<>();
    /**
     * mojudi is 0 while the switch is checked, -10000 when it is unchecked, and -1000 just for a
     * barcode search. sherched becomes true once a search returns products, and after that
     * toggling the switch reruns the search.
     */
    int mojudi=0;boolean sherched=false;
    MySearchDatabaseHelper db;
    /**
     * Set only when the category request succeeds with code "200". SearchKon and the search button
     * do nothing useful until then.
     */
    boolean cateloaded = false;
    /**
     * is_link marks a search that came in through the "find" extra and still has to run once the
     * categories have arrived.
     */
    TextView txtTitle;boolean is_link=false;
    ImageView imgtitle;
    TextView txtnotif;

    private static final int REQUEST_CAMERA_PERMISSION = 201;
    private static final int SCAN_BARCODE = 202;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getSupportActionBar().hide();
        // The image search button is shown and wired up only when MainInfo.advanceSearch is set.
        if (!MainInfo.advanceSearch){
            findViewById(R.id.btnImageSearch).setVisibility(View.GONE);
        }else{
            findViewById(R.id.btnImageSearch).setVisibility(View.VISIBLE);
            findViewById(R.id.btnImageSearch).setOnClickListener(this);
        }

        txtnotif = findViewById(R.id.txtnotif);
        txtTitle = findViewById(R.id.txttitle);
        btnOK = findViewById(R.id.btnsh);
        txtSrch = findViewById(R.id.txtsh);
        imgtitle = findViewById(R.id.imgtitle);
        btnOK.setOnClickListener(this);
        recBySearch = findViewById(R.id.myRecycler);

        txtTitle.setText("جستجوی محصول");
        txtTitle.setVisibility(View.VISIBLE);
        imgtitle.setVisibility(View.GONE);
        btnserch = findViewById(R.id.btnright);
        mojud = findViewById(R.id.swch);
        mojud.setChecked(true);
        refreshLayout = findViewById(R.id.refresh);
        navigationView = findViewById(R.id.mainnavigation);
        btnserch.setImageResource(R.drawable.ic_back_white_24dp);
        btnbasket = findViewById(R.id.btnleft);

        // In ads mode the basket button is hidden, and so is the fifth bottom-navigation item.
        if (MainInfo.isAds()) {
            btnbasket.setVisibility(View.GONE);
            navigationView.getMenu().getItem(4).setVisible(false);
        }

        btnbasket.setOnClickListener(this);
        spinCat1 = findViewById(R.id.spinnerCat1);
        spinCat2 = findViewById(R.id.spinnerCat2);
        layCat1 = findViewById(R.id.layCat1);
        layCat2 = findViewById(R.id.layCat2);
        layCat2.setVisibility(View.GONE);
        // Placeholder item that keeps spinCat1 in step with the one-entry cats1 list until the
        // real categories replace both.
        spinCat1.setItems(new String[]{"همه کالاها"});
        Catgoryone catgoryone = new Catgoryone();
        catgoryone.setId("0");
        cats1.add(catgoryone);

        findViewById(R.id.btnScan).setOnClickListener(this);
        db = new MySearchDatabaseHelper(getApplicationContext());
        // Loads the stored suggestions so autocomplete works before any search is made in this
        // session.
        srch = db.GetKalamat();
        arrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_dropdown_item_1line,srch);
        txtSrch.setAdapter(arrayAdapter);

        GetCategorys();

        // Only the switch's new state is recorded, and a new request is sent only if an earlier
        // search has already found products.
        mojud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mojud.isChecked()) {
                    mojudi = 0;
                } else {
                    mojudi = -10000;
                }
                if (sherched) {
                    SearchKon();

                }
            }
        });

        // Pull to refresh reloads nothing; it only stops the spinner straight away.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
            }
        });

        if (MyBasket.getSize() != 0) {
            txtnotif.setText(PersianNumber.ChangeToPersian(MyBasket.getSize() + ""));
            txtnotif.setVisibility(View.VISIBLE);
        } else {
            txtnotif.setVisibility(View.GONE);
        }
        // The current item is selected before the listener is attached, so this selection doesn't
        // reach onNavigationItemSelected.
        navigationView.setSelectedItemId(R.id.navi_srch);
        navigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);

        // The keyboard search action hides the keyboard and calls SearchKon. If the categories
        // haven't loaded yet, this call starts a fresh category request rather than searching.
        txtSrch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(txtSrch.getWindowToken(), 0);
                    SearchKon();
                }
                return false;
            }
        });
        // Rebuilds the second-level spinner from the first-level choice. Position 0 means no
        // filter, so catefilter is emptied and SearchKon then sends cat2 as 0. For other
        // positions, cats2 entries whose getCat equals the selected cats1 id are kept. For
        // example, choosing a first-level id "5" keeps every second-level entry with cat "5". If
        // none match, the second row is hidden and catefilter stays empty.
        spinCat1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position == 0) {
                    layCat2.setVisibility(View.GONE);
                    String[] x = {"گروه اصلی را انتخاب کنید"};
                    spinCat2.setItems(x);
                    catefilter = new ArrayList<>();
                } else {
                    layCat2.setVisibility(View.VISIBLE);
                    catefilter = new ArrayList<>();
                    for (int i = 0; i < cats2.size(); i++) {
                        if (cats2.get(i).getCat().equals(cats1.get(position).getId()))
                            catefilter.add(cats2.get(i));
                    }
                    String[] x = new String[catefilter.size()];
                    for (int i = 0; i < catefilter.size(); i++) {
                        x[i] = catefilter.get(i).getCat1name();
                    }
                    spinCat2.setItems(x);
                    if (catefilter.size() < 1) {
                        layCat2.setVisibility(View.GONE);
                        String[] y = {"بدون گروه"};
                        spinCat2.setItems(y);
                    }
                }
            }
        });

        // Both receivers are registered on the application context's LocalBroadcastManager and
        // must be unregistered in onDestroy, or they would outlive the activity and touch its
        // views.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mMessageReceiver,
                new IntentFilter("basketnotif"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mCompletOrder,
                new IntentFilter("complete"));

        txtSrch.requestFocus();
        // A missing extra is treated as an empty string, so only a non-empty "find" value starts a
        // search.
        String x = getIntent().getStringExtra("find");
        if (x==null){x="";}
        if (!x.isEmpty()){
            txtSrch.setText(x);
            is_link=true;
            // The click handler returns early while the categories are still loading. In that case
            // the is_link flag lets GetCategorys run the search once its response arrives.
            btnOK.callOnClick();
        }

    }

    /**
     * Requests both category levels asynchronously, sending two new random strings with each call.
     * A non-successful HTTP status shows its code in a toast. A network failure or an exception
     * thrown while building the call clears the refresh spinner and shows a toast, leaving
     * cateloaded false.
     */
    private void GetCategorys() {
        try {
            refreshLayout.setRefreshing(true);
            APIInterface APIInterface = ir.rallevan.pirankalacoir.webService.APIClient.GetClient().create(APIInterface.class);
            Call<Cate> call = APIInterface.StoreGetCates(Math.random() + "", Math.random() + "");
            call.enqueue(new Callback<Cate>() {
                @Override
                public void onResponse(Call<Cate> call, Response<Cate> response) {
                    refreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // The service signals success by the string "200" in the body, separate
                        // from the HTTP status.
                        if (response.body().getSuccess().equals("200")) {
                            cateloaded = true;
                            cats1 = response.body().getCatgoryone();
                            cats2 = response.body().getCatgorytwo();
                            // The labels are built in cats1 order, so spinner position i always
                            // matches cats1.get(i). The entry with id "0" is relabeled to act as
                            // the "all groups" choice.
                            String[] x = new String[cats1.size()];
                            for (int i = 0; i < cats1.size(); i++) {
                                if (cats1.get(i).getId().equals("0")) {
                                    cats1.get(i).setCatname("همه گروه های کالا");
                                }
                                x[i] = cats1.get(i).getCatname();
                            }
                            spinCat1.setItems(x);
                            // Runs the search deferred from the "find" extra. SearchKon clears
                            // is_link, so it runs only once.
                            if (is_link){SearchKon();}
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), response.code() + "", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Cate> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(getApplicationContext(), "ارتباط خود را با اینترنت بررسی کنید.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            refreshLayout.setRefreshing(false);
            Toast.makeText(getApplicationContext(), "  خطا  ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnleft) {
            if (MyBasket.getSize() > 0) {
                Intent i = new Intent(getApplicationContext(), ActivityBasket.class);
                startActivity(i);
            }
        } else if (id == R.id.btnsh) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(txtSrch.getWindowToken(), 0);
            // Unlike the keyboard action, the button does not trigger a category reload; it is
            // ignored until the categories are in.
            if (!cateloaded) {
                return;
            }
            SearchKon();
        } else if (id == R.id.btnScan) {
            openScanner();
        } else if (id == R.id.btnImageSearch) {

            startActivity(new Intent(this, ActivitySearchByImage.class));
        }
    }

    /**
     * Opens the scanner for a result when camera permission is held, and otherwise asks for it.
     * onRequestPermissionsResult calls this again after the permission is granted.
     */
    public void openScanner() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, ActivityScanBarcode.class);
            startActivityForResult(intent, ActivitySearch.SCAN_BARCODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permission is checked again instead of reading grantResults, so a denial simply does
        // nothing.
        if ((requestCode == REQUEST_CAMERA_PERMISSION) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            openScanner();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case SCAN_BARCODE:

                // The scanned text, read from the "data" extra, becomes the query and is searched
                // with mojudi set to -1000. SearchKon reads mojudi before the request is queued,
                // so the reset one second later affects only later searches. The reset also clears
                // the query box.
                if (resultCode == RESULT_OK) {

                    txtSrch.setText(data.getStringExtra("data"));
                    mojudi = -1000;
                    SearchKon();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mojudi = 0;
                            txtSrch.setText("");
                        }
                    }, 1000);
                }


                break;
        }
    }

    public void serchClick(View view) {
        this.finish();
    }

    ArrayAdapter<String> arrayAdapter;
    String[] srch;

    /**
     * Validates and trims the query, reads the category filter, and sends the search along with
     * the user's registration data. On success it fills the recycler and harvests suggestions. If
     * the categories are missing it only starts GetCategorys and returns without searching.
     */
    private void SearchKon() {
        if (!cateloaded) {
            GetCategorys();
            return;
        }
        is_link=false;
        String sh = txtSrch.getText().toString();
        if (sh.equals("")) {
            return;
        }
        // Only one space is stripped from each end. For example, " tile " becomes "tile", but "
        // tile" keeps one leading space.
        if (sh.substring(sh.length() - 1).equals(" ")) {
            sh = sh.substring(0, sh.length() - 1);
        }
        if (sh.length() > 0 && sh.substring(0, 1).equals(" ")) {
            sh = sh.substring(1);
        }

        // Category ids are parsed as ints, and the spinner indexes map straight into cats1 and
        // catefilter because both lists were built in spinner order.
        cat1 = Integer.parseInt(cats1.get(spinCat1.getSelectedIndex()).getId());
        if (catefilter.size() > 0) {
            cat2 = Integer.parseInt(catefilter.get(spinCat2.getSelectedIndex()).getId());
        } else {
            cat2 = 0;
        }

        // A query made only of spaces is dropped here, after the category values have already been
        // read.
        if (sh.replace(" ", "").length() < 1) {
            return;
        }
        try {
            refreshLayout.setRefreshing(true);
            APIInterface APIInterface = APIClient.GetClient().create(APIInterface.class);
            MyDatabaseHelper myDB = new MyDatabaseHelper(this);
            int omkhr = 0;
            int user = 0;
            // omkhr and user stay 0 for a device that has not registered. The stored id goes
            // through PersianNumber.ChangeToEnglish before it is parsed.
            if (myDB.HaveRegister()) {
                omkhr = myDB.GetOmKhor();
                user = Integer.parseInt(PersianNumber.ChangeToEnglish(myDB.GetId()));
            }
            Call<Products> call = APIInterface.ProductsByShearch("API_KEY_PLACEHOLDER", sh, mojudi, cat1, cat2, omkhr, user);
            // The callback can capture only an effectively final local, and sh was reassigned
            // while trimming.
            final String finalSh = sh;
            call.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {

                    // Root content view used as the anchor for ShowMessage.
                    View view = findViewById(android.R.id.content);
                    refreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess().equals("200")) {
                            pBySearch = response.body().getProducts();
                            MyDatabaseHelperHelp myDatabaseHelperHelp = new MyDatabaseHelperHelp(ActivitySearch.this);
                            // A stored "BIG" help flag picks a two-column grid; without it the
                            // results are shown as a single-column list.
                            if (myDatabaseHelperHelp.HaveHelp("BIG")) {
                                adapterBySearch = new ProductListAdapter(pBySearch, ActivitySearch.this);
                                recBySearch.setLayoutManager(new GridLayoutManager(ActivitySearch.this, 2));
                                recBySearch.setAdapter(adapterBySearch);
                            } else {
                                adapterBySearch = new ProductListAdapter(pBySearch, ActivitySearch.this);
                                recBySearch.setLayoutManager(new LinearLayoutManager(ActivitySearch.this));
                                recBySearch.setAdapter(adapterBySearch);
                            }
                            if (pBySearch.size() < 1) {
                                recBySearch.setVisibility(View.GONE);
                                findViewById(R.id.notfound).setVisibility(View.VISIBLE);
                                ShowMessage.MessageShow(getApplicationContext(), view, "  موردی یافت نشد...!  ", 1);
                                // A query with no results is removed from the stored suggestions.
                                db.DeleteKalame(finalSh);
                            } else {
                                recBySearch.setVisibility(View.VISIBLE);
                                findViewById(R.id.notfound).setVisibility(View.GONE);
                                sherched = true;
                                // Save the query and its neighbouring words from product names as suggestions
                                for (int i = 0; i < pBySearch.size(); i++) {
                                    // The Arabic yeh is replaced by the Persian yeh in both the
                                    // name and the query, so the two spellings match.
                                    String name = pBySearch.get(i).getPName().replace("ي", "ی");
                                    String kalam = finalSh.replace("ي", "ی");
                                    // Worked example: name "large white tile", query "white".
                                    // Splitting on " white" gives ["large", " tile"]. The first
                                    // part yields "large white", and the second yields "large
                                    // white tile". zz[1] is used because the leading space makes
                                    // zz[0] empty. When the query ends the name, ali has one
                                    // element and only the prefix pair is stored.
                                    if (name.contains(" " + kalam)) {
                                        db.InsertKalame(kalam);
                                        String[] ali = name.split(Pattern.quote(" " + kalam));
                                        if (ali.length > 0) {
                                            String[] zz = (ali[0].split(" "));
                                            name = zz[zz.length - 1] + " " + kalam;
                                            db.InsertKalame(name);
                                        }
                                        if (ali.length > 1) {
                                            try {
                                                String[] zz = (ali[1].split(" "));
                                                name = name + " " + zz[1];
                                                db.InsertKalame(name);
                                            } catch (Exception e) {
                                            }
                                        }
                                    } else {
                                        // Here the query appears at the start of the name or
                                        // inside a word. For "white tile", splitting gives ["", "
                                        // tile"], which yields "white tile". Any indexing error,
                                        // such as when nothing follows the query, is swallowed, so
                                        // only the bare query is kept.
                                        if (name.contains(kalam)) {
                                            db.InsertKalame(kalam);
                                            String[] ali = name.split(Pattern.quote(kalam));
                                            if (ali.length > 0) {
                                                try {
                                                    String[] zz = (ali[1].split(" "));
                                                    name = kalam + " " + zz[1];
                                                    db.InsertKalame(name);
                                                } catch (Exception e) {
                                                }
                                            }
                                        } else {
                                            db.InsertKalame(kalam);
                                        }
                                    }
                                }
                                // The suggestions are reloaded and a new adapter is attached, so
                                // the dropdown shows the words just stored.
                                srch=db.GetKalamat();
                                arrayAdapter = new ArrayAdapter<>(getApplicationContext(),android.R.layout.simple_dropdown_item_1line,srch);
                                txtSrch.setAdapter(arrayAdapter);
                            }
                        } else {
                            // A body code other than "200" is shown to the user as it is, both as
                            // a toast and as a message.
                            Toast.makeText(getApplicationContext(), response.body().getSuccess(), Toast.LENGTH_LONG).show();
                            ShowMessage.MessageShow(getApplicationContext(), view, response.body().getSuccess(), 0);
                        }
                    } else {
                        ShowMessage.MessageShow(getApplicationContext(), view, "  خطا...!  ", 0);
                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    View view = findViewById(android.R.id.content);
                    ShowMessage.MessageShow(getApplicationContext(), view, "متاسفانه ارتباط بین دستگاه شما و " + getResources().getString(R.string.app_name) + " برقرار نشد. لطفا دوباره تلاش کنید.", 0);
                }
            });
        } catch (Exception ex) {
            refreshLayout.setRefreshing(false);
            View view = findViewById(android.R.id.content);
            ShowMessage.MessageShow(getApplicationContext(), view, ex.getMessage(), 0);
        }
    }

    /**
     * This field initializer runs before onCreate, so the listener attached there is already this
     * activity.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = this;
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        Intent returnIntent = new Intent();
        int itemId = menuItem.getItemId();
        if (itemId == R.id.navi_home) {
            returnIntent.putExtra("menu", 0);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            return true;

        } else if (itemId == R.id.navi_cat) {
            returnIntent.putExtra("menu", 1);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            return true;

        } else if (itemId == R.id.navi_srch) {
            return true;

        } else if (itemId == R.id.navi_prof) {
            returnIntent.putExtra("menu", 2);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            return true;

        } else if (itemId == R.id.navi_basket) {
            returnIntent.putExtra("menu", 3);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            return true;
        }
        finish();
        return true;
    }

    int cat1 = 0, cat2 = 0;

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mCompletOrder);
        super.onDestroy();
    }

    /**
     * Closes this screen when a "complete" broadcast arrives.
     */
    public BroadcastReceiver mCompletOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * On a "basketnotif" broadcast, redraws the basket badge the same way onCreate does: Persian
     * digits when the basket is non-empty, hidden when it is empty.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MyBasket.getSize() != 0) {
                txtnotif.setText(PersianNumber.ChangeToPersian(MyBasket.getSize() + ""));
                txtnotif.setVisibility(View.VISIBLE);
            } else {
                txtnotif.setVisibility(View.GONE);
            }
        }
    };

}
