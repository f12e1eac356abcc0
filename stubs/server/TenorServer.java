// Stand-in for the Tenor v2 GIF API (https://tenor.googleapis.com, TenorService of MochaGifsSdk): categories, featured, search and registershare over the catalogue data/tenor/catalogue.json.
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
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Mounted at /tenor/ (so the client's base URL is .../tenor/ and its paths v2/...). Every call needs
 * a non-empty key parameter, as Tenor does. search scores each GIF by its tags and title against
 * the words of q; featured orders by shares registered here, then by time; both page with limit and
 * pos and answer {"results": [...], "next": pos}; media_filter picks the formats (gif, nanogif,
 * tinygif). categories answers {"locale", "tags": [{searchterm, path, image, name}]}, type trending
 * ordering them by the shares of their GIFs. registershare counts a share of a known id.
 */
public final class TenorServer implements HttpHandler {

    private static final class Gif {
        String id;
        String title;
        List<String> tags;
        double created;
        int[] dims;
        String file;
        String nanoFile;
    }

    private static final class Category {
        String searchterm;
        String name;
        String image;
    }

    private final ReplacementServers servers;
    private final List<Gif> gifs = new ArrayList<>();
    private final List<Category> categories = new ArrayList<>();
    private final Map<String, Integer> shares = new ConcurrentHashMap<>();

    TenorServer(ReplacementServers servers, Path dataDir) throws IOException {
        this.servers = servers;
        JsonObject catalogue = JsonParser.parseString(
                Files.readString(dataDir.resolve("tenor/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement element : catalogue.getAsJsonArray("gifs")) {
            gifs.add(Http.GSON.fromJson(element, Gif.class));
        }
        for (JsonElement element : catalogue.getAsJsonArray("categories")) {
            categories.add(Http.GSON.fromJson(element, Category.class));
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = Http.query(exchange);
        String path = Http.subPath(exchange);
        if (!path.startsWith("v2/")) {
            Http.sendError(exchange, 404, "unknown path " + path);
            return;
        }
        // Any non-empty key passes here, unlike Tenor, which rejects a key it does not recognise.
        if (params.getOrDefault("key", "").isEmpty()) {
            Http.sendError(exchange, 400, "API key not valid. Please pass a valid API key.");
            return;
        }
        switch (path.substring(3)) {
            case "search":
                String q = params.getOrDefault("q", "").trim();
                if (q.isEmpty()) {
                    Http.sendError(exchange, 400, "q is required");
                    return;
                }
                Http.sendJson(exchange, 200, page(search(q), params));
                return;
            case "featured":
                List<Gif> featured = new ArrayList<>(gifs);
                // Featured order comes only from shares registered on this server, then newest
                // first, rather than from Tenor's own selection of featured content.
                featured.sort(Comparator.comparingInt((Gif g) -> -shares.getOrDefault(g.id, 0))
                        .thenComparingDouble(g -> -g.created));
                Http.sendJson(exchange, 200, page(featured, params));
                return;
            case "categories":
                Http.sendJson(exchange, 200, categories(params));
                return;
            case "registershare":
                String id = params.getOrDefault("id", "");
                if (gifs.stream().noneMatch(g -> g.id.equals(id))) {
                    Http.sendError(exchange, 404, "no content with id " + id);
                    return;
                }
                shares.merge(id, 1, Integer::sum);
                Http.sendJson(exchange, 200, new JsonObject());
                return;
            default:
                Http.sendError(exchange, 404, "unknown endpoint " + path);
        }
    }

    /** The shares registered for id so far. */
    public int shares(String id) {
        return shares.getOrDefault(id, 0);
    }

    private List<Gif> search(String query) {
        String[] words = query.toLowerCase(Locale.ROOT).split("[\\s,]+");
        List<Gif> found = new ArrayList<>();
        Map<Gif, Integer> scores = new java.util.HashMap<>();
        for (Gif gif : gifs) {
            int score = 0;
            for (String word : words) {
                score += score(gif, word);
            }
            if (score > 0) {
                scores.put(gif, score);
                found.add(gif);
            }
        }
        // Results are ordered by a local score, not by Tenor's relevance ranking. Each query word
        // adds its best match: an exact tag scores 3, a tag prefix 2 and an equal title word 1. So
        // "cat dance" on tags [cat, dancing] scores 3 + 2 = 5. Ties go to more local shares, then
        // to newer GIFs.
        found.sort(Comparator.comparingInt((Gif g) -> -scores.get(g))
                .thenComparingInt(g -> -shares.getOrDefault(g.id, 0))
                .thenComparingDouble(g -> -g.created));
        return found;
    }

    private static int score(Gif gif, String word) {
        int best = 0;
        for (String tag : gif.tags) {
            if (tag.equals(word)) {
                best = Math.max(best, 3);
            } else if (tag.startsWith(word)) {
                best = Math.max(best, 2);
            }
        }
        for (String titleWord : gif.title.toLowerCase(Locale.ROOT).split("\\W+")) {
            if (titleWord.equals(word)) {
                best = Math.max(best, 1);
            }
        }
        return best;
    }

    private JsonObject page(List<Gif> list, Map<String, String> params) {
        int limit = Http.intParam(params, "limit", 20, 1, 50);
        int pos = Http.intParam(params, "pos", 0, 0, Integer.MAX_VALUE);
        Set<String> formats = new LinkedHashSet<>();
        for (String format : params.getOrDefault("media_filter", "gif,tinygif,nanogif").split(",")) {
            if (!format.isBlank()) {
                formats.add(format.trim());
            }
        }
        JsonArray results = new JsonArray();
        int end = Math.min(list.size(), pos + limit);
        for (int i = pos; i < end; i++) {
            results.add(media(list.get(i), formats));
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.addProperty("next", end < list.size() ? String.valueOf(end) : "");
        return reply;
    }

    private JsonObject media(Gif gif, Set<String> formats) {
        JsonObject mediaFormats = new JsonObject();
        for (String format : formats) {
            boolean full = format.equals("gif");
            if (!full && !format.equals("tinygif") && !format.equals("nanogif")) {
                continue;
            }
            // The small formats are served at a quarter (nano) or half (tiny) of the size.
            int divisor = full ? 1 : format.equals("tinygif") ? 2 : 4;
            // Both small formats reuse nanoFile, or the full file when nanoFile is null, and only
            // scale the reported dims, whereas Tenor serves a separately sized file for each
            // format.
            String file = full || gif.nanoFile == null ? gif.file : gif.nanoFile;
            JsonObject entry = new JsonObject();
            entry.addProperty("url", servers.url("files/") + file);
            JsonArray dims = new JsonArray();
            dims.add(Math.max(1, gif.dims[0] / divisor));
            dims.add(Math.max(1, gif.dims[1] / divisor));
            entry.add("dims", dims);
            mediaFormats.add(format, entry);
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", gif.id);
        result.addProperty("title", gif.title);
        result.addProperty("created", gif.created);
        result.addProperty("content_description", gif.title);
        result.add("media_formats", mediaFormats);
        JsonArray tags = new JsonArray();
        gif.tags.forEach(tags::add);
        result.add("tags", tags);
        return result;
    }

    private JsonObject categories(Map<String, String> params) {
        List<Category> list = new ArrayList<>(categories);
        if ("trending".equals(params.get("type"))) {
            list.sort(Comparator.comparingInt(c -> -categoryShares(c)));
        }
        JsonArray tags = new JsonArray();
        for (Category category : list) {
            JsonObject tag = new JsonObject();
            tag.addProperty("searchterm", category.searchterm);
            tag.addProperty("path", "/v2/search?q=" + java.net.URLEncoder.encode(category.searchterm, StandardCharsets.UTF_8));
            tag.addProperty("image", servers.url("files/") + category.image);
            tag.addProperty("name", category.name);
            tags.add(tag);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("locale", params.getOrDefault("locale", "en"));
        reply.add("tags", tags);
        return reply;
    }

    private int categoryShares(Category category) {
        int total = 0;
        for (Gif gif : search(category.searchterm)) {
            total += shares.getOrDefault(gif.id, 0);
        }
        return total;
    }
}
