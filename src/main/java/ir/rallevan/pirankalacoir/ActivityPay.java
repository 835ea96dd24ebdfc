/*
 * Runs a payment page inside a WebView and turns its outcome into an activity result. onCreate
 * reads the gateway and order fields from the launching Intent, sets up the header views and
 * attaches a WebViewClient. It then POSTs those fields to the server's payment script. When each
 * page finishes loading, its document title is read as a status code: 200 sets RESULT_OK, 400 and
 * 401 set RESULT_CANCELED, and in those three cases the activity closes itself three seconds
 * later. Any other title is simply shown in the header.
 */
package ir.rallevan.pirankalacoir;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.pirankalacoir.webService.userInfo;

public class ActivityPay extends AppCompatActivity {
    /**
     * These are raw Intent extras copied into the POST body. A missing extra is null, and string
     * concatenation writes it into the body as the text null.
     */
    String merch;
    String user;
    String pass;
    String mobile;
    String orid;
    String amount;
    String paymant;

    ImageButton btnclose, btnleft;
    ImageView titleimage;
    TextView txttitle;
    WebView pay;
    ProgressBar prg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        getSupportActionBar().hide();
        merch = getIntent().getStringExtra("merch");
        user = getIntent().getStringExtra("user");
        pass = getIntent().getStringExtra("pass");
        mobile = getIntent().getStringExtra("mobile");
        orid = getIntent().getStringExtra("orid");
        amount = getIntent().getStringExtra("amount");
        paymant = getIntent().getStringExtra("paymant");

        // The shared header's right button becomes a close icon. The left button and the title
        // image are hidden because this screen uses neither.
        btnclose = findViewById(R.id.btnright);
        btnclose.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_black_24dp));
        btnleft = findViewById(R.id.btnleft);
        btnleft.setVisibility(View.GONE);
        titleimage = findViewById(R.id.imgtitle);
        titleimage.setVisibility(View.GONE);
        prg = findViewById(R.id.progress);
        txttitle = (TextView) findViewById(R.id.txttitle);
        txttitle.setText("لطفا منتظر بمانید...!");
        txttitle.setVisibility(View.VISIBLE);

        pay = findViewById(R.id.webview);
        pay.setKeepScreenOn(true);
        // JavaScript is turned on for the loaded pages. The overview-mode and wide-viewport
        // settings fit a desktop-width page to the screen.
        pay.getSettings().setJavaScriptEnabled(true);
        pay.getSettings().setLoadWithOverviewMode(true);
        pay.getSettings().setUseWideViewPort(true);


        pay.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page load replaces the header text and shows the spinner until
                // onPageFinished hides it again.
                txttitle.setText("در حال بارگذاری لطفا منتظر بمانید...!");
                prg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView wv, String url) {
                super.onPageFinished(wv, url);
                prg.setVisibility(View.GONE);
                String title = pay.getTitle();
                // The page title carries the outcome. For the three known codes the spinner is
                // shown again while the outcome text is displayed. The result is set before the
                // delayed finish, so the caller receives it.
                switch (title) {
                    case "200":
                        prg.setVisibility(View.VISIBLE);
                        txttitle.setText("پرداخت موفق");
                        setResult(RESULT_OK);


                        // The 3000 ms delay keeps the outcome text visible before closing. The
                        // Handler binds to the current thread's looper, which is the main thread
                        // inside this WebViewClient callback.
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },
                                3000);
                        break;
                    case "401":
                        prg.setVisibility(View.VISIBLE);
                        txttitle.setText("پرداخت کنسل شد");
                        setResult(RESULT_CANCELED);

                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },
                                3000);
                        break;
                    case "400":
                        prg.setVisibility(View.VISIBLE);
                        txttitle.setText("پرداخت ناموفق");
                        setResult(RESULT_CANCELED);

                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },
                                3000);
                        break;

                    // Titles other than the three codes only update the header text, and the
                    // screen stays open.
                    default:
                        txttitle.setText(pay.getTitle());
                        break;
                }
            }

        });


        // postUrl sends the fields in the request body rather than the URL. The paymant field goes
        // out under the key payment.
        String url = (userInfo.getBaseUrl() + "str_Pay.php");
        String parem = "merch=" + merch + "&user=" + user + "&pass=" + pass + "&mobile=" + mobile + "&orid=" + orid + "&amount=" + amount + "&payment=" + paymant;
        pay.postUrl(url, parem.getBytes());

    }

    /**
     * This finishes without calling setResult. Unless a page title already set a result, the
     * caller sees the default RESULT_CANCELED.
     */
    public void serchClick(View view) {
        finish();
    }

    /**
     * Left empty so the back key does nothing. The screen closes only through a recognized page
     * title or serchClick.
     */
    @Override
    public void onBackPressed() {

    }

}
