package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The stand-in server's answers for support tickets and the support hub. A ticket ("tickets":
 * id, uid, subject, state, date, message) holds its opening message; "tickmessages" holds what
 * follows it (questions and the shop's answers, with an attached image's path).
 */
class SupportCalls {

    static void register(ShopServer s) {
        s.on("str_get_tickets.php", r -> {
            JsonArray mine = s.filter("tickets", o -> o.get("uid").getAsInt() == r.num("an1d"));
            JsonArray newestFirst = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                newestFirst.add(mine.get(i));
            }
            return ShopServer.wrap("tickets", newestFirst);
        });

        s.on("str_close_tik3t.php", r -> {
            JsonObject t = ticket(s, r.num("an1d"));
            if (t == null) {
                return ShopServer.message(0, "تیکت پیدا نشد");
            }
            t.addProperty("state", "CLOSED");
            return ShopServer.message(200, "200");
        });

        s.on("str_get_ticket_messages.php", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("success", "200");
            out.add("tickmessages", s.filter("tickmessages", o -> o.get("ticketId").getAsInt() == r.num("an1d")));
            return out;
        });

        s.on("str_new_question.php", r -> {
            JsonObject t = ticket(s, r.num("tickeid"));
            if (t == null || t.get("state").getAsString().equals("CLOSED")) {
                return ShopServer.message(0, "این تیکت بسته شده است");
            }
            int id = s.nextId("tickmessages");
            String attach = "";
            if (r.files.containsKey("image")) {
                attach = "uploads/tickets/" + id + "-" + r.fileNames.get("image").replaceAll("[^\\w.-]", "_");
                s.putFile(attach, r.files.get("image"));
            }
            JsonObject c = AccountCalls.customer(s, t.get("uid").getAsInt());
            JsonObject m = new JsonObject();
            m.addProperty("id", id);
            m.addProperty("ticketId", t.get("id").getAsInt());
            m.addProperty("sender", c == null ? "" : c.get("cName").getAsString());
            m.addProperty("date", AccountCalls.today());
            m.addProperty("message", r.str("message"));
            m.addProperty("type", "QUESTION");
            m.addProperty("attach", attach);
            s.list("tickmessages").add(m);
            t.addProperty("state", "WAITING");
            return ShopServer.message(200, "200");
        });

        s.on("str_user_add_ticket.php", r -> {
            if (AccountCalls.customer(s, r.num("uid")) == null) {
                return ShopServer.message(0, "کاربر پیدا نشد");
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", s.nextId("tickets"));
            t.addProperty("uid", r.num("uid"));
            t.addProperty("subject", r.str("type"));
            t.addProperty("state", "WAITING");
            t.addProperty("date", AccountCalls.today());
            t.addProperty("message", r.str("message"));
            t.addProperty("sms", r.num("sms"));
            s.list("tickets").add(t);
            return ShopServer.message(200, "200");
        });
    }

    private static JsonObject ticket(ShopServer s, int id) {
        return s.find("tickets", o -> o.get("id").getAsInt() == id);
    }
}
