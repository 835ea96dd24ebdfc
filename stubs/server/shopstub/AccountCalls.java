package shopstub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Random;

/**
 * The stand-in server's answers for log in (SMS code), referrer, profile, documents and mailbox.
 * The SMS service is an outside service: SendPhone makes the code and keeps it in data "sms"
 * {mobile: code}, where a test or the start's log reads it; SendCode checks it.
 */
class AccountCalls {

    private static final Random random = new Random();

    static void register(ShopServer s) {
        s.on("str_3nd_foneaa.php", r -> {
            String phone = digits(r.str("fona")).trim();
            if (!phone.matches("09\\d{9}")) {
                return ShopServer.message(0, "شماره موبایل معتبر نیست");
            }
            String code = String.valueOf(10000 + random.nextInt(90000));
            sms(s).addProperty(phone, code);
            return ShopServer.message(200, "120");
        });

        s.on("str_cnfrm_kodeaa.php", r -> {
            String phone = digits(r.str("fona")).trim();
            JsonObject sms = sms(s);
            if (!sms.has(phone) || !sms.get(phone).getAsString().equals(digits(r.str("koda")).trim())) {
                return ShopServer.message(0, "کد وارد شده صحیح نیست");
            }
            sms.remove(phone);
            JsonObject c = s.find("customers", o -> o.get("mobile").getAsString().equals(phone));
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", s.nextId("customers"));
                c.addProperty("cName", "");
                c.addProperty("mobile", phone);
                c.addProperty("phone", "");
                c.addProperty("address", "");
                c.addProperty("postal", "");
                c.addProperty("birthdate", "");
                c.addProperty("black", 0);
                c.addProperty("moaref", 0);
                c.addProperty("sex", 0);
                c.addProperty("city", 0);
                c.addProperty("wallet", 0);
                s.list("customers").add(c);
            }
            return ShopServer.message(200, c.get("id").getAsString());
        });

        s.on("str_chk_moaref.php", r -> {
            String mobile = digits(r.str("moarefmobile")).trim();
            JsonObject c = s.find("customers", o -> o.get("mobile").getAsString().equals(mobile));
            JsonObject out = new JsonObject();
            out.addProperty("message", c == null ? "معرفی با این شماره پیدا نشد" : c.get("id").getAsString());
            out.addProperty("message1", c == null ? "" : c.get("cName").getAsString());
            return out;
        });

        s.on("str_3t_moaref.php", r -> {
            JsonObject c = customer(s, r.num("cdi"));
            JsonObject moaref = customer(s, r.num("moaref"));
            if (c == null || moaref == null || c == moaref) {
                return ShopServer.message(0, "معرف ثبت نشد");
            }
            c.addProperty("moaref", moaref.get("id").getAsInt());
            return ShopServer.message(200, "معرف شما ثبت شد");
        });

        s.on("str_3elf_3ditt.php", r -> {
            JsonObject c = customer(s, r.num("cid"));
            if (c == null) {
                return ShopServer.message(0, "مشتری پیدا نشد");
            }
            c.addProperty("cName", r.str("mane"));
            c.addProperty("phone", r.str("dell"));
            c.addProperty("address", r.str("adr3"));
            c.addProperty("postal", r.str("postal"));
            c.addProperty("birthdate", r.str("birth"));
            c.addProperty("city", r.num("city"));
            c.addProperty("sex", r.num("sex"));
            return ShopServer.message(200, "اطلاعات شما ثبت شد");
        });

        s.on("str_get_my_madrak.php", r -> {
            JsonObject out = ShopServer.message(200, "");
            out.add("madarek", s.filter("madarek", o -> o.get("uid").getAsInt() == r.num("uid")));
            return out;
        });

        s.on("str_upload_madrak.php", r -> {
            String part = r.files.containsKey("pdf") ? "pdf" : "image";
            if (!r.files.containsKey(part)) {
                return ShopServer.message(0, "فایلی دریافت نشد");
            }
            if (r.num("madrak") < 1 || customer(s, r.num("uid")) == null) {
                return ShopServer.message(0, "نوع مدرک یا کاربر معتبر نیست");
            }
            int id = s.nextId("madarek");
            String path = "uploads/madarek/" + id + "-" + r.fileNames.get(part).replaceAll("[^\\w.-]", "_");
            s.putFile(path, r.files.get(part));
            JsonObject m = new JsonObject();
            m.addProperty("id", id);
            m.addProperty("uid", r.num("uid"));
            m.addProperty("type", r.num("filetype"));
            m.addProperty("madrak", r.num("madrak"));
            m.addProperty("file", path);
            m.addProperty("m_status", 0);
            m.addProperty("upload_date", today());
            m.addProperty("access_date", "");
            s.list("madarek").add(m);
            return ShopServer.message(200, "مدرک شما بارگذاری شد");
        });

        s.on("str_get_CusNofits.php", r ->
                ShopServer.wrap("notifs", s.filter("notifs", o -> o.get("uid").getAsInt() == 0 || o.get("uid").getAsInt() == r.num("user"))));

        s.on("str_rules.php", r -> ("<html><body dir=\"rtl\"><h3>قوانین " + s.data.getAsJsonObject("store").get("company").getAsString()
                + "</h3>" + s.data.get("rules").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject customer(ShopServer s, int id) {
        return s.find("customers", o -> o.get("id").getAsInt() == id);
    }

    private static JsonObject sms(ShopServer s) {
        if (!s.data.has("sms")) {
            s.data.add("sms", new JsonObject());
        }
        return s.data.getAsJsonObject("sms");
    }

    /** Persian and Arabic digits as English ones. */
    static String digits(String text) {
        StringBuilder out = new StringBuilder();
        for (char ch : text.toCharArray()) {
            if (ch >= '۰' && ch <= '۹') ch = (char) ('0' + ch - '۰');
            else if (ch >= '٠' && ch <= '٩') ch = (char) ('0' + ch - '٠');
            out.append(ch);
        }
        return out.toString();
    }

    static String today() {
        return ShopServer.jalali(LocalDate.now());
    }
}
