/*
 * Shows one web page full-screen. The address comes in the "url" intent extra; it is shown as the
 * title text and loaded into the WebView. A progress bar is visible from the start of each page
 * load until it finishes. The back button only closes the activity.
 */
package ir.rallevan.pirankalacoir;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityBrowser extends AppCompatActivity {
    WebView webView;
    ProgressBar progressBar;
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        getSupportActionBar().hide();

        // A missing extra becomes "", so both the title and loadUrl get a non-null string.
        url = getIntent().getStringExtra("url");
        if (url == null) url = "";

        webView = findViewById(R.id.webBrowser);
        progressBar = findViewById(R.id.progressBar);
        ((TextView) findViewById(R.id.txtBrowserTitle)).setText(url);
        findViewById(R.id.btnBrowserBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, clicked links load inside this WebView rather than leaving the
        // app. Its start and finish callbacks toggle the progress bar for every page load,
        // redirects included.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }
}
