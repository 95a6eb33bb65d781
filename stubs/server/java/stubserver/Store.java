/*
 * Server stand-in for the company's backends (not the real servers): the record store behind every
 * backend. Tables are plain JSON arrays read from stubs/server/data/<table>.json; files in
 * stubs/server/data/files/ are served as downloads. Tokens, one-time codes and uploaded files live in
 * memory until the next reset(); with the system property stubserver.sessions (the start sets it) the tokens and
 * codes are also kept in that file, so a server started again still knows the sessions it handed out.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {

    private final File dataDir;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** kind + ":" + key -> what was granted (session tokens, refresh tokens, login codes, SMS codes). */
    private final Map<String, JsonObject> grants = new HashMap<>();
    /** file id -> [name, content type, bytes] */
    private final Map<String, Object[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final File sessions = System.getProperty("stubserver.sessions") == null ? null : new File(System.getProperty("stubserver.sessions"));

    Store(File dataDir) {
        this.dataDir = dataDir;
        reload();
    }

    /** Drops every change, token and upload and reads the seed files again. */
    public synchronized void reload() {
        tables.clear();
        grants.clear();
        files.clear();
        if (sessions != null && sessions.isFile()) {
            try {
                JsonObject kept = JsonParser.parseString(new String(Files.readAllBytes(sessions.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : kept.entrySet()) grants.put(e.getKey(), e.getValue().getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + sessions, e);
            }
        }
        File[] seeds = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (seeds != null) {
            for (File seed : seeds) {
                List<JsonObject> rows = new ArrayList<>();
                try {
                    JsonArray array = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
                    for (JsonElement e : array) rows.add(e.getAsJsonObject());
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read seed " + seed, e);
                }
                tables.put(seed.getName().substring(0, seed.getName().length() - 5), rows);
            }
        }
        File[] seedFiles = new File(dataDir, "files").listFiles(File::isFile);
        if (seedFiles != null) {
            for (File f : seedFiles) {
                try {
                    files.put(f.getName(), new Object[]{f.getName(), contentType(f.getName()), Files.readAllBytes(f.toPath())});
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + f, e);
                }
            }
        }
    }

    // ---- tables ----

    /** Every record of a table (copies), in stored order. */
    public synchronized List<JsonObject> all(String table) {
        return filter(table, r -> true);
    }

    public synchronized List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(table)) if (test.test(r)) out.add(r.deepCopy());
        return out;
    }

    /** Records whose field equals value (compared as text, so 1 matches "1"). */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        return filter(table, r -> same(r.get(field), value));
    }

    /** The first record whose field equals value, or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        List<JsonObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a record; an absent idField gets the next number. Returns the stored record. */
    public synchronized JsonObject insert(String table, String idField, JsonObject record) {
        JsonObject copy = record.deepCopy();
        if (!copy.has(idField) || copy.get(idField).isJsonNull()) {
            long max = 0;
            for (JsonObject r : rows(table)) {
                try {
                    max = Math.max(max, Long.parseLong(text(r, idField)));
                } catch (NumberFormatException ignored) {
                    // ids that are not numbers do not count
                }
            }
            copy.addProperty(idField, String.valueOf(max + 1));
        }
        rows(table).add(copy);
        return copy.deepCopy();
    }

    /** Sets the given fields on the record with that id. Returns the changed record, or null if none. */
    public synchronized JsonObject update(String table, String idField, Object id, JsonObject changes) {
        for (JsonObject r : rows(table)) {
            if (same(r.get(idField), id)) {
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) r.add(e.getKey(), e.getValue().deepCopy());
                return r.deepCopy();
            }
        }
        return null;
    }

    public synchronized boolean delete(String table, String idField, Object id) {
        return rows(table).removeIf(r -> same(r.get(idField), id));
    }

    /** One page (pageNum from 1) of a list. */
    public static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        if (pageSize <= 0) return list;
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * pageSize);
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /** A field as text, or null when absent or null. */
    public static String text(JsonObject r, String field) {
        JsonElement e = r == null ? null : r.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Whether a field holding an array (or a comma list) contains value. */
    public static boolean contains(JsonObject r, String field, Object value) {
        JsonElement e = r.get(field);
        if (e == null || e.isJsonNull() || value == null) return false;
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) if (same(item, value)) return true;
            return false;
        }
        for (String part : e.getAsString().split(",")) if (part.trim().equals(String.valueOf(value))) return true;
        return false;
    }

    private static boolean same(JsonElement e, Object value) {
        if (e == null || e.isJsonNull()) return value == null;
        return value != null && e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(value));
    }

    private List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    // ---- tokens and one-time codes ----

    /** A new random token. */
    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new random number of the given length (SMS codes). */
    public String newDigits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** Records what a key (token, code) of a kind stands for. */
    public synchronized void grant(String kind, String key, JsonObject value) {
        grants.put(kind + ":" + key, value.deepCopy());
        keepSessions();
    }

    /** What a key of that kind stands for, or null when it was never granted or was revoked. */
    public synchronized JsonObject granted(String kind, String key) {
        JsonObject v = key == null ? null : grants.get(kind + ":" + key);
        return v == null ? null : v.deepCopy();
    }

    /** The first of several candidate keys granted as that kind, or null. */
    public synchronized JsonObject granted(String kind, List<String> keys) {
        for (String key : keys) {
            JsonObject v = granted(kind, key);
            if (v != null) return v;
        }
        return null;
    }

    /** Removes a key and returns what it stood for (one-time codes). */
    public synchronized JsonObject revoke(String kind, String key) {
        JsonObject removed = key == null ? null : grants.remove(kind + ":" + key);
        keepSessions();
        return removed;
    }

    private void keepSessions() {
        if (sessions == null) return;
        JsonObject kept = new JsonObject();
        for (Map.Entry<String, JsonObject> e : grants.entrySet()) kept.add(e.getKey(), e.getValue());
        try {
            sessions.getParentFile().mkdirs();
            Files.write(sessions.toPath(), kept.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + sessions, e);
        }
    }

    // ---- files ----

    /** Keeps an uploaded file and returns the URL that downloads it (baseUrl ends with '/'). */
    public synchronized String saveFile(String baseUrl, String name, String contentType, byte[] bytes) {
        String safe = name == null || name.isEmpty() ? "file" : name.replaceAll("[^\\w.\\-]", "_");
        String id = newToken().substring(0, 12) + "_" + safe;
        files.put(id, new Object[]{safe, contentType != null ? contentType : contentType(safe), bytes});
        return baseUrl + "files/" + id;
    }

    /** [name, content type, bytes] of a stored file, or null. */
    public synchronized Object[] file(String id) {
        return files.get(id);
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".html")) return "text/html;charset=utf-8";
        if (n.endsWith(".json")) return "application/json;charset=utf-8";
        return "application/octet-stream";
    }
}
