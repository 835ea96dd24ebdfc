package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Map;

/**
 * The stand-in server's answers for my orders, order detail, cancelling an order, its history and
 * the bank gateway page an existing order is paid on (str_pay.php). Orders live in data key
 * "orders" (seed-order.json, and those buyorder stores), each with its basket lines and history.
 * GetPayments, WalletPay and WalletPaySave are the basket's calls (BasketCalls).
 */
class OrderCalls {

    /** localed -> the state tab of ActivityOrders it is listed under. */
    static final Map<String, String> TABS = Map.of("0", "pending", "5", "pending", "1", "pending",
            "2", "complete", "3", "canceled", "4", "hold");
    static final String CANCELED = "3";

    static void register(ShopServer s) {
        s.on("str_get_my_orders.php", r -> {
            int customer = r.num("c_1d");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (customer > 0 && o.get("customer").getAsInt() == customer
                        && TABS.getOrDefault(o.get("localed").getAsString(), "pending").equals(r.str("state"))) {
                    out.add(customerOrder(s, o));
                }
            }
            return ShopServer.wrap("orders", out);
        });

        s.on("str_get_one_0rd3r.php", r -> {
            JsonObject o = order(s, r.num("an1d"));
            JsonObject out = new JsonObject();
            if (o == null) {
                out.addProperty("success", "404");
                return out;
            }
            JsonArray lines = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("lines")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject d = new JsonObject();
                d.addProperty("img", str(l, "img"));
                d.addProperty("code", str(l, "P_Code"));
                d.addProperty("comment", str(l, "P_comment"));
                d.addProperty("pName", str(l, "P_name"));
                d.add("count", l.get("number"));
                d.add("price", l.get("Price"));
                lines.add(d);
            }
            out.addProperty("success", "200");
            out.add("ordetail", lines);
            out.addProperty("date", str(o, "date"));
            out.addProperty("tasvie", settlement(s, o));
            out.addProperty("comment", str(o, "comment"));
            return out;
        });

        s.on("str_cancel_order_by_customer.php", r -> {
            JsonObject o = order(s, r.num("an1d"));
            if (o == null) {
                return ShopServer.message(0, "سفارش پیدا نشد");
            }
            // the app offers cancel only while localed is 0 or less (ActivitySingelOrder)
            if (Integer.parseInt(o.get("localed").getAsString()) > 0) {
                return ShopServer.message(0, "این سفارش دیگر قابل لغو نیست");
            }
            o.addProperty("localed", CANCELED);
            o.addProperty("ordstate", "لغو شده");
            history(o, "لغو سفارش توسط مشتری");
            return ShopServer.message(200, "200");
        });

        s.on("str_get_order_history.php", r -> {
            JsonObject o = order(s, r.num("oid"));
            if (o == null) {
                JsonObject out = ShopServer.wrap("order_history", new JsonArray());
                out.addProperty("success", "404");
                return out;
            }
            JsonArray newestFirst = new JsonArray();
            JsonArray history = o.has("history") ? o.getAsJsonArray("history") : new JsonArray();
            for (int i = history.size() - 1; i >= 0; i--) {
                newestFirst.add(history.get(i));
            }
            return ShopServer.wrap("order_history", newestFirst);
        });

        // ActivityPayOrder's online payment opens this page in the browser; the bank's answer
        // stands in as the title: 200 once the order is paid, 401 while it is not.
        s.on("str_pay.php", r -> {
            JsonObject o = order(s, r.num("orderid"));
            boolean paid = o != null && o.get("paid").getAsBoolean();
            String html = "<html><head><title>" + (paid ? "200" : "401") + "</title></head><body>"
                    + (o == null ? "سفارش پیدا نشد" : "سفارش " + o.get("id").getAsInt() + " - " + r.str("name")
                    + " - مبلغ " + o.get("endprice").getAsLong() + (paid ? " - پرداخت شده" : " - پرداخت نشده"))
                    + "</body></html>";
            return html.getBytes(StandardCharsets.UTF_8);
        });
    }

    static JsonObject order(ShopServer s, int id) {
        return s.find("orders", o -> o.get("id").getAsInt() == id);
    }

    /** An order as the list of ActivityOrders reads it (CustomerOrder). */
    private static JsonObject customerOrder(ShopServer s, JsonObject o) {
        JsonObject c = new JsonObject();
        for (String key : new String[]{"ordstate", "Price", "off", "extra", "id", "endprice", "emergency", "date", "localed"}) {
            c.add(key, o.get(key));
        }
        c.addProperty("V_id", "-1"); // the app places its orders as v1zitor -1, the online shop
        c.addProperty("V_name", s.data.getAsJsonObject("store").get("company").getAsString());
        c.add("orderLat", o.get("lat"));
        c.add("orderLng", o.get("lng"));
        JsonArray imgs = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("lines")) {
            JsonObject img = new JsonObject();
            img.addProperty("id", str(e.getAsJsonObject(), "id"));
            img.addProperty("img", str(e.getAsJsonObject(), "img"));
            imgs.add(img);
        }
        c.add("imgs", imgs);
        return c;
    }

    /** How the order is settled: the payment method chosen, and whether it is paid. */
    private static String settlement(ShopServer s, JsonObject o) {
        JsonObject payment = s.find("payments", p -> p.get("id").getAsString().equals(str(o, "paytyp")));
        String how = payment == null ? "" : str(payment, "payname") + " - ";
        return how + (o.get("paid").getAsBoolean() ? "پرداخت شده" : "پرداخت نشده");
    }

    static void history(JsonObject o, String comment) {
        if (!o.has("history")) {
            o.add("history", new JsonArray());
        }
        JsonObject h = new JsonObject();
        LocalDateTime t = LocalDateTime.now();
        h.addProperty("insert_date", ShopServer.jalali(t.toLocalDate()) + String.format(" %02d:%02d", t.getHour(), t.getMinute()));
        h.addProperty("comment", comment);
        o.getAsJsonArray("history").add(h);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

}
