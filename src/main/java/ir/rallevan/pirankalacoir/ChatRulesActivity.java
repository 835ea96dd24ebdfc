/*
 * Shows the chat rules, read from a string resource and rendered as HTML, with an OK button that
 * closes the screen. It sets ChConstants.showrah on creation and, when destroyed, passes the key
 * CHATRULE to MyDatabaseHelperHelp.InsertHelpData.
 */
package ir.rallevan.pirankalacoir;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.pirankalacoir.ChatModel.ChConstants;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelperHelp;

public class ChatRulesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_rules);
        ChConstants.showrah=true;
        getSupportActionBar().setTitle("تعاریف و قوانین گفتگو");
        TextView txt=(TextView)findViewById(R.id.txt);

        String html=getResources().getString(R.string.chat_rule);

        // Html.fromHtml with a mode flag exists from Android N; older versions use the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            txt.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            txt.setText(Html.fromHtml(html));
        }
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, including one caused by a configuration change, so InsertHelpData
        // can be called more than once for a single visit.
        MyDatabaseHelperHelp myDT = new MyDatabaseHelperHelp(this);
        myDT.InsertHelpData("CHATRULE");
        super.onDestroy();
    }
}
