// Stand-in for the news and social-hub feeds (https://social.example/include/r/<campaignId>/ of NewsApiClient and https://social.api.example/{include|exclude|all}/<campaignId>/ of MiviLorApiClient): filters data/social/feed.json.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mounted at /social/. GET /social/all/&lt;campaign&gt;/, /social/include/&lt;codes&gt;/&lt;campaign&gt;/ and
 * /social/exclude/&lt;codes&gt;/&lt;campaign&gt;/, where codes are the client's comma-joined source codes
 * (v youtube, tw twitch, t twitter, f facebook, i instagram, r rss, k tiktok). The items of the feed
 * that match the sources and the campaign (an item without "campaigns" belongs to every campaign)
 * are answered newest first, at most ?limit= of them, with Cache-Control "public, max-age=600",
 * which the social hub reads as its cache time.
 */
public final class SocialServer implements HttpHandler {

    private static final Map<String, String> CODES = Map.of(
            "v", "youtube", "tw", "twitch", "t", "twitter", "f", "facebook",
            "i", "instagram", "r", "rss", "k", "tiktok");

    private final ReplacementServers servers;
    private final List<JsonObject> items = new ArrayList<>();

    SocialServer(ReplacementServers servers, Path dataDir) throws IOException {
        this.servers = servers;
        String text = Files.readString(dataDir.resolve("social/feed.json"), StandardCharsets.UTF_8);
        for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
            items.add(element.getAsJsonObject());
        }
        // ISO-8601 times of one zone sort as text.
        items.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        List<String> parts = Http.segments(exchange);
        Set<String> types;
        boolean include;
        String campaign;
        if (parts.size() == 2 && parts.get(0).equals("all")) {
            types = new HashSet<>(CODES.values());
            include = true;
            campaign = parts.get(1);
        } else if (parts.size() == 3 && (parts.get(0).equals("include") || parts.get(0).equals("exclude"))) {
            types = new HashSet<>();
            for (String code : parts.get(1).split(",")) {
                String type = CODES.get(code.trim());
                if (type == null) {
                    Http.sendError(exchange, 400, "unknown source code " + code);
                    return;
                }
                types.add(type);
            }
            include = parts.get(0).equals("include");
            campaign = parts.get(2);
        } else {
            Http.sendError(exchange, 404, "expected all/<campaign>/ or include|exclude/<codes>/<campaign>/");
            return;
        }
        int limit = Http.intParam(Http.query(exchange), "limit", Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
        JsonArray reply = new JsonArray();
        for (JsonObject item : items) {
            if (reply.size() >= limit) {
                break;
            }
            String type = item.get("type").getAsString();
            if (types.contains(type) != include || !inCampaign(item, campaign)) {
                continue;
            }
            JsonObject copy = item.deepCopy();
            copy.remove("campaigns");
            for (String key : Arrays.asList("image_url", "url")) {
                if (copy.has(key) && copy.get(key).getAsString().startsWith("files/")) {
                    copy.addProperty(key, servers.baseUrl() + copy.get(key).getAsString());
                }
            }
            if (copy.has("thumbnails")) {
                for (JsonElement thumbnail : copy.getAsJsonArray("thumbnails")) {
                    JsonObject object = thumbnail.getAsJsonObject();
                    if (object.get("url").getAsString().startsWith("files/")) {
                        object.addProperty("url", servers.baseUrl() + object.get("url").getAsString());
                    }
                }
            }
            reply.add(copy);
        }
        exchange.getResponseHeaders().set("Cache-Control", "public, max-age=600");
        Http.sendJson(exchange, 200, reply);
    }

    private static boolean inCampaign(JsonObject item, String campaign) {
        if (!item.has("campaigns")) {
            return true;
        }
        for (JsonElement id : item.getAsJsonArray("campaigns")) {
            if (id.getAsString().equals(campaign)) {
                return true;
            }
        }
        return false;
    }
}
