/*
 * Holds the saved state of a suspended getRenderableEmojis call: the collection being filled, the
 * iterator over the source, the current value and engine, plus the step label and the last result.
 */
package emoji.vibes;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
   public Collection collection;
   public Iterator iterator;
   public int label;
   public Object result;
   public EmojiSearchEngine engine;
   public Object value;
   public final EmojiSearchEngine owner;

   public CollectContinuation(EmojiSearchEngine owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // invokeSuspend stores the resumed value and sets the top bit of label. It then re-enters
      // getRenderableEmojis with this object and null as the first argument, so the loop continues
      // from the saved iterator and collection.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.getRenderableEmojis(null, this);
   }
}
