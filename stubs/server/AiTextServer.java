// Stand-in for the AI text server (https://aicompletion.example/, PromptApi of the chat screen and the translate/spellcheck/rephrase tooltip): answers computed from the prompt with word-list rules.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mounted at /ai/. POST /ai/task/{spellcheck|rephrase|translate}/{userId} and POST
 * /ai/completions/{userId}, with a JSON body holding "prompt" and, for translate, the target
 * language in params.translate_to_lang (or prompt_context). The answer is the shape the client
 * reads: {"result": {"choices": [{"text", "index"}], "usage": {"prompt_tokens", "completion_tokens",
 * "total_tokens"}}}, tokens counted as words. Errors come as {"error": {"message"}}.
 * <ul>
 *   <li>spellcheck: each word not in data/ai/words.txt becomes its entry in misspellings.txt, else
 *   the first dictionary word one edit away; "i" becomes "I" and sentences start upper-case;</li>
 *   <li>rephrase: known misspellings mended, contractions spelt out and words swapped for the
 *   synonyms of synonyms.txt, the sentence capitalised and ended;</li>
 *   <li>translate: longest-phrase-first lookup in translate-&lt;lang&gt;.txt, unknown words kept;</li>
 *   <li>completions: the last message of the conversation (messages joined by "###" or lines) is answered: a request to translate,
 *   correct or rephrase is carried out, anything else is answered with what could be done.</li>
 * </ul>
 */
public final class AiTextServer implements HttpHandler {

    private static final Pattern WORD = Pattern.compile("[A-Za-z']+");
    private static final Map<String, String> LANGUAGES = Map.of(
            "spanish", "es", "french", "fr", "german", "de", "italian", "it", "portuguese", "pt");

    private final Path dataDir;
    private final List<String> dictionary = new ArrayList<>();
    private final Map<String, Integer> dictionaryRank = new HashMap<>();
    private final Map<String, String> misspellings;
    private final Map<String, String> synonyms;
    private final Map<String, Map<String, String>> translations = new HashMap<>();

    AiTextServer(Path dataDir) throws IOException {
        this.dataDir = dataDir.resolve("ai");
        for (String line : Files.readAllLines(this.dataDir.resolve("words.txt"), StandardCharsets.UTF_8)) {
            String word = line.trim().toLowerCase(Locale.ROOT);
            if (!word.isEmpty() && !word.startsWith("#") && !dictionaryRank.containsKey(word)) {
                dictionaryRank.put(word, dictionary.size());
                dictionary.add(word);
            }
        }
        misspellings = pairs(this.dataDir.resolve("misspellings.txt"));
        synonyms = pairs(this.dataDir.resolve("synonyms.txt"));
    }

