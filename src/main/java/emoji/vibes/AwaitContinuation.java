/*
 * Holds the saved state of a suspended findBaseEmoji call on its EmojiSearchEngine: the step
 * label, the last result, and the flow state and snapshot kept across the suspension.
 */
package emoji.vibes;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
   public Object flowState;
   public int label;
   public Object result;
   public Object snapshot;
   public final EmojiSearchEngine owner;

   public AwaitContinuation(EmojiSearchEngine owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed value is stored first, so findBaseEmoji reads it from this object when it is
      // re-entered.
      this.result = result;
      // The top bit is ORed in and the step number stays in the lower bits.
      this.label |= Integer.MIN_VALUE;
      return this.owner.findBaseEmoji(null, this);
   }
}
