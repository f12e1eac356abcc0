/*
 * Holds the EmojiView of one preview cell, so ContentPreviewAdapter can bind it without a view
 * lookup.
 */
package emoji.vibes;

import androidx.recyclerview.widget.RecyclerView;


public final class EmojiVariantViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE = 0;
   public final EmojiView emojiView;

   public EmojiVariantViewHolder(EmojiView emojiView) {
      super(emojiView);
      this.emojiView = emojiView;
   }
}
