/*
 * Answers the app's REST calls from a path-to-handler table that Routes.register fills through on,
 * total, coded and upper; the static block calling it sits last so that ROUTES and the other sets
 * already exist when it runs. handle looks up the handler, runs it and wraps its data in the
 * envelope the path's set chooses, with CODED checked before UPPER, and for TOTAL paths it lifts
 * the count out beside the list; a thrown Fail becomes the matching error shape instead. Handlers
 * are mostly built by the generic factories, which read and change the shared Store through db():
 * filter matches request fields, list params and keywords against rows, pageOf slices the result
 * by page and size, and me refuses calls with no account.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's REST API: one handler per path that RWService and MdmService declare, computing the
 * reply from the Store and the request (lists filter by the request's fields and page, saves change the
 * store, deletes remove). Replies are BaseErrorEntity-shaped {success,message,errors,data} or, for the
 * UpperBaseEntity replies, {Code,Msg,Data}.
 */
public class Api {

    interface H {
        JsonElement call(StubServer.Req r);
    }

    /** A refused request: becomes success=false with errors[0] = {code, message}. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Map<String, H> ROUTES = new HashMap<>();
    private static final Set<String> UPPER = new HashSet<>();
    /** Paths whose reply is {code, message, data} (code "200" on success). */
    private static final Set<String> CODED = new HashSet<>();
    /** Paths whose reply carries the list as data and its count beside it (path -> key of the count). */
    private static final Map<String, String> TOTAL = new HashMap<>();
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList("pageNum", "pageNo", "page", "current",
            "pageIndex", "pageSize", "size", "limit", "token", "sort", "orderBy"));
    private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("keyword", "keyWord", "keyWords", "keywords",
            "searchKey", "searchValue", "searchInfo", "searchText", "searchName", "content", "parameters"));
    /** List params (param -> the row field that must be one of its values; an empty list filters nothing). */
    private static final Map<String, String> LISTS = new HashMap<>();

    static {
        LISTS.put("statusList", "subjectStateCode");
        LISTS.put("supplierMemberIds", "supplierMemberId");
    }

    static Store db() {
        return StubServer.store;
    }

    static JsonElement handle(StubServer.Req r) {
        H h = ROUTES.get(r.path);
        if (h == null) return null;
        boolean upper = UPPER.contains(r.path);
        try {
            JsonElement data = h.call(r);
            JsonObject o = new JsonObject();
            if (CODED.contains(r.path)) {
                o.addProperty("code", "200");
                o.addProperty("message", "success");
                o.add("data", data == null ? JsonNull.INSTANCE : data);
            } else if (upper) {
                o.addProperty("Code", "200");
                o.addProperty("Msg", "success");
                o.add("Data", data == null ? JsonNull.INSTANCE : data);
            } else {
                if (TOTAL.containsKey(r.path)) {
                    o.add(TOTAL.get(r.path), data.getAsJsonObject().get("total"));
                    data = data.getAsJsonObject().get("list");
                }
                o.addProperty("success", true);
                o.addProperty("message", "success");
                o.add("errors", new JsonArray());
                o.add("data", data == null ? JsonNull.INSTANCE : data);
            }
            return o;
        } catch (Fail f) {
            if (CODED.contains(r.path)) return obj("code", f.code, "message", f.getMessage());
            return fail(upper, f.code, f.getMessage());
        }
    }

    static JsonObject fail(boolean upper, String code, String message) {
        JsonObject o = new JsonObject();
        if (upper) {
            o.addProperty("Code", code);
            o.addProperty("Msg", message);
            return o;
        }
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(e);
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.add("errors", errors);
        return o;
    }

    // ---- generic pieces ----

    static String me(StubServer.Req r) {
        String id = r.accountId();
        if (id == null) throw new Fail("401", "登录已失效，请重新登录");
        return id;
    }

    /** Rows of coll that match every request field the rows carry, each list param (LISTS), and the keyword, if any. */
    static List<JsonObject> filter(String coll, StubServer.Req r) {
        List<JsonObject> rows = db().rows(coll);
        JsonObject p = r.params();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                String k = e.getKey();
                if (LISTS.containsKey(k) && e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0) {
                    boolean any = false;
                    for (JsonElement v : e.getValue().getAsJsonArray()) any |= v.isJsonPrimitive() && matches(row.get(LISTS.get(k)), v.getAsString());
                    keep &= any;
                }
                if (PAGING.contains(k) || !e.getValue().isJsonPrimitive()) continue;
                String v = e.getValue().getAsString();
                if (v.isEmpty()) continue;
                if (KEYWORDS.contains(k) && !hasField(rows, k)) {
                    keep &= row.toString().contains(v);
                } else if (hasField(rows, k)) {
                    keep &= matches(row.get(k), v);
                }
            }
            if (keep) out.add(row);
        }
        return out;
    }

    static boolean hasField(List<JsonObject> rows, String k) {
        for (JsonObject o : rows) if (o.has(k)) return true;
        return false;
    }

    static boolean matches(JsonElement field, String v) {
        if (field == null || field.isJsonNull()) return false;
        if (field.isJsonArray()) {
            for (JsonElement e : field.getAsJsonArray()) if (e.isJsonPrimitive() && v.equals(e.getAsString())) return true;
            return false;
        }
        if (!field.isJsonPrimitive()) return false;
        String s = field.getAsString();
        if (s.equals(v)) return true;
        try {
            return Double.parseDouble(s) == Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static int num(StubServer.Req r, int def, String... keys) {
        String s = r.str(keys);
        try {
            return s == null ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonArray pageOf(List<JsonObject> rows, StubServer.Req r) {
        int size = num(r, 0, "pageSize", "size", "limit");
        int page = Math.max(1, num(r, 1, "pageNum", "pageNo", "page", "current", "pageIndex"));
        JsonArray a = new JsonArray();
        int from = size > 0 ? (page - 1) * size : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        for (int i = from; i < to; i++) a.add(rows.get(i).deepCopy());
        return a;
    }

    static JsonObject pageData(String listKey, List<JsonObject> rows, StubServer.Req r) {
        int size = num(r, 0, "pageSize", "size", "limit");
        JsonObject d = new JsonObject();
        d.add(listKey, pageOf(rows, r));
        d.addProperty("total", rows.size());
        d.addProperty("pages", size > 0 ? (rows.size() + size - 1) / size : 1);
        d.addProperty("pageNum", Math.max(1, num(r, 1, "pageNum", "pageNo", "page", "current", "pageIndex")));
        d.addProperty("pageSize", size > 0 ? size : rows.size());
        return d;
    }

    /** data = {listKey: page of the filtered rows, total, pages, ...} */
    static H page(String coll, String listKey) {
        return r -> pageData(listKey, filter(coll, r), r);
    }

    /** data = filtered rows (paged when the request pages) */
    static H arr(String coll) {
        return r -> pageOf(filter(coll, r), r);
    }

    /** data = the row whose field equals the request's param */
    static H one(String coll, String field, String param) {
        return r -> {
            JsonObject o = db().find(coll, field, r.str(param));
            if (o == null) throw new Fail("404", "数据不存在");
            return o.deepCopy();
        };
    }

    /** data = the row of the logged-in account */
    static H mine(String coll) {
        return r -> {
            JsonObject o = db().find(coll, "accountId", me(r));
            return o == null ? JsonNull.INSTANCE : o.deepCopy();
        };
    }

    /** Rows of the logged-in account, filtered like arr. */
    static List<JsonObject> own(String coll, StubServer.Req r) {
        String id = me(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : filter(coll, r)) if (matches(o.get("accountId"), id)) out.add(o);
        return out;
    }

    /** Upsert of the request fields into coll (accountId = the caller when absent); data = the id. */
    static H save(String coll, String idField) {
        return r -> {
            JsonObject p = r.params();
            if (!p.has("accountId") && r.accountId() != null) p.addProperty("accountId", r.accountId());
            if (!p.has("createTime")) p.addProperty("createTime", System.currentTimeMillis());
            return db().upsert(coll, idField, p).get(idField);
        };
    }

    /** Removes the rows whose field equals the request's param. */
    static H del(String coll, String field, String param) {
        return r -> {
            if (db().remove(coll, field, r.str(param)) == 0) throw new Fail("404", "数据不存在");
            return null;
        };
    }

    /** Adds (on) or removes (off) the relation {accountId: caller, field: param} in coll. */
    static H rel(String coll, String field, String param, boolean on) {
        return r -> {
            String meId = me(r);
            String v = r.str(param);
            if (v == null) throw new Fail("400", "缺少参数 " + param);
            for (JsonObject o : db().where(coll, "accountId", meId)) {
                if (matches(o.get(field), v)) {
                    if (on) return null;
                    db().coll(coll).remove(o);
                    return null;
                }
            }
            if (on) {
                JsonObject o = new JsonObject();
                o.addProperty("accountId", meId);
                o.addProperty(field, v);
                o.addProperty("createTime", System.currentTimeMillis());
                db().coll(coll).add(o);
            }
            return null;
        };
    }

    /** data = db.config[key] */
    static H cfg(String key) {
        return r -> db().config(key);
    }

    static void on(String path, H h) {
        ROUTES.put(path, h);
    }

    static void total(String path, String countKey, H h) {
        ROUTES.put(path, h);
        TOTAL.put(path, countKey);
    }

    static void coded(String path, H h) {
        ROUTES.put(path, h);
        CODED.add(path);
    }

    static void upper(String path, H h) {
        ROUTES.put(path, h);
        UPPER.add(path);
    }

    static JsonObject accountOf(String accountId) {
        JsonObject a = db().find("accounts", "accountId", accountId);
        if (a == null) throw new Fail("404", "账号不存在");
        JsonObject o = a.deepCopy();
        o.remove("password");
        return o;
    }

    static List<JsonObject> accountsIn(List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject a = db().find("accounts", "accountId", id);
            if (a != null) {
                JsonObject o = a.deepCopy();
                o.remove("password");
                out.add(o);
            }
        }
        return out;
    }

    static List<String> column(List<JsonObject> rows, String field) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : rows) if (o.has(field)) out.add(o.get(field).getAsString());
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v == null ? JsonNull.INSTANCE
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray arrOf(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o.deepCopy());
        return a;
    }

    static {
        Routes.register();
    }
}
