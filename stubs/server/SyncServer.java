// Stand-in for the sync servers (https://api.sync.example/ of SyncDataApi/SyncApi and https://data.sync.example/data/ of SyncDiffApi): the client config and the content tables of data/sync, with the diffs the client asks for.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Mounted at /sync/. Each table (data/sync/tables/&lt;table&gt;.json) is a history of revisions
 * {"ref", "insert": [rows with "uid"], "delete": [uids]}; ref "0" is the empty table before the first
 * revision.
 * <ul>
 *   <li>GET /sync/api/config/&lt;campaign&gt;: the client config (data/sync/config.json), its
 *   sync.current_ref the dataset's generation and its URLs pointing at these servers; the ETag is
 *   the config's MD5, and If-None-Match with that value gives 304;</li>
 *   <li>GET /sync/api/campaigns/&lt;campaign&gt;/&lt;table&gt;: {"campaign", "table", "ref": the newest
 *   ref, "refs": every ref in order};</li>
 *   <li>GET /sync/data/&lt;table&gt;/&lt;from&gt;/&lt;to&gt;: the net change between two refs:
 *   {"from", "to", "refs": the revisions applied, "delete": uids to remove, "insert": rows to write,
 *   each with "diffOperation"}; a row changed twice appears once, a row added and removed again not
 *   at all; an unknown ref or to before from is 404, which tells the client to start over from
 *   start_ref;</li>
 *   <li>GET /sync/data/&lt;table&gt;/&lt;ref&gt;: every row of the table at ref;</li>
 *   <li>GET /sync/api/quicklinks/&lt;resource&gt;: the quick links at the newest ref, as a list.</li>
 * </ul>
 * A row field "checksum": "auto" is filled with the MD5 of the file its urls.theme names, so the
 * theme download's check passes only on the exact bytes served.
 */
public final class SyncServer implements HttpHandler {

    private static final class Revision {
        final String ref;
        final List<JsonObject> inserts = new ArrayList<>();
        final List<String> deletes = new ArrayList<>();

        Revision(String ref) {
            this.ref = ref;
        }
    }

    private final String configText;
    private final Map<String, List<Revision>> tables = new LinkedHashMap<>();

    SyncServer(ReplacementServers servers, FilesServer files, Path dataDir) throws IOException {
        Path sync = dataDir.resolve("sync");
        configText = servers.fill(Files.readString(sync.resolve("config.json"), StandardCharsets.UTF_8));
        try (Stream<Path> list = Files.list(sync.resolve("tables"))) {
            for (Path file : (Iterable<Path>) list.sorted()::iterator) {
                String name = file.getFileName().toString();
                if (!name.endsWith(".json")) {
                    continue;
                }
                String text = servers.fill(Files.readString(file, StandardCharsets.UTF_8));
                List<Revision> revisions = new ArrayList<>();
                for (JsonElement element : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("revisions")) {
                    JsonObject object = element.getAsJsonObject();
                    Revision revision = new Revision(object.get("ref").getAsString());
                    if (object.has("insert")) {
                        for (JsonElement row : object.getAsJsonArray("insert")) {
                            revision.inserts.add(withChecksum(row.getAsJsonObject(), servers, files));
                        }
                    }
                    if (object.has("delete")) {
                        for (JsonElement uid : object.getAsJsonArray("delete")) {
                            revision.deletes.add(uid.getAsString());
                        }
                    }
                    revisions.add(revision);
                }
                tables.put(name.substring(0, name.length() - 5), revisions);
            }
        }
    }

