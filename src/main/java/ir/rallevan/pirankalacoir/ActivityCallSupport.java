/*
 * Builds a list of support phone numbers from the one text returned by MainInfo.getTell(). That
 * text is passed through PersianNumber.ChangeToEnglish and split on every run of characters other
 * than digits and '+'. Each piece longer than four characters becomes a SupportCall row in a
 * CallsAdapter. The up arrow closes the screen.
 */
package ir.rallevan.pirankalacoir;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Adapter.CallsAdapter;
import ir.rallevan.pirankalacoir.Model.SupportCall;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;

import java.util.ArrayList;
import java.util.List;

public class ActivityCallSupport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_support);
        getSupportActionBar().setTitle("تماس با پشتیبانی");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        List<SupportCall> calls = new ArrayList<>();
        // Example: "021-1234567 / +98912" splits into "021", "1234567" and "+98912". "021" is
        // dropped by the length test, which leaves two rows.
        for (String number : PersianNumber.ChangeToEnglish(MainInfo.getTell()).split("[^0-9+]+")) {
            if (number.length() > 4) {
                SupportCall call = new SupportCall();
                call.setPhone(number);
                calls.add(call);
            }
        }
        TextView txt = findViewById(R.id.txtinfo);
        // The info text appears only when no number passed the filter, which covers an empty or
        // digit-free text.
        txt.setVisibility(calls.size() > 0 ? View.GONE : View.VISIBLE);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new CallsAdapter(calls, this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
