/*
 * Suspend block that reports, as a boxed Boolean, whether the owner's recentDao count is above
 * zero.
 */
package emoji.vibes;

import kotlin.coroutines.Continuation;
import coroutine.SuspendLambdaImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class HasSkinTonesLambda extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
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
    // Runs a fresh instance bound to the given completion and returns the Boolean from
    // invokeSuspend; the scope argument is only cast, not used.
    return ((HasSkinTonesLambda)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // Runs in one pass with no suspension point; a count of zero gives false.
    return this.owner.recentDao.count() > 0;
  }
}
