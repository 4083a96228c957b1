// Stands in for the app backend's per-user progress records: bookmarks, learned, learning, review,
// mistakes, memorizing progress, puzzle progress, purchased and custom packs, awards. Each is a
// table of rows keyed per user, with index (paged, min_date), create (422 on a taken key),
// update (404 when absent) and delete (204) the way the app's services call them.
package backend;

import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

final class Records {

    /** A table and the fields that make a row unique for its user. */
    record Family(String table, String[] key) {}

    private static final Set<String> STRINGS = new HashSet<>(Arrays.asList("base_language", "target_language",
            "source_id", "pack_id", "uuid", "name", "idiom_ids", "email", "first_name", "last_name",
            "auth_provider_token", "key", "value"));
    private static final Set<String> LANGUAGES = Set.of("base_language", "target_language");

    private static final String[] K3 = {"idiom_id", "base_language", "target_language"};
    private static final String[] K4 = {"idiom_id", "base_language", "target_language", "source_id"};
    private static final String[] PUZZLE_KEY = {"idiom_id", "base_language", "target_language", "date_added"};

    static final Family BOOKMARK = new Family("idiom_bookmark", K3);
    static final Family LEARNED = new Family("idiom_learned", K4);
    static final Family LEARNING = new Family("idiom_learning", K4);
    static final Family REVIEW = new Family("idiom_review", K3);
    static final Family MISTAKE = new Family("user_errors", K3);
    static final Family MEMORIZING = new Family("memorizing_progress",
            new String[]{"idiom_id", "base_language", "target_language", "memorizing_type_id", "source_id"});
    static final Family PUZZLE = new Family("puzzle_progress", PUZZLE_KEY);
    static final Family AWARD = new Family("award", new String[]{"award_id"});
    static final Family PACK = new Family("pack_purchased", new String[]{"pack_id"});
    static final Family CUSTOM_PACK = new Family("user_pack", new String[]{"uuid"});

    private Records() {}

