package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Map;

/**
 * The stand-in server's answers for the basket, checkout, coupons and the bank gateway page.
 * Shipping methods, payment methods and coupons come from seed-basket.json, products from
 * seed-catalogue.json, the customers' wallet balances from seed.json. buyorder stores each order in
 * data key "orders" (read back by the orders calls). str_Pay.php stands in for the bank's gateway:
 * its page title is 400 (unpaid) unless the order was marked paid (field "paid") before the page
 * is asked for, then 200.
 */
class BasketCalls {

    /** localed as the app sends it -> the order's state label. */
    static final Map<String, String> STATES = Map.of("0", "ثبت شده", "5", "در انتظار پرداخت", "1", "پرداخت شده");

    static void register(ShopServer s) {
        s.on("str_check_basket_online.php", r -> {
            JsonArray cart = new JsonArray();
            for (JsonElement e : new JsonParser().parse(r.str("cart")).getAsJsonArray()) {
                String id = e.getAsJsonObject().get("id").getAsString();
                JsonObject p = product(s, id);
                JsonObject line = new JsonObject();
                line.addProperty("id", id);
                line.addProperty("Price", p == null ? 0 : p.get("Price").getAsDouble() - p.get("off").getAsDouble());
                line.addProperty("off", p == null ? 0 : p.get("off").getAsDouble());
                line.addProperty("Stack", p == null || p.get("disable").getAsInt() == 1 ? 0 : p.get("Stack").getAsDouble());
                cart.add(line);
            }
            return ShopServer.wrap("cart", cart);
        });

        s.on("str_get_shipping.php", r -> {
            JsonObject store = s.data.getAsJsonObject("store");
            double units = 0;
            for (JsonElement e : new JsonParser().parse(r.str("an1d")).getAsJsonArray()) {
                units += e.getAsJsonObject().get("number").getAsDouble();
            }
            JsonArray shipping = new JsonArray();
            for (JsonElement e : s.list("shippings")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("active").getAsInt() == 1) {
                    shipping.add(method(m));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("message", "200");
            out.addProperty("ordering", store.get("ordering").getAsBoolean());
            out.addProperty("ordering_mes", store.get("ordering_mes").getAsString());
            out.addProperty("extra", units * s.data.getAsJsonObject("shipping_rules").get("packing_per_unit").getAsDouble());
            out.add("must_select_in_map", s.data.getAsJsonObject("shipping_rules").get("must_select_in_map"));
            out.add("must_select_date_time", s.data.getAsJsonObject("shipping_rules").get("must_select_date_time"));
            out.add("shipping", shipping);
            return out;
        });

        s.on("str_get_send_date.php", r -> {
            JsonObject m = s.find("shippings", o -> o.get("id").getAsString().equals(r.str("id")));
            return m == null ? ShopServer.message(404, "") : ShopServer.message(200, m.get("send_date").getAsString());
        });

        s.on("str_koponing.php", r -> {
            JsonObject c = s.find("coupons", o -> o.get("kopon").getAsString().equalsIgnoreCase(r.str("kpon").trim()));
            int customer = r.num("an1d");
            double price = r.dbl("price");
            if (c == null || (c.get("customer").getAsInt() != 0 && c.get("customer").getAsInt() != customer)) {
                return ShopServer.message(404, "کد تخفیف معتبر نیست");
            }
            if (c.get("expire").getAsString().compareTo(ShopServer.jalali(LocalDate.now())) < 0) {
                return ShopServer.message(410, "مهلت استفاده از این کد تخفیف تمام شده است");
            }
            if (c.get("used").getAsInt() >= c.get("uses").getAsInt()) {
                return ShopServer.message(409, "تعداد دفعات استفاده از این کد تخفیف تمام شده است");
            }
            if (price < c.get("minbuy").getAsDouble()) {
                return ShopServer.message(402, "این کد تخفیف برای خریدهای بالای " + c.get("minbuy").getAsLong() + " است");
            }
            return ShopServer.message(200, "" + Math.round(discount(c, price)));
        });

        s.on("str_get_kopons.php", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                int left = c.get("uses").getAsInt() - c.get("used").getAsInt();
                if ((c.get("customer").getAsInt() == 0 || c.get("customer").getAsInt() == r.num("user")) && left > 0
                        && c.get("expire").getAsString().compareTo(ShopServer.jalali(LocalDate.now())) >= 0) {
                    boolean percent = c.get("type").getAsString().equals("percent");
                    JsonObject k = new JsonObject();
                    k.add("id", c.get("id"));
                    k.add("kopon", c.get("kopon"));
                    k.addProperty("off", "" + c.get("off").getAsLong());
                    k.addProperty("type", percent ? " درصد تخفیف" : " تومان تخفیف");
                    k.addProperty("maxoff", c.get("maxoff").getAsLong() > 0 ? " تا سقف " + c.get("maxoff").getAsLong() + " تومان" : "");
                    k.addProperty("minbuy", "" + c.get("minbuy").getAsLong());
                    k.addProperty("uses", left + " بار قابل استفاده");
                    k.addProperty("expire", "تا تاریخ " + c.get("expire").getAsString());
                    out.add(k);
                }
            }
            return ShopServer.wrap("kopons", out);
        });

        s.on("str_get_payments.php", r -> ShopServer.wrap("payment", s.list("payments").deepCopy()));

