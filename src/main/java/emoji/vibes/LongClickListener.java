/*
 * Long-press handler used by both emoji adapters. kind selects how target is read, and every
 * branch forwards the pressed view and the cell's state.
 */
package emoji.vibes;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class LongClickListener implements View.OnLongClickListener {
   // 0: target is a long-click callback; otherwise target is an EmojiViewHolder
   public final int kind;
   public final Object target;
   public final EmojiItemState emoji;

   public LongClickListener(Object target, EmojiItemState emoji, int kind) {
      this.kind = kind;
      this.target = target;
      this.emoji = emoji;
   }

   @Override
   public final boolean onLongClick(View view) {
      switch(this.kind) {
         case 0: {
            Function2 longClickedListener = (Function2)this.target;
            longClickedListener.invoke(view, this.emoji);
            // Returning true marks the long press as consumed, so the view does not also run its
            // click afterwards.
            return true;
         }
         // Any non-zero kind lands here; VibesEmojisAdapter passes 1.
         default: {
            EmojiViewHolder holder = (EmojiViewHolder)this.target;
            // The pulse starts before the callback, which receives the holder's itemView, the same
            // EmojiView.
            holder.clickAnimator.start();
            View itemView = holder.itemView;
            holder.onLongClickCallback.invoke(itemView, this.emoji);
            return true;
         }
      }
   }
}
