package app.collect;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts a script into HTML markup after an opening tag or before a closing one, skipping tags that
 * stand inside HTML comments.
 */
public final class HtmlInjector {
    public static final Pattern HEAD_OPEN = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HEAD_CLOSE = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_OPEN = Pattern.compile("<body(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_CLOSE = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_OPEN = Pattern.compile("<html(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_CLOSE = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);
    /** The creative's first script: the injected one runs before it. */
    public static final Pattern FALLBACK = Pattern.compile("<script(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);

    private HtmlInjector() {
    }

    /** Writes markup with script after the first tag matching anchor into out; false when none matches. */
    public static boolean injectAfter(String markup, StringBuilder out, Pattern anchor, String script, int[][] comments) {
        Matcher matcher = find(markup, anchor, comments);
        if (matcher == null) {
            return false;
        }
        out.append(markup, 0, matcher.end()).append(script).append(markup, matcher.end(), markup.length());
        return true;
    }

    /** Writes markup with script before the first tag matching anchor into out; false when none matches. */
    public static boolean injectBefore(String markup, StringBuilder out, Pattern anchor, String script, int[][] comments) {
        Matcher matcher = find(markup, anchor, comments);
        if (matcher == null) {
            return false;
        }
        out.append(markup, 0, matcher.start()).append(script).append(markup, matcher.start(), markup.length());
        return true;
    }

    /** The first match outside the comment ranges ({start, end}), or null. */
    private static Matcher find(String markup, Pattern anchor, int[][] comments) {
        Matcher matcher = anchor.matcher(markup);
        while (matcher.find()) {
            boolean inComment = false;
            for (int[] range : comments) {
                if (matcher.start() >= range[0] && matcher.start() < range[1]) {
                    inComment = true;
                    break;
                }
            }
            if (!inComment) {
                return matcher;
            }
        }
        return null;
    }
}
