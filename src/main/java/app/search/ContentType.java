package app.search;

/**
 * The kind of content a search result list shows (PanelType holds the values: emoji, gif,
 * sticker); EmojiSpacingDecoration spaces the items by it.
 */
public interface ContentType {
}
