/*
 * Shows the main emoji grid as a ListAdapter diffed by EmojiItemDiffCallback. onCreateViewHolder
 * builds a square, centred, clickable EmojiView and an EmojiViewHolder that carries the callbacks
 * and its own pulse animator. Each bind sets a click handler for the current item, and a
 * long-press handler only when the item has variations. onViewRecycled ends a running pulse so a
 * reused cell does not carry it into its next item.
 */
package emoji.vibes;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.animation.Animator;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.ads.inline.ClickDispatcher2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import theme.PulseAnimator;

public final class VibesEmojisAdapter extends ListAdapter {
   public final PulseAnimator animatorHolder;
   public final Function1 onClickCallback;
   public final Function2 onLongClickCallback;

   /**
    * The animator is only passed on to EmojiViewHolder, which builds its own, so animatorHolder is
    * not what plays on a cell.
    */
   public VibesEmojisAdapter(PulseAnimator onEmojiClickedAnimator, ViewCallbackReference onClickCallback, VibeLongPressAdapter onLongClickCallback) {
      super(new EmojiItemDiffCallback());
      this.animatorHolder = onEmojiClickedAnimator;
      this.onClickCallback = onClickCallback;
      this.onLongClickCallback = onLongClickCallback;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EmojiViewHolder viewHolder = (EmojiViewHolder)holder;
      Object item = this.getItem(position);
      EmojiItemState state = (EmojiItemState)item;
      EmojiView emojiView = viewHolder.emojiView;
      emojiView.setEmoji(state.emoji);
      boolean hasVariants = !state.variations.isEmpty();
      emojiView.setHasVariants(hasVariants);
      // Without variations the long-press listener is cleared, because a recycled cell may still
      // hold one from an earlier item.
      if (hasVariants) {
         emojiView.setOnLongClickListener(new LongClickListener(viewHolder, state, 1));
      } else {
         emojiView.setOnLongClickListener(null);
      }

      // Code 5 hands the holder and state to ClickDispatcher2; the holder carries the click
      // callback.
      emojiView.setOnClickListener(new ClickDispatcher2(5, viewHolder, state));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      EmojiView emojiView = new EmojiView(context);
      // 17 is Gravity.CENTER, so the emoji sits in the middle of its square cell.
      emojiView.setGravity(17);
      int size = emojiView.getResources().getDimensionPixelSize(R.dimen.mocha_vibes_emoji_item_size);
      emojiView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
      emojiView.setClickable(true);
      Function2 onLongClickCallback = this.onLongClickCallback;
      PulseAnimator animatorHolder = this.animatorHolder;
      Function1 onClickCallback = this.onClickCallback;
      return new EmojiViewHolder(emojiView, animatorHolder, onClickCallback, onLongClickCallback);
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      Animator animator = ((EmojiViewHolder)holder).clickAnimator;
      if (animator.isRunning()) {
         // end() jumps the animation to its final values rather than leaving it partway, so the
         // reused view starts from the animator's end state.
         animator.end();
      }
   }
}
