package emoji.vibes;

import continuation.Continuation;
import coroutine.SuspendLambdaImpl;
import coroutine.start.CoroutineSingletons;
import coroutine.support.CoroutineScope;
import functions.Function2;
import stdlib.Unit;
import util.ResultUtils;

/**
 * Suspend lambda that answers whether recentDao holds any rows. Arity 2 is the scope plus the
 * continuation.
 */
public final class HasSkinTonesLambda extends SuspendLambdaImpl implements Function2 {
  public final EmojiRepository2 owner;

  public HasSkinTonesLambda(EmojiRepository2 owner, Continuation completion) {
    super(2, completion);
    this.owner = owner;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new HasSkinTonesLambda(this.owner, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // Each call builds a fresh instance, so concurrent invocations never share state.
    return ((HasSkinTonesLambda)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure(result);
    // A count of zero or less gives false. Nothing here suspends, so the result is always the
    // plain Boolean.
    return this.owner.recentDao.count() > 0;
  }
}
