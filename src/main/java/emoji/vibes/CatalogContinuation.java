/*
 * Resumes a suspended EmojiSearchInteractor.search call: each resume stores the incoming value,
 * flags state and re-enters search with this object as its continuation.
 */
package emoji.vibes;

import continuation.Continuation;
import coroutine.ContinuationImpl;
import coroutine.start.CoroutineSingletons;
import stdlib.Result2;

public final class CatalogContinuation extends ContinuationImpl {
  public Object result;
  public int state;
  public final EmojiSearchInteractor owner;

  public CatalogContinuation(EmojiSearchInteractor owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Sets only the sign bit, leaving the lower bits of state as they were.
    this.state |= Integer.MIN_VALUE;
    value = this.owner.search(null, this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return value;
    } else {
      return new Result2(value);
    }
  }
}
