/*
 * Lets the user pick a delivery slot from a two-column grid that pairs every stored date with
 * every stored time, and returns RESULT_OK to the caller once a slot is saved. getData builds the
 * date-time cross product from MainDb and binds it to a fresh DatesAdapter; both onCreate and
 * prepare call it. prepare runs on every resume and sets the right-to-left layout, the action bar
 * and the OK button. The button checks the "selected_date" setting, which this file only reads,
 * before recording "date_selected" and finishing.
 */
package ir.rallevan.pirankalacoir;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Adapter.DatesAdapter;
import ir.rallevan.pirankalacoir.Adapter.TimesAdapter;
import ir.rallevan.pirankalacoir.Model.StringValue;
import ir.rallevan.pirankalacoir.myClasses.Globals;
import ir.rallevan.pirankalacoir.myClasses.MainDb;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectDeliveryDate extends AppCompatActivity {

    TimesAdapter timesAdapter;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostResume() {

        // prepare runs before the superclass call on every resume, so the grid and the OK listener
        // are rebuilt each time.
        prepare();
        super.onPostResume();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_delivery_date);
        getData();
    }

    private void prepare() {
        Configuration configuration = getResources().getConfiguration();
        configuration.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        getSupportActionBar().setTitle("انتخاب زمان تحویل سفارش");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getData();
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainDb mainDb = new MainDb(SelectDeliveryDate.this);
                // A stored value shorter than 10 characters, including an empty one, counts as no
                // slot chosen.
                if (mainDb.GetSetting("selected_date").length() < 10)
                    Globals.ShowMessage(SelectDeliveryDate.this, "روز و ساعت ارسال را مشخص کنید", 3, 1);
                else {
                    mainDb.SetSetting("date_selected", "true");
                    SetRes();
                }
            }
        });
    }

    private void SetRes() {
        // RESULT_OK tells the launching activity that a slot was confirmed; backing out leaves the
        // default result.
        setResult(RESULT_OK);
        finish();
    }

    private void getData() {
        MainDb mainDb = new MainDb(this);
        List<StringValue> dates = mainDb.GetDates();
        List<StringValue> times = mainDb.GetTimes();
        List<StringValue> values = new ArrayList<>();
        // The output is ordered by date, then by time. For example, 3 dates and 2 times give 6
        // cells: date 1 with each time, then date 2, then date 3.
        for (int i = 0; i < dates.size(); i++) {
            for (int j = 0; j < times.size(); j++) {
                StringValue value = new StringValue();
                // val2 is the two-line display text, while val1 joins the date and time values
                // with " - ".
                value.setVal2(dates.get(i).getVal2() + "\n" + "بین " + times.get(j).getVal1());
                value.setVal1(dates.get(i).getVal1() + " - " + times.get(j).getVal1());
                values.add(value);
            }
        }

        RecyclerView recDates = findViewById(R.id.recycler_dates);
        DatesAdapter adapterDate = new DatesAdapter(values, this);
        recDates.setLayoutManager(new GridLayoutManager(this, 2));
        recDates.setAdapter(adapterDate);
    }
}
