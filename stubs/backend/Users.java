// Stands in for the app backend's user routes: accounts and access tokens (/user/*), language pairs
// (/language-pairs/*), the user's key/value data (/user-data/*) and the HTML data export.
package backend;

import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class Users {

    private static final String[] PROFILE = {"email", "first_name", "last_name", "base_language",
            "target_language", "language_level", "gems", "auth_provider_id", "auth_provider_token"};

    private Users() {}

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("POST", "/user/create", false, r -> create(s, r));
        s.route("POST", "/user/login", false, r -> {
            Records.require(r, "auth_provider_id", "auth_provider_token");
            JsonObject u = byIdentity(st, Records.typed(r, "auth_provider_id"), r.f("auth_provider_token"));
            if (u == null) throw HttpError.invalid("auth_provider_token", "User not found.");
            return Reply.json(200, json(st, u, st.issueToken(id(u))));
        });
        // Every view hands out a fresh token through the Authorization header; old ones stay valid.
        s.route("GET", "/user/view", true, r -> {
            String token = st.issueToken(r.userId());
            return Reply.json(200, json(st, r.user, token)).header("Authorization", token);
        });
        s.route("PUT", "/user/update", true, r -> update(s, r));
        s.route("DELETE", "/user/delete", true, r -> {
            int uid = r.userId();
            st.removeEverywhere(row -> row.has("user_id") && row.get("user_id").getAsInt() == uid);
            st.rows("user").remove(r.user);
            st.state.tokens.values().removeIf(v -> v == uid);
            st.changed();
            return Reply.noContent();
        });
        s.route("DELETE", "/user/delete-language", true, r -> deleteLanguage(st, r));
        s.route("GET", "/user/data", true, r ->
                new Reply(200, "text/html; charset=utf-8", export(st, r.user).getBytes(StandardCharsets.UTF_8)));

        s.route("POST", "/language-pairs/create", true, r -> {
            Records.require(r, "base_language", "target_language", "language_level");
            JsonObject v = Records.fromForm(s, r, "base_language", "target_language", "language_level");
            if (pair(st, r.userId(), r.f("target_language")) != null) {
                throw HttpError.invalid("target_language", "Target Language \"" + r.f("target_language") + "\" has already been taken.");
            }
            v.addProperty("user_id", r.userId());
            return Reply.json(201, st.insert("language_pair", v));
        });
        s.route("PUT", "/language-pairs/update", true, r -> updatePair(s, r));
        Records.Family pairs = new Records.Family("language_pair", new String[]{"target_language"});
        BackendServer.Handler index = r -> Records.index(st, pairs, r, "base_language", "target_language");
        s.route("GET", "/language-pairs/index", true, index);
        // Declared with DELETE by the app; it only lists.
        s.route("DELETE", "/language-pairs/index", true, index);

        s.route("PUT", "/user-data/upsert", true, r -> {
            String key = r.q("key");
            if (key == null || key.isEmpty()) throw HttpError.invalid("key", "Key cannot be blank.");
            if (r.f("value") == null) throw HttpError.invalid("value", "Value cannot be blank.");
            for (JsonObject row : st.rowsOf("user_data", r.userId())) {
                if (key.equals(row.get("key").getAsString())) {
                    row.addProperty("value", r.f("value"));
                    row.addProperty("updated_at", BackendServer.now());
                    st.changed();
                    return Reply.json(200, row);
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("user_id", r.userId());
            v.addProperty("key", key);
            v.addProperty("value", r.f("value"));
            return Reply.json(200, st.insert("user_data", v));
        });
        s.route("GET", "/user-data/index", true, r -> BackendServer.page(r, st.rowsOf("user_data", r.userId())));
    }

    private static Reply create(BackendServer s, Req r) {
        Store st = s.store;
        Records.require(r, "auth_provider_id", "auth_provider_token");
        JsonObject v = Records.fromForm(s, r, PROFILE);
        if (byIdentity(st, v.get("auth_provider_id"), r.f("auth_provider_token")) != null) {
            throw HttpError.invalid("auth_provider_token", "This account already exists.");
        }
        for (String k : new String[]{"email", "first_name", "last_name"}) if (!v.has(k)) v.addProperty(k, "");
        if (!v.has("gems")) v.addProperty("gems", 0);
        for (String k : new String[]{"base_language", "target_language", "language_level"}) {
            if (!v.has(k)) v.add(k, JsonNull.INSTANCE);
        }
        JsonObject u = st.insert("user", v);
        return Reply.json(201, json(st, u, st.issueToken(id(u))));
    }

    private static Reply update(BackendServer s, Req r) {
        Store st = s.store;
        JsonObject v = Records.fromForm(s, r, PROFILE);
        if (v.has("auth_provider_id") || v.has("auth_provider_token")) {
            JsonElement provider = v.has("auth_provider_id") ? v.get("auth_provider_id") : r.user.get("auth_provider_id");
            String token = v.has("auth_provider_token") ? r.f("auth_provider_token") : r.user.get("auth_provider_token").getAsString();
            JsonObject owner = byIdentity(st, provider, token);
            if (owner != null && owner != r.user) {
                throw HttpError.invalid("auth_provider_token", "This account already exists.");
            }
        }
        v.entrySet().forEach(e -> r.user.add(e.getKey(), e.getValue()));
        r.user.addProperty("updated_at", BackendServer.now());
        st.changed();
        return Reply.json(200, json(st, r.user, r.token));
    }

    private static Reply deleteLanguage(Store st, Req r) {
        String target = r.q("target_language");
        if (target == null) throw HttpError.invalid("target_language", "Target Language cannot be blank.");
        int uid = r.userId();
        if (pair(st, uid, target) == null) throw HttpError.notFound("Language pair not found.");
        // Everything of that language goes: the pair, idiom records, packs, puzzle progress.
        st.removeEverywhere(row -> row.has("user_id") && row.get("user_id").getAsInt() == uid
                && row.has("target_language") && target.equals(str(row, "target_language")));
        if (target.equals(str(r.user, "target_language"))) {
            List<JsonObject> left = st.rowsOf("language_pair", uid);
            JsonObject next = left.isEmpty() ? null : left.get(0);
            for (String k : new String[]{"base_language", "target_language", "language_level"}) {
                r.user.add(k, next == null ? JsonNull.INSTANCE : next.get(k));
            }
            r.user.addProperty("updated_at", BackendServer.now());
        }
        return Reply.noContent();
    }

    private static Reply updatePair(BackendServer s, Req r) {
        Store st = s.store;
        String target = r.q("target_language");
        if (target == null) throw HttpError.invalid("target_language", "Target Language cannot be blank.");
        int uid = r.userId();
        JsonObject p = pair(st, uid, target);
        if (p == null) throw HttpError.notFound("Language pair not found.");
        JsonObject v = Records.fromForm(s, r, "language_level", "base_language");
        String oldBase = str(p, "base_language");
        v.entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        p.addProperty("updated_at", BackendServer.now());
        String newBase = str(p, "base_language");
        // A new base re-keys every record of this pair, so later updates and deletes find them.
        if (!Objects.equals(oldBase, newBase)) {
            for (List<JsonObject> rows : st.state.tables.values()) {
                for (JsonObject row : rows) {
                    if (row != p && row.has("user_id") && row.get("user_id").getAsInt() == uid
                            && target.equals(str(row, "target_language")) && row.has("base_language")) {
                        row.addProperty("base_language", newBase);
                        row.addProperty("updated_at", BackendServer.now());
                    }
                }
            }
        }
        if (target.equals(str(r.user, "target_language"))) {
            r.user.add("base_language", p.get("base_language"));
            r.user.add("language_level", p.get("language_level"));
            r.user.addProperty("updated_at", BackendServer.now());
        }
        st.changed();
        return Reply.json(200, p);
    }

    /** The user as the app reads it; the provider token is never sent back. */
    static JsonObject json(Store st, JsonObject u, String accessToken) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
            if (!e.getKey().equals("auth_provider_token")) o.add(e.getKey(), e.getValue());
        }
        if (accessToken != null) o.addProperty("access_token", accessToken);
        JsonArray pairs = new JsonArray();
        st.rowsOf("language_pair", id(u)).forEach(pairs::add);
        o.add("language_pairs", pairs);
        JsonObject selected = null;
        if (u.has("target_language") && !u.get("target_language").isJsonNull()) {
            selected = new JsonObject();
            for (String k : new String[]{"base_language", "target_language", "language_level"}) selected.add(k, u.get(k));
        }
        o.add("selected_pair", selected == null ? JsonNull.INSTANCE : selected);
        return o;
    }

    private static JsonObject byIdentity(Store st, JsonElement provider, String token) {
        for (JsonObject u : st.rows("user")) {
            if (u.get("auth_provider_id").equals(provider) && token != null
                    && token.equals(u.get("auth_provider_token").getAsString())) return u;
        }
        return null;
    }

    private static JsonObject pair(Store st, int uid, String target) {
        for (JsonObject p : st.rowsOf("language_pair", uid)) {
            if (target.equals(str(p, "target_language"))) return p;
        }
        return null;
    }

    static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- the data export -------------------------------------------------------------------

    private static String export(Store st, JsonObject u) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>My data</title></head><body>\n");
        b.append("<h1>My data</h1>\n<h2>Profile</h2>\n<table>\n");
        for (Map.Entry<String, JsonElement> e : json(st, u, null).entrySet()) {
            if (e.getValue().isJsonArray() || e.getValue().isJsonObject()) continue;
            b.append("<tr><th>").append(esc(e.getKey())).append("</th><td>").append(esc(text(e.getValue()))).append("</td></tr>\n");
        }
        b.append("</table>\n");
        for (Map.Entry<String, List<JsonObject>> t : st.state.tables.entrySet()) {
            if (t.getKey().equals("user") || t.getKey().equals("mail")) continue;
            List<JsonObject> rows = st.rowsOf(t.getKey(), id(u));
            b.append("<h2>").append(esc(BackendServer.label(t.getKey()))).append(" (").append(rows.size()).append(")</h2>\n");
            if (rows.isEmpty()) continue;
            Set<String> cols = new LinkedHashSet<>();
            rows.forEach(row -> cols.addAll(row.keySet()));
            cols.remove("user_id");
            b.append("<table border=\"1\">\n<tr>");
            cols.forEach(c -> b.append("<th>").append(esc(c)).append("</th>"));
            b.append("</tr>\n");
            for (JsonObject row : rows) {
                b.append("<tr>");
                cols.forEach(c -> b.append("<td>").append(esc(row.has(c) ? text(row.get(c)) : "")).append("</td>"));
                b.append("</tr>\n");
            }
            b.append("</table>\n");
        }
        return b.append("</body></html>\n").toString();
    }

    private static String text(JsonElement e) {
        return e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
