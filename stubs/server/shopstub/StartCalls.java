package shopstub;

import com.google.gson.JsonObject;

/** The stand-in server's answers for the app's start: the store's settings and the customer. */
class StartCalls {

    static void register(ShopServer s) {
        s.on("str_loohgin.php", r -> s.data.get("store"));

        s.on("str_get_vizitor_customer.php", r -> {
            JsonObject c = s.find("customers", o -> o.get("id").getAsString().equals(r.str("an1d")));
            if (c == null) {
                JsonObject none = new JsonObject();
                none.addProperty("success", "404");
                return none;
            }
            JsonObject out = c.deepCopy();
            out.addProperty("success", "200");
            return out;
        });
    }
}
