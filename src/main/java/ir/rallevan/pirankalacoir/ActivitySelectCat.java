/*
 * Lets the user pick a main category, one of the subcategories the server lists under it, and a
 * set of extra main categories, then returns the choice to the calling activity. onCreate reads
 * the earlier extra choices as a string. onPostResume wires the views and calls GetCategorys,
 * whose callback fills cats1 and cats2, calls SetCategorysMore to turn that string into catsMore
 * entries shown in a grid, then fills both main spinners. Picking in spinCat1 rebuilds catefilter
 * and spinCat2 from cats2, and onClick returns the result on OK, cancels, or appends to catsMore
 * on Add.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.Adapter.CategoriesMoreAdapter;
import ir.rallevan.pirankalacoir.Model.Cate;
import ir.rallevan.pirankalacoir.Model.Catgoryone;
import ir.rallevan.pirankalacoir.Model.Catgorytwo;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySelectCat extends AppCompatActivity implements View.OnClickListener {

    MaterialSpinner spinCat1, spinCat2, spinCatMore;
    SwipeRefreshLayout refreshLayout;
    /**
     * Main categories from the server, index-aligned with the items of spinCat1 and spinCatMore,
     * so a spinner's selected index is used directly as a list index.
     */
    List<Catgoryone> cats1 = new ArrayList<>();
    List<Catgoryone> catsMore = new ArrayList<>();
    List<Catgorytwo> cats2 = new ArrayList<>();
    /**
     * Subcategories of the current main choice, index-aligned with the items of spinCat2; it stays
     * empty when the main choice has no subcategories.
     */
    List<Catgorytwo> catefilter = new ArrayList<>();
    /**
     * Comma-separated ids, each wrapped in hyphens, e.g. "-3-,-7-"; it is parsed once after the
     * first load and then emptied, and rebuilt in the same form on OK.
     */
    String categories = "";
    CategoriesMoreAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cat);

        categories = getIntent().getStringExtra("cates");
        if (categories == null)
            categories = "";
        // The ids go through PersianNumber.ChangeToEnglish here because SetCategorysMore later
        // reads them with Integer.parseInt.
        categories = PersianNumber.ChangeToEnglish(categories);
    }

    @Override
    protected void onPostResume() {
        // Sets a right-to-left layout direction from the Persian locale before the title is set.
        // Because this method runs on every resume, the listeners are rewired and the categories
        // fetched again each time the activity returns to the foreground.
        final Configuration configuration = getResources().getConfiguration();
        configuration.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        getSupportActionBar().setTitle("انتخاب دسته بندی");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onPostResume();

        findViewById(R.id.btnOK).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnAdd).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetCategorys();
            }
        });
        spinCat1 = (MaterialSpinner) findViewById(R.id.spinnerCat1);
        spinCat2 = (MaterialSpinner) findViewById(R.id.spinnerCat2);
        spinCatMore = (MaterialSpinner) findViewById(R.id.spinnerCatMore);
        spinCat1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Position 0 is the prompt item (the entry GetCategorys relabels), so spinCat2
                // gets a single prompt item and catefilter is not rebuilt.
                if (position == 0) {
                    spinCat2.setItems(new String[]{"گروه اصلی را انتخاب کنید"});
                    return;
                }
                catefilter = new ArrayList<>();
                // Keeps the cats2 entries whose getCat() equals the chosen main category's id;
                // picking a main category with id "5" keeps every subcategory whose cat is "5".
                for (int i = 0; i < cats2.size(); i++) {
                    if (cats2.get(i).getCat().equals(cats1.get(position).getId()))
                        catefilter.add(cats2.get(i));
                }
                String[] items = new String[catefilter.size()];
                for (int i = 0; i < catefilter.size(); i++)
                    items[i] = catefilter.get(i).getCat1name();
                spinCat2.setItems(items);
                // With no matches, spinCat2 shows one placeholder item while catefilter stays
                // empty, so OK sends cat2 as "0" and adds nothing to the name.
                if (catefilter.size() < 1)
                    spinCat2.setItems(new String[]{"بدون گروه"});
            }
        });

        GetCategorys();

    }

    private void GetCategorys() {
        try {
            // The refresh spinner stays on until the callback or the catch below turns it off.
            refreshLayout.setRefreshing(true);
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // Two new random numeric strings are sent on each call, so no two requests carry the
            // same values.
            Call<Cate> call = apiInterface.StoreGetCates("" + Math.random(), "" + Math.random());
            call.enqueue(new Callback<Cate>() {
                @Override
                public void onResponse(Call<Cate> call, Response<Cate> response) {
                    refreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // Success needs both an HTTP success and a body success field of "200";
                        // any other body value leaves the spinners as they were and shows nothing.
                        if (response.body().getSuccess().equals("200")) {
                            cats1 = response.body().getCatgoryone();
                            cats2 = response.body().getCatgorytwo();
                            // Runs after cats1 is replaced, because SetCategorysMore looks its ids
                            // up in cats1.
                            SetCategorysMore();

                            String[] items = new String[cats1.size()];
                            for (int i = 0; i < cats1.size(); i++) {
                                // The entry with id "0" gets a prompt label; the position 0 checks
                                // in the spinner listener and onClick treat the first item as this
                                // prompt.
                                if (cats1.get(i).getId().equals("0"))
                                    cats1.get(i).setCatname("انتخاب کنید");
                                items[i] = cats1.get(i).getCatname();
                            }
                            spinCat1.setItems(items);
                            spinCatMore.setItems(items);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "" + response.code(), Toast.LENGTH_SHORT).show();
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

    private void SetCategorysMore() {
        if (categories.length() > 0) {
            String[] items = categories.split(",");
            for (int i = 0; i < items.length; i++) {

                // Strips the hyphens and parses the number, so "-12-" becomes 12 and matches the
                // cats1 entry whose id is "12"; ids with no match in cats1 are skipped.
                int catt = Integer.parseInt(items[i].replace("-", ""));
                for (int j = 0; j < cats1.size(); j++) {
                    if (cats1.get(j).getId().equals(catt + "")) {
                        catsMore.add(cats1.get(j));
                        break;
                    }
                }
            }
            // Emptying the string means later refreshes only rebuild the grid from catsMore and do
            // not parse the ids again.
            categories = "";
        }
        adapter = new CategoriesMoreAdapter(catsMore, this);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        // Shows the extra categories in a three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOK) {
            // OK needs a real main choice, an index above the prompt at 0.
            int pos_cat = spinCat1.getSelectedIndex();
            if (pos_cat <= 0) {
                Toast.makeText(this, "گروه اصلی را انتخاب کنید...!", Toast.LENGTH_SHORT).show();
                return;
            }
            int pos2_cat = spinCat2.getSelectedIndex();
            String catname = cats1.get(pos_cat).getCatname();
            String catid = cats1.get(pos_cat).getId();
            String catid2 = "0";
            // The subcategory is added only when catefilter has entries; main "A" with sub "B"
            // gives the name "A > B" and cat2 set to B's id.
            if (catefilter.size() > 0) {
                catname += " > " + catefilter.get(pos2_cat).getCat1name();
                catid2 = catefilter.get(pos2_cat).getId();
            }
            categories = "";
            // Rebuilds the string in the input format: catsMore ids 3 and 7 give "-3-,-7-", with
            // no comma after the last one.
            for (int i = 0; i < catsMore.size(); i++) {
                categories += "-" + catsMore.get(i).getId() + "-";
                if (i + 1 < catsMore.size())
                    categories += ",";
            }

            Intent intent = new Intent();
            intent.putExtra("cat1", catid);
            intent.putExtra("cat2", catid2);
            intent.putExtra("catname", catname);
            intent.putExtra("cats", PersianNumber.ChangeToEnglish(categories));
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.btnCancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.btnAdd) {
            // Add uses the same rule as OK: index 0 is the prompt and is refused.
            int posMore = spinCatMore.getSelectedIndex();
            if (posMore <= 0) {
                Toast.makeText(this, "گروه اصلی را انتخاب کنید...!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The id is parsed to an int and turned back into text for the comparison below; if
            // that id is already in catsMore, nothing is added.
            int catmo = Integer.parseInt(PersianNumber.ChangeToEnglish(cats1.get(posMore).getId()));
            for (int i = 0; i < catsMore.size(); i++) {
                if (catsMore.get(i).getId().equals(catmo + ""))
                    return;
            }
            catsMore.add(cats1.get(posMore));
            // A new adapter and layout manager are set after each add, so the grid shows the full
            // catsMore list.
            adapter = new CategoriesMoreAdapter(catsMore, this);
            RecyclerView recyclerView = findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
        }
    }
}
