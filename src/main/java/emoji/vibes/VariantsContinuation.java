/*
 * Resumes a suspended EmojiRepository2.findEmoji call: stores the resume value, sets the sign bit
 * of state and re-enters findEmoji with this object, returning its result unchanged.
 */
package emoji.vibes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VariantsContinuation extends ContinuationImpl {
  public Object result;
  public int state;
  public EmojiRepository2 delegate;
  public final EmojiRepository2 owner;

  public VariantsContinuation(EmojiRepository2 owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.state |= Integer.MIN_VALUE;
    return this.owner.findEmoji(null, this);
  }
}
