/*
 * Immutable value for one emoji cell: the emoji string and the list of its variations. Empty
 * variations means the cell offers no long-press popup. equals and hashCode use both fields.
 * withEmoji yields the same cell with a different emoji.
 */
package emoji.vibes;

import java.util.List;
import java.util.Objects;

public final class EmojiItemState {
   public final String emoji;
   public final List<String> variations;

   public EmojiItemState(String emoji, List<String> variations) {
      super();
      this.emoji = emoji;
      this.variations = variations;
   }

   /**
    * The new state shares the same variations list reference; nothing is copied.
    */
   public static EmojiItemState copyWithEmoji(EmojiItemState state, String emoji) {
      List<String> variations = state.variations;
      return new EmojiItemState(emoji, variations);
   }

   /** The same cell showing another variation, e.g. the one in the chosen skin tone. */
   public EmojiItemState withEmoji(String emoji) {
      return copyWithEmoji(this, emoji);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EmojiItemState)) {
         return false;
      } else {
         EmojiItemState state = (EmojiItemState)other;
         if (!Objects.equals(this.emoji, state.emoji)) {
            return false;
         } else if (!Objects.equals(this.variations, state.variations)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash is the emoji hash times 31 plus the variations hash. With emoji hash 2 and
      // variations hash 5 it gives 5 + 62 = 67, so states that are equal under equals hash alike.
      return this.variations.hashCode() + this.emoji.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "EmojiItemState(emoji=" + this.emoji + ", variations=" + this.variations + ')';
   }
}
