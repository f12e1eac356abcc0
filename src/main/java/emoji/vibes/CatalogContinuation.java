package emoji.vibes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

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
    this.state |= Integer.MIN_VALUE;
    // A finished search is boxed in Result for the caller. The suspended marker is passed through
    // unwrapped.
    value = this.owner.search(null, this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return value;
    } else {
      return new Result(value);
    }
  }
}
