package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * The stand-in server's answers for the chat server's REST calls (ChatAPIInterface, under /chat/):
 * admins, avatars, chats and their messages from seed-chat.json, kept in memory. A message sent is
 * stored with its attachment (served back under /chat/ at its path), appears in the chat's history
 * and changes with seen, like and delete; the socket.io relay is ChatSocketServer.
 */
class ChatCalls {

    static void register(ShopServer s) {
        s.on("str_get_adminlist.php", r -> chats(s.list("chat_admins").deepCopy()));

        s.on("str_get_avatars.php", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("suc", 200);
            o.add("avatar", s.list("chat_avatars").deepCopy());
            return o;
        });

        s.on("str_set_avatar.php", r -> {
            user(s, r.num("userid")).addProperty("avatar", r.str("avatar"));
            return mission(200, "آواتار شما ذخیره شد.");
        });

        s.on("str_get_chatlist.php", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.filter("chats", c -> c.get("user").getAsInt() == r.num("userid") && !c.get("deleted").getAsBoolean())) {
                out.add(listed(s, e.getAsJsonObject()));
            }
            return chats(out);
        });

        s.on("str_get_admin_for_new_chat.php", r -> {
            JsonObject admin = s.find("chat_admins", a -> a.get("id").getAsInt() == r.num("admin"));
            if (admin == null) {
                JsonObject o = chats(new JsonArray());
                o.addProperty("suc", 404);
                o.addProperty("mes", "پشتیبان پیدا نشد.");
                return o;
            }
            JsonObject chat = s.find("chats", c -> c.get("user").getAsInt() == r.num("user")
                    && c.get("admin").getAsInt() == r.num("admin") && !c.get("deleted").getAsBoolean());
            JsonArray out = new JsonArray();
            if (chat != null) {
                out.add(listed(s, chat));
            }
            return chats(out);
        });

        s.on("str_del_chat.php", r -> {
            JsonObject chat = s.find("chats", c -> c.get("id").getAsInt() == r.num("chatid"));
            if (chat == null) {
                return mission(404, "گفتگو پیدا نشد.");
            }
            chat.addProperty("deleted", true);
            return mission(200, "");
        });

        s.on("str_get_num_new_messages.php", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.filter("chats", c -> c.get("user").getAsInt() == r.num("user") && !c.get("deleted").getAsBoolean())) {
                JsonObject chat = listed(s, e.getAsJsonObject());
                if (chat.get("seen").getAsInt() == 2) {
                    out.add(chat);
                }
            }
            return chats(out);
        });

        s.on("str_get_chat_messages.php", r -> {
            JsonArray out = s.filter("chat_messages", m -> m.get("chatid").getAsInt() == r.num("chatid") && m.get("id").getAsInt() > r.num("mesid"));
            for (JsonElement e : out) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("deleted").getAsBoolean()) {
                    m.addProperty("text", "");
                    m.addProperty("attach", "");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("suc", 200);
            o.addProperty("mes", "");
            o.add("chatmes", out);
            return o;
        });

        s.on("str_set_message_seen.php", r -> {
            markSeen(s, r.num("chatid"), r.num("mesid"), r.num("sender"));
            return mission(200, "");
        });

        s.on("str_new_message.php", r -> {
            JsonObject sent = new JsonParser().parse(r.str("json")).getAsJsonObject();
            int user = sent.get("usender").getAsInt();
            int chatId = sent.get("chatid").getAsInt();
            if (chatId == 0) {
                // a new chat: the app names the admin it writes to in the message's "seen"
                int adminId = sent.get("seen").getAsInt();
                if (s.find("chat_admins", a -> a.get("id").getAsInt() == adminId) == null) {
                    return mission(404, "پشتیبان پیدا نشد.");
                }
                JsonObject chat = new JsonObject();
                chatId = s.nextId("chats");
                chat.addProperty("id", chatId);
                chat.addProperty("user", user);
                chat.addProperty("admin", adminId);
                chat.addProperty("type", "");
                chat.addProperty("deleted", false);
                s.list("chats").add(chat);
            } else {
                int id = chatId;
                JsonObject chat = s.find("chats", c -> c.get("id").getAsInt() == id);
                if (chat == null || chat.get("user").getAsInt() != user) {
                    return mission(404, "گفتگو پیدا نشد.");
                }
                chat.addProperty("deleted", false);
            }
            String type = sent.has("type") ? sent.get("type").getAsString() : "txt";
            JsonObject m = newMessage(s, chatId, user, -1, type, sent.has("text") ? sent.get("text").getAsString() : "");
            String part = type.equals("pho") ? "image" : type.equals("vcm") ? "voice" : null;
            if (part != null) {
                if (!r.files.containsKey(part)) {
                    return mission(400, "فایل پیوست نرسید.");
                }
                String path = "attachment/" + m.get("id").getAsInt() + "_" + r.fileNames.get(part);
                s.putFile(path, r.files.get(part));
                m.addProperty("attach", path);
            }
            int replyId = sent.has("reply_id") ? sent.get("reply_id").getAsInt() : 0;
            JsonObject replied = s.find("chat_messages", o -> o.get("id").getAsInt() == replyId);
            if (replied != null) {
                m.addProperty("reply_id", replyId);
                m.addProperty("replay_message", replied.get("text").getAsString());
            }
            s.list("chat_messages").add(m);
            return mission(200, String.valueOf(chatId));
        });

        s.on("str_set_message_like.php", r -> {
            JsonObject m = s.find("chat_messages", o -> o.get("id").getAsInt() == r.num("mesid"));
            if (m == null) {
                return mission(404, "پیام پیدا نشد.");
            }
            m.addProperty("liked", r.num("like") == 1);
            return mission(200, "");
        });

        s.on("str_del_message.php", r -> {
            JsonObject m = s.find("chat_messages", o -> o.get("id").getAsInt() == r.num("mesid"));
            if (m == null) {
                return mission(404, "پیام پیدا نشد.");
            }
            m.addProperty("deleted", true);
            return mission(200, "");
        });

        s.on("str_send_firebase_notif.php", r -> {
            // Firebase's push servers are outside: the push asked for is kept where a test can read it
            JsonObject push = new JsonObject();
            push.addProperty("userid", r.num("userid"));
            push.addProperty("mesid", r.num("mesid"));
            s.list("chat_pushes").add(push);
            return mission(200, "");
        });

        s.on("str_send_firebase_token.php", r -> {
            user(s, r.num("userid")).addProperty("firetoken", r.str("firetoken"));
            return mission(200, "");
        });

        s.on("str_logout_firebase_token.php", r -> {
            for (JsonElement e : s.list("chat_users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("firetoken") && u.get("firetoken").getAsString().equals(r.str("firetoken"))) {
                    u.addProperty("firetoken", "");
                }
            }
            return mission(200, "");
        });
    }

    /** A message as the chat server stores it, dated now (Persian calendar) and not yet seen. */
    static JsonObject newMessage(ShopServer s, int chatId, int usender, int adsender, String type, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", s.nextId("chat_messages"));
        m.addProperty("chatid", chatId);
        m.addProperty("usender", usender);
        m.addProperty("adsender", adsender);
        m.addProperty("seen", 0);
        m.addProperty("text", text);
        m.addProperty("type", type);
        m.addProperty("attach", "");
        m.addProperty("date", AccountCalls.today());
        m.addProperty("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        m.addProperty("reply_id", 0);
        m.addProperty("replay_message", "");
        m.addProperty("product_id", 0);
        m.addProperty("liked", false);
        m.addProperty("deleted", false);
        return m;
    }

    /** The reader has read the chat up to mesid: the other side's messages become seen. */
    static void markSeen(ShopServer s, int chatId, int mesid, int reader) {
        for (JsonElement e : s.list("chat_messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("chatid").getAsInt() == chatId && m.get("id").getAsInt() <= mesid && m.get("usender").getAsInt() != reader) {
                m.addProperty("seen", 1);
            }
        }
    }

    /** A chat as the chat list shows it: the admin's name and avatar, the last message and its state. */
    private static JsonObject listed(ShopServer s, JsonObject chat) {
        JsonObject admin = s.find("chat_admins", a -> a.get("id").getAsInt() == chat.get("admin").getAsInt());
        JsonObject last = null;
        for (JsonElement e : s.list("chat_messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("chatid").getAsInt() == chat.get("id").getAsInt() && !m.get("deleted").getAsBoolean()) {
                last = m;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", chat.get("id").getAsInt());
        o.addProperty("name", admin == null ? "" : admin.get("name").getAsString());
        o.addProperty("img", admin == null ? "" : admin.get("img").getAsString());
        o.addProperty("type", chat.get("type").getAsString());
        o.addProperty("admin", String.valueOf(chat.get("admin").getAsInt()));
        o.addProperty("deleted", false);
        o.addProperty("date", last == null ? "" : last.get("date").getAsString() + " " + last.get("time").getAsString());
        o.addProperty("last", last == null ? "" : last.get("text").getAsString());
        // 0 my last message sent, 1 my last message seen, 2 the admin's message unread, 3 nothing to mark
        int seen = 3;
        if (last != null) {
            boolean mine = last.get("usender").getAsInt() == chat.get("user").getAsInt();
            int read = last.get("seen").getAsInt();
            seen = mine ? read : (read == 0 ? 2 : 3);
        }
        o.addProperty("seen", seen);
        return o;
    }

    private static JsonObject user(ShopServer s, int id) {
        JsonObject u = s.find("chat_users", o -> o.get("id").getAsInt() == id);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", id);
            s.list("chat_users").add(u);
        }
        return u;
    }

    private static JsonObject chats(JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("suc", 200);
        o.addProperty("mes", "");
        o.add("chats", list);
        return o;
    }

    private static JsonObject mission(int suc, String mes) {
        JsonObject o = new JsonObject();
        o.addProperty("suc", suc);
        o.addProperty("mes", mes);
        return o;
    }

}