    static void register(BackendServer s) {
        Store st = s.store;
        String[] none = {};

        s.route("GET", "/idiom-bookmark/index", true, r -> index(st, BOOKMARK, r, "base_language", "target_language"));
        s.route("POST", "/idiom-bookmark/create", true, r -> create(s, r, BOOKMARK, with(K3, "date_added"), none, null));
        s.route("DELETE", "/idiom-bookmark/delete-idiom", true, r -> delete(s, r, BOOKMARK, K3));

        s.route("GET", "/idiom-learned/index", true, r -> index(st, LEARNED, r, "base_language", "target_language", "source_id"));
        s.route("POST", "/idiom-learned/create", true, r -> create(s, r, LEARNED, with(K4, "date_added"),
                new String[]{"is_already_learned"}, Records::learnedDefaults));
        // The query has no source_id: every source's row of the idiom changes.
        s.route("PUT", "/idiom-learned/update", true, r -> update(s, r, LEARNED, K3,
                new String[]{"idiom_id", "base_language", "target_language", "date_added", "is_already_learned"}, null));
        s.route("DELETE", "/idiom-learned/delete-idiom", true, r -> delete(s, r, LEARNED, K4));
        s.route("POST", "/idiom-learned/create-bulk", true, r -> createLearnedBulk(s, r));

        s.route("GET", "/idiom-learning/index", true, r -> index(st, LEARNING, r, "base_language", "target_language", "source_id"));
        s.route("POST", "/idiom-learning/create", true, r -> create(s, r, LEARNING, with(K4, "date_added", "progress"), none, null));
        s.route("PUT", "/idiom-learning/update", true, r -> update(s, r, LEARNING, K4,
                with(K4, "date_added", "progress"), null));
        s.route("DELETE", "/idiom-learning/delete-idiom", true, r -> delete(s, r, LEARNING, K4));

        s.route("GET", "/idiom-review/index", true, r -> index(st, REVIEW, r, "base_language", "target_language"));
        s.route("POST", "/idiom-review/create", true, r -> create(s, r, REVIEW, with(K3, "date_added"),
                new String[]{"reviews_count", "next_date", "date_review_1", "date_review_2", "date_review_3",
                        "date_review_4", "is_reviewed_1", "is_reviewed_2", "is_reviewed_3", "is_reviewed_4"},
                row -> {
                    if (!row.has("reviews_count")) row.addProperty("reviews_count", 0);
                    if (!row.has("next_date")) row.addProperty("next_date", 0);
                }));
        s.route("PUT", "/idiom-review/update", true, r -> update(s, r, REVIEW, K3,
                with(K3, "date_added", "reviews_count", "next_date"), null));
        s.route("DELETE", "/idiom-review/delete-idiom", true, r -> delete(s, r, REVIEW, K3));

        s.route("GET", "/user-errors/index", true, r -> index(st, MISTAKE, r, "base_language", "target_language", "source_id"));
        s.route("POST", "/user-errors/create", true, r -> createMistake(s, r));
        s.route("PUT", "/user-errors/update-review", true, r -> update(s, r, MISTAKE, K3,
                new String[]{"is_reviewed"}, row -> {
                    if (row.has("is_reviewed") && row.get("is_reviewed").getAsInt() == 1) {
                        row.addProperty("review_date", BackendServer.now());
                    }
                }));
        s.route("DELETE", "/user-errors/delete-idiom", true, r -> delete(s, r, MISTAKE, K3));

        s.route("GET", "/memorizing-progress/index", true, r -> index(st, MEMORIZING, r, MEMORIZING.key()));
        s.route("POST", "/memorizing-progress/create", true, r -> {
            require(r, MEMORIZING.key());
            JsonObject existing = find(st, MEMORIZING, r.userId(), fromForm(s, r, MEMORIZING.key()), null);
            return existing != null ? Reply.json(200, existing) : create(s, r, MEMORIZING, MEMORIZING.key(), none, null);
        });
        s.route("DELETE", "/memorizing-progress/delete", true, r -> delete(s, r, MEMORIZING, K3, "memorizing_type_id", "source_id"));

        s.route("GET", "/puzzle-progress/index", true, r -> index(st, PUZZLE, r, "base_language", "target_language"));
        s.route("POST", "/puzzle-progress/create", true, r -> create(s, r, PUZZLE,
                with(PUZZLE_KEY, "progress", "is_completed", "is_presented"), none, null));
        s.route("PUT", "/puzzle-progress/update", true, r -> update(s, r, PUZZLE, PUZZLE_KEY,
                with(PUZZLE_KEY, "is_completed", "is_presented"), null));
        s.route("DELETE", "/puzzle-progress/delete", true, r -> delete(s, r, PUZZLE, PUZZLE_KEY));

        s.route("GET", "/award/index", true, r -> index(st, AWARD, r));
        s.route("POST", "/award/create", true, r -> create(s, r, AWARD,
                new String[]{"award_id", "counter", "goal", "date_opened"}, new String[]{"type"}, row -> {
                    if (!row.has("type")) row.addProperty("type", 0);
                    row.addProperty("multiplier", multiplier(row));
                }));
        // The multiplier follows counter and goal but never goes down.
        s.route("PUT", "/award/update", true, r -> update(s, r, AWARD, AWARD.key(),
                new String[]{"award_id", "type", "counter", "goal", "date_opened"},
                row -> row.addProperty("multiplier", Math.max(multiplier(row),
                        row.has("multiplier") ? row.get("multiplier").getAsInt() : 0))));

        s.route("GET", "/pack-purchased/index", true, r -> index(st, PACK, r, "pack_id"));
        s.route("POST", "/pack-purchased/create", true, r -> create(s, r, PACK,
                new String[]{"pack_id", "price", "date_purchased"}, none, null));

        String[] customFields = {"uuid", "base_language", "target_language", "name", "idiom_ids"};
        s.route("GET", "/user-pack/index", true, r -> index(st, CUSTOM_PACK, r, "base_language", "target_language", "id"));
        // a list may be saved without a name or words yet
        s.route("POST", "/user-pack/create", true, r -> create(s, r, CUSTOM_PACK,
                new String[]{"uuid", "base_language", "target_language", "created_at"}, new String[]{"name", "idiom_ids"},
                row -> row.addProperty("share_code", shareCode(st))));
        s.route("PUT", "/user-pack/update", true, r -> update(s, r, CUSTOM_PACK, new String[]{"id"}, customFields, null));
        s.route("DELETE", "/user-pack/delete", true, r -> {
            Set<String> ids = new HashSet<>();
            for (String id : String.valueOf(r.q("ids")).split(",")) ids.add(id.trim());
            int uid = r.userId();
            st.rows(CUSTOM_PACK.table()).removeIf(p -> p.get("user_id").getAsInt() == uid && ids.contains(p.get("id").getAsString()));
            st.changed();
            return Reply.noContent();
        });
    }

    // ---- the generic operations ------------------------------------------------------------

