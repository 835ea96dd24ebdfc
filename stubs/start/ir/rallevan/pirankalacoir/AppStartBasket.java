package ir.rallevan.pirankalacoir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.webService.userInfo;

/**
 * The start's tour of the basket (not a test): the customer of the seed signs in, a product of a list
 * goes into the basket, the basket, the checkout with shipping, delivery day, the map's point and the
 * online payment, whose gateway page (the stand-in's) answers unpaid; the WebView's part is played here.
 */
public class AppStartBasket extends StartTour {

    @Test
    public void basket() throws Exception {
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).InsertRegisterData("1", "09121112233", 0);
        MainActivity main = startApp(null);
        waitUntil(() -> userInfo.getToken().equals("yesyes"));

        ActivityAddToBasket add = BasketTest.addToBasketFromList(this, main, "4");
        ((EditText) add.findViewById(R.id.txtnumber)).setText("2");
        show(add, "add-to-basket");
        add.findViewById(R.id.btnyes).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        main.findViewById(R.id.btnleft).performClick();
        ActivityBasket basket = build(startedIntent(main, ActivityBasket.class), ActivityBasket.class);
        waitUntil(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) basket.findViewById(R.id.pullToRefresh)).isRefreshing());
        show(basket, "basket");

        basket.findViewById(R.id.btnContinue).performClick();
        ActivityAddressConfirm checkout = next(basket, ActivityAddressConfirm.class);
        ActivityShipping shipping = next(checkout, ActivityShipping.class);
        RecyclerView methods = shipping.findViewById(R.id.myrecycler);
        waitUntil(() -> methods.getAdapter() != null);
        show(shipping, "shipping");
        BasketTest.item(methods, 0).performClick();
        result(checkout, shipping);

        checkout.binding.laySendTime.performClick();
        SelectDeliveryDate date = next(checkout, SelectDeliveryDate.class);
        RecyclerView dates = date.findViewById(R.id.recycler_dates);
        for (int i = 0; i < dates.getAdapter().getItemCount(); i++) {
            TextView cell = BasketTest.item(dates, i).findViewById(R.id.text);
            if (cell.getText().toString().startsWith("فردا")) {
                cell.performClick();
                break;
            }
        }
        show(date, "delivery-date");
        date.findViewById(R.id.btnOK).performClick();
        result(checkout, date);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        checkout.binding.layMap.performClick();
        MapActivity map = next(checkout, MapActivity.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.70);
        here.setLongitude(51.40);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) map.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        map.findViewById(R.id.btnMyLocation).performClick();
        show(map, "map");
        map.findViewById(R.id.btnOk).performClick();
        result(checkout, map);

        RecyclerView pays = checkout.binding.myrecycler;
        waitUntil(() -> pays.getAdapter() != null);
        BasketTest.item(pays, 1).performClick();
        show(checkout, "checkout");
        checkout.binding.savekon.performClick();
        waitUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        ActivityPay pay = next(checkout, ActivityPay.class);

        // the WebView's part: post the form to the gateway's stand-in and hand its title to the page-finished callback
        String url = userInfo.getBaseUrl() + "str_Pay.php";
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("merch=" + pay.merch + "&user=" + pay.user + "&pass=" + pay.pass + "&mobile=" + pay.mobile + "&orid=" + pay.orid
                    + "&amount=" + pay.amount + "&payment=" + pay.paymant).getBytes(StandardCharsets.UTF_8));
        }
        String html;
        try (InputStream in = c.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("<title>(.*?)</title>").matcher(html);
        m.find();
        WebView web = pay.findViewById(R.id.webview);
        shadowOf(web).pushEntryToHistory(m.group(1));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        show(pay, "payment-result");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        result(checkout, pay);
        Activity done = build(startedIntent(checkout, ActivityMess.class), ActivityMess.class);
        show(done, "order-placed");
        System.out.println("orders: " + server.list("orders"));
        System.out.println("server calls: " + server.log());
    }

    private void result(Activity caller, Activity called) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    private <T extends Activity> T build(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
