/*
 * Drives the basket, checkout, bank and wallet payment and the profile's coupon list through the
 * app's own activities under Robolectric, against a shop server whose JSON data a test edits
 * before starting the app and reads back afterwards. Each test starts MainActivity and reaches
 * later screens by building the activities that earlier ones start. passResult hands a finished
 * screen's result back to its caller, so the order of steps follows the user's path. MyBasket and
 * MainInfo are static and survive between tests, which is why emptyBasket runs first.
 */
package ir.rallevan.pirankalacoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ir.rallevan.pirankalacoir.Adapter.ProductListAdapter;
import ir.rallevan.pirankalacoir.myClasses.MainDb;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.webService.userInfo;
import shopstub.ShopServer;

/** Basket, checkout, payment and my coupons from the program's start, against the stand-in. */
public class BasketTest extends AppTestBase {

    /**
     * Runs before every test because the basket and the minimum-purchase flags are static; without
     * it, lines or notices already shown by an earlier test would change totals and message
     * checks. The blank token drops any earlier login.
     */
    @Before
    public void emptyBasket() {
        MyBasket.Clear();
        MainInfo.minBuyOnAddShowed = false;
        MainInfo.minBuyOnRemoveShowed = false;
        userInfo.setToken(" ");
    }

    // ---- add to the basket; the minimum purchase

