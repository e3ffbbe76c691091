// Stand-in of the app's server: the in-memory state it keeps (accounts, tokens, codes, uploads and the
// lists the app writes to), so that later reads show earlier writes.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    final SecureRandom random = new SecureRandom();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> imgCodes = new HashMap<>();
    final Map<Long, JsonObject> users = new HashMap<>();
    final Map<Long, String> passwords = new HashMap<>();
    final Set<String> upTokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Lists the app writes to, by name (per user where the name carries the user id). */
    final Map<String, List<JsonObject>> lists = new HashMap<>();
    /** Yes/no facts: "like|uid|uri", "follow|uid|other", "guide|uid|A1", "sign|uid|2024-05-01", ... */
    final Set<String> flags = new HashSet<>();
    private long nextId = 1000;

    void init(Backend b) {
        for (JsonElement e : JsonParser.parseString(Backend.readSeed("users")).getAsJsonArray()) {
            JsonObject u = b.seedObj("api/v1/user/info");
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) u.add(f.getKey(), f.getValue());
            String pwd = u.remove("password").getAsString();
            long id = u.get("id").getAsLong();
            users.put(id, u);
            passwords.put(id, pwd);
            // "own": the account's starting items, by list name (notes, addr, collect, orders; orders over the seed order)
            JsonObject own = u.has("own") ? u.remove("own").getAsJsonObject() : new JsonObject();
            for (Map.Entry<String, JsonElement> l : own.entrySet())
                for (JsonElement x : l.getValue().getAsJsonArray()) {
                    if (l.getKey().equals("flags")) {
                        flags.add(x.getAsString().replaceFirst("\\|", "|" + id + "|"));
                        continue;
                    }
                    JsonObject item = x.getAsJsonObject();
                    if (l.getKey().equals("orders")) {
                        JsonObject o = b.seedObj("marketing/api/v1/order/info");
                        for (Map.Entry<String, JsonElement> f : item.entrySet())
                            if (f.getValue().isJsonObject()) for (Map.Entry<String, JsonElement> g : f.getValue().getAsJsonObject().entrySet())
                                o.getAsJsonObject(f.getKey()).add(g.getKey(), g.getValue());
                            else o.add(f.getKey(), f.getValue());
                        item = o;
                    }
                    list(l.getKey() + "|" + id).add(item);
                }
        }
    }

    long id() {
        return ++nextId;
    }

    List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String code(int digits) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < digits; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    Long userByTel(String tel) {
        for (JsonObject u : users.values()) if (tel.equals(u.get("tel").getAsString())) return u.get("id").getAsLong();
        return null;
    }

    /** Sets or clears a flag and tells whether it changed. */
    boolean flag(String f, boolean on) {
        return on ? flags.add(f) : flags.remove(f);
    }

    boolean has(String f) {
        return flags.contains(f);
    }

    int count(String prefix, String suffix) {
        int n = 0;
        for (String f : flags) if (f.startsWith(prefix) && f.endsWith(suffix)) n++;
        return n;
    }

    static String sha1(byte[] b) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