    private static JsonObject withChecksum(JsonObject row, ReplacementServers servers, FilesServer files) {
        JsonElement checksum = row.get("checksum");
        if (checksum != null && checksum.isJsonPrimitive() && checksum.getAsString().equals("auto")) {
            String url = row.getAsJsonObject("urls").get("theme").getAsString();
            String prefix = servers.url("files/");
            if (!url.startsWith(prefix)) {
                throw new IllegalStateException("checksum auto needs a theme served here: " + url);
            }
            row.addProperty("checksum", files.md5(url.substring(prefix.length())));
        }
        return row;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        List<String> parts = Http.segments(exchange);
        if (!"GET".equals(exchange.getRequestMethod()) || parts.isEmpty()) {
            Http.sendError(exchange, 404, "unknown sync request");
            return;
        }
        if (parts.size() == 3 && parts.get(0).equals("api") && parts.get(1).equals("config")) {
            String etag = "\"" + md5(configText) + "\"";
            exchange.getResponseHeaders().set("ETag", etag);
            if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                exchange.sendResponseHeaders(304, -1);
                exchange.close();
                return;
            }
            Http.send(exchange, 200, "application/json; charset=utf-8", configText.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (parts.size() == 4 && parts.get(0).equals("api") && parts.get(1).equals("campaigns")) {
            List<Revision> revisions = tables.get(parts.get(3));
            if (revisions == null) {
                Http.sendError(exchange, 404, "no table " + parts.get(3));
                return;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("campaign", parts.get(2));
            reply.addProperty("table", parts.get(3));
            JsonArray refs = new JsonArray();
            refs.add("0");
            revisions.forEach(r -> refs.add(r.ref));
            reply.addProperty("ref", refs.get(refs.size() - 1).getAsString());
            reply.add("refs", refs);
            Http.sendJson(exchange, 200, reply);
            return;
        }
        if (parts.size() == 3 && parts.get(0).equals("api") && parts.get(1).equals("quicklinks")) {
            List<Revision> revisions = tables.get("quicklinks");
            String newest = revisions.isEmpty() ? "0" : revisions.get(revisions.size() - 1).ref;
            Http.sendJson(exchange, 200, diff("quicklinks", "0", newest).getAsJsonArray("insert"));
            return;
        }
        if ((parts.size() == 3 || parts.size() == 4) && parts.get(0).equals("data")) {
            String table = parts.get(1);
            String from = parts.size() == 4 ? parts.get(2) : "0";
            String to = parts.get(parts.size() - 1);
            JsonObject diff = tables.containsKey(table) ? diff(table, from, to) : null;
            if (diff == null) {
                Http.sendError(exchange, 404, "no diff of " + table + " from " + from + " to " + to);
                return;
            }
            Http.sendJson(exchange, 200, parts.size() == 4 ? diff : diff.getAsJsonArray("insert"));
            return;
        }
        Http.sendError(exchange, 404, "unknown sync request " + String.join("/", parts));
    }

    /** The net change of table from one ref to a later one, or null when a ref is unknown or out of order. */
    public JsonObject diff(String table, String from, String to) {
        List<Revision> revisions = tables.get(table);
        int start = indexOf(revisions, from);
        int end = indexOf(revisions, to);
        if (start < 0 || end < 0 || end < start) {
            return null;
        }
        Map<String, JsonObject> written = new LinkedHashMap<>();
        Set<String> removed = new LinkedHashSet<>();
        JsonArray applied = new JsonArray();
        // Revision i sits at index i + 1 of the ref list, after "0".
        for (int i = start; i < end; i++) {
            Revision revision = revisions.get(i);
            applied.add(revision.ref);
            for (String uid : revision.deletes) {
                written.remove(uid);
                removed.add(uid);
            }
            for (JsonObject row : revision.inserts) {
                String uid = row.get("uid").getAsString();
                written.remove(uid);
                written.put(uid, row);
                removed.remove(uid);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("from", from);
        reply.addProperty("to", to);
        reply.add("refs", applied);
        JsonArray deletes = new JsonArray();
        // From the empty table nothing needs removing.
        if (start > 0) {
            removed.forEach(deletes::add);
        }
        reply.add("delete", deletes);
        JsonArray inserts = new JsonArray();
        for (JsonObject row : written.values()) {
            JsonObject copy = row.deepCopy();
            copy.addProperty("diffOperation", "insert");
            inserts.add(copy);
        }
        reply.add("insert", inserts);
        return reply;
    }

    private static int indexOf(List<Revision> revisions, String ref) {
        if (ref.equals("0")) {
            return 0;
        }
        for (int i = 0; i < revisions.size(); i++) {
            if (revisions.get(i).ref.equals(ref)) {
                return i + 1;
            }
        }
        return -1;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
