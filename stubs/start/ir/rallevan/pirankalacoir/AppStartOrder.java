package ir.rallevan.pirankalacoir;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;

/**
 * The start's tour of the orders (not a test): customer 1 logged in, the profile tab, my orders,
 * an order awaiting payment, its history, paying it.
 */
public class AppStartOrder extends StartTour {

    @Test
    public void start() throws Exception {
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).InsertRegisterData("1", "09121112233", 0);
        MainActivity main = startApp(null);
        waitUntil(() -> main.findViewById(R.id.btnMyorders).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.navi_prof).performClick();
        waitUntil(() -> true);
        show(main, "profile");
        main.findViewById(R.id.btnMyorders).performClick();
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(ActivityOrders.class.getName()));
        ActivityOrders orders = Robolectric.buildActivity(ActivityOrders.class, intent).setup().get();
        RecyclerView rec = orders.myrec;
        waitUntil(() -> rec.getAdapter() != null && rec.getChildCount() > 0);
        show(orders, "orders");
        rec.getChildAt(1).performClick();
        ActivitySingelOrder order = next(orders, ActivitySingelOrder.class);
        waitUntil(() -> order.myrec.getAdapter() != null && order.myrec.getChildCount() > 0);
        show(order, "order");
        order.findViewById(R.id.btnHistory).performClick();
        OrderHistoryActivity history = next(order, OrderHistoryActivity.class);
        waitUntil(() -> history.recyclerView.getChildCount() > 0);
        show(history, "history");
        order.findViewById(R.id.btnPay).performClick();
        ActivityPayOrder pay = next(order, ActivityPayOrder.class);
        waitUntil(() -> server.log().get(server.log().size() - 1).contains("str_get_payments"));
        waitUntil(() -> true);
        show(pay, "pay");
        System.out.println("server calls: " + server.log());
    }
}
