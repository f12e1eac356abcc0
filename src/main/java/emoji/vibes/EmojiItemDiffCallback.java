/*
 * Tells ListAdapter how to diff EmojiItemState lists. Two items count as the same cell when their
 * emoji strings match, and their contents are unchanged when their variation lists are equal.
 */
package emoji.vibes;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;


public final class EmojiItemDiffCallback extends DiffUtil.ItemCallback {
   @Override
   public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      EmojiItemState oldState = (EmojiItemState)oldItem;
      EmojiItemState newState = (EmojiItemState)newItem;
      // DiffUtil calls this only after areItemsTheSame returned true, so the emoji strings already
      // match and only the variations need comparing.
      return Objects.equals(oldState.variations, newState.variations);
   }

   @Override
   public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      EmojiItemState oldState = (EmojiItemState)oldItem;
      EmojiItemState newState = (EmojiItemState)newItem;
      return Objects.equals(oldState.emoji, newState.emoji);
   }
}