    /** The user's rows, narrowed by the given query filters and min_date (updated_at >= it). */
    static Reply index(Store st, Family f, Req r, String... filters) {
        Integer minDate = r.qInt("min_date");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : st.rowsOf(f.table(), r.userId())) {
            boolean ok = minDate == null || row.get("updated_at").getAsLong() >= minDate;
            for (String k : filters) {
                String v = r.q(k);
                if (v != null && !v.equals(Users.str(row, k))) ok = false;
            }
            if (ok) out.add(row);
        }
        return BackendServer.page(r, out);
    }

    private static Reply create(BackendServer s, Req r, Family f, String[] required, String[] optional,
                                Consumer<JsonObject> complete) {
        require(r, required);
        JsonObject v = fromForm(s, r, with(required, optional));
        if (f == CUSTOM_PACK) checkIdiomIds(v);
        if (find(s.store, f, r.userId(), v, null) != null) throw taken(f, v);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", r.userId());
        v.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        if (complete != null) complete.accept(row);
        return Reply.json(201, s.store.insert(f.table(), row));
    }

    /** Finds the rows by the query key, applies the form fields; 404 when nothing matches. */
    private static Reply update(BackendServer s, Req r, Family f, String[] queryKey, String[] formFields,
                                Consumer<JsonObject> complete) {
        Store st = s.store;
        JsonObject where = fromQuery(s, r, queryKey);
        List<JsonObject> rows = matching(st, f.table(), r.userId(), where);
        if (rows.isEmpty()) throw HttpError.notFound("Record not found.");
        JsonObject v = fromForm(s, r, formFields);
        if (f == CUSTOM_PACK) checkIdiomIds(v);
        for (JsonObject row : rows) {
            JsonObject changed = row.deepCopy();
            v.entrySet().forEach(e -> changed.add(e.getKey(), e.getValue()));
            JsonObject other = find(st, f, r.userId(), changed, rows);
            if (other != null) throw taken(f, changed);
        }
        for (JsonObject row : rows) {
            v.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
            if (complete != null) complete.accept(row);
            row.addProperty("updated_at", BackendServer.now());
        }
        st.changed();
        return Reply.json(200, rows.get(0));
    }

    /** Deletes every row matching the required and the given optional query fields. */
    private static Reply delete(BackendServer s, Req r, Family f, String[] required, String... optional) {
        JsonObject where = fromQuery(s, r, required);
        fromQueryOptional(s, r, optional).entrySet().forEach(e -> where.add(e.getKey(), e.getValue()));
        List<JsonObject> rows = matching(s.store, f.table(), r.userId(), where);
        if (rows.isEmpty()) throw HttpError.notFound("Record not found.");
        s.store.rows(f.table()).removeAll(rows);
        s.store.changed();
        return Reply.noContent();
    }

    // ---- the special cases -----------------------------------------------------------------

    private static void learnedDefaults(JsonObject row) {
        if (!row.has("is_already_learned")) row.addProperty("is_already_learned", 0);
        row.addProperty("progress", 100);
    }

    /** A mistake made again re-opens the record: new date, type and source, not reviewed. */
    private static Reply createMistake(BackendServer s, Req r) {
        require(r, with(K3, "source_id", "date_added"));
        JsonObject v = fromForm(s, r, with(K3, "source_id", "date_added", "memorizing_type_id"));
        v.addProperty("is_reviewed", 0);
        JsonObject row = find(s.store, MISTAKE, r.userId(), v, null);
        if (row == null) {
            v.addProperty("user_id", r.userId());
            return Reply.json(201, s.store.insert(MISTAKE.table(), v));
        }
        v.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        row.addProperty("updated_at", BackendServer.now());
        s.store.changed();
        return Reply.json(200, row);
    }

    /** A JSON array of learned idioms (whatever the content type); bad entries and known ones are skipped. */
    private static Reply createLearnedBulk(BackendServer s, Req r) {
        JsonElement body;
        try {
            body = BackendServer.parseJson(r.body);
        } catch (RuntimeException e) {
            throw HttpError.invalid("body", "Body must be a JSON array.");
        }
        if (!body.isJsonArray()) throw HttpError.invalid("body", "Body must be a JSON array.");
        JsonArray created = new JsonArray();
        for (JsonElement e : body.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject in = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("user_id", r.userId());
            try {
                for (String k : with(K4, "date_added", "is_already_learned")) {
                    JsonElement val = in.get(k);
                    if (val == null || val.isJsonNull()) continue;
                    row.add(k, STRINGS.contains(k) ? new JsonPrimitive(val.getAsString()) : new JsonPrimitive(val.getAsInt()));
                }
            } catch (RuntimeException bad) {
                continue;
            }
            if (!row.has("source_id")) row.addProperty("source_id", "daily");
            if (!row.has("idiom_id") || !row.has("date_added")
                    || !s.data.languages.contains(Users.str(row, "base_language"))
                    || !s.data.languages.contains(Users.str(row, "target_language"))) continue;
            if (find(s.store, LEARNED, r.userId(), row, null) != null) continue;
            learnedDefaults(row);
            created.add(s.store.insert(LEARNED.table(), row));
        }
        return Reply.json(201, created);
    }

    /** As the app computes it: 1 once the counter reaches the goal, else 0. */
    private static int multiplier(JsonObject award) {
        int goal = award.get("goal").getAsInt();
        return goal > 0 ? Math.min(1, award.get("counter").getAsInt() / goal) : 0;
    }

    private static String shareCode(Store st) {
        while (true) {
            String code = Store.randomString(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
            if (st.rows(CUSTOM_PACK.table()).stream().noneMatch(p -> code.equals(Users.str(p, "share_code")))) return code;
        }
    }

    /** The app reads idiom_ids back as numbers split at commas. */
    private static void checkIdiomIds(JsonObject v) {
        if (v.has("idiom_ids") && !v.get("idiom_ids").getAsString().matches("[0-9 ,]*")) {
            throw HttpError.invalid("idiom_ids", "Idiom Ids must be a comma-separated list of numbers.");
        }
    }

    // ---- fields ----------------------------------------------------------------------------

    static void require(Req r, String... names) {
        JsonArray errors = new JsonArray();
        for (String n : names) {
            String v = r.f(n);
            if (v == null || v.isEmpty()) {
                JsonObject e = new JsonObject();
                e.addProperty("field", n);
                e.addProperty("message", BackendServer.label(n) + " cannot be blank.");
                errors.add(e);
            }
        }
        if (!errors.isEmpty()) throw new HttpError(422, errors);
    }

    /** The named form fields that were sent, typed (numbers as ints, languages checked). */
    static JsonObject fromForm(BackendServer s, Req r, String... names) {
        return typed(s, r.form, names, false);
    }

    private static JsonObject fromQuery(BackendServer s, Req r, String... names) {
        return typed(s, r.query, names, true);
    }

    private static JsonObject fromQueryOptional(BackendServer s, Req r, String... names) {
        return typed(s, r.query, names, false);
    }

    private static JsonObject typed(BackendServer s, Map<String, String> src, String[] names, boolean required) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            String v = src.get(n);
            if (v == null) {
                if (required) throw HttpError.invalid(n, BackendServer.label(n) + " cannot be blank.");
                continue;
            }
            if (LANGUAGES.contains(n) && !s.data.languages.contains(v)) {
                throw HttpError.invalid(n, BackendServer.label(n) + " is invalid.");
            }
            o.add(n, STRINGS.contains(n) ? new JsonPrimitive(v) : new JsonPrimitive(BackendServer.toInt(n, v)));
        }
        return o;
    }

    static JsonPrimitive typed(Req r, String name) {
        return new JsonPrimitive(BackendServer.toInt(name, r.f(name)));
    }

    private static List<JsonObject> matching(Store st, String table, int uid, JsonObject where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : st.rowsOf(table, uid)) {
            boolean ok = true;
            for (Map.Entry<String, JsonElement> e : where.entrySet()) {
                if (!e.getValue().getAsString().equals(Users.str(row, e.getKey()))) ok = false;
            }
            if (ok) out.add(row);
        }
        return out;
    }

    /** The user's row with the same key as the values, other than the excluded ones. */
    private static JsonObject find(Store st, Family f, int uid, JsonObject values, List<JsonObject> exclude) {
        JsonObject where = new JsonObject();
        for (String k : f.key()) where.add(k, values.get(k));
        for (JsonObject row : matching(st, f.table(), uid, where)) {
            if (exclude == null || exclude.stream().noneMatch(x -> x == row)) return row;
        }
        return null;
    }

    private static HttpError taken(Family f, JsonObject v) {
        String[] k = f.key();
        String what = k.length == 1 ? BackendServer.label(k[0]) + " \"" + v.get(k[0]).getAsString() + "\""
                : "The combination " + String.join(", ", k);
        return HttpError.invalid(k[0], what + " has already been taken.");
    }

    private static String[] with(String[] a, String... more) {
        String[] out = Arrays.copyOf(a, a.length + more.length);
        System.arraycopy(more, 0, out, a.length, more.length);
        return out;
    }
}
