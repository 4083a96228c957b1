// Stands in for Mailgun's HTTP API (templates, messages; the sent messages are kept and listed at
// GET /_stub/mail so the login link can be read), for the host of the per-language audio archives
// (HEAD|GET /audio/<netCode>.zip, made from the data file's words: short PCM WAV clips named by each
// word's sound), and adds the test hooks GET /_stub/state and POST /_stub/reset.
package backend;

import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class MailAndAudio {

    private static final int RATE = 8000;
    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    private MailAndAudio() {}

    static void register(BackendServer s) {
        Store st = s.store;
        Map<String, byte[]> archives = new HashMap<>();

        // Mailgun: /v3/<domain>/templates and /v3/<domain>/messages, Basic auth "api:<key>".
        s.prefixRoute("GET", "/v3/", false, r -> {
            String domain = mailgunDomain(s, r, "templates");
            JsonArray items = new JsonArray();
            for (String name : s.data.templates.get(domain)) {
                JsonObject t = new JsonObject();
                t.addProperty("name", name);
                items.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            return Reply.json(200, o);
        });
        s.prefixRoute("POST", "/v3/", false, r -> {
            String domain = mailgunDomain(s, r, "messages");
            for (String k : new String[]{"to", "from"}) {
                if (r.f(k) == null || r.f(k).isBlank()) throw mailgunError(400, "'" + k + "' parameter is missing");
            }
            String template = r.f("template");
            if (template == null && r.f("text") == null && r.f("html") == null) {
                throw mailgunError(400, "Need at least one of 'text', 'html' or 'template' parameters specified");
            }
            if (template != null && !s.data.templates.get(domain).contains(template)) {
                throw mailgunError(400, "template not found");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("domain", domain);
            r.form.forEach(mail::addProperty);
            String vars = r.f("h:X-Mailgun-Variables");
            if (vars != null) {
                try {
                    mail.add("variables", BackendServer.parseJson(vars));
                } catch (RuntimeException e) {
                    throw mailgunError(400, "'h:X-Mailgun-Variables' is not valid JSON");
                }
            }
            // Mailgun delivers the message, but this stub only stores it in the "mail" table,
            // where GET /_stub/mail lists it.
            JsonObject stored = st.insert("mail", mail);
            String id = "<" + stored.get("created_at").getAsLong() + "." + stored.get("id").getAsInt() + "@" + domain + ">";
            stored.addProperty("message_id", id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("message", "Queued. Thank you.");
            return Reply.json(200, o);
        });
        s.route("GET", "/_stub/mail", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : st.rows("mail")) {
                if (r.q("to") == null || r.q("to").equals(Users.str(m, "to"))) out.add(m);
            }
            return Reply.json(200, out);
        });

        // The audio archives; no token needed, and never an Authorization header back.
        s.prefixRoute("GET", "/audio/", false, r -> {
            String name = r.path.substring("/audio/".length());
            String lang = name.endsWith(".zip") ? name.substring(0, name.length() - 4) : null;
            List<JsonObject> words = lang == null ? null : s.data.words.get(lang);
            if (words == null || words.isEmpty()) throw HttpError.notFound("No audio for " + name);
            byte[] zip = archives.computeIfAbsent(lang, l -> zip(words, s.data.audioLastModified));
            return new Reply(200, "application/zip", zip)
                    .header("Last-Modified", HTTP_DATE.format(
                            Instant.ofEpochSecond(s.data.audioLastModified).atOffset(ZoneOffset.UTC)));
        });

        s.route("GET", "/_stub/state", false, r ->
                new Reply(200, "application/json; charset=UTF-8", st.toJson().getBytes(StandardCharsets.UTF_8)));
        s.route("POST", "/_stub/reset", false, r -> {
            st.reset();
            return Reply.noContent();
        });
    }

    private static String mailgunDomain(BackendServer s, Req r, String action) {
        String[] parts = r.path.split("/");
        // "", "v3", domain, action
        if (parts.length != 4 || !parts[3].equals(action)) throw HttpError.notFound("Not Found");
        String user = r.credentials();
        // Only the Basic user name is checked here and the password part, which Mailgun takes as
        // the API key, is dropped by credentials(), so any key passes in this stub, unlike
        // Mailgun, which answers 401 to a wrong key.
        if (!"api".equals(user)) throw mailgunError(401, "Forbidden");
        if (!s.data.templates.containsKey(parts[2])) throw mailgunError(404, "Domain not found: " + parts[2]);
        return parts[2];
    }

    private static HttpError mailgunError(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return new HttpError(status, o);
    }

    /** One short clip per word, named by its sound; entry times fixed so the bytes never change. */
    private static byte[] zip(List<JsonObject> words, long lastModified) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (JsonObject w : words) {
                    ZipEntry e = new ZipEntry(w.get("sound").getAsString());
                    e.setTime(lastModified * 1000);
                    zip.putNextEntry(e);
                    zip.write(wav(w.get("id").getAsInt()));
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A quarter second of 16-bit mono PCM: a faded tone whose pitch comes from the word id. */
    static byte[] wav(int wordId) {
        int samples = RATE / 4;
        double hz = 220 + (Math.floorMod(wordId, 24)) * 20;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1, Math.min(i, samples - i) / (RATE * 0.02));
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / RATE) * 8000 * fade));
        }
        return b.array();
    }
}
