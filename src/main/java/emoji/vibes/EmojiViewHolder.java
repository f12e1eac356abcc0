/*
 * Holds one cell of the main emoji grid: its EmojiView, the click and long-click callbacks, and a
 * pulse animator for that view. LongClickListener and the adapter's click handler read these
 * fields.
 */
package emoji.vibes;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import theme.PulseAnimator;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE = 0;
   public final ValueAnimator clickAnimator;
   public final EmojiView emojiView;
   public final Function1 onClickCallback;
   public final Function2 onLongClickCallback;

   /**
    * onEmojiClickedAnimator is not stored. The holder's animator comes from createPulseAnimator on
    * this view instead.
    */
   public EmojiViewHolder(EmojiView emojiView, PulseAnimator onEmojiClickedAnimator, Function1 onEmojiClicked, Function2 onLongClicked) {
      super(emojiView);
      this.emojiView = emojiView;
      this.onClickCallback = onEmojiClicked;
      this.onLongClickCallback = onLongClicked;
      // Each holder has its own animator. LongClickListener starts it, and VibesEmojisAdapter ends
      // it when the holder is recycled.
      this.clickAnimator = PulseAnimator.createPulseAnimator(emojiView);
   }
}
