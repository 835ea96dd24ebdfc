package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's answers for the catalogue: product lists, product page, comments,
 * favourites, brands, stores, presale. Computed from seed-catalogue.json (products, brands,
 * variants, metas, albums, comments, favorites, video_views, presales, stores with their contact
 * "data") and seed-home.json (banners, vitrin rows). What the app sends changes that data: a new
 * comment is stored unapproved (listed once "approved" is true), a favourite toggles per customer,
 * a played video counts a view.
 */
class CatalogueCalls {

    /** The app's sort codes (ActivityProByCates' spinner): 0 newest, 1 name, 2 discount, 3 views, 4 sells. */
    static final String[] SORTS = {"newest", "name", "off", "views", "sells"};

    static final int BRAND_PAGE = 4;

    static void register(ShopServer s) {
        // ---- lists (ActivityProLists)
        s.on("str_get_products_by_sells_by_limitt.php", r -> {
            String sort = null;
            for (JsonElement e : s.list("vitrin")) {
                JsonObject row = e.getAsJsonObject();
                if (row.has("sort") && row.get("listid").getAsInt() == r.num("an1d")) {
                    sort = row.get("sort").getAsString();
                }
            }
            if (sort == null) {
                sort = SORTS[Math.max(0, Math.min(SORTS.length - 1, r.num("an1d")))];
            }
            if (sort.equals("recent")) {
                JsonArray out = new JsonArray();
                for (String id : r.str("current").split(",")) {
                    JsonObject p = visible(s, id.trim());
                    if (p != null) out.add(p);
                }
                return ShopServer.wrap("products", out);
            }
            return ShopServer.wrap("products", sorted(s, p -> true, sort));
        });
        s.on("str_get_products_by_benner.php", r -> {
            JsonObject banner = s.find("banners", b -> b.get("bnrId").getAsInt() == r.num("mojudi"));
            JsonArray out = new JsonArray();
            if (banner != null && banner.has("products")) {
                for (JsonElement id : banner.getAsJsonArray("products")) {
                    JsonObject p = visible(s, id.getAsString());
                    if (p != null) out.add(p);
                }
            }
            return ShopServer.wrap("products", out);
        });
        s.on("str_get_products_by_sells.php", r -> ShopServer.wrap("products", sorted(s, p -> inStock(p, r.num("mojudi")), "sells")));
        s.on("str_get_products_by_views.php", r -> ShopServer.wrap("products", sorted(s, p -> inStock(p, r.num("mojudi")), "views")));
        s.on("str_get_products_by_offf.php", r -> ShopServer.wrap("products", sorted(s, p -> inStock(p, r.num("mojudi")) && p.get("off").getAsDouble() > 0, "off")));

        // ---- product page (ActivityProSingle)
        s.on("str_get_products_pr0p3rties.php", r -> {
            JsonObject v = s.find("variants", o -> str(o, "pid").equals("" + r.num("an1d")));
            JsonObject out = new JsonObject();
            out.addProperty("success", v == null ? "404" : "200");
            out.addProperty("pname", v == null ? "" : str(v, "pname"));
            JsonArray properties = new JsonArray();
            JsonArray products = new JsonArray();
            if (v != null) {
                for (JsonElement e : v.getAsJsonArray("properties")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    p.addProperty("pid", str(v, "pid"));
                    properties.add(p);
                    int variant = p.get("product").getAsInt();
                    JsonObject vp = variant > 0 ? s.find("products", o -> str(o, "id").equals("" + variant)) : null;
                    if (vp != null) products.add(vp.deepCopy());
                }
            }
            out.add("properties", properties);
            out.add("products", products);
            for (String key : new String[]{"propery1", "propery2"}) {
                JsonObject group = new JsonObject();
                group.addProperty("name", v == null ? "" : str(v.getAsJsonObject(key), "name"));
                group.add("properties", v == null ? new JsonArray() : v.getAsJsonObject(key).getAsJsonArray("properties").deepCopy());
                out.add(key, group);
            }
            return out;
        });
        s.on("str_get_products_metatags.php", r -> {
            String pid = "" + r.num("PID");
            JsonObject p = s.find("products", o -> str(o, "id").equals(pid));
            JsonArray meta = new JsonArray();
            if (p != null) {
                if (p.has("brand") && p.get("brand").getAsInt() > 0) meta.add(meta("BRAND", p.get("brand").getAsString()));
                JsonObject store = p.has("store") ? s.find("stores", o -> o.get("id").getAsInt() == p.get("store").getAsInt()) : null;
                if (store != null) {
                    meta.add(meta("SELID", store.get("id").getAsString()));
                    meta.add(meta("SELUSER", str(store, "username")));
                    meta.add(meta("SELNAME", str(store, "name")));
                }
                for (JsonElement e : s.filter("metas", o -> str(o, "pid").equals(pid))) {
                    meta.add(meta(str(e.getAsJsonObject(), "tag"), str(e.getAsJsonObject(), "value")));
                }
                meta.add(meta("FAVOR", favorite(s, r.num("user"), pid) != null ? "TRUE" : "FALSE"));
            }
            return ShopServer.wrap("meta", meta);
        });
        s.on("str_get_brand.php", r -> brand(s, r.num("an1d")));
        s.on("str_get_brand1.php", r -> brand(s, r.num("an1d")));
        s.on("str_add_favorites.php", r -> {
            String pid = "" + r.num("pid");
            if (r.num("user") <= 0 || s.find("customers", o -> o.get("id").getAsInt() == r.num("user")) == null) {
                return ShopServer.message(404, "مشتری یافت نشد.");
            }
            if (s.find("products", o -> str(o, "id").equals(pid)) == null) {
                return ShopServer.message(404, "محصول یافت نشد.");
            }
            JsonObject fav = favorite(s, r.num("user"), pid);
            if (fav != null) {
                s.list("favorites").remove(fav);
                return ShopServer.message(201, "از لیست علاقمندی ها حذف شد.");
            }
            JsonObject add = new JsonObject();
            add.addProperty("user", r.num("user"));
            add.addProperty("pid", pid);
            s.list("favorites").add(add);
            return ShopServer.message(200, "به لیست علاقمندی ها اضافه شد.");
        });
        s.on("str_get_comments.php", r -> ShopServer.wrap("comments", comments(s, r.str("an1d").trim(), 0)));
        s.on("str_user_add_comment.php", r -> {
            JsonObject customer = s.find("customers", o -> o.get("id").getAsString().equals(r.str("uid").trim()));
            if (customer == null) return ShopServer.message(404, "ابتدا وارد حساب کاربری خود شوید.");
            if (s.find("products", o -> str(o, "id").equals(r.str("pid").trim())) == null) return ShopServer.message(404, "محصول یافت نشد.");
            if (r.num("an1d") < 1 || r.num("an1d") > 5 || r.str("comment").trim().isEmpty()) return ShopServer.message(400, "امتیاز یا متن نظر نامعتبر است.");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("comments"));
            c.addProperty("pid", r.str("pid").trim());
            c.addProperty("parent", r.num("cmid"));
            c.addProperty("uid", r.str("uid").trim());
            c.addProperty("username", str(customer, "cName"));
            c.addProperty("comment", r.str("comment"));
            c.addProperty("cdate", AccountCalls.today());
            c.addProperty("star", r.num("an1d"));
            c.addProperty("cmid", 0);
            c.addProperty("approved", false);
            s.list("comments").add(c);
            return ShopServer.message(200, "200");
        });
        s.on("str_get_products_by_cat_by_limitt.php", r -> {
            JsonObject out = ShopServer.wrap("products", sorted(s,
                    p -> str(p, "cat1").equals(r.str("kate").trim()) && !str(p, "id").equals(r.str("aydih").trim()), "sells"));
            JsonObject p = s.find("products", o -> str(o, "id").equals(r.str("aydih").trim()));
            JsonObject cat = s.find("catgoryone", o -> str(o, "id").equals(r.str("kate").trim()));
            JsonObject cat2 = s.find("catgorytwo", o -> str(o, "id").equals(r.str("kote").trim()));
            out.addProperty("comment0", p == null ? "" : str(p, "P_comment"));
            out.addProperty("comment", "");
            out.addProperty("views", p == null ? 0 : p.get("p_views").getAsInt());
            out.addProperty("catname", cat == null ? "" : str(cat, "catname"));
            out.addProperty("cat1name", cat2 == null ? "" : " > " + str(cat2, "cat1name"));
            return out;
        });
        s.on("str_get_Album.php", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("message", "200");
            JsonArray album = new JsonArray();
            for (JsonElement e : s.filter("albums", o -> str(o, "pid").equals(r.str("pId").trim()))) {
                JsonObject a = new JsonObject();
                a.add("id", e.getAsJsonObject().get("id"));
                a.add("img", e.getAsJsonObject().get("img"));
                album.add(a);
            }
            out.add("album", album);
            return out;
        });
        s.on("str_video_views.php", r -> {
            JsonObject v = s.find("video_views", o -> str(o, "video").equals(r.str("video")));
            if (v == null) {
                v = new JsonObject();
                v.addProperty("video", r.str("video"));
                v.addProperty("views", 0);
                s.list("video_views").add(v);
            }
            if (!r.str("nekot").equals("TRUE")) v.addProperty("views", v.get("views").getAsInt() + 1);
            return ShopServer.message(200, v.get("views").getAsString());
        });

        // ---- favourites, brands
        s.on("str_get_products_by_favorites.php", r -> ShopServer.wrap("products", favorites(s, r.num("user"))));
        // GetBrands (str_get_brands.php) is ShopkeeperCalls': every brand, as the brands row wants them
        s.on("str_get_products_by_brands.php", r -> {
            JsonArray all = sorted(s, p -> brandOf(s, p, r.num("brand")) == r.num("id"), "newest");
            JsonArray page = new JsonArray();
            for (int i = r.num("page") * BRAND_PAGE; i < all.size() && i < (r.num("page") + 1) * BRAND_PAGE; i++) page.add(all.get(i));
            JsonObject out = ShopServer.wrap("products", page);
            JsonObject b = s.find("brands", o -> o.get("id").getAsInt() == r.num("id"));
            out.addProperty("brief", b == null ? "" : str(b, "brief"));
            out.addProperty("content", b == null ? "" : str(b, "content"));
            return out;
        });

        // ---- stores (GetStores is HomeCalls')
        s.on("str_get_single_store.php", r -> {
            JsonObject store = r.num("s_id") > 0
                    ? s.find("stores", o -> o.get("id").getAsInt() == r.num("s_id"))
                    : s.find("stores", o -> str(o, "username").equals(r.str("s_usr")));
            JsonObject out = new JsonObject();
            out.addProperty("success", store == null ? "404" : "200");
            if (store != null) {
                JsonObject copy = store.deepCopy();
                copy.remove("data");
                out.add("store", copy);
            }
            return out;
        });
        s.on("str_get_store_data.php", r -> {
            JsonObject store = s.find("stores", o -> o.get("id").getAsInt() == r.num("s_id"));
            JsonArray meta = new JsonArray();
            if (store != null && store.has("data")) {
                for (String tag : store.getAsJsonObject("data").keySet()) meta.add(meta(tag, str(store.getAsJsonObject("data"), tag)));
            }
            JsonObject out = ShopServer.wrap("meta", meta);
            if (store == null) out.addProperty("success", "404");
            return out;
        });
        s.on("str_get_products_by_store.php", r -> ShopServer.wrap("products",
                sorted(s, p -> p.has("store") && p.get("store").getAsInt() == r.num("s_id"), "newest")));

        // ---- presale
        s.on("str_get_presalse_list.php", r -> {
            JsonArray out = new JsonArray();
            LocalDate today = LocalDate.now();
            for (JsonElement e : s.list("presales")) {
                JsonObject plan = e.getAsJsonObject();
                LocalDate start = LocalDate.parse(str(plan, "start")), end = LocalDate.parse(str(plan, "end"));
                if (today.isAfter(end)) continue;
                JsonObject o = new JsonObject();
                for (String key : new String[]{"id", "name", "backcolor", "forecolor", "img"}) o.add(key, plan.get(key));
                o.addProperty("is_started", !today.isBefore(start));
                o.addProperty("days_to_end", ChronoUnit.DAYS.between(today, end));
                o.addProperty("days_to_start", Math.max(0, ChronoUnit.DAYS.between(today, start)));
                out.add(o);
            }
            JsonObject res = new JsonObject();
            res.addProperty("success", true);
            res.addProperty("message", "");
            res.add("presales", out);
            return res;
        });
        s.on("str_get_presale_products.php", r -> {
            JsonObject plan = s.find("presales", o -> o.get("id").getAsInt() == r.num("presale"));
            JsonArray out = new JsonArray();
            if (plan != null && !LocalDate.now().isBefore(LocalDate.parse(str(plan, "start")))) {
                for (JsonElement id : plan.getAsJsonArray("products")) {
                    JsonObject p = visible(s, id.getAsString());
                    if (p != null) out.add(p);
                }
            }
            JsonObject res = ShopServer.wrap("products", out);
            if (plan == null) res.addProperty("success", "404");
            return res;
        });
    }

    // ---- helpers

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /** The customer's favourites that customers may see. */
    static JsonArray favorites(ShopServer s, int user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.filter("favorites", o -> o.get("user").getAsInt() == user)) {
            JsonObject p = visible(s, str(e.getAsJsonObject(), "pid"));
            if (p != null) out.add(p);
        }
        return out;
    }

    static JsonObject meta(String tag, String value) {
        JsonObject m = new JsonObject();
        m.addProperty("tag", tag);
        m.addProperty("value", value);
        return m;
    }

    /** A product customers may see (visible and confirmed), as a copy; null when there is none. */
    static JsonObject visible(ShopServer s, String id) {
        JsonObject p = s.find("products", o -> str(o, "id").equals(id));
        return p != null && shown(p) ? p.deepCopy() : null;
    }

    static boolean shown(JsonObject p) {
        return p.get("visible").getAsInt() == 1 && p.get("confirmed").getAsInt() == 1;
    }

    /** mojudi 0 asks for products in stock only; -10000 for all. */
    static boolean inStock(JsonObject p, int mojudi) {
        return mojudi != 0 || p.get("Stack").getAsDouble() > 0;
    }

    static JsonArray sorted(ShopServer s, java.util.function.Predicate<JsonObject> test, String sort) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (shown(p) && test.test(p)) list.add(p.deepCopy());
        }
        Comparator<JsonObject> by;
        switch (sort) {
            case "name": by = Comparator.comparing(p -> str(p, "P_name")); break;
            case "off": by = Comparator.comparingDouble(p -> -p.get("off").getAsDouble()); break;
            case "views": by = Comparator.comparingInt(p -> -p.get("p_views").getAsInt()); break;
            case "sells": by = Comparator.comparingInt(p -> -p.get("p_orders").getAsInt()); break;
            default: by = Comparator.comparingInt(p -> -p.get("id").getAsInt());
        }
        list.sort(by);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static JsonObject favorite(ShopServer s, int user, String pid) {
        return s.find("favorites", o -> o.get("user").getAsInt() == user && str(o, "pid").equals(pid));
    }

    /** The product's brand id of a kind: 0 its "brand" field, 1 its BRAND1 meta. */
    static int brandOf(ShopServer s, JsonObject p, int kind) {
        if (kind == 0) return p.has("brand") ? p.get("brand").getAsInt() : 0;
        JsonObject m = s.find("metas", o -> str(o, "pid").equals(str(p, "id")) && str(o, "tag").equals("BRAND1"));
        return m == null ? 0 : Integer.parseInt(str(m, "value"));
    }

    /** GetBrand/GetBrand1: message = logo path, message1 = name; a number in message means none. */
    static JsonObject brand(ShopServer s, int id) {
        JsonObject b = s.find("brands", o -> o.get("id").getAsInt() == id);
        JsonObject out = new JsonObject();
        out.addProperty("message", b == null ? "404" : str(b, "img"));
        out.addProperty("message1", b == null ? "" : str(b, "brand"));
        return out;
    }

    /** Approved comments of a product under a parent, each with its replies. */
    static JsonArray comments(ShopServer s, String pid, int parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "pid").equals(pid) || c.get("parent").getAsInt() != parent || !c.get("approved").getAsBoolean()) continue;
            JsonObject o = new JsonObject();
            for (String key : new String[]{"comment", "cdate", "username", "cmid", "star"}) o.add(key, c.get(key));
            o.add("comments", comments(s, pid, c.get("id").getAsInt()));
            out.add(o);
        }
        return out;
    }
}
