// Stands in for the app backend's own content: the read-only data file (backend-data.json: the
// language codes, Mailgun's domains and templates, the words whose audio it serves), plus, when
// given or found, the app's worddb/words.json, so the archive names match the app's words.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Data {

    /** Where the data file and the app's words are looked for when no path is given. */
    private static final String DATA_FILE = "stubs/backend/backend-data.json";
    private static final String APP_WORDS = "src/main/assets/worddb/words.json";

    final Set<String> languages = new LinkedHashSet<>();
    /** Mailgun domain -> template names */
    final Map<String, List<String>> templates = new LinkedHashMap<>();
    /** language -> words {id, idiom_id, language, sound} */
    final Map<String, List<JsonObject>> words = new LinkedHashMap<>();
    /** seconds; the archives' Last-Modified */
    long audioLastModified;

    static Data load(String dataFile, String wordsFile) throws IOException {
        Data d = new Data();
        String text;
        if (dataFile == null) dataFile = System.getProperty("wrd.backend.data");
        if (dataFile != null) {
            text = Files.readString(Path.of(dataFile), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = Data.class.getResourceAsStream("backend-data.json")) {
                text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                        : Files.readString(Path.of(DATA_FILE), StandardCharsets.UTF_8);
            }
        }
        JsonObject root = BackendServer.parseJson(text).getAsJsonObject();
        root.getAsJsonArray("languages").forEach(e -> d.languages.add(e.getAsString()));
        root.getAsJsonObject("mailgun_templates").entrySet().forEach(e -> {
            List<String> names = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(n -> names.add(n.getAsString()));
            d.templates.put(e.getKey(), names);
        });
        d.audioLastModified = root.get("audio_last_modified").getAsLong();
        d.addWords(root.getAsJsonArray("words"));

        if (wordsFile == null) wordsFile = System.getProperty("wrd.backend.words");
        if (wordsFile == null && Files.exists(Path.of(APP_WORDS))) wordsFile = APP_WORDS;
        if (wordsFile != null) {
            Path p = Path.of(wordsFile);
            d.addWords(BackendServer.parseJson(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonArray());
            d.audioLastModified = Math.max(d.audioLastModified, Files.getLastModifiedTime(p).toMillis() / 1000);
        }
        return d;
    }

    private void addWords(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject w = e.getAsJsonObject();
            if (!w.has("language") || !w.has("sound") || !w.has("id")) continue;
            String sound = w.get("sound").getAsString();
            if (sound.isEmpty() || sound.contains("/")) continue;
            List<JsonObject> forLang = words.computeIfAbsent(w.get("language").getAsString(), l -> new ArrayList<>());
            if (forLang.stream().noneMatch(o -> o.get("sound").getAsString().equals(sound))) forLang.add(w);
        }
    }
}
