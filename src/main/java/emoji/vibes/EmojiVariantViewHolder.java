package emoji.vibes;

import recycler.ScopeUpdate;

/**
 * The emoji view is both this holder's item view and its only child.
 */
public final class EmojiVariantViewHolder extends ScopeUpdate {
   public static final int VIEW_TYPE = 0;
   public final EmojiView emojiView;

   public EmojiVariantViewHolder(EmojiView emojiView) {
      super(emojiView);
      this.emojiView = emojiView;
   }
}
