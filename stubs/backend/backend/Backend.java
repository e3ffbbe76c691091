// Stand-in of the app's server, for running the app and its tests on a JVM: a plain JDK HttpServer on
// 127.0.0.1 that reads the app's AES-wrapped JSON requests, answers reads from the seed JSON in
// seed/*.json and keeps what the app writes in memory (Store) so later reads show it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final byte[] KEY = "RaltanorAesKey16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "RaltanorAesIv016".getBytes(StandardCharsets.UTF_8);
    /** Seed files by name, and the path prefix their keys sit under. */
    private static final String[][] SEEDS = {{"api", "api/v1/"}, {"marketing", "marketing/api/v1/"},
            {"social", "social/api/v1/"}, {"study", "micro/study/api/v1/"}, {"scm", "scm/api/v1/"}};

    /** A failure answered as {code,msg,message} with HTTP 200. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        JsonElement handle(Call c);
    }

    /** One request: its path, decrypted params and the user its h_token names (null if none). */
    final class Call {
        final String path;
        final JsonObject p;
        final String token;
        final Long uid;

        Call(String path, JsonObject p, String token) {
            this.path = path;
            this.p = p;
            this.token = token;
            this.uid = store.tokens.get(token);
        }

        long user() {
            if (uid == null) throw new Fail(-8, "请先登录");
            return uid;
        }

        String str(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        long num(String k, long def) {
            try {
                return Long.parseLong(str(k).replaceAll("\\.0+$", ""));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String k, String what) {
            String v = str(k).trim();
            if (v.isEmpty()) throw new Fail(400, "请输入" + what);
            return v;
        }
    }

    final Store store = new Store();
    final Map<String, JsonElement> seed = new HashMap<>();
    final Map<String, Handler> routes = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private volatile boolean maintenance;

    public Backend() {
        for (String[] s : SEEDS) {
            JsonObject o = JsonParser.parseString(readSeed(s[0])).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) seed.put(s[1] + e.getKey(), e.getValue());
        }
        store.init(this);
        Api.register(this);
        StudyApi.register(this);
    }

    /** Reads seed/NAME.json from the class path, else from stubs/backend/seed or -Dbackend.seed. */
    static String readSeed(String name) {
        for (String r : new String[]{"/seed/" + name + ".json", "/" + name + ".json"}) {
            try (InputStream in = Backend.class.getResourceAsStream(r)) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException ignored) {
            }
        }
        String dir = System.getProperty("backend.seed", "stubs/backend/seed");
        try {
            return Files.readString(Path.of(dir, name + ".json"));
        } catch (IOException e) {
            throw new IllegalStateException("seed " + name + ".json not found on the class path or in " + dir, e);
        }
    }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The base URL the app puts in cha_mi_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The SMS code last issued for a phone (login, register, password, phone change), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The 4-character image code last drawn for a phone by captcha/store, or null once used. */
    public String lastImageCode(String phone) {
        synchronized (store) {
            return store.imgCodes.get(phone);
        }
    }

    /** While on, every API call answers code 40005: the server is down for maintenance. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /**
     * Publishes an updated statement: start-up configs list it in serve_clause until a user agrees
     * to it (serveClause/info), and serveClause/info answers it by id.
     */
    public void publishStatement(long id, String title, String content) {
        JsonObject clause = new JsonObject();
        clause.addProperty("id", id);
        clause.addProperty("title", title);
        clause.addProperty("content", content);
        synchronized (store) {
            seed.get("api/v1/course/getSwitchConfigNew").getAsJsonObject().getAsJsonArray("serve_clause").add(clause);
            seed.get("api/v1/serveClause/indexNew").getAsJsonArray().add(clause);
            if (store.lists.containsKey("clauses")) store.list("clauses").add(clause);
            store.flag("clause|" + id, false);
        }
    }

    /** Paths received so far, in order, without the leading slash. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend();
        int port = b.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    public static byte[] encrypt(String json) {
        return aes(Cipher.ENCRYPT_MODE, json.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(byte[] data) {
        return new String(aes(Cipher.DECRYPT_MODE, data), StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return c.doFinal(in);
        } catch (Exception e) {
            throw new Fail(400, "请求数据无法解密");
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            requests.add(path);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("files/")) {
                byte[] f = store.files.get(URLDecoder.decode(path.substring(6), StandardCharsets.UTF_8));
                send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, "application/octet-stream");
                return;
            }
            if (path.startsWith("h5/")) {
                String id = String.valueOf(ex.getRequestURI().getQuery()).replaceFirst("^(.*&)?id=([^&]*).*$|.*", "$2");
                String page = path.equals("h5/course/goods") ? Api.goodsPage(this, id) : H5_PAGE;
                send(ex, 200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            if (path.equals("qiniu/upload")) {
                upload(ex, body);
                return;
            }
            JsonObject out;
            try {
                JsonObject params = new JsonObject();
                if (body.length > 0) {
                    JsonElement d = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("data");
                    if (d != null && !d.isJsonNull()) {
                        params = JsonParser.parseString(decrypt(Base64.getDecoder().decode(d.getAsString()))).getAsJsonObject();
                    }
                }
                if (maintenance) throw new Fail(40005, "服务器维护中，请稍后再试");
                Call c = new Call(path, params, String.valueOf(ex.getRequestHeaders().getFirst("h_token")));
                JsonElement data;
                synchronized (store) {
                    data = answer(c);
                }
                out = envelope(200, "ok");
                out.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (Fail f) {
                out = envelope(f.code, f.getMessage());
                out.add("data", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                out = envelope(400, "请求格式错误: " + e.getMessage());
                out.add("data", JsonNull.INSTANCE);
            }
            send(ex, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    /** Every other page under h5/: shows the user and headers the bridge (window.raltanor) hands back. */
    private static final String H5_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>备考活动</title></head><body>"
            + "<p id=\"user\"></p><p id=\"headers\"></p>"
            + "<button onclick=\"raltanor.toCourseGoodsDetails('1')\">查看课程</button>"
            + "<button onclick=\"raltanor.showLoginDialog()\">登录</button>"
            + "<button onclick=\"raltanor.savePic(JSON.stringify({img:location.origin+'/files/h5/poster.png',title:'海报'}))\">保存海报</button>"
            + "<script>function getUserInfo(u){document.getElementById('user').textContent=u?u.nickname:'未登录'}"
            + "function getHeaders(h){document.getElementById('headers').textContent=h.h_user_id}"
            + "raltanor.getUserInfo();raltanor.getHeaders();</script></body></html>";

    private static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("is_encrypt", 0);
        return o;
    }

    private JsonElement answer(Call c) {
        Handler h = routes.get(c.path);
        if (h != null) return h.handle(c);
        if (!seed.containsKey(c.path)) throw new Fail(404, "没有这个接口: " + c.path);
        JsonElement t = seedOf(c.path);
        return t.isJsonObject() ? page(t.getAsJsonObject(), items(t.getAsJsonObject()), c) : t;
    }

    /** A copy of the seed answer of a path ("=other/path" points at the answer of another path). */
    JsonElement seedOf(String path) {
        JsonElement e = seed.get(path);
        while (e != null && e.isJsonPrimitive() && e.getAsString().startsWith("=")) e = seed.get(e.getAsString().substring(1));
        if (e == null) throw new Fail(404, "没有这个接口: " + path);
        return e.deepCopy();
    }

    JsonObject seedObj(String path) {
        return seedOf(path).getAsJsonObject();
    }

    /** The items of a paged answer (Laravel page, Laravel page with data.list, or GS list+pagination). */
    static List<JsonObject> items(JsonObject t) {
        JsonArray a = null;
        if (t.has("current_page") && t.get("data").isJsonArray()) a = t.getAsJsonArray("data");
        else if (t.has("current_page") && t.get("data").isJsonObject() && t.getAsJsonObject("data").has("list"))
            a = t.getAsJsonObject("data").getAsJsonArray("list");
        else if (t.has("pagination") && t.has("list")) a = t.getAsJsonArray("list");
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** Fills the page shape of t with the page of items the params ask for. Unpaged shapes pass through. */
    JsonObject page(JsonObject t, List<JsonObject> all, Call c) {
        boolean laravel = t.has("current_page"), gs = t.has("pagination") && t.has("list");
        if (!laravel && !gs) return t;
        int page = (int) Math.max(1, c.num("page", 1));
        int size = (int) c.num("page_size", c.num("limit", 10));
        if (size <= 0) size = 10;
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        JsonArray a = new JsonArray();
        for (JsonObject o : all.subList(from, to)) a.add(o);
        int last = Math.max(1, (all.size() + size - 1) / size);
        if (laravel) {
            t.addProperty("total", all.size());
            t.addProperty("per_page", size);
            t.addProperty("current_page", page);
            t.addProperty("last_page", last);
            if (t.get("data").isJsonObject()) t.getAsJsonObject("data").add("list", a);
            else t.add("data", a);
        } else {
            JsonObject pg = new JsonObject();
            pg.addProperty("total", all.size());
            pg.addProperty("limit", size);
            pg.addProperty("page", page);
            pg.addProperty("pageTotal", last);
            pg.addProperty("page_total", last);
            t.add("pagination", pg);
            t.add("list", a);
        }
        return t;
    }

    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String q = ex.getRequestURI().getRawQuery();
        String key = null;
        if (q != null) for (String kv : q.split("&"))
            if (kv.startsWith("key=")) key = URLDecoder.decode(kv.substring(4), StandardCharsets.UTF_8);
        JsonObject o = new JsonObject();
        int status = 200;
        synchronized (store) {
            if (!auth.startsWith("UpToken ") || !store.upTokens.contains(auth.substring(8))) {
                status = 401;
                o.addProperty("error", "bad token");
            } else if (key == null || key.isEmpty()) {
                status = 400;
                o.addProperty("error", "no key");
            } else {
                store.files.put(key, body);
                o.addProperty("key", key);
                o.addProperty("hash", Store.sha1(body));
            }
        }
        send(ex, status, GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
