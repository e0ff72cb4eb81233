package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's database: named collections of JSON rows (field names = the app's entity
 * field names), seeded from stubs/server/data.json (or the file named by -Dstubserver.data), and the files' bytes:
 * uploaded ones, and the seed's in stubs/server/files.
 */
public class Store {

    final JsonObject db;
    /** Bytes of the uploaded files by the path they are served at (/files/...). */
    final Map<String, byte[]> files = new java.util.HashMap<>();
    private int seq = 1000;

    private Store(JsonObject db) {
        this.db = db;
    }

    static Store load() throws IOException {
        String name = System.getProperty("stubserver.data", "stubs/server/data.json");
        File f = new File(name);
        String text;
        if (f.exists()) {
            text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
                if (in == null) throw new IOException("data file not found: " + f.getAbsolutePath());
                text = StubServer.read(in);
            }
        }
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The bytes served at path (/files/...): an uploaded file, else the seed's file of that name beside the data file, else null. */
    byte[] file(String path) throws IOException {
        if (files.containsKey(path)) return files.get(path);
        File f = new File(new File(System.getProperty("stubserver.data", "stubs/server/data.json")).getAbsoluteFile().getParentFile(), path.substring(1));
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    JsonArray coll(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Config-like single objects (db.config.<key>). */
    JsonElement config(String key) {
        JsonObject c = db.has("config") ? db.getAsJsonObject("config") : new JsonObject();
        return c.has(key) ? c.get(key).deepCopy() : null;
    }

    JsonObject find(String coll, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : rows(coll)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).isJsonPrimitive() && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    List<JsonObject> where(String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(coll)) {
            if (value != null && o.has(field) && o.get(field).isJsonPrimitive() && value.equals(o.get(field).getAsString())) out.add(o);
        }
        return out;
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    /** Inserts row, or merges it into the row with the same idField value. Returns the stored row. */
    JsonObject upsert(String coll, String idField, JsonObject row) {
        String id = row.has(idField) && row.get(idField).isJsonPrimitive() && !row.get(idField).getAsString().isEmpty()
                ? row.get(idField).getAsString() : null;
        JsonObject old = find(coll, idField, id);
        if (old != null) {
            for (Map.Entry<String, JsonElement> e : row.entrySet()) old.add(e.getKey(), e.getValue());
            return old;
        }
        if (id == null) row.addProperty(idField, newId(coll + "-"));
        coll(coll).add(row);
        return row;
    }

    /** Removes the rows whose field equals value; returns how many. */
    int remove(String coll, String field, String value) {
        JsonArray a = coll(coll);
        int n = 0;
        for (int i = a.size() - 1; i >= 0; i--) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (value != null && o.has(field) && o.get(field).isJsonPrimitive() && value.equals(o.get(field).getAsString())) {
                a.remove(i);
                n++;
            }
        }
        return n;
    }
}
