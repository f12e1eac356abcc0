// Stand-in for the search-suggestion server (https://search.example, SuggestionApi; URL from the client config's template): suggestions computed from the query over data/search/words.txt.
package stubs.server;

import com.google.gson.JsonArray;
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

/**
 * Mounted at /search/. GET /search/suggest?q=...&limit=n answers in the OpenSearch shape that
 * SuggestionsParser reads: ["query", ["suggestion", ...]]. The phrases of words.txt ("phrase<TAB>count")
 * are ranked: phrases starting with the query first, then phrases whose words start with every query
 * word in order, then phrases holding every query word; ties go to the higher count.
 */
public final class SuggestionsServer implements HttpHandler {

    private static final class Phrase {
        final String text;
        final long count;

        Phrase(String text, long count) {
            this.text = text;
            this.count = count;
        }
    }

    private final List<Phrase> phrases = new ArrayList<>();

    SuggestionsServer(Path dataDir) throws IOException {
        for (String line : Files.readAllLines(dataDir.resolve("search/words.txt"), StandardCharsets.UTF_8)) {
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                continue;
            }
            String[] parts = trimmed.split("\t");
            long count = parts.length > 1 ? Long.parseLong(parts[1].trim()) : 1L;
            phrases.add(new Phrase(parts[0].trim().toLowerCase(Locale.ROOT), count));
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!Http.subPath(exchange).equals("suggest")) {
            Http.sendError(exchange, 404, "unknown path");
            return;
        }
        Map<String, String> params = Http.query(exchange);
        String query = params.getOrDefault("q", "");
        int limit = Http.intParam(params, "limit", 8, 1, 50);
        JsonArray reply = new JsonArray();
        reply.add(query);
        JsonArray list = new JsonArray();
        for (String suggestion : suggest(query, limit)) {
            list.add(suggestion);
        }
        reply.add(list);
        Http.sendJson(exchange, 200, reply);
    }

    /** The suggestions for query, best first, at most limit. */
    public List<String> suggest(String query, int limit) {
        String normal = query.trim().toLowerCase(Locale.ROOT).replaceAll("\\s+", " ");
        List<String> out = new ArrayList<>();
        if (normal.isEmpty()) {
            return out;
        }
        String[] words = normal.split(" ");
        Comparator<Phrase> byCount = Comparator.comparingLong((Phrase p) -> -p.count).thenComparing(p -> p.text);
        List<Phrase> ranked = new ArrayList<>(phrases);
        ranked.sort(Comparator.comparingInt((Phrase p) -> rank(p.text, normal, words)).thenComparing(byCount));
        Set<String> seen = new LinkedHashSet<>();
        for (Phrase phrase : ranked) {
            if (seen.size() >= limit || rank(phrase.text, normal, words) > 2) {
                break;
            }
            if (!phrase.text.equals(normal)) {
                seen.add(phrase.text);
            }
        }
        out.addAll(seen);
        return out;
    }

    /** 0: starts with the query; 1: its words start with the query words in order; 2: holds them all; 3: no match. */
    private static int rank(String phrase, String query, String[] queryWords) {
        if (phrase.startsWith(query)) {
            return 0;
        }
        String[] words = phrase.split(" ");
        int at = 0;
        for (String word : words) {
            if (at < queryWords.length && word.startsWith(queryWords[at])) {
                at++;
            }
        }
        if (at == queryWords.length) {
            return 1;
        }
        for (String queryWord : queryWords) {
            if (!phrase.contains(queryWord)) {
                return 3;
            }
        }
        return 2;
    }
}
