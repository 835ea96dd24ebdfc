/*
 * Robolectric tests of a signed-in customer's orders: the list by tab, a single order's page,
 * cancelling, paying from the wallet or an online gateway, and an order's history. openOrders
 * signs customer 1 in, goes from the profile tab to my orders, and keeps the ActivityController in
 * the orders field. Because openOrder and clickOrder read that field, it must be set before they
 * run. The tests check what the app sent by reading back the fake server's stored order and
 * customer records.
 */
package ir.rallevan.pirankalacoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;

public class OrderTest extends AppTestBase {

    /**
     * openOrders sets this, and the tests pause and resume it or click rows in it; it stays null
     * until then.
     */
    private ActivityController<ActivityOrders> orders;

    @Test
    public void myOrdersListsTheCustomersOrdersByTabAndAnOrderIsCancelled() {
        ActivitySingelOrder order = openOrder(1);
        waitUntil(() -> order.myrec.getAdapter() != null);
        // Order 1 has two lines, and its total starts with 2,850,000.
        assertEquals(2, order.myrec.getAdapter().getItemCount());
        assertEquals("شماره سفارش: 1", text(order, R.id.orderid));
        assertEquals("لطفا قبل از ارسال تماس بگیرید", text(order, R.id.txtcomment));
        assertTrue(text(order, R.id.fottertotal).startsWith("2,850,000"));
        // Order 1 is new, so Pay is hidden; order 2 in anOrderAwaitingPaymentIsPaidFromTheWallet
        // shows Pay and hides cancel.
        assertEquals(View.GONE, order.findViewById(R.id.btnPay).getVisibility());

        // Cancel is triggered by a long click, not a tap; on success the page finishes.
        order.findViewById(R.id.btnLaqv).performLongClick();
        waitUntil(order::isFinishing);
        JsonObject stored = server.find("orders", o -> o.get("id").getAsInt() == 1);
        // The cancelled order is stored with localed "3", and its history ends with the
        // customer-cancel comment.
        assertEquals("3", stored.get("localed").getAsString());
        JsonArray history = stored.getAsJsonArray("history");
        assertEquals("لغو سفارش توسط مشتری", history.get(history.size() - 1).getAsJsonObject().get("comment").getAsString());

        ActivityOrders list = orders.pause().resume().get(); // back on my orders: it reloads (MainInfo.refresh)
        // The list's count falls from four to three because order 1 has left the list.
        waitUntil(() -> list.myrec.getAdapter() != null && list.myrec.getAdapter().getItemCount() == 3);
        // The cancelled tab lists two orders, with order 1 first and marked as cancelled.
        list.findViewById(R.id.order_canceled).performClick();
        waitUntil(() -> list.myrec.getAdapter().getItemCount() == 2 && list.myrec.getChildCount() > 0 && text(list.myrec.getChildAt(0), R.id.state).equals("لغو شده"));
        assertEquals("شماره سفارش: 1", text(list.myrec.getChildAt(0), R.id.orderid));
    }

    @Test
    public void anOrderAwaitingPaymentIsPaidFromTheWallet() {
        ActivitySingelOrder order = openOrder(2);
        // Order 2 awaits payment, so cancel is hidden and Pay leads to ActivityPayOrder.
        assertEquals(View.GONE, order.findViewById(R.id.btnLaqv).getVisibility());
        order.findViewById(R.id.btnPay).performClick();
        ActivityPayOrder pay = next(order, ActivityPayOrder.class);
        choose(pay, true);
        pay.findViewById(R.id.btnPay).performClick();
        waitUntil(pay::isFinishing);

        assertTrue(server.find("orders", o -> o.get("id").getAsInt() == 2).get("paid").getAsBoolean());
        // The wallet starts at 500,000 and order 2 costs 430,000, so 70,000 is left.
        assertEquals(500000 - 430000, server.find("customers", c -> c.get("id").getAsInt() == 1).get("wallet").getAsInt());
    }

