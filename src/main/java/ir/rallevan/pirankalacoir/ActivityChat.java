/*
 * Opens the page named by the "url" extra in a WebView with JavaScript enabled. A circular
 * progress indicator shows while each page loads, and the up arrow closes the screen.
 */
package ir.rallevan.pirankalacoir;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityChat extends AppCompatActivity {

    WebView webView;
    ProgressBar prgrs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        getSupportActionBar().setTitle("گفتگوی آنلاین");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = findViewById(R.id.webview);
        prgrs = findViewById(R.id.progress_cir);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client keeps navigation inside this WebView and drives the indicator: visible when a
        // page starts, gone when it finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                prgrs.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                prgrs.setVisibility(View.GONE);
            }
        });
        // A null or empty url loads nothing, so the WebView stays blank.
        String url = getIntent().getStringExtra("url");
        if (url != null && url.length() > 0)
            webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow arrives as android.R.id.home; any other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
