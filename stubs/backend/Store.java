// Stands in for the app backend's database: in-memory tables of JSON rows (one lock, held by
// BackendServer for each request), optionally kept in a JSON file given with --state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class Store {

    /** Everything the server holds; this object is what the state file contains. */
    static final class State {
        Map<String, Integer> seq = new TreeMap<>();
        Map<String, List<JsonObject>> tables = new TreeMap<>();
        /** access token -> user id; several per user, none expires */
        Map<String, Integer> tokens = new LinkedHashMap<>();
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Path file;
    State state = new State();
    private boolean changed;

    Store(String stateFile) throws IOException {
        file = stateFile == null ? null : Path.of(stateFile);
        if (file != null && Files.exists(file)) {
            State loaded = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), State.class);
            if (loaded != null) state = loaded;
        }
    }

    List<JsonObject> rows(String table) {
        return state.tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** The rows of a table that belong to the user, in id order. */
    List<JsonObject> rowsOf(String table, int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (row.has("user_id") && row.get("user_id").getAsInt() == userId) out.add(row);
        }
        return out;
    }

    /** Adds a row with the next id and the time stamps; returns it. */
    JsonObject insert(String table, JsonObject row) {
        int id = state.seq.merge(table, 1, Integer::sum);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        row.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        if (!out.has("created_at")) out.addProperty("created_at", BackendServer.now());
        out.addProperty("updated_at", BackendServer.now());
        rows(table).add(out);
        changed();
        return out;
    }

    /** Removes the matching rows of every table; returns how many went. */
    int removeEverywhere(Predicate<JsonObject> match) {
        int n = 0;
        for (List<JsonObject> rows : state.tables.values()) {
            for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
                if (match.test(it.next())) {
                    it.remove();
                    n++;
                }
            }
        }
        if (n > 0) changed();
        return n;
    }

    JsonObject userByToken(String token) {
        Integer id = state.tokens.get(token);
        if (id == null) return null;
        for (JsonObject u : rows("user")) {
            if (u.get("id").getAsInt() == id) return u;
        }
        return null;
    }

    /** A new random access token for the user; the user's last ten stay valid. */
    String issueToken(int userId) {
        String token = randomString(32, "abcdefghijklmnopqrstuvwxyz0123456789_-ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        state.tokens.put(token, userId);
        long count = state.tokens.values().stream().filter(v -> v == userId).count();
        for (Iterator<Map.Entry<String, Integer>> it = state.tokens.entrySet().iterator(); count > 10 && it.hasNext(); ) {
            if (it.next().getValue() == userId) {
                it.remove();
                count--;
            }
        }
        changed();
        return token;
    }

    static String randomString(int n, String alphabet) {
        StringBuilder b = new StringBuilder(n);
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return b.toString();
    }

    void changed() {
        changed = true;
    }

    void reset() {
        state = new State();
        changed();
    }

    String toJson() {
        return GSON.toJson(state);
    }

    void saveIfChanged() throws IOException {
        if (!changed || file == null) {
            changed = false;
            return;
        }
        changed = false;
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        Files.writeString(tmp, GSON.toJson(state), StandardCharsets.UTF_8);
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
