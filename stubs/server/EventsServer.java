// Stand-in for the events server (https://track.events.example/, TrackApi of TrackEventWorker) and, mounted again, for Datadog's logs intake: stores each batch that arrives and answers 200.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Mounted at /track/. A POST or PUT to any path below it is one tracked batch: its fields come from
 * the query, a form body (Retrofit @FieldMap) or a JSON object body (@Body map); they are stored with
 * the path, the user agent and the time of arrival, and the reply is {"status":"ok","id":n}. A batch
 * without any field is refused with 400, so the worker keeps its rows pending. GET /track/events
 * lists what was stored (optionally ?after=id), for a person or a test to look at.
 */
public final class EventsServer implements HttpHandler {

    /** One stored batch. */
    public static final class TrackedBatch {
        public final long id;
        public final long receivedAt;
        public final String path;
        public final String userAgent;
        public final Map<String, String> fields;

        TrackedBatch(long id, long receivedAt, String path, String userAgent, Map<String, String> fields) {
            this.id = id;
            this.receivedAt = receivedAt;
            this.path = path;
            this.userAgent = userAgent;
            this.fields = fields;
        }
    }

    private final List<TrackedBatch> batches = new ArrayList<>();

    /** A copy of what has arrived so far, oldest first. */
    public synchronized List<TrackedBatch> batches() {
        return new ArrayList<>(batches);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = Http.subPath(exchange);
        if ("GET".equals(method) && path.equals("events")) {
            long after = Http.intParam(Http.query(exchange), "after", 0, 0, Integer.MAX_VALUE);
            JsonArray list = new JsonArray();
            for (TrackedBatch batch : batches()) {
                if (batch.id > after) {
                    list.add(Http.GSON.toJsonTree(batch));
                }
            }
            Http.sendJson(exchange, 200, list);
            return;
        }
        if (!"POST".equals(method) && !"PUT".equals(method)) {
            Http.sendError(exchange, 405, "use POST to track events");
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>(Http.query(exchange));
        String body = Http.body(exchange);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonElement json = Http.jsonBody(body);
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                fields.put(entry.getKey(), flatten(entry.getValue()));
            }
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(Http.parseParams(body));
        } else if (!body.isBlank()) {
            Http.sendError(exchange, 400, "body is neither a form nor a JSON object");
            return;
        }
        if (fields.isEmpty()) {
            Http.sendError(exchange, 400, "no event fields");
            return;
        }
        TrackedBatch batch;
        synchronized (this) {
            batch = new TrackedBatch(batches.size() + 1, System.currentTimeMillis(), path,
                    exchange.getRequestHeaders().getFirst("User-Agent"), fields);
            batches.add(batch);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        reply.addProperty("id", batch.id);
        reply.addProperty("fields", fields.size());
        Http.sendJson(exchange, 200, reply);
    }

    private static String flatten(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            return primitive.getAsString();
        }
        return Http.GSON.toJson(value);
    }
}
