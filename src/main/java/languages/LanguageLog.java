package languages;

import app.links.TaggedLogger;

/**
 * The logger for keyboard languages.
 */
public abstract class LanguageLog {
    public static final TaggedLogger logger = new TaggedLogger("Languages");
}
