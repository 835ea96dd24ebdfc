package shopstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stand-in for the shop's PHP server (and its chat server), written for
 * this app's tests and its start: the real servers cannot be had here. It listens on 127.0.0.1 on
 * a free port, answers the app's POST form and multipart calls under /app/api/ (and /chat/) with
 * JSON in the names the app's models declare, and serves files (images, uploads, pages) under the
 * same prefixes. Its data lives in memory, loaded from the seed files in stubs/data/; every answer
 * is computed from that data and the request, and what the app sends changes it. A call it does
 * not know answers 404.
 */
public class ShopServer {

    public interface Call {
        Object answer(Request request) throws Exception;
    }

    /** One call's form fields (urlencoded or multipart) and uploaded files. */
    public static class Request {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        public String str(String key) {
            String value = fields.get(key);
            return value == null ? "" : value;
        }

        public int num(String key) {
            try {
                return (int) Double.parseDouble(str(key).trim());
            } catch (NumberFormatException ex) {
                return 0;
            }
        }

        public double dbl(String key) {
            try {
                return Double.parseDouble(str(key).trim());
            } catch (NumberFormatException ex) {
                return 0;
            }
        }
    }

    private static ShopServer instance;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> log = new ArrayList<>();
    private HttpServer http;
    public JsonObject data;

    /** The one server of this process, started on first use. */
    public static synchronized ShopServer get() {
        if (instance == null) {
            instance = new ShopServer();
            instance.start();
            ChatSocketServer.get(); // netty starts here, before the tests name the JVM Dalvik
        }
        return instance;
    }

    private ShopServer() {
        reset();
        StartCalls.register(this);
        HomeCalls.register(this);
        CatalogueCalls.register(this);
        SearchCalls.register(this);
        BasketCalls.register(this);
        OrderCalls.register(this);
        AccountCalls.register(this);
        SupportCalls.register(this);
        ChatCalls.register(this);
        ShopkeeperCalls.register(this);
    }

    /** Loads the seed data anew: what earlier calls changed, and their log, is forgotten. */
    public synchronized void reset() {
        data = new JsonObject();
        for (String name : new String[]{"seed.json", "seed-home.json", "seed-catalogue.json", "seed-basket.json",
                "seed-order.json", "seed-account.json", "seed-support.json", "seed-chat.json", "seed-shopkeeper.json"}) {
            InputStream in = ShopServer.class.getResourceAsStream("/stubdata/" + name);
            if (in == null) {
                continue;
            }
            JsonObject part = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        }
        files.clear();
        log.clear();
        addImages(data);
    }

    /** Every image path the seed names is served as a small picture of its own colour. */
    private void addImages(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) addImages(c.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) addImages(c);
        } else if (e.isJsonPrimitive() && e.getAsString().matches("[\\w/.-]+\\.(png|jpg)")) {
            files.put(e.getAsString(), png(64, 64, e.getAsString().hashCode() & 0xffffff));
        }
    }

    /** A solid-colour PNG. */
    public static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16 & 255);
                    raw.write(rgb >> 8 & 255);
                    raw.write(rgb & 255);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(out, "IHDR", ihdr.array());
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        crc.update(t);
        crc.update(body);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    public void on(String path, Call call) {
        calls.put(path, call);
    }

    /** Base URL of the API, as userInfo.setBaseUrl wants it. */
    public String apiUrl() {
        return url() + "app/api/";
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Stores a file that is then served under the API prefix at that path. */
    public void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public byte[] file(String path) {
        return files.get(path);
    }

    /** The calls answered so far, "path field=value ...", for the start's log and the tests. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    // ---- data helpers for the calls

    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    public JsonObject find(String key, Predicate<JsonObject> test) {
        for (JsonElement e : list(key)) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonArray filter(String key, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(key)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    public int nextId(String key) {
        int max = 0;
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                max = Math.max(max, o.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    /** A day as the shop writes dates: Jalali yyyy/MM/dd. */
    public static String jalali(LocalDate d) {
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = d.getYear(), gm = d.getMonthValue();
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + d.getDayOfMonth() + before[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }

    public static JsonObject message(int sucsess, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("sucsess", sucsess);
        o.addProperty("message", message);
        return o;
    }

    public static JsonObject wrap(String listKey, JsonElement list) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "200");
        o.add(listKey, list);
        return o;
    }

    // ---- http

    private void start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-stub");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = readAll(ex.getRequestBody());
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Call call = calls.get(path.startsWith("/page/") ? "page" : name);
            byte[] file = files.get(path.replaceFirst("^/(app/api|chat)/", ""));
            if (call != null) {
                Request request = parse(ex, body);
                if (path.startsWith("/page/")) {
                    request.fields.put("id", name);
                }
                if (ex.getRequestURI().getRawQuery() != null) {
                    parseForm(ex.getRequestURI().getRawQuery(), request.fields);
                }
                synchronized (this) {
                    log.add(name + " " + request.fields);
                    Object answer = call.answer(request);
                    if (answer == null) {
                        status = 404;
                    }
                    if (answer instanceof byte[]) {
                        out = (byte[]) answer;
                        type = "text/html; charset=utf-8";
                    } else {
                        out = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                    }
                }
            } else if (file != null) {
                out = file;
                type = guessType(path);
            } else {
                status = 404;
                out = ("no such call: " + path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
                synchronized (this) {
                    log.add("404 " + path);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String guessType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".php") || path.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Request parse(HttpExchange ex, byte[] body) {
        Request r = new Request();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(body, boundary.getBytes(StandardCharsets.ISO_8859_1), r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.fields);
        }
        return r;
    }

    private static void parseForm(String form, Map<String, String> fields) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, byte[] boundary, Request r) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2; // CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            String contentType = headers.toLowerCase().contains("content-type:") ? headers.toLowerCase().split("content-type:")[1].trim() : "";
            String text = new String(content, StandardCharsets.UTF_8);
            if (contentType.startsWith("application/json") && text.startsWith("\"")) {
                r.fields.put(name, new JsonParser().parse(text).getAsString()); // Retrofit's Gson converter quotes String parts
            } else if (fileName != null || !(contentType.isEmpty() || contentType.startsWith("text/plain"))) {
                r.files.put(name, content);
                r.fileNames.put(name, fileName == null ? name : fileName);
            } else {
                r.fields.put(name, text);
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return headers.substring(s, headers.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
