package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in server's answers for the shopkeeper panel: shop request, my shop, add and edit
 * products (a stand-in, written for the tests and the start). Stores and products live in the
 * catalogue's lists "stores" and "products"; a customer's shop is the store whose "user" is the
 * customer's id. A request creates the shop disabled and a new product unconfirmed: the shop
 * owner approves them outside the app, here with approveStore / confirmProduct. Product album
 * images are kept in "albums" {id, pid, img}, product metatags in "metas" {pid, tag, value};
 * uploads are stored under uploads/ and served back at that path.
 */
public class ShopkeeperCalls {

    static void register(ShopServer s) {
        s.on("str_get_my_store.php", r -> {
            JsonObject store = s.find("stores", o -> o.get("user").getAsString().equals(r.str("c_id")));
            JsonObject out = new JsonObject();
            out.addProperty("success", store == null ? "202" : "200");
            out.add("store", store == null ? null : store.deepCopy());
            return out;
        });

        s.on("str_get_my_store_products.php", r -> {
            JsonArray all = s.filter("products", o -> o.get("store").getAsInt() == r.num("s_id"));
            JsonArray page = new JsonArray();
            for (int i = all.size() - 1 - r.num("page") * 30; i >= 0 && page.size() < 30; i--) {
                page.add(all.get(i)); // newest first, hidden and unconfirmed ones too
            }
            return ShopServer.wrap("products", page);
        });

        s.on("str_new_store_request.php", r -> {
            String uid = r.str("uid");
            String username = r.str("username").trim();
            if (r.str("name").trim().length() < 2 || !username.matches("[A-Za-z0-9]{6,}")) {
                return ShopServer.message(400, "نام و نام کاربری فروشگاه را بررسی کنید");
            }
            JsonObject store;
            if (r.num("store_id") > 0) {
                store = s.find("stores", o -> o.get("id").getAsInt() == r.num("store_id") && o.get("user").getAsString().equals(uid));
                if (store == null) {
                    return ShopServer.message(404, "فروشگاه پیدا نشد");
                }
            } else {
                if (s.find("stores", o -> o.get("user").getAsString().equals(uid)) != null) {
                    return ShopServer.message(409, "شما قبلا درخواست فروشگاه داده اید");
                }
                store = null;
            }
            final JsonObject own = store;
            if (s.find("stores", o -> o != own && o.get("username").getAsString().equalsIgnoreCase(username)) != null) {
                return ShopServer.message(409, "این نام کاربری قبلا ثبت شده است");
            }
            if (store == null) {
                store = new JsonObject();
                store.addProperty("id", s.nextId("stores"));
                store.addProperty("score", 0);
                store.addProperty("disable", true); // until the shop owner approves it
                store.addProperty("user", uid);
                store.addProperty("img", "");
                store.addProperty("site", "");
                s.list("stores").add(store);
            }
            JsonArray provinces = s.list("provinces");
            int city = r.num("city");
            store.addProperty("name", r.str("name"));
            store.addProperty("username", username);
            store.addProperty("bio", r.str("bio"));
            store.addProperty("location", city);
            store.addProperty("city", city > 0 && city < provinces.size() ? provinces.get(city).getAsString() : "");
            store.addProperty("lat", r.dbl("lat"));
            store.addProperty("lng", r.dbl("lng"));
            store.addProperty("tell", r.str("mobile"));
            if (r.files.containsKey("image")) {
                store.addProperty("img", upload(s, "store" + store.get("id").getAsInt(), r.files.get("image")));
            } else if (r.num("store_id") > 0) {
                store.addProperty("img", r.str("last_img"));
            }
            return ShopServer.message(200, r.num("store_id") > 0 ? "تغییرات فروشگاه ثبت شد" : "درخواست فروشگاه ثبت شد و پس از تایید فعال می شود");
        });

        s.on("str_get_colors.php", r -> ShopServer.wrap("colors", s.list("colors").deepCopy()));

        // GetBrands: the brand picker sends (nekot, an1d) and gets every brand; the 4-field form
        // (nekot, brand, omkhor, user) of the same php has no caller in the app and is answered alike.
        s.on("str_get_brands.php", r -> {
            JsonArray brands = new JsonArray();
            for (JsonElement e : s.list("brands")) {
                JsonObject b = e.getAsJsonObject(), o = new JsonObject();
                o.add("id", b.get("id"));
                o.add("brand", b.get("brand"));
                o.add("img", b.get("img"));
                brands.add(o);
            }
            return ShopServer.wrap("brands", brands);
        });

        s.on("str_shopkeeper_add_product.php", r -> {
            JsonObject store = s.find("stores", o -> o.get("user").getAsString().equals(r.str("shopkeperid")));
            if (store == null || store.get("disable").getAsBoolean()) {
                return ShopServer.message(403, "فروشگاه شما فعال نیست");
            }
            if (r.str("pname").trim().length() < 2 || r.num("cat1") <= 0 || !r.files.containsKey("image")) {
                return ShopServer.message(400, "نام، دسته بندی و تصویر محصول لازم است");
            }
            int id = s.nextId("products");
            JsonObject p = new JsonObject();
            p.addProperty("id", "" + id);
            p.addProperty("off", 0);
            p.addProperty("box", 1);
            p.addProperty("disable", 1); // unconfirmed until the shop owner confirms it
            p.addProperty("visible", 1);
            p.addProperty("maxo", 10);
            p.addProperty("mino", 1);
            p.addProperty("up", 1);
            p.addProperty("type", 0);
            p.addProperty("P_Code", "" + (1000 + id));
            p.addProperty("p_views", 0);
            p.addProperty("p_orders", 0);
            p.addProperty("vahed", "عدد");
            p.addProperty("title", "");
            p.addProperty("loc", "");
            p.addProperty("astaneh", 0);
            p.addProperty("click", "product");
            p.addProperty("store", store.get("id").getAsInt());
            p.addProperty("confirmed", 0);
            p.addProperty("img", upload(s, "p" + id, r.files.get("image")));
            fill(s, p, r);
            s.list("products").add(p);
            return ShopServer.message(200, "" + id);
        });

        s.on("str_shopkeeper_get_one_product.php", r -> {
            JsonObject p = s.find("products", o -> o.get("id").getAsInt() == r.num("pid") && o.get("store").getAsInt() == r.num("sid"));
            JsonObject out = new JsonObject();
            if (p == null) {
                out.addProperty("code", 404);
                out.addProperty("message", "محصول پیدا نشد");
                return out;
            }
            JsonObject cat1 = s.find("catgoryone", o -> o.get("id").getAsString().equals(p.get("cat1").getAsString()));
            JsonObject cat2 = s.find("catgorytwo", o -> o.get("id").getAsString().equals(p.get("cat2").getAsString()));
            if (cat2 == null) {
                cat2 = new JsonObject();
                cat2.addProperty("id", "0");
                cat2.addProperty("cat", p.get("cat1").getAsString());
                cat2.addProperty("cat1name", "");
            }
            JsonArray album = new JsonArray();
            for (JsonElement e : s.filter("albums", o -> o.has("pid") && o.get("pid").getAsInt() == r.num("pid"))) {
                JsonObject a = new JsonObject();
                a.add("id", e.getAsJsonObject().get("id"));
                a.add("img", e.getAsJsonObject().get("img"));
                album.add(a);
            }
            JsonArray meta = new JsonArray();
            for (String tag : new String[]{"BRAND", "BRANDNAME", "COLOR", "GUAR1"}) {
                JsonObject m = new JsonObject();
                m.addProperty("tag", tag);
                m.addProperty("value", meta(s, r.num("pid"), tag));
                meta.add(m);
            }
            out.addProperty("code", 200);
            out.addProperty("message", "");
            out.add("products", p.deepCopy());
            out.add("cat1", cat1 == null ? new JsonObject() : cat1.deepCopy());
            out.add("cat2", cat2.deepCopy());
            out.add("album", album);
            out.add("meta", meta);
            return out;
        });

        s.on("str_shopkeeper_edit_product.php", r -> {
            JsonObject p = ownProduct(s, r.str("shopkeperid"), r.num("pid"));
            if (p == null) {
                return ShopServer.message(404, "محصول پیدا نشد");
            }
            if (r.str("pname").trim().length() < 2 || r.num("cat1") <= 0) {
                return ShopServer.message(400, "نام و دسته بندی محصول لازم است");
            }
            fill(s, p, r);
            return ShopServer.message(200, "ok");
        });

        s.on("str_shopkeeper_edit_product_image.php", r -> {
            JsonObject p = ownProduct(s, r.str("useid"), r.num("pid"));
            if (p == null || !r.files.containsKey("image")) {
                return ShopServer.message(404, "محصول یا تصویر پیدا نشد");
            }
            p.addProperty("img", upload(s, "p" + r.num("pid"), r.files.get("image")));
            return ShopServer.message(200, p.get("img").getAsString());
        });

        s.on("str_shopkeeper_add_product_album.php", r -> {
            JsonObject p = ownProduct(s, r.str("useid"), r.num("pid"));
            if (p == null || !r.files.containsKey("image")) {
                return ShopServer.message(404, "محصول یا تصویر پیدا نشد");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", s.nextId("albums"));
            a.addProperty("pid", r.num("pid"));
            a.addProperty("img", upload(s, "a" + r.num("pid"), r.files.get("image")));
            s.list("albums").add(a);
            return ShopServer.message(200, a.get("id").getAsInt() + "-" + a.get("img").getAsString());
        });
    }

    /** The shop owner's approval of a shop request (admin work outside the app). */
    public static void approveStore(ShopServer s, int storeId) {
        s.find("stores", o -> o.get("id").getAsInt() == storeId).addProperty("disable", false);
    }

    /** The shop owner's confirmation of a shopkeeper's product (admin work outside the app). */
    public static void confirmProduct(ShopServer s, int productId) {
        JsonObject p = s.find("products", o -> o.get("id").getAsInt() == productId);
        p.addProperty("disable", 0);
        p.addProperty("confirmed", 1);
    }

    private static JsonObject ownProduct(ShopServer s, String customer, int pid) {
        JsonObject store = s.find("stores", o -> o.get("user").getAsString().equals(customer));
        if (store == null) {
            return null;
        }
        return s.find("products", o -> o.get("id").getAsInt() == pid && o.get("store").getAsInt() == store.get("id").getAsInt());
    }

    /** The fields the add and edit forms send. */
    private static void fill(ShopServer s, JsonObject p, ShopServer.Request r) {
        p.addProperty("P_name", r.str("pname").trim());
        p.addProperty("Price", r.dbl("price"));
        p.addProperty("Price2", r.dbl("price"));
        p.addProperty("consumer", r.dbl("price"));
        p.addProperty("Stack", r.dbl("stack"));
        p.addProperty("cat1", "" + r.num("cat1"));
        p.addProperty("cat2", "" + r.num("cat2"));
        p.addProperty("cates", r.str("cates"));
        p.addProperty("P_comment", r.str("desc"));
        JsonObject brand = s.find("brands", o -> o.get("id").getAsString().equals(r.str("brand")));
        p.addProperty("brand", brand == null ? 0 : brand.get("id").getAsInt());
        int pid = p.get("id").getAsInt();
        setMeta(s, pid, "BRAND", brand == null ? "" : brand.get("id").getAsString());
        setMeta(s, pid, "BRANDNAME", brand == null ? "" : brand.get("brand").getAsString());
        setMeta(s, pid, "COLOR", r.str("color"));
        setMeta(s, pid, "GUAR1", r.str("guar"));
    }

    private static String meta(ShopServer s, int pid, String tag) {
        JsonObject m = s.find("metas", o -> o.has("pid") && o.get("pid").getAsInt() == pid && o.get("tag").getAsString().equals(tag));
        return m == null ? "" : m.get("value").getAsString();
    }

    private static void setMeta(ShopServer s, int pid, String tag, String value) {
        JsonObject m = s.find("metas", o -> o.has("pid") && o.get("pid").getAsInt() == pid && o.get("tag").getAsString().equals(tag));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("pid", pid);
            m.addProperty("tag", tag);
            s.list("metas").add(m);
        }
        m.addProperty("value", value);
    }

    private static int uploads;

    /** Stores an uploaded picture and returns the path it is served at (no "-" in it). */
    private static String upload(ShopServer s, String name, byte[] bytes) {
        String path = "uploads/shop/" + name + "_" + (++uploads) + ".jpg";
        s.putFile(path, bytes);
        return path;
    }
}
