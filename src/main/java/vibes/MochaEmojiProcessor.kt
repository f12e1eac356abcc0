package vibes

/**
 * The keyboard's emoji suggester under the name the input method service uses: it adds emoji
 * for the typed word to the suggestions and records the emoji the user picks.
 */
internal typealias MochaEmojiProcessor = app.di.EmojiSuggestionHandler
