// Stand-in helpers for the replacement servers (not served here): request parsing and JSON replies over the JDK's HttpServer.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Small request and reply helpers shared by the replacement servers. */
final class Http {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private Http() {
    }

    /** The path below the server's prefix, without a leading slash: "/tenor/v2/search" with prefix "/tenor/" gives "v2/search". */
    static String subPath(HttpExchange exchange) {
        String path = exchange.getRequestURI().getRawPath();
        String prefix = exchange.getHttpContext().getPath();
        String rest = path.length() > prefix.length() ? path.substring(prefix.length()) : "";
        while (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        return rest;
    }

    /** The decoded segments of {@link #subPath}, empty segments dropped. */
    static List<String> segments(HttpExchange exchange) {
        List<String> out = new ArrayList<>();
        for (String part : subPath(exchange).split("/")) {
            if (!part.isEmpty()) {
                out.add(decode(part.replace("+", "%2B")));
            }
        }
        return out;
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** Query or form parameters; a repeated name keeps its last value. */
    static Map<String, String> parseParams(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(name, value);
        }
        return params;
    }

    static Map<String, String> query(HttpExchange exchange) {
        return parseParams(exchange.getRequestURI().getRawQuery());
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /** The body as JSON, or null when it is empty or not JSON. */
    static JsonElement jsonBody(String body) {
        if (body == null || body.isBlank()) {
            return null;
        }
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    static void sendJson(HttpExchange exchange, int status, Object value) throws IOException {
        String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
        send(exchange, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** An error in the shape the clients read: {"error": {"code": .., "message": ..}}. */
    static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject info = new JsonObject();
        info.addProperty("code", status);
        info.addProperty("message", message);
        JsonObject error = new JsonObject();
        error.add("error", info);
        sendJson(exchange, status, error);
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : (bytes.length == 0 ? -1 : bytes.length));
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    static int intParam(Map<String, String> params, String name, int fallback, int min, int max) {
        try {
            int value = Integer.parseInt(params.getOrDefault(name, ""));
            return Math.max(min, Math.min(max, value));
        } catch (NumberFormatException absent) {
            return fallback;
        }
    }
}
