// Stands in for the app's backend server (both APIInterfaces), the country lookup, the currency converter and the book file host.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class BackendServer {
    private static final Gson GSON = new Gson();
    private static final List<String> PUBLIC = Arrays.asList("POST login", "POST register", "POST login/social", "POST forgetpassword");
    private static final List<String> LISTS = Arrays.asList("POST books", "POST books/search", "POST library", "POST bookmark",
            "POST voucher", "POST loginDetail", "GET category", "GET organisation", "POST highlight");
    private static final Set<String> revoked = new HashSet<>();
    private static HttpServer server;
    private static JsonObject db;
    private static int nextId = 1000;

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("backend.url", "http://localhost:8080/")).getPort();
        start(port);
        System.out.println(server != null ? "Backend listening on http://localhost:" + port + "/" : "Port " + port + " is in use");
    }

    public static synchronized void start(int port) {
        if (server != null) return;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            db = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", BackendServer::handle);
            s.start();
            server = s;
        } catch (BindException e) {
            // already served by an earlier start (e.g. from another class loader)
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json";
        int code = 200;
        byte[] out;
        try {
            Map<String, String> f = form(ex.getRequestURI().getRawQuery());
            f.putAll(form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)));
            synchronized (BackendServer.class) {
                JsonObject r = new JsonObject();
                JsonObject files = db.getAsJsonObject("files");
                if (path.equals("/country/json")) {
                    r.addProperty("countryCode", System.getProperty("backend.country", "GB"));
                } else if (path.equals("/currency/convert")) {
                    JsonElement rate = db.getAsJsonObject("rates").get(s(f, "q"));
                    if (rate != null) r.add(s(f, "q"), rate);
                } else if (path.startsWith("/api/")) {
                    r = api(ex.getRequestMethod() + " " + path.substring(5), ex.getRequestHeaders().getFirst("Authorization"), f);
                } else if (path.startsWith("/files/") && files.has(path.substring(7))) {
                    r = null;
                    type = "application/octet-stream";
                } else {
                    throw new NoSuchElementException(path);
                }
                out = r != null ? GSON.toJson(r).getBytes(StandardCharsets.UTF_8)
                        : files.get(path.substring(7)).getAsString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (NoSuchElementException e) {
            code = 404;
            out = "{\"status\":0,\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
        } catch (SecurityException e) {
            code = 401;
            out = "{\"status\":0,\"message\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = GSON.toJson(status(new JsonObject(), 0, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject api(String route, String auth, Map<String, String> f) {
        JsonObject r = new JsonObject();
        if (LISTS.contains(route)) r.add("data", new JsonArray());
        JsonObject me = null;
        String uid = null;
        if (!PUBLIC.contains(route)) {
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            if (revoked.contains(token)) return status(r, -2, "This device was removed from your account");
            JsonObject device = find("devices", "auth_token", token, null);
            if (device == null) throw new SecurityException();
            me = find("users", "id", str(device, "user_id"), null);
            uid = str(me, "id");
            String sent = f.containsKey("purchase_user_id") ? f.get("purchase_user_id") : f.get("user_id");
            if (sent != null && !sent.equals(uid)) return status(r, 0, "Unknown user");
        }
        switch (route) {
            case "POST login": {
                JsonObject u = find("users", "email", s(f, "email"), null);
                if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(s(f, "password")))
                    return status(r, 0, "Invalid email or password");
                return signIn(r, u, f);
            }
            case "POST login/social": {
                JsonObject u = s(f, "socialId").isEmpty() ? null : find("users", "socialId", s(f, "socialId"), null);
                if (u == null) {
                    if (find("users", "email", s(f, "email"), null) != null) return status(r, 0, "Email already registered");
                    u = newUser(f, "social");
                }
                return signIn(r, u, f);
            }
            case "POST register":
                if (find("users", "email", s(f, "email"), null) != null) return status(r, 0, "Email already registered");
                r.add("data", view(newUser(f, s(f, "registrationType")), null));
                break;
            case "POST forgetpassword": {
                JsonObject u = find("users", "email", s(f, "user_email"), null);
                if (u == null) return status(r, 0, "Email not found");
                u.addProperty("resetCode", String.valueOf(100000 + new Random().nextInt(900000)));
                return status(r, 1, "A reset code was sent to your email");
            }
            case "GET category":
                r.add("data", db.get("categories"));
                break;
            case "GET organisation":
                r.add("data", db.get("organisations"));
                break;
            case "POST books":
                r.add("data", books(all("books", null, null, null), f, s(f, "type"), ""));
                break;
            case "POST books/search": {
                boolean lib = "library".equals(s(f, "classType"));
                r.add("data", books(lib ? library(uid) : all("books", null, null, null), f, "", lib ? "" : s(f, "classType")));
                break;
            }
            case "POST library":
                r.add("data", books(library(uid), f, s(f, "type"), ""));
                break;
            case "PUT book":
                if (!drop("library", "book_id", s(f, "book_id"), uid)) return status(r, 0, "Book not in library");
                break;
            case "POST voucher": {
                boolean valid = false;
                for (JsonElement v : db.getAsJsonArray("vouchers")) {
                    String book = str(v.getAsJsonObject(), "book_id");
                    valid |= str(v.getAsJsonObject(), "code").equals(s(f, "voucher_code")) && (book.isEmpty() || book.equals(s(f, "book_id")));
                }
                if (!valid) return status(r, 0, "Invalid voucher code");
            }
            // a valid voucher adds the book as a purchase does
            case "POST purchase":
                if (find("books", "book_id", s(f, "book_id"), null) == null) return status(r, 0, "Unknown book");
                if (find("library", "book_id", s(f, "book_id"), uid) == null) record("library", null, uid, f, "book_id");
                break;
            case "POST loginDetail":
                r.add("data", all("devices", "user_id", uid, null));
                break;
            case "DELETE device": {
                JsonObject d = find("devices", "id", s(f, "device_id"), uid);
                if (d == null) return status(r, 0, "Unknown device");
                db.getAsJsonArray("devices").remove(d);
                revoked.add(str(d, "auth_token"));
                break;
            }
            case "POST logout":
                if (!drop("devices", "id", s(f, "device_id"), uid) && !drop("devices", "device_id", s(f, "device_id"), uid))
                    return status(r, 0, "Unknown device");
                break;
            case "POST bookmark":
                r.add("data", all("bookmarks", "user_id", uid, null));
                break;
            case "POST bookmark/add": {
                JsonObject b = record("bookmarks", "bookmark_db_id", uid, f, "author", "book_db_id", "bookId", "bookmarkId",
                        "chapterName", "chapterNumber", "content", "date", "page", "offset");
                JsonObject book = find("books", "book_id", s(f, "book_db_id"), null);
                b.addProperty("bookTitle", book == null ? "" : str(book, "book_name"));
                b.addProperty("created_on", now());
                break;
            }
            case "DELETE bookmark":
                if (!drop("bookmarks", "bookmark_db_id", s(f, "bookmark_db_id"), uid)) return status(r, 0, "Unknown bookmark");
                break;
            case "POST highlight":
                r.add("data", all("highlights", "book_db_id", s(f, "book_db_id"), uid));
                break;
            case "POST highlight/add": {
                JsonObject h = record("highlights", "highlight_db_id", uid, f, "book_db_id", "bookId", "content", "contentPost",
                        "contentPre", "date", "highlightId", "length", "note", "type");
                h.addProperty("location", toInt(s(f, "location")));
                h.addProperty("page", toInt(s(f, "page")));
                break;
            }
            case "PUT highlight": {
                JsonObject h = find("highlights", "highlightId", s(f, "highlightId"), uid);
                if (h == null) return status(r, 0, "Unknown highlight");
                h.addProperty("note", s(f, "note"));
                break;
            }
            case "DELETE highlight":
                if (!drop("highlights", "highlight_db_id", s(f, "highlight_db_id"), uid)) return status(r, 0, "Unknown highlight");
                break;
            case "POST addReminderTime": {
                if (find("books", "book_id", s(f, "book_id"), null) == null) return status(r, 0, "Unknown book");
                drop("reminders", "book_id", s(f, "book_id"), uid);
                record("reminders", null, uid, f, "book_id", "reminder_time", "timeZone");
                r.addProperty("reminder_time", s(f, "reminder_time"));
                break;
            }
            default:
                throw new NoSuchElementException(route);
        }
        return status(r, 1, null);
    }

    private static JsonObject signIn(JsonObject r, JsonObject u, Map<String, String> f) {
        String uid = str(u, "id");
        JsonObject d = find("devices", "device_id", s(f, "deviceId"), uid);
        if (d == null) {
            if (all("devices", "user_id", uid, null).size() >= Integer.getInteger("backend.deviceLimit", 3))
                return status(r, -2, "Sorry, You have reached the maximum number of devices.");
            d = record("devices", "id", uid, f, "device_name");
            d.addProperty("device_id", s(f, "deviceId"));
            d.addProperty("addedOn", now());
            d.addProperty("addedOnTimeStamp", String.valueOf(System.currentTimeMillis()));
        }
        d.addProperty("device_token", s(f, "deviceToken"));
        d.addProperty("auth_token", UUID.randomUUID().toString());
        u.addProperty("deviceToken", s(f, "deviceToken"));
        u.addProperty("deviceType", s(f, "deviceType"));
        r.add("data", view(u, str(d, "auth_token")));
        return status(r, 1, null);
    }

    private static JsonObject newUser(Map<String, String> f, String registrationType) {
        JsonObject u = record("users", "id", null, f, "firstname", "lastname", "email", "password", "socialId", "deviceType",
                "deviceToken", "subscribe_goshenwells_emails", "subscribe_thirdparty_emails");
        u.addProperty("registrationType", registrationType);
        u.addProperty("createdOn", now());
        u.addProperty("status", 1);
        u.addProperty("confirmCode", "");
        u.addProperty("resetCode", "");
        u.addProperty("credits", "0");
        return u;
    }

    private static JsonObject view(JsonObject u, String token) {
        JsonObject v = u.deepCopy();
        v.addProperty("password", "");
        v.addProperty("token", token);
        return v;
    }

    /** Filters, sorts newest first and pages the given books by the request's fields. */
    private static JsonArray books(JsonArray src, Map<String, String> f, String type, String category) {
        String bookType = s(f, "book_type"), id = s(f, "search_id"), by = s(f, "filter"), text = s(f, "search_text").toLowerCase();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : src) {
            JsonObject b = e.getAsJsonObject();
            String c = str(b, "book_category"), o = str(b, "book_organisation");
            boolean idOk = type.equals("category") ? id.equals(c) : type.equals("organisation") ? id.equals(o)
                    : id.isEmpty() || id.equals(c) || id.equals(o);
            boolean textOk = text.isEmpty() || !by.equals("author") && str(b, "book_name").toLowerCase().contains(text)
                    || !by.equals("title") && str(b, "author_name").toLowerCase().contains(text);
            if (idOk && textOk && (bookType.isEmpty() || bookType.equals(str(b, "book_type")))
                    && (category.isEmpty() || category.equals(c))) hits.add(b);
        }
        hits.sort((a, b) -> b.get("book_id").getAsInt() - a.get("book_id").getAsInt());
        int page = Math.max(1, toInt(s(f, "page_no")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(hits.size(), page * 10); i++) out.add(hits.get(i));
        return out;
    }

    private static JsonArray library(String uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all("library", "user_id", uid, null))
            out.add(find("books", "book_id", str(e.getAsJsonObject(), "book_id"), null));
        return out;
    }

    private static JsonObject record(String table, String idKey, String uid, Map<String, String> f, String... keys) {
        JsonObject o = new JsonObject();
        if (idKey != null) o.addProperty(idKey, String.valueOf(nextId++));
        if (uid != null) o.addProperty("user_id", uid);
        for (String k : keys) o.addProperty(k, s(f, k));
        db.getAsJsonArray(table).add(o);
        return o;
    }

    /** Rows of table whose key equals value (any row when key is null), limited to the user's rows when uid is set. */
    private static JsonArray all(String table, String key, String value, String uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray(table)) {
            JsonObject o = e.getAsJsonObject();
            if ((key == null || str(o, key).equals(value)) && (uid == null || str(o, "user_id").equals(uid))) out.add(o);
        }
        return out;
    }

    private static JsonObject find(String table, String key, String value, String uid) {
        JsonArray rows = all(table, key, value, uid);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    private static boolean drop(String table, String key, String value, String uid) {
        JsonObject o = find(table, key, value, uid);
        return o != null && db.getAsJsonArray(table).remove(o);
    }

    private static JsonObject status(JsonObject r, int status, String message) {
        r.addProperty("status", status);
        if (message != null) r.addProperty("message", message);
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String s(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v;
    }

    private static int toInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String p : s.split("&")) {
            int i = p.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
