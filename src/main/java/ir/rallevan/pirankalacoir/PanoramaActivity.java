/*
 * Full-screen viewer that renders the HTML passed in the "pano" extra inside a WebView, with
 * JavaScript, DOM storage, zoom and pop-up windows allowed. A loading view is shown while the page
 * loads. The close button finishes the activity.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class PanoramaActivity extends AppCompatActivity {

    int panoramaId = 0;
    String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama);

        getSupportActionBar().hide();

        Intent intent = getIntent();
        panoramaId = intent.getIntExtra("id", 0);
        // A missing extra becomes an empty string, so the WebView loads an empty page instead of
        // receiving null.
        content = intent.getStringExtra("pano");
        if(content == null)
            content = "";

        PrepareWebView();

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void PrepareWebView() {

        WebView webView = findViewById(R.id.PanoramaWebView);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The charset is given in the MIME type so that non-ASCII text in the HTML is decoded as
        // UTF-8.
        webView.loadData(content, "text/html; charset=utf-8", "UTF-8");

        // loadData only schedules the load, so the client set right afterwards still receives that
        // page's start and finish events.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading indicator is shown when a page starts and hidden again in
                // onPageFinished.
                findViewById(R.id.loading).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                findViewById(R.id.loading).setVisibility(View.GONE);
            }
        });

    }

}