    @Test
    public void minimumPurchaseIsNoticedOnAddAndStopsTheCheckout() {
        // Sets a minimum far above the prices used here (one unit of product 6 is 360,000), so the
        // basket is always below it.
        server.data.getAsJsonObject("store").addProperty("minBuy", 1000000);
        MainActivity main = startApp(null);
        // The minimum reaches MainInfo only after the app has loaded the store, so adding earlier
        // would be checked against the old value.
        waitUntil(() -> MainInfo.minBuy == 1000000);
        ActivityAddToBasket add = addFromList(main, "6", 1);

        // Adding below the minimum starts ActivityMess, and its title extra identifies the
        // minimum-purchase notice.
        Intent mess = startedIntent(add, ActivityMess.class);
        assertEquals("حداقل خرید", mess.getStringExtra("title"));
        ActivityBasket basket = openBasket(main);
        assertEquals(View.VISIBLE, basket.findViewById(R.id.txtminbuy).getVisibility());
        // With the minimum still unmet, Continue opens the message again rather than the address
        // screen.
        basket.findViewById(R.id.btnContinue).performClick();
        assertEquals(ActivityMess.class.getName(), shadowOf(basket).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quickAddFromAListTakesTheMinimumQuantityAtItsPrice() {
        // With mino 3, the list's quick-add button adds 3 units instead of 1, so the total is 3 ×
        // 360,000 = 1,080,000.
        server.find("products", p -> p.get("id").getAsString().equals("6")).addProperty("mino", 3);
        View row = rowInList(this, startApp(null), "6");
        row.findViewById(R.id.btnAddTo).performClick();
        assertEquals(3, MyBasket.GetOne("6").getNumber(), 0);
        assertEquals(3 * 360000, MyBasket.GetTotal(), 0.01);
    }

    // ---- the basket screen

    @Test
    public void basketTakesTodaysPricesFromTheServerAndLeadsToItemAndCheckout() {
        MainActivity main = startApp(null);
        addFromList(main, "4", 1);
        // The server price and stock change only after the line was added, so the check below
        // shows that opening the basket refreshes its prices.
        JsonObject product = server.find("products", p -> p.get("id").getAsString().equals("4"));
        product.addProperty("Price", 1300000);
        // Adding 0.0 stores the stock as a decimal number in the JSON.
        product.addProperty("Stack", 0.0 + 20);

        ActivityBasket basket = openBasket(main);
        // The line's price becomes the new price less the product's 180,000 off: 1,300,000 −
        // 180,000 = 1,120,000.
        waitUntil(() -> MyBasket.GetOne("4").getPrice() == 1300000 - 180000);
        assertTrue(text(basket, R.id.txttotal).contains("1,120,000"));

        RecyclerView rec = basket.findViewById(R.id.myrecycler);
        // Tapping a line's name reopens ActivityAddToBasket with that product's id so the quantity
        // can be edited.
        item(rec, 0).findViewById(R.id.name).performClick();
        Intent edit = shadowOf(basket).getNextStartedActivity();
        assertEquals(ActivityAddToBasket.class.getName(), edit.getComponent().getClassName());
        assertEquals("4", edit.getStringExtra("id"));
        basket.findViewById(R.id.btnContinue).performClick();
        assertEquals(ActivityAddressConfirm.class.getName(), shadowOf(basket).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void basketLinesAddReplaceRemoveAndTotals() {
        MainActivity main = startApp(null);
        addFromList(main, "6", 1);
        addFromList(main, "7", 1);
        addFromList(main, "6", 3); // the same id again replaces its line
        assertEquals(2, MyBasket.getSize());
        // Product 6 ends with 3 units and product 7 with 1: 3 × 360,000 + 650,000 = 1,730,000.
        assertEquals(3 * 360000 + 650000, MyBasket.GetTotal(), 0.01);

        ActivityBasket basket = openBasket(main);
        RecyclerView rec = basket.findViewById(R.id.myrecycler);
        // Row 1 is product 7, the second distinct id added. Plus makes it 2 units, so the total
        // becomes 1,080,000 + 2 × 650,000 = 2,380,000.
        item(rec, 1).findViewById(R.id.btnPlus).performClick();
        // Idles the main looper so that updates posted by the click have run before the total is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MyBasket.GetOne("7").getNumber(), 0);
        assertTrue(text(basket, R.id.txttotal).contains("2,380,000"));

        item(rec, 0).findViewById(R.id.btnDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 was product 6. After the delete, GetOne returns a line whose id is "0" for that id
        // rather than the removed line.
        assertEquals("0", MyBasket.GetOne("6").getId());
        assertEquals(1, MyBasket.getSize());
        assertTrue(text(basket, R.id.txttotal).contains("1,300,000"));
        // MainActivity's badge shows the one remaining line in Persian digits.
        assertEquals("۱", text(main.findViewById(android.R.id.content), R.id.txtnotif));
    }

    // ---- checkout, place the order, pay

    @Test
    public void checkoutWithCourierDateAndMapPlacesTheOrderAndPaysOnline() throws Exception {
        login();
        MainActivity main = startApp(null);
        // Waits until the login row loaded by startApp has produced the server's token "yesyes".
        waitUntil(() -> userInfo.getToken().equals("yesyes"));
        addFromList(main, "4", 2);
        ActivityAddressConfirm checkout = checkout(main);

        ActivityShipping shipping = next(checkout, ActivityShipping.class);
        chooseShipping(checkout, shipping, "پیک فروشگاه (تهران)");
        // Choosing the courier stores its rest time of 3 hours and shows the map row.
        assertEquals("3.0", new MainDb(checkout).GetSetting("rest_time"));
        assertEquals(View.VISIBLE, checkout.binding.layMap.getVisibility());

        // the delivery day: today's slots within the shipping's rest time are closed (rest_time join)
        checkout.binding.laySendTime.performClick();
        // Today's slots are enabled only when they start at least 3 hours from now and the clock
        // is before 21:00. At 10:30, for example, a slot from 13:30 is enabled and one from 12:00
        // is not. The start is the first five characters after the separator, read as HH:mm.
        SelectDeliveryDate date = next(checkout, SelectDeliveryDate.class);
        RecyclerView dates = date.findViewById(R.id.recycler_dates);
        View tomorrow = null;
        for (int i = 0; i < dates.getAdapter().getItemCount(); i++) {
            TextView cell = item(dates, i).findViewById(R.id.text);
            String slot = cell.getText().toString();
            if (slot.startsWith("امروز")) {
                LocalTime start = LocalTime.parse(slot.split("بین ")[1].substring(0, 5));
                assertEquals(slot, !start.isBefore(LocalTime.now().plusHours(3)) && LocalTime.now().isBefore(LocalTime.of(21, 0)), cell.isEnabled());
            } else if (slot.startsWith("فردا") && tomorrow == null) {
                assertTrue(cell.isEnabled());
                tomorrow = cell;
            }
        }
        tomorrow.performClick();
        date.findViewById(R.id.btnOK).performClick();
        // Returns the chosen day to the checkout, which writes it into its send-time row.
        passResult(checkout, date);
        assertTrue(checkout.binding.txtSendingTimeSelection.getText().toString().contains("فردا"));

        // the point on the map: outside the delivery area it is refused, inside taken
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        checkout.binding.layMap.performClick();
        MapActivity map = next(checkout, MapActivity.class);
        // 35.95, 51.40 lies outside the delivery area, so OK leaves the map open. 35.70 is
        // accepted, and the map finishes.
        position(map, 35.95, 51.40);
        map.findViewById(R.id.btnOk).performClick();
        assertFalse(map.isFinishing());
        position(map, 35.70, 51.40);
        map.findViewById(R.id.btnOk).performClick();
        passResult(checkout, map);
        assertEquals("true", new MainDb(checkout).GetSetting("point_selected"));

        choosePayment(checkout, "درگاه بانک ملت");
        checkout.binding.savekon.performClick();
        // Placing the order is asynchronous, so this waits until the checkout has started its next
        // activity.
        waitUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        ActivityPay pay = next(checkout, ActivityPay.class);
        JsonObject order = server.find("orders", o -> o.get("id").getAsString().equals(pay.orid));
        // Marks the order paid on the server before the gateway page is read, so the gateway
        // answers as a successful payment.
        order.addProperty("paid", true); // the bank confirms the payment
        gateway(pay);
        // Leaves ActivityPay enough main-looper time for its delayed finish after the page has
        // finished loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(pay.isFinishing());
        passResult(checkout, pay);

        double goods = 2 * (1200000 - 180000);
        // Goods are 2 × (1,200,000 − 180,000) = 2,040,000. Shipping is 60,000 plus 10,000 for each
        // of the two units, so 80,000, and endprice is 2,120,000.
        double ship = 60000 + 2 * 10000; // the courier, and the packing extra of two units
        assertEquals(1, order.get("customer").getAsInt());
        assertEquals("5", order.get("localed").getAsString());
        assertEquals(2, order.getAsJsonArray("lines").get(0).getAsJsonObject().get("number").getAsInt());
        assertEquals("4", order.getAsJsonArray("lines").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(ship, order.get("extra").getAsDouble(), 0.01);
        assertEquals(goods + ship, order.get("endprice").getAsDouble(), 0.01);
        assertEquals(35.70, order.get("lat").getAsDouble(), 0.0001);
        // The order's send date ends with the chosen tomorrow slot, 09:00 to 12:00.
        assertTrue(order.get("senddate").getAsString().endsWith(" - 09:00 تا 12:00"));
        assertEquals(-1, order.get("emergency").getAsInt());
        // A successful payment empties the basket and finishes the checkout.
        assertEquals(0, MyBasket.getSize());
        assertTrue(checkout.isFinishing());
        assertTrue(startedIntent(checkout, ActivityMess.class).getStringExtra("message").startsWith("پرداخت با موفقیت"));
    }

    @Test
    public void gatewayRefusalLeavesTheOrderAwaitingPayment() throws Exception {
        login();
        MainActivity main = startApp(null);
        waitUntil(() -> userInfo.getToken().equals("yesyes"));
        addFromList(main, "6", 1);
        // Makes the shop require a day for every order. The wait below makes sure ActivityShipping
        // has stored this before a shipping is chosen.
        server.data.getAsJsonObject("shipping_rules").addProperty("must_select_date_time", true); // the shop asks every order for a day
        ActivityAddressConfirm checkout = checkout(main);
        ActivityShipping shipping = next(checkout, ActivityShipping.class);
        waitUntil(() -> new MainDb(shipping).GetSetting("must_select_time").equals("true"));
        chooseShipping(checkout, shipping, "پست پیشتاز");
        choosePayment(checkout, "درگاه بانک ملت");
        checkout.binding.savekon.performClick();
        waitUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        ActivityPay pay = next(checkout, ActivityPay.class);

        // The gateway page's title is "400" for an unpaid order, and ActivityPay then finishes
        // with RESULT_CANCELED.
        assertEquals("400", gateway(pay));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        passResult(checkout, pay);

        JsonObject order = server.find("orders", o -> o.get("id").getAsString().equals(pay.orid));
        // A refused payment leaves the order unpaid with localed still at "5".
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals("5", order.get("localed").getAsString());
        assertTrue(startedIntent(checkout, ActivityMess.class).getStringExtra("message").startsWith("پرداخت انجام نشد"));
    }

    @Test
    public void couponLowersTheTotalAndTheWalletPaysTheOrder() {
        ActivityAddressConfirm checkout = pickUpCheckout();
        // One unit of product 4 is 1,200,000 − 180,000 = 1,020,000, plus a 10,000 extra, so
        // 1,030,000 is payable.
        double payable = 1020000 + 10000;
        assertTrue(checkout.binding.total.getText().toString().contains("1,030,000"));

        // An expired code is refused. Once the button is enabled again, the total is unchanged.
        checkout.binding.txtkopon.setText("OLD20"); // expired
        checkout.binding.btnkopon.performClick();
        waitUntil(() -> checkout.binding.btnkopon.isEnabled());
        assertTrue(checkout.binding.total.getText().toString().contains("1,030,000"));
        checkout.binding.txtkopon.setText("OFF10");
        checkout.binding.btnkopon.performClick();
        waitUntil(() -> checkout.koponOff > 0);
        // OFF10 takes 10% of the goods, 102,000, off 1,030,000, which gives 928,000.
        assertTrue(checkout.binding.total.getText().toString().contains("928,000"));

        choosePayment(checkout, "کیف پول");
        checkout.binding.savekon.performClick();
        waitUntil(checkout::isFinishing);

        JsonObject order = server.find("orders", o -> o.get("customer").getAsInt() == 1 && o.get("kopon").getAsString().equals("OFF10"));
        // The saved order has 928,000 to pay and 180,000 + 102,000 in discounts, and the wallet
        // falls to 2,000,000 − 928,000 = 1,072,000.
        assertEquals(payable - 102000, order.get("endprice").getAsDouble(), 0.01);
        assertEquals(180000 + 102000, order.get("off").getAsDouble(), 0.01);
        assertTrue(order.get("paid").getAsBoolean());
        // A wallet payment marks the order paid with localed "1" and two history entries, and
        // counts one use of the coupon.
        assertEquals("1", order.get("localed").getAsString());
        assertEquals(2, order.getAsJsonArray("history").size());
        assertEquals(2000000 - (payable - 102000), server.find("customers", c -> c.get("id").getAsInt() == 1).get("wallet").getAsDouble(), 0.01);
        assertEquals(1, server.find("coupons", c -> c.get("kopon").getAsString().equals("OFF10")).get("used").getAsInt());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWalletPaymentWhoseSavingIsLostIsSavedAgainWithoutASecondDebit() throws Exception {
        // Reads the server's private map of handlers by reflection to keep the original handler
        // for the wallet-save call.
        Field calls = ShopServer.class.getDeclaredField("calls");
        calls.setAccessible(true);
        ShopServer.Call save = ((Map<String, ShopServer.Call>) calls.get(server)).get("str_set_payed_with_wallet.php");
        // The first wallet save gets a handler that puts the original back and returns null, which
        // the server answers as 404. Only that first call is lost.
        server.on("str_set_payed_with_wallet.php", r -> {
            server.on("str_set_payed_with_wallet.php", save);
            return null; // the first save is lost: 404
        });
        try {
            ActivityAddressConfirm checkout = pickUpCheckout();
            choosePayment(checkout, "کیف پول");
            checkout.binding.savekon.performClick();
            // Waits for either outcome: Save enabled again after the failure, or the checkout
            // finishing.
            waitUntil(() -> checkout.binding.savekon.isEnabled() || checkout.isFinishing());
            assertFalse(checkout.isFinishing()); // not sent to pay the order again from my orders

            checkout.binding.savekon.performClick();
            waitUntil(checkout::isFinishing);
            assertTrue(server.find("orders", o -> o.get("id").getAsString().equals(checkout.orderId)).get("paid").getAsBoolean());
            // The retried save marks the order paid and debits the wallet only once: 2,000,000 −
            // 1,030,000 = 970,000.
            assertEquals(2000000 - 1030000, server.find("customers", c -> c.get("id").getAsInt() == 1).get("wallet").getAsDouble(), 0.01);
        } finally {
            // Puts the original handler back even if an assertion above fails.
            server.on("str_set_payed_with_wallet.php", save);
        }
    }

    // ---- my coupons from the profile tab

    @Test
    public void myCouponsFromTheProfileTab() {
        login();
        MainActivity main = startApp(null);
        waitUntil(() -> userInfo.getToken().equals("yesyes"));
        main.findViewById(R.id.navi_prof).performClick();
        main.findViewById(R.id.btnOffers).performClick();
        // The coupon list is built from the intent that the profile's offers button started.
        ActivityMyKopons kopons = build(startedIntent(main, ActivityMyKopons.class), ActivityMyKopons.class);
        RecyclerView rec = kopons.findViewById(R.id.myRecycler);
        // The adapter is set only after the coupons have loaded.
        waitUntil(() -> rec.getAdapter() != null);

        List<String> codes = new ArrayList<>();
        for (int i = 0; i < rec.getAdapter().getItemCount(); i++) {
            codes.add(text(item(rec, i), R.id.txt_kopon));
        }
        assertEquals(List.of("OFF10", "GIFT50"), codes); // OLD20 has expired
        assertEquals("10 درصد تخفیف تا سقف 1000000 تومان", text(item(rec, 0), R.id.txt_info));
        // Row 1's copy button places that code on the system clipboard.
        item(rec, 1).findViewById(R.id.btn_copy).performClick();
        ClipboardManager clip = (ClipboardManager) kopons.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT50", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- helpers

    private void login() {
        // Stores customer 1 and its phone as the saved login row that MainActivity loads at start.
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).InsertRegisterData("1", "09121112233", 0);
    }

    /** The product's category list, opened as the showcase's category row opens it; its row opens the product page, whose basket button a user presses. */
    static ActivityAddToBasket addToBasketFromList(AppTestBase test, MainActivity main, String id) {
        // The row is in the category list, so clicking it opens the product page from that list.
        View row = rowInList(test, main, id);
        row.performClick();
        // The row's context is the list activity that started the product page.
        ActivityProSingle page = test.next((Activity) row.getContext(), ActivityProSingle.class);
        page.findViewById(R.id.bttoorder).performClick();
        return test.next(page, ActivityAddToBasket.class);
    }

    static View rowInList(AppTestBase test, MainActivity main, String id) {
        JsonObject product = test.server.find("products", p -> p.get("id").getAsString().equals(id));
        // Builds the category list from the product's cat1, with the "all" subtitle, as the
        // showcase's category row would start it.
        ActivityProByCates list = Robolectric.buildActivity(ActivityProByCates.class, new Intent(main, ActivityProByCates.class)
                .putExtra("kate1", product.get("cat1").getAsInt()).putExtra("title1", "").putExtra("title2", "همه")).setup().get();
        RecyclerView rec = list.findViewById(R.id.myRecycler);
        // One-element array that carries the found row out of the lambda.
        View[] row = new View[1];
        test.waitUntil(() -> {
            for (int i = 0; rec.getAdapter() != null && i < rec.getAdapter().getItemCount(); i++) {
                // A row matches when its name starts with the product's name followed by " (".
                if (text(item(rec, i), R.id.name).startsWith(product.get("P_name").getAsString() + " (")) {
                    row[0] = item(rec, i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    private ActivityAddToBasket addFromList(MainActivity main, String id, int number) {
        ActivityAddToBasket add = addToBasketFromList(this, main, id);
        ((EditText) add.findViewById(R.id.txtnumber)).setText("" + number);
        add.findViewById(R.id.btnyes).performClick();
        // Gives posted work 1.1 s of main-looper time before the basket or messages are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return add;
    }

    private ActivityBasket openBasket(MainActivity main) {
        // The left toolbar button starts ActivityBasket, which is then built from that intent.
        main.findViewById(R.id.btnleft).performClick();
        return build(startedIntent(main, ActivityBasket.class), ActivityBasket.class);
    }

    private ActivityAddressConfirm checkout(MainActivity main) {
        ActivityBasket basket = openBasket(main);
        basket.findViewById(R.id.btnContinue).performClick();
        return next(basket, ActivityAddressConfirm.class);
    }

    /** Customer 1, with 2,000,000 in the wallet, checks out one of product 4 to pick it up at the shop. */
    private ActivityAddressConfirm pickUpCheckout() {
        // The customer's wallet holds 2,000,000 so that it covers the 1,030,000 order.
        server.find("customers", c -> c.get("id").getAsInt() == 1).addProperty("wallet", 2000000);
        login();
        MainActivity main = startApp(null);
        waitUntil(() -> userInfo.getToken().equals("yesyes"));
        addFromList(main, "4", 1);
        ActivityAddressConfirm checkout = checkout(main);
        chooseShipping(checkout, next(checkout, ActivityShipping.class), "تحویل حضوری در فروشگاه");
        return checkout;
    }

    private void chooseShipping(ActivityAddressConfirm checkout, ActivityShipping shipping, String name) {
        RecyclerView rec = shipping.findViewById(R.id.myrecycler);
        waitUntil(() -> rec.getAdapter() != null && rec.getAdapter().getItemCount() > 0);
        // Clicks every row whose city text equals the name; there is no break, so duplicate names
        // are all clicked.
        for (int i = 0; i < rec.getAdapter().getItemCount(); i++) {
            if (text(item(rec, i), R.id.txtcity).equals(name)) {
                item(rec, i).performClick();
            }
        }
        // Returns the chosen shipping to the checkout, which then reports shippingSelected.
        passResult(checkout, shipping);
        assertTrue(checkout.shippingSelected);
    }

    private void choosePayment(ActivityAddressConfirm checkout, String name) {
        RecyclerView rec = checkout.binding.myrecycler;
        waitUntil(() -> rec.getAdapter() != null);
        for (int i = 0; i < rec.getAdapter().getItemCount(); i++) {
            View row = item(rec, i);
            // A payment's name can sit in a nested view, so every TextView in the row is searched.
            if (texts(row).contains(name)) {
                row.performClick();
                return;
            }
        }
        fail("no payment " + name);
    }

    /** The device's location provider reports a position; the map's "my location" takes it. */
    private void position(MapActivity map, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // The shadow LocationManager reports the fix, and the my-location button makes the map use
        // it.
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        map.findViewById(R.id.btnMyLocation).performClick();
    }

    /** Plays the WebView's part: posts ActivityPay's form to the gateway stand-in and hands the page's title to the page-finished callback. */
    private String gateway(ActivityPay pay) throws Exception {
        String url = userInfo.getBaseUrl() + "str_Pay.php";
        // Builds the gateway form from ActivityPay's public fields, with the same names and order
        // that the page posts.
        String form = "merch=" + pay.merch + "&user=" + pay.user + "&pass=" + pay.pass + "&mobile=" + pay.mobile + "&orid=" + pay.orid + "&amount=" + pay.amount + "&payment=" + pay.paymant;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String html;
        try (InputStream in = c.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The gateway's answer is carried in the HTML title, which must be present.
        Matcher m = Pattern.compile("<title>(.*?)</title>").matcher(html);
        assertTrue(m.find());
        WebView web = pay.findViewById(R.id.webview);
        // Pushing the title into the WebView's history makes it the page title that the
        // page-finished callback reads.
        shadowOf(web).pushEntryToHistory(m.group(1));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        return m.group(1);
    }

    private void passResult(Activity caller, Activity called) {
        assertTrue(called.isFinishing());
        // Takes the request that the caller started for a result, so each call uses up one queued
        // request.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    private <T extends Activity> T build(Intent intent, Class<T> type) {
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View item(RecyclerView rec, int position) {
        // Measures and lays the list out at 720 × 4000 so that the rows are bound. A position
        // outside that area has no holder and fails the assertion.
        rec.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rec.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = rec.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Collects text depth-first: the view itself, then each child in order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
