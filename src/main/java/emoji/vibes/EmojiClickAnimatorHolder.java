/*
 * Wraps one PulseAnimator so that VibesPresenter can hand it to each VibesEmojisAdapter it builds.
 */
package emoji.vibes;

import theme.PulseAnimator;

public final class EmojiClickAnimatorHolder {
   public final PulseAnimator animator;

   public EmojiClickAnimatorHolder(PulseAnimator onEmojiClickedAnimator) {
      super();
      this.animator = onEmojiClickedAnimator;
   }
}
