/*
 * Suspend block that records two keyboard analytics events for the owning EmojiSearchInteractor
 * and then commits the request's text to its editor.
 */
package emoji.vibes;

import app.ime.bridge.InputHandler;
import app.keyboard.session.KeyboardSessionAnalytics;
import continuation.Continuation;
import coroutine.SuspendLambdaImpl;
import coroutine.start.CoroutineSingletons;
import functions.Function1;
import stdlib.Unit;
import util.ResultUtils;

public final class ClearRecentsLambda extends SuspendLambdaImpl implements Function1 {
  public final EmojiSearchInteractor owner;
  public final RecentsRequest request;

  public ClearRecentsLambda(EmojiSearchInteractor owner, RecentsRequest request, Continuation completion) {
    super(1, completion);
    this.owner = owner;
    this.request = request;
  }

  @Override
  public final Continuation create(Continuation completion) {
    return new ClearRecentsLambda(this.owner, this.request, completion);
  }

  @Override
  public final Object invoke(Object completion) {
    // A new instance bound to the given completion is created on each call, and whatever
    // invokeSuspend returns is dropped in favour of Unit.
    ClearRecentsLambda lambda = (ClearRecentsLambda)this.create((Continuation)completion);
    Unit unit = Unit.INSTANCE;
    lambda.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure(value);
    // Both events are recorded before the text is committed, and the body has no suspension point,
    // so it finishes in one pass.
    value = this.owner.keyboardAnalytics;
    ((KeyboardSessionAnalytics)value).recordEvent("emoji_count");
    ((KeyboardSessionAnalytics)value).recordEvent("word_count");
    value = this.owner.editor;

    String text = this.request.text;
    ((InputHandler)value).commitText(text);

    return Unit.INSTANCE;
  }
}