    @Test
    public void anOrdersHistoryListsItsChangesNewestFirst() {
        orders = openOrders();
        // Order 4 is under the completed tab, so the tab is switched before its row is looked for.
        orders.get().findViewById(R.id.order_completed).performClick();
        ActivitySingelOrder order = clickOrder(4);
        order.findViewById(R.id.btnHistory).performClick();
        OrderHistoryActivity history = next(order, OrderHistoryActivity.class);
        waitUntil(() -> history.recyclerView.getAdapter() != null && history.recyclerView.getChildCount() > 0);
        // The history has three entries, and the first row is the latest change (delivered) with
        // its date.
        assertEquals(3, history.recyclerView.getAdapter().getItemCount());
        assertEquals("تحویل شده", text(history.recyclerView.getChildAt(0), R.id.txtcomment));
        assertEquals("1403/01/22 16:30", text(history.recyclerView.getChildAt(0), R.id.txtdate));
    }

    @Test
    public void cancelIsOfferedAndAcceptedOnlyWhileTheOrderIsNew() {
        // orderIntent passes state 5 for order 3, a state in which cancel is hidden and Pay is
        // shown.
        ActivitySingelOrder awaiting = Robolectric.buildActivity(ActivitySingelOrder.class, orderIntent(3, "5")).setup().get();
        assertEquals(View.GONE, awaiting.findViewById(R.id.btnLaqv).getVisibility());
        assertEquals(View.VISIBLE, awaiting.findViewById(R.id.btnPay).getVisibility());

        // the shop moves order 1 on while its page is open: the cancel is refused
        ActivitySingelOrder open = Robolectric.buildActivity(ActivitySingelOrder.class, orderIntent(1, "0")).setup().get();
        // The server moves order 1 to state 2 after its page opened, so the page still offers
        // cancel but the server refuses it.
        server.find("orders", o -> o.get("id").getAsInt() == 1).addProperty("localed", "2");
        open.findViewById(R.id.btnLaqv).performLongClick();
        // The button is enabled again once the refused request ends. The toast then explains the
        // refusal, the page stays open and the stored state is unchanged.
        waitUntil(() -> open.findViewById(R.id.btnLaqv).isEnabled());
        assertEquals("این سفارش دیگر قابل لغو نیست", ShadowToast.getTextOfLatestToast());
        assertFalse(open.isFinishing());
        assertEquals("2", server.find("orders", o -> o.get("id").getAsInt() == 1).get("localed").getAsString());
    }

    @Test
    public void theWalletRefusesAnOrderAboveItsBalanceAndTheGatewayOpensInTheBrowser() {
        // Customer 1 signs in so that the wallet being charged is that customer's 500,000.
        new MyDatabaseHelper(getApplication()).InsertRegisterData("1", "09121112233", 0);
        MainActivity main = startApp(null);
        waitUntil(() -> main.findViewById(R.id.btnMyorders).getVisibility() == View.VISIBLE);
        // An amount of 13,500,000 is far above the 500,000 balance, so the wallet payment must be
        // refused.
        Intent intent = new Intent(main, ActivityPayOrder.class).putExtra("id", 3).putExtra("amount", 13500000.0);
        ActivityPayOrder pay = Robolectric.buildActivity(ActivityPayOrder.class, intent).setup().get();
        choose(pay, true);
        pay.findViewById(R.id.btnPay).performClick();
        // The button is enabled again once the refusal arrives; the order stays unpaid and the
        // wallet is not touched.
        waitUntil(() -> pay.findViewById(R.id.btnPay).isEnabled());
        assertFalse(pay.isFinishing());
        assertFalse(server.find("orders", o -> o.get("id").getAsInt() == 3).get("paid").getAsBoolean());
        assertEquals(500000, server.find("customers", c -> c.get("id").getAsInt() == 1).get("wallet").getAsInt());

        // Choosing the online gateway instead opens the browser with a view intent whose orderid
        // parameter is 3.
        choose(pay, false);
        pay.findViewById(R.id.btnPay).performClick();
        Intent browser = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("3", browser.getData().getQueryParameter("orderid"));
    }

