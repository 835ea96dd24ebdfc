/*
 * Builds a color list as text in txtColors, with entries joined by " - ", starting from the
 * "colors" extra and picking from colors loaded from the server, then returns that text.
 * onPostResume wires the buttons and calls GetColors, whose callback stores the list and fills the
 * spinner through setSpinner. Add puts the selected color at the front of the text, Remove deletes
 * it, and both use hasColor, which splits the current text, to check membership first. OK returns
 * the text as it stands.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.Model.Color;
import ir.rallevan.pirankalacoir.Model.Colors;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySelectColor extends AppCompatActivity implements View.OnClickListener {

    MaterialSpinner spinColors;
    SwipeRefreshLayout refreshLayout;
    TextView txtcolor;
    List<Color> colors = new ArrayList<>();
    /**
     * After a load it points to the same list as colors; its order matches the spinner items, so
     * the selected index picks the color.
     */
    List<Color> colorFilter = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_color);
        TextView txt = findViewById(R.id.txtColors);
        // Shows the incoming colors; txtcolor, looked up later, points to this same view.
        txt.setText(getIntent().getStringExtra("colors"));
    }

    @Override
    protected void onPostResume() {
        // Forces a right-to-left layout direction before the title is set; the buttons are rewired
        // and the colors fetched again on every resume.
        final Configuration configuration = getResources().getConfiguration();
        configuration.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        getSupportActionBar().setTitle("تعیین رنگبندی");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onPostResume();

        findViewById(R.id.btnAdd).setOnClickListener(this);
        findViewById(R.id.btnRemove).setOnClickListener(this);
        findViewById(R.id.btnOK).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        txtcolor = (TextView) findViewById(R.id.txtColors);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetColors();
            }
        });
        spinColors = (MaterialSpinner) findViewById(R.id.spinnerColors);
        GetColors();
    }

    private void GetColors() {
        try {
            refreshLayout.setRefreshing(true);
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            // Two new random numeric strings are sent with each request.
            Call<Colors> call = apiInterface.GetColors("" + Math.random(), "" + Math.random());
            call.enqueue(new Callback<Colors>() {
                @Override
                public void onResponse(Call<Colors> call, Response<Colors> response) {
                    refreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // A body success value other than "200" is shown in a toast; an HTTP
                        // failure only stops the refresh spinner.
                        if (response.body().getSuccess().equals("200")) {
                            colors = response.body().getColors();
                            // Assignment shares the list, so colors and colorFilter refer to the
                            // same object.
                            colorFilter = colors;
                            setSpinner();
                        } else {
                            Toast.makeText(getApplicationContext(), "" + response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Colors> call, Throwable t) {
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
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btnAdd) {
            // Does nothing until colors have loaded.
            if (colorFilter.isEmpty())
                return;
            String color = colorFilter.get(spinColors.getSelectedIndex()).getColor();
            if (hasColor(color))
                return;

            // New colors go to the front: text "Red" plus a chosen "Blue" becomes "Blue - Red".
            if (txtcolor.getText().toString().length() <= 0)
                txtcolor.setText(color);
            else
                txtcolor.setText(color + " - " + txtcolor.getText().toString());
        } else if (vid == R.id.btnRemove) {
            if (colorFilter.isEmpty())
                return;
            String color = colorFilter.get(spinColors.getSelectedIndex()).getColor();
            if (!hasColor(color))
                return;
            String s[] = txtcolor.getText().toString().split(" - ");

            // hasColor has already confirmed the color is present, so a single entry must be that
            // color and the text is cleared.
            if (s.length <= 1)
                txtcolor.setText("");
            else {
                List<String> rest = new ArrayList<>(Arrays.asList(s));
                // remove(Object) drops the first equal entry; removing "Red" from "Blue - Red"
                // leaves "Blue".
                rest.remove(color);
                txtcolor.setText(TextUtils.join(" - ", rest));
            }
        } else if (vid == R.id.btnOK) {
            Intent intent = new Intent();
            intent.putExtra("colors", txtcolor.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else if (vid == R.id.btnCancel) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private boolean hasColor(String color) {
        // Matches whole entries only, so "Red" is not found in "Dark Red".
        return Arrays.asList(txtcolor.getText().toString().split(" - ")).contains(color);
    }

    private void setSpinner() {
        String[] items = new String[colorFilter.size()];
        for (int i = 0; i < colorFilter.size(); i++)
            items[i] = colorFilter.get(i).getColor();
        spinColors.setItems(items);
    }
}
