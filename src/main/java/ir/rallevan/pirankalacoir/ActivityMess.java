/*
 * Shows a title and a message passed in the intent extras "title" and "message" on a screen
 * without an action bar, and closes when the close button is tapped.
 */
package ir.rallevan.pirankalacoir;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityMess extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess);
        // The action bar is hidden only when the theme provides one, so a theme without it does
        // not crash here.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // A missing extra comes back null and is shown as empty text instead.
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        ((TextView) findViewById(R.id.txtMessTitle)).setText(title == null ? "" : title);
        ((TextView) findViewById(R.id.txtMessage)).setText(message == null ? "" : message);
        findViewById(R.id.btnMessClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