    @Test
    public void theHistoryOfAnOrderTheShopDoesNotKnowShowsItsAnswer() {
        // The server does not know order 99, so its "404" answer is shown as a toast and the
        // history list stays empty.
        Intent intent = new Intent(getApplication(), OrderHistoryActivity.class).putExtra("oid", 99);
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class, intent).setup().get();
        waitUntil(() -> "404".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, history.recyclerView.getChildCount());
    }

    /** Customer 1 logged in: profile tab -> my orders, the pending tab loaded. */
    private ActivityController<ActivityOrders> openOrders() {
        new MyDatabaseHelper(getApplication()).InsertRegisterData("1", "09121112233", 0);
        MainActivity main = startApp(null);
        // The my-orders button becomes visible only once the sign-in has been taken up, so
        // navigation waits for it.
        waitUntil(() -> main.findViewById(R.id.btnMyorders).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.navi_prof).performClick();
        main.findViewById(R.id.btnMyorders).performClick();
        // launch gives back a controller for the ActivityOrders the click started, so tests can
        // pause and resume it later.
        ActivityController<ActivityOrders> controller = launch(main, ActivityOrders.class);
        RecyclerView rec = controller.get().myrec;
        waitUntil(() -> rec.getAdapter() != null && rec.getChildCount() > 0);
        return controller;
    }

    private ActivitySingelOrder openOrder(int id) {
        orders = openOrders();
        // The pending tab holds customer 1's four new and unpaid orders.
        assertEquals(4, orders.get().myrec.getAdapter().getItemCount()); // customer 1's new and unpaid orders
        return clickOrder(id);
    }

    private View orderRow(RecyclerView rec, int id) {
        // The adapter is re-read on each pass, so the loop stops as soon as the adapter is gone or
        // the list ends. It returns null if no row shows that order number.
        for (int i = 0; rec.getAdapter() != null && i < rec.getAdapter().getItemCount(); i++) {
            rec.scrollToPosition(i);
            // Scrolling and then idling the main looper binds the holder at position i, which
            // findViewHolderForAdapterPosition needs.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rec.findViewHolderForAdapterPosition(i);
            if (holder != null && text(holder.itemView, R.id.orderid).equals("شماره سفارش: " + id)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private ActivitySingelOrder clickOrder(int id) {
        RecyclerView rec = orders.get().myrec;
        View[] row = new View[1];
        // The one-element array lets the lambda hand out the row it found, while waitUntil retries
        // the scan.
        waitUntil(() -> (row[0] = orderRow(rec, id)) != null); // a tab's list arrives after its click
        row[0].performClick();
        // The single order page is started from the orders activity, so that is where its intent
        // is read.
        ActivitySingelOrder order = next(orders.get(), ActivitySingelOrder.class);
        waitUntil(() -> order.myrec.getAdapter() != null);
        return order;
    }

    /** Picks the wallet (or an online gateway) among the payment methods the shop lists. */
    private void choose(ActivityPayOrder pay, boolean wallet) {
        waitUntil(() -> pay.myrec.getAdapter() != null && pay.myrec.getChildCount() > 0);
        for (int i = 0; i < pay.mpay.size(); i++) {
            // A wallet choice matches Iswallet(). A gateway choice needs isIsonline() == 1 and
            // must not be the wallet. The first match found is clicked.
            if (wallet ? pay.mpay.get(i).Iswallet() : pay.mpay.get(i).isIsonline() == 1 && !pay.mpay.get(i).Iswallet()) {
                pay.myrec.scrollToPosition(i);
                waitUntil(() -> true);
                pay.myrec.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // If no listed method fits, the test fails here rather than paying with the wrong method.
        throw new AssertionError("no such payment method");
    }

    private Intent orderIntent(int id, String localed) {
        JsonObject o = server.find("orders", x -> x.get("id").getAsInt() == id);
        // These are the extras the single order page reads: the id as a string, the price from
        // endprice, localed as an int, from "-1", an empty vis and the order's ordstate. A localed
        // that is not a number makes parseInt throw.
        return new Intent(getApplication(), ActivitySingelOrder.class).putExtra("id", "" + id)
                .putExtra("price", o.get("endprice").getAsString()).putExtra("localed", Integer.parseInt(localed))
                .putExtra("from", "-1").putExtra("vis", "").putExtra("state", o.get("ordstate").getAsString());
    }

    private static android.app.Application getApplication() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /**
     * The view found must be a TextView, otherwise the cast throws.
     */
    private static String text(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }
}
