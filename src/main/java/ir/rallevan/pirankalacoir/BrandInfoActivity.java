/*
 * Shows a brand's details: its name as title and text, its image from the server, and two optional
 * HTML sections, the brief and the content, each in a WebView. All setup runs in onPostResume,
 * guarded by the prepared flag, and reads the extras name, img, brief and content from the
 * launching intent. Both WebViews get a MyChrome client, which lays a page's full-screen view over
 * the whole window and restores the window when the page leaves full screen.
 */
package ir.rallevan.pirankalacoir;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.webService.userInfo;

import java.util.Locale;

public class BrandInfoActivity extends AppCompatActivity {
    /**
     * Set at the end of the first onPostResume pass, so views are filled once per activity
     * instance and later resumes skip the setup; a recreated activity starts with false and
     * repeats it.
     */
    boolean prepared=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_info);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow enabled in onPostResume acts like the back button.
        if(itemId == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if(!prepared) {

            Configuration config = getResources().getConfiguration();
            // Forces right-to-left layout direction through the resource configuration before the
            // views below are filled.
            config.setLayoutDirection(new Locale("fa"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            String title = getIntent().getStringExtra("name");
            getSupportActionBar().setTitle(title);
            String img = getIntent().getStringExtra("img");
            ((TextView) findViewById(R.id.name)).setText(title);
            // The image URL is userInfo.getBaseUrl() followed by the img extra; Glide shows
            // R.mipmap.noimage if the load fails.
            Glide.with(this).load(userInfo.getBaseUrl() + img).error(R.mipmap.noimage).into(((ImageView) findViewById(R.id.img)));
            String brief = getIntent().getStringExtra("brief");
            // The brief is shown only when it has more than 10 characters once spaces are removed.
            // For example, "  abc def  " becomes "abcdef", which has 6 characters, so the view is
            // hidden.
            if (brief.replace(" ", "").length() > 10) {
                findViewById(R.id.webBrief).setVisibility(View.VISIBLE);
                WebView web = (WebView) findViewById(R.id.webBrief);
                // Wraps the brief in a right-to-left page whose iransans font comes from the app
                // assets; the brief is inserted as raw HTML.
                String summary = "<html lang=\"fa\" dir=\"rtl\"><head><style type=\"text/css\">@font-face {font-family: iransans; src: url('file:///android_asset/fonts/iransans.ttf');}" +
                        "body {font-family: 'iransans'; font-size:14px;}" +
                        "</style></head>" +
                        "<body style=\"font-family: iransans\"> " + brief + "</body></html>";
                web.getSettings().setJavaScriptEnabled(true);
                web.getSettings().setSupportZoom(true);
                web.getSettings().setDomStorageEnabled(true);
                web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                MyChrome myChrome;
                myChrome = new MyChrome();
                web.setWebChromeClient(myChrome);
                // Loads the page as UTF-8 HTML with neither a base URL nor a history URL.
                web.loadDataWithBaseURL(null, summary, "text/html; charset=utf-8", "UTF-8", null);
            } else
                findViewById(R.id.webBrief).setVisibility(View.GONE);


            String content = getIntent().getStringExtra("content");
            // Same 10-character test as the brief, but here the whole cardContent container is
            // shown or hidden, while the HTML goes into webContent.
            if (content.replace(" ", "").length() > 10) {
                findViewById(R.id.cardContent).setVisibility(View.VISIBLE);
                WebView web = (WebView) findViewById(R.id.webContent);
                String summary = "<html lang=\"fa\" dir=\"rtl\"><head><style type=\"text/css\">@font-face {font-family: iransans; src: url('file:///android_asset/fonts/iransans.ttf');}" +
                        "body {font-family: 'iransans'; font-size:14px;}" +
                        "</style></head>" +
                        "<body style=\"font-family: iransans\"> " + content + "</body></html>";
                web.getSettings().setJavaScriptEnabled(true);
                web.getSettings().setSupportZoom(true);
                web.getSettings().setDomStorageEnabled(true);
                web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                MyChrome myChrome;
                myChrome = new MyChrome();
                web.setWebChromeClient(myChrome);
                web.loadDataWithBaseURL(null, summary, "text/html; charset=utf-8", "UTF-8", null);
            } else
                findViewById(R.id.cardContent).setVisibility(View.GONE);
            prepared=true;
        }
    }
    /**
     * Handles full-screen requests from the web pages: the view handed to onShowCustomView is
     * added over the whole window, and onHideCustomView removes it again. The window's UI
     * visibility and requested orientation are saved before showing and restored after hiding.
     */
    private class MyChrome extends WebChromeClient {

        /**
         * mCustomView is non-null only while a full-screen view is shown; the two saved ints hold
         * what onShowCustomView found before it changed the window.
         */
        private View mCustomView;
        private CustomViewCallback customViewCallback;
        protected FrameLayout frameLayout;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        public MyChrome() {}


        /**
         * Poster bitmap the WebView uses for a video before playback, decoded from
         * R.drawable.default_poster.
         */
        public Bitmap getDefaultVideoPoster()
        {
            if (BrandInfoActivity.this == null)
            {
                return null;
            }
            return BitmapFactory.decodeResource(BrandInfoActivity.this.getResources(), R.drawable.default_poster);
        }


        /**
         * The view is removed and cleared first, then the saved visibility and orientation are put
         * back, and only then is the WebView told through the callback that the view is gone; the
         * callback is dropped last.
         */
        public void onHideCustomView()
        {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }


        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // A request that arrives while a view is already shown hides the current one instead
            // of showing the new one.
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // Saved before the window is changed so that onHideCustomView can restore both values.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }
}