    private static Map<String, String> pairs(Path file) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (eq > 0 && !line.startsWith("#")) {
                map.put(line.substring(0, eq).trim().toLowerCase(Locale.ROOT), line.substring(eq + 1).trim());
            }
        }
        return map;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            Http.sendError(exchange, 405, "use POST");
            return;
        }
        List<String> parts = Http.segments(exchange);
        JsonElement json = Http.jsonBody(Http.body(exchange));
        if (json == null || !json.isJsonObject()) {
            Http.sendError(exchange, 400, "the body must be a JSON object");
            return;
        }
        JsonObject body = json.getAsJsonObject();
        String prompt = body.has("prompt") && !body.get("prompt").isJsonNull() ? body.get("prompt").getAsString() : null;
        if (prompt == null || prompt.isBlank()) {
            Http.sendError(exchange, 400, "prompt is required");
            return;
        }
        String answer;
        if (parts.size() == 3 && parts.get(0).equals("task")) {
            String task = parts.get(1);
            try {
                answer = runTask(task, prompt, language(body));
            } catch (IllegalArgumentException e) {
                Http.sendError(exchange, task.equals("translate") ? 400 : 404, e.getMessage());
                return;
            }
        } else if (parts.size() == 2 && parts.get(0).equals("completions")) {
            answer = complete(prompt);
        } else {
            Http.sendError(exchange, 404, "expected task/{task}/{userId} or completions/{userId}");
            return;
        }
        Http.sendJson(exchange, 200, reply(prompt, answer));
    }

    /** Runs a tooltip task on text; language is needed by translate only. */
    public String runTask(String task, String text, String language) {
        switch (task) {
            case "spellcheck":
                return spellcheck(text);
            case "rephrase":
                return rephrase(text);
            case "translate":
                if (language == null) {
                    throw new IllegalArgumentException("translate needs params.translate_to_lang");
                }
                return translate(text, language);
            default:
                throw new IllegalArgumentException("unknown task " + task);
        }
    }

    private static String language(JsonObject body) {
        for (String key : new String[] {"params", "prompt_context"}) {
            JsonElement value = body.get(key);
            if (value == null || value.isJsonNull()) {
                continue;
            }
            if (value.isJsonPrimitive()) {
                return value.getAsString();
            }
            JsonElement lang = value.getAsJsonObject().get("translate_to_lang");
            if (lang != null && !lang.isJsonNull()) {
                return lang.getAsString();
            }
        }
        return null;
    }

    private static JsonObject reply(String prompt, String answer) {
        JsonObject choice = new JsonObject();
        choice.addProperty("text", answer);
        choice.addProperty("index", 0);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        int promptTokens = countWords(prompt);
        int completionTokens = countWords(answer);
        JsonObject usage = new JsonObject();
        usage.addProperty("prompt_tokens", promptTokens);
        usage.addProperty("completion_tokens", completionTokens);
        usage.addProperty("total_tokens", promptTokens + completionTokens);
        JsonObject result = new JsonObject();
        result.add("choices", choices);
        result.add("usage", usage);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    private static int countWords(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
    }

    String spellcheck(String text) {
        String corrected = replaceWords(text, word -> {
            String lower = word.toLowerCase(Locale.ROOT);
            if (lower.equals("i")) {
                return "I";
            }
            if (dictionaryRank.containsKey(lower)) {
                return word;
            }
            String fix = misspellings.get(lower);
            if (fix == null) {
                fix = nearestWord(lower);
            }
            return fix == null ? word : matchCase(word, fix);
        });
        return capitaliseSentences(corrected);
    }

    String rephrase(String text) {
        String expanded = replaceWords(text, word -> {
            String lower = word.toLowerCase(Locale.ROOT);
            // A known misspelling ("dont") is mended first, so its synonym ("do not") applies too.
            String fixed = misspellings.getOrDefault(lower, lower);
            String swap = synonyms.get(fixed.toLowerCase(Locale.ROOT));
            if (swap != null) {
                return matchCase(word, swap);
            }
            return fixed.equals(lower) ? word : matchCase(word, fixed);
        });
        String sentence = capitaliseSentences(expanded.trim());
        if (!sentence.isEmpty() && ".!?".indexOf(sentence.charAt(sentence.length() - 1)) < 0) {
            sentence = sentence + ".";
        }
        return sentence;
    }

    String translate(String text, String language) {
        String code = language.trim().toLowerCase(Locale.ROOT);
        code = LANGUAGES.getOrDefault(code, code);
        if (code.length() > 2) {
            code = code.substring(0, 2);
        }
        Map<String, String> table = translations.get(code);
        if (table == null) {
            Path file = dataDir.resolve("translate-" + code + ".txt");
            if (!Files.isRegularFile(file)) {
                throw new IllegalArgumentException("no translations to " + language);
            }
            try {
                table = pairs(file);
            } catch (IOException e) {
                throw new IllegalArgumentException("cannot read translations to " + language, e);
            }
            translations.put(code, table);
        }
        int longest = 1;
        for (String key : table.keySet()) {
            longest = Math.max(longest, key.split(" ").length);
        }
        String[] tokens = text.trim().split("\\s+");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tokens.length; ) {
            int used = 0;
            for (int n = Math.min(longest, tokens.length - i); n >= 1 && used == 0; n--) {
                StringBuilder phrase = new StringBuilder();
                for (int k = i; k < i + n; k++) {
                    phrase.append(k > i ? " " : "").append(tokens[k].toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}']", ""));
                }
                String hit = table.get(phrase.toString());
                if (hit != null) {
                    String last = tokens[i + n - 1];
                    String trailing = last.replaceAll("^.*?([^\\p{L}']*)$", "$1");
                    out.add(matchCase(tokens[i], hit) + trailing);
                    used = n;
                }
            }
            if (used == 0) {
                out.add(tokens[i]);
                used = 1;
            }
            i += used;
        }
        return String.join(" ", out);
    }

    String complete(String conversation) {
        String last = conversation.trim();
        String[] lines = last.split("\n|###");
        for (int i = lines.length - 1; i >= 0; i--) {
            String line = lines[i].trim();
            if (!line.isEmpty() && !line.toLowerCase(Locale.ROOT).startsWith("assistant:")) {
                last = line.replaceFirst("(?i)^(user|human|me):\\s*", "");
                break;
            }
        }
        Matcher translate = Pattern.compile("(?i)^translate\\s+(?:\"(.+)\"|(.+?))\\s+(?:in)?to\\s+([A-Za-z-]+)[.!]?$").matcher(last);
        if (translate.matches()) {
            String text = translate.group(1) != null ? translate.group(1) : translate.group(2);
            try {
                return translate(text, translate.group(3));
            } catch (IllegalArgumentException e) {
                return "I can only translate to Spanish, French or German here.";
            }
        }
        Matcher task = Pattern.compile("(?i)^(correct|spellcheck|fix|rephrase|rewrite)\\s*:?\\s+(.+)$").matcher(last);
        if (task.matches()) {
            String verb = task.group(1).toLowerCase(Locale.ROOT);
            return verb.startsWith("re") ? rephrase(task.group(2)) : spellcheck(task.group(2));
        }
        int words = countWords(last);
        String checked = spellcheck(last);
        StringBuilder answer = new StringBuilder("You wrote " + words + (words == 1 ? " word" : " words"));
        if (!checked.equals(capitaliseSentences(last))) {
            answer.append("; with the spelling corrected: \"").append(checked).append("\"");
        }
        answer.append(". I can translate (\"translate ... to Spanish\"), correct (\"correct: ...\") or rephrase (\"rephrase: ...\") text.");
        return answer.toString();
    }

    private String nearestWord(String word) {
        String best = null;
        int bestRank = Integer.MAX_VALUE;
        for (String candidate : dictionary) {
            if (Math.abs(candidate.length() - word.length()) <= 1 && oneEditApart(word, candidate)) {
                int rank = dictionaryRank.get(candidate);
                if (rank < bestRank) {
                    best = candidate;
                    bestRank = rank;
                }
            }
        }
        return best;
    }

    /** True when b is a one-letter insertion, deletion, change or swap of neighbours away from a. */
    static boolean oneEditApart(String a, String b) {
        if (a.equals(b)) {
            return false;
        }
        if (a.length() == b.length()) {
            int first = -1;
            int diffs = 0;
            for (int i = 0; i < a.length(); i++) {
                if (a.charAt(i) != b.charAt(i)) {
                    if (first < 0) {
                        first = i;
                    }
                    diffs++;
                }
            }
            if (diffs == 1) {
                return true;
            }
            return diffs == 2 && first + 1 < a.length() && a.charAt(first) == b.charAt(first + 1)
                    && a.charAt(first + 1) == b.charAt(first);
        }
        String shorter = a.length() < b.length() ? a : b;
        String longer = a.length() < b.length() ? b : a;
        if (longer.length() - shorter.length() != 1) {
            return false;
        }
        int i = 0;
        while (i < shorter.length() && shorter.charAt(i) == longer.charAt(i)) {
            i++;
        }
        return shorter.substring(i).equals(longer.substring(i + 1));
    }

    private interface WordRule {
        String apply(String word);
    }

    private static String replaceWords(String text, WordRule rule) {
        Matcher matcher = WORD.matcher(text);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            matcher.appendReplacement(out, Matcher.quoteReplacement(rule.apply(matcher.group())));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static String matchCase(String original, String replacement) {
        if (original.length() > 1 && original.equals(original.toUpperCase(Locale.ROOT))) {
            return replacement.toUpperCase(Locale.ROOT);
        }
        if (!original.isEmpty() && Character.isUpperCase(original.charAt(0)) && !replacement.isEmpty()) {
            return Character.toUpperCase(replacement.charAt(0)) + replacement.substring(1);
        }
        return replacement;
    }

    private static String capitaliseSentences(String text) {
        StringBuilder out = new StringBuilder(text);
        boolean start = true;
        for (int i = 0; i < out.length(); i++) {
            char c = out.charAt(i);
            if (Character.isLetter(c)) {
                if (start) {
                    out.setCharAt(i, Character.toUpperCase(c));
                }
                start = false;
            } else if (c == '.' || c == '!' || c == '?') {
                start = true;
            }
        }
        return out.toString();
    }
}
