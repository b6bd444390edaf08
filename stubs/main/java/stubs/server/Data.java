// Replacement server: the data it keeps in memory, read from seed.json at start, with sessions, issued codes and sent pictures.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The collections of seed.json (users, channels, articles, ...), each a JSON array of objects
 * that the actions read and change. Everything lives as long as the server.
 */
public final class Data {

    private static final String SEED = "/stubs/server/seed.json";

    /** errCodes as the app reads them (com.zensalio.appconfig.Constants: messages[code - 901]). */
    public static final String USER_NOT_EXIST = "903";
    public static final String WRONG_PASSWORD = "904";
    public static final String TOKEN_INVALID = "905";
    public static final String NAME_TAKEN = "907";

    private final JsonObject root;
    /** session token -> uid */
    private final Map<String, String> sessions = new HashMap<>();
    /** phone or mail -> the last code the server issued to it */
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Pictures sent to the server (with posts, avatars), by the name upload/<name> serves them under. */
    final Map<String, byte[]> uploads = new HashMap<>();

    private Data(JsonObject root) {
        this.root = root;
        // A user's price list (product) is the seed's "products" unless the user has one of its own.
        for (JsonElement user : list("users")) {
            if (!user.getAsJsonObject().has("product")) {
                user.getAsJsonObject().add("product", list("products"));
            }
        }
    }

    static Data seeded() {
        try (InputStream in = Data.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("missing resource " + SEED);
            }
            return new Data(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A collection of seed.json, made empty when it is not there. */
    public JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** A single object of seed.json (a setting such as "startPage"). */
    public JsonObject object(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** A plain value of seed.json (a number such as "signInPoints"). */
    public JsonElement value(String name) {
        return root.get(name);
    }

    /** The first object of the collection whose field has the value, or null. */
    public JsonObject find(String list, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (value.equals(str(item, field))) {
                return item;
            }
        }
        return null;
    }

    /** Every object of the collection whose field has the value. */
    public List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (value == null || value.equals(str(item, field))) {
                result.add(item);
            }
        }
        return result;
    }

    /** One past the largest numeric value of the field in the collection. */
    public String nextId(String list, String field) {
        long max = 0;
        for (JsonElement element : list(list)) {
            try {
                max = Math.max(max, Long.parseLong(str(element.getAsJsonObject(), field)));
            } catch (NumberFormatException ignored) {
                // a non-numeric id takes no part
            }
        }
        return String.valueOf(max + 1);
    }

    /** Items [page * size, page * size + size) of the list; pages count from first. */
    public static <T> List<T> page(List<T> items, int page, int size, int first) {
        int from = Math.max(0, (page - first) * size);
        return from >= items.size() ? new ArrayList<T>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    public static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    // --- users and sessions

    public JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    /** A new session for the user; its token is the session_name the app sends back. */
    public String openSession(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, uid);
        return token;
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }

    /** The user the token belongs to, when it was issued to that uid, else null. */
    public JsonObject sessionUser(String uid, String token) {
        return token != null && uid != null && uid.equals(sessions.get(token)) ? user(uid) : null;
    }

    /**
     * Whether the password the app sent matches the stored one: sent as typed, or as the MD5 hex
     * digest of it (either case).
     */
    public static boolean passwordMatches(String stored, String sent) {
        return stored != null && sent != null && (stored.equals(sent) || md5(stored).equalsIgnoreCase(sent));
    }

    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- verification codes: the server issues them and later checks them

    /** Issues a new six-digit code to a phone number or mail address; the outbox action shows it. */
    public String issueCode(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(to, code);
        return code;
    }

    public String lastCode(String to) {
        return codes.get(to);
    }

    /** True when the code is the one last issued to the address; a right code is used up. */
    public boolean checkCode(String to, String code) {
        if (to == null || code == null || !code.equals(codes.get(to))) {
            return false;
        }
        codes.remove(to);
        return true;
    }

    /** Keeps a sent picture under name; answers its HTTP address on the server. */
    public String keepUpload(Req req, String name, byte[] picture) {
        uploads.put(name, picture);
        return req.serverUrl() + "/replacement/upload/" + name;
    }

    // --- JSON helpers

    public static String str(JsonObject item, String field) {
        JsonElement value = item == null ? null : item.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static int num(JsonObject item, String field) {
        try {
            return Integer.parseInt(str(item, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An object of name, value pairs; a value is a JsonElement, a String, a Number or a Boolean. */
    public static JsonObject obj(Object... pairs) {
        JsonObject result = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            result.add((String) pairs[i], json(pairs[i + 1]));
        }
        return result;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            result.add(item);
        }
        return result;
    }

    static JsonElement json(Object value) {
        if (value == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    /** The usual answer frame of the interfaceController actions. */
    public static JsonObject ok(Object... pairs) {
        JsonObject result = obj("success", true, "status", 1, "errCode", "0");
        JsonObject more = obj(pairs);
        for (Map.Entry<String, JsonElement> entry : more.entrySet()) {
            result.add(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * A refusal: success false, the app's code in errCode, the reason in words in message, and
     * "user" empty (the app reads that as failure).
     */
    public static JsonObject fail(String errCode, String message) {
        return obj("success", false, "status", 0, "errCode", errCode, "message", message, "user", "");
    }

    /** A refusal the app has no code for: the reason stands in errCode too (the app reads no number there). */
    public static JsonObject fail(String reason) {
        return fail(reason, reason);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