        s.on("str_buy_0rd3rr.php", r -> {
            JsonArray lines = new JsonParser().parse(r.str("json")).getAsJsonArray();
            if (lines.size() == 0) {
                return ShopServer.message(400, "سبد خرید خالی است");
            }
            JsonObject o = new JsonObject();
            int id = s.nextId("orders");
            o.addProperty("id", id);
            o.addProperty("customer", r.num("an1d"));
            o.addProperty("android", r.str("ndid"));
            o.addProperty("date", r.str("date"));
            o.addProperty("localed", r.str("localed"));
            o.addProperty("ordstate", STATES.getOrDefault(r.str("localed"), "ثبت شده"));
            o.addProperty("paid", false);
            o.addProperty("paytyp", r.str("paytyp"));
            o.addProperty("Price", r.dbl("prise"));
            o.addProperty("off", r.dbl("of"));
            o.addProperty("extra", r.dbl("ex"));
            o.addProperty("endprice", r.dbl("3ndpr1se"));
            o.addProperty("prepayment", r.dbl("prepayment"));
            o.addProperty("emergency", r.str("emer"));
            o.addProperty("kopon", r.str("kass"));
            o.addProperty("comment", r.str("cm"));
            o.addProperty("address", r.str("address"));
            o.addProperty("name", r.str("name"));
            o.addProperty("mobile", r.str("mobile"));
            o.addProperty("senddate", r.str("senddate"));
            o.addProperty("city", r.num("city"));
            o.addProperty("lat", r.dbl("lat"));
            o.addProperty("lng", r.dbl("lng"));
            o.addProperty("extraname", r.str("extraname"));
            o.add("lines", lines);
            o.add("history", new JsonArray());
            OrderCalls.history(o, "ثبت سفارش");
            s.list("orders").add(o);
            JsonObject c = s.find("coupons", k -> k.get("kopon").getAsString().equalsIgnoreCase(r.str("kass").trim()));
            if (c != null) {
                c.addProperty("used", c.get("used").getAsInt() + 1);
            }
            return ShopServer.message(200, "" + id);
        });

        s.on("str_pay_with_wallet.php", r -> {
            JsonObject c = s.find("customers", o -> o.get("id").getAsInt() == r.num("id"));
            if (c == null) {
                return ShopServer.message(404, "مشتری پیدا نشد");
            }
            double wallet = c.get("wallet").getAsDouble();
            if (wallet < r.dbl("amount")) {
                return ShopServer.message(402, "موجودی کیف پول شما (" + Math.round(wallet) + " تومان) کافی نیست");
            }
            c.addProperty("wallet", wallet - r.dbl("amount"));
            return ShopServer.message(200, "" + Math.round(wallet - r.dbl("amount")));
        });

        s.on("str_set_payed_with_wallet.php", r -> {
            JsonObject o = s.find("orders", k -> k.get("id").getAsInt() == r.num("id"));
            if (o == null || o.get("paid").getAsBoolean()) {
                return ShopServer.message(404, o == null ? "سفارش پیدا نشد" : "این سفارش قبلا پرداخت شده است");
            }
            o.addProperty("paid", true);
            o.addProperty("localed", "1");
            o.addProperty("ordstate", STATES.get("1"));
            OrderCalls.history(o, "پرداخت از کیف پول: " + Math.round(r.dbl("amount")) + " تومان");
            return ShopServer.message(200, "200");
        });

        // the bank's gateway: the app posts merch, user, pass, mobile, orid, amount, payment and reads the title
        s.on("str_Pay.php", r -> {
            JsonObject o = s.find("orders", k -> k.get("id").getAsInt() == r.num("orid"));
            boolean paid = o != null && o.get("paid").getAsBoolean();
            String html = "<html><head><title>" + (paid ? "200" : "400") + "</title></head><body>درگاه پرداخت - سفارش "
                    + r.str("orid") + " - مبلغ " + r.str("amount") + (paid ? " - پرداخت شد" : " - پرداخت نشد") + "</body></html>";
            return html.getBytes(StandardCharsets.UTF_8);
        });
    }

    private static JsonObject product(ShopServer s, String lineId) {
        String pid = lineId.split("-")[0];
        return s.find("products", p -> p.get("id").getAsString().equals(pid));
    }

    private static double discount(JsonObject c, double price) {
        if (c.get("type").getAsString().equals("percent")) {
            double off = price * c.get("off").getAsDouble() / 100;
            double max = c.get("maxoff").getAsDouble();
            return max > 0 ? Math.min(off, max) : off;
        }
        return Math.min(c.get("off").getAsDouble(), price);
    }

    /** A shipping method as the app reads it (Shipping): dates from today for "days" days. */
    private static JsonObject method(JsonObject m) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "cityname", "price", "free", "type", "rest_time", "cities", "require_fields",
                "must_select_in_map", "must_select_date_time", "area"}) {
            out.add(key, m.get(key));
        }
        JsonArray dates = new JsonArray();
        JsonArray times = new JsonArray();
        if (m.get("must_select_date_time").getAsBoolean()) {
            for (int i = 0; i < m.get("days").getAsInt(); i++) {
                LocalDate day = LocalDate.now().plusDays(i);
                dates.add(value(ShopServer.jalali(day), (i == 0 ? "امروز " : i == 1 ? "فردا " : "") + weekday(day.getDayOfWeek()) + " " + ShopServer.jalali(day)));
            }
            for (JsonElement t : m.getAsJsonArray("times")) {
                times.add(value(t.getAsString(), ""));
            }
        }
        out.add("dates", dates);
        out.add("times", times);
        return out;
    }

    private static JsonObject value(String val1, String val2) {
        JsonObject v = new JsonObject();
        v.addProperty("val1", val1);
        v.addProperty("val2", val2);
        return v;
    }

    private static String weekday(DayOfWeek d) {
        return new String[]{"دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه", "یکشنبه"}[d.getValue() - 1];
    }
}
