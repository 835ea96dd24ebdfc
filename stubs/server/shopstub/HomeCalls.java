package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The stand-in server's answers for the home screen, categories and stories (MainActivity,
 * ActivityCateTwo, ActivityStories), computed from seed-home.json (vitrin rows, sliders, banners,
 * stories, update, board, chat link, pages) and seed-catalogue.json (categories, products, stores). The
 * stories a device has seen are remembered per android id (PID) in "story_seen". seed-home
 * also names the stories screen's two help pictures ("story_help"), so that they are served.
 */
class HomeCalls {

    static void register(ShopServer s) {
        s.on("str_get_products_by_vitrin_new.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("vitrin")) {
                JsonObject seed = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"name", "all", "type", "grid", "listid"}) {
                    row.add(key, seed.get(key));
                }
                String type = seed.get("type").getAsString();
                JsonArray products = new JsonArray();
                if (type.equals("pfav")) {
                    products = CatalogueCalls.favorites(s, r.num("user"));
                } else if (seed.has("cat")) {
                    products = CatalogueCalls.sorted(s, p -> str(p, "cat1").equals(seed.get("cat").getAsString()), str(seed, "sort"));
                } else if (seed.has("sort")) {
                    products = CatalogueCalls.sorted(s, p -> true, str(seed, "sort"));
                }
                row.add("products", first(products, 10));
                row.add("categories", type.equals("ccat") ? s.list("catgoryone").deepCopy() : new JsonArray());
                row.add("slider", seed.has("slider") ? seed.get("slider").deepCopy() : new JsonArray());
                rows.add(row);
            }
            JsonArray feeds = new JsonArray();
            for (JsonElement id : s.list("feeds")) {
                JsonObject p = CatalogueCalls.visible(s, id.getAsString());
                if (p != null) {
                    if (str(p, "title").isEmpty()) {
                        p.addProperty("title", p.get("P_name").getAsString());
                    }
                    feeds.add(p);
                }
            }
            JsonObject out = ShopServer.wrap("vitrin", rows);
            out.add("feeds", feeds);
            return out;
        });

        s.on("str_get_customer_sliders.php", r -> ShopServer.wrap("slider", s.list("sliders").deepCopy()));

        s.on("str_get_banners.php", r -> ShopServer.wrap("banner", s.list("banners").deepCopy()));

        s.on("str_get_stores.php", r -> {
            JsonArray stores = first(s.filter("stores", o -> !o.get("disable").getAsBoolean()), r.num("count"));
            JsonObject out = ShopServer.wrap("stores", stores);
            JsonObject label = s.data.getAsJsonObject("stores_label");
            out.addProperty("lable", label == null ? "" : str(label, "lable"));
            out.addProperty("all", label == null ? "" : str(label, "all"));
            return out;
        });

        s.on("str_chek_4_up_date.php", r -> {
            JsonObject update = s.data.getAsJsonObject("update");
            boolean newer = compareVersions(str(update, "version"), r.str("an1d")) > 0;
            return ShopServer.message(200, newer ? str(update, "message") : "");
        });

        s.on("str_get_bbmess.php", r -> ShopServer.message(200, str(s.data.getAsJsonObject("board"), "message")));

        // the shop's pages (/page/ID, opened by ActivityBrowser), as str_rules.php is served
        s.on("page", r -> {
            JsonObject page = s.find("pages", o -> str(o, "id").equals(r.str("id")));
            return page == null ? null : ("<html><body dir=\"rtl\"><h3>" + str(page, "title") + "</h3>" + str(page, "content")
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
        });

        s.on("str_get_chatlink.php", r -> ShopServer.message(200, s.data.has("chatlink") ? s.data.get("chatlink").getAsString() : ""));

        s.on("str_get_stories_header.php", r -> {
            JsonArray stories = stories(s, r.str("PID"));
            if (stories.size() == 0) {
                return ShopServer.message(404, "");
            }
            for (JsonElement e : stories) {
                if (!e.getAsJsonObject().get("seen").getAsBoolean()) {
                    return ShopServer.message(200, str(e.getAsJsonObject(), "image"));
                }
            }
            return ShopServer.message(200, "");
        });

        s.on("str_get_stories.php", r -> ShopServer.wrap("story", stories(s, r.str("PID"))));

        s.on("str_story_seen.php", r -> {
            if (s.find("stories", o -> o.get("id").getAsInt() == r.num("an1d")) == null) {
                return ShopServer.message(404, "404");
            }
            if (s.find("story_seen", o -> o.get("story").getAsInt() == r.num("an1d") && str(o, "pid").equals(r.str("PID"))) == null) {
                JsonObject mark = new JsonObject();
                mark.addProperty("story", r.num("an1d"));
                mark.addProperty("pid", r.str("PID"));
                s.list("story_seen").add(mark);
            }
            return ShopServer.message(200, "200");
        });

        s.on("str_get_kateOne.php", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("success", "200");
            out.add("target", s.data.get("kate_target"));
            out.add("catgoryone", s.list("catgoryone").deepCopy());
            out.add("catgorytwo", s.list("catgorytwo").deepCopy());
            return out;
        });

        s.on("str_get_kategoryOne.php", r -> ShopServer.wrap("catone", s.list("catgoryone").deepCopy()));

        s.on("str_get_kategoryTwo.php", r -> ShopServer.wrap("cattwo", s.filter("catgorytwo", o -> str(o, "cat").equals("" + r.num("an1d")))));

        s.on("str_get_productsbycates.php", r -> ShopServer.wrap("products", CatalogueCalls.sorted(s,
                p -> str(p, "cat1").equals("" + r.num("Kate")) && (r.num("Kote") <= 0 || str(p, "cat2").equals("" + r.num("Kote"))),
                CatalogueCalls.SORTS[Math.max(0, Math.min(CatalogueCalls.SORTS.length - 1, r.num("sort")))])));

        s.on("str_get_products_by_cates_by_limitt.php", r -> ShopServer.wrap("products", CatalogueCalls.sorted(s,
                p -> str(p, "cat1").equals(r.str("an1d").trim()),
                CatalogueCalls.SORTS[Math.max(0, Math.min(CatalogueCalls.SORTS.length - 1, r.num("sort")))])));

        s.on("str_get_products_by_id.php", r -> {
            JsonArray out = new JsonArray();
            JsonObject p = CatalogueCalls.visible(s, r.str("an1d").trim());
            if (p != null) {
                out.add(p);
            }
            return ShopServer.wrap("products", out);
        });
    }

    /** The stories, each with "seen" for this device. */
    private static JsonArray stories(ShopServer s, String pid) {
        JsonArray out = s.list("stories").deepCopy();
        for (JsonElement e : out) {
            JsonObject story = e.getAsJsonObject();
            story.addProperty("seen", s.find("story_seen", o -> o.get("story").getAsInt() == story.get("id").getAsInt() && str(o, "pid").equals(pid)) != null);
        }
        return out;
    }

    /** The first n (all when n is 0 or less). */
    private static JsonArray first(JsonArray list, int n) {
        if (n <= 0 || list.size() <= n) {
            return list;
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < n; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** Compares dotted version names part by part: positive when a is newer than b. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}
