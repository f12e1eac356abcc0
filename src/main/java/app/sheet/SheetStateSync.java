package app.sheet;

import app.sheet2.SheetController;
import app.sheet2.SheetPosition;

import app.state.ValueCell;

import kotlin.Unit;
import kotlin.Pair;

import coroutine.SuspendLambdaImpl;
import coroutine.frames.Resumable;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

/**
 * Keeps state as a (previous, current) pair of sheet positions. Each run records the sheet's
 * present position as the new current value.
 */
public final class SheetStateSync extends SuspendLambdaImpl implements Function2<Object, Object, Object> {

  public final ValueCell state;
  public final SheetController sheet;

  public SheetStateSync(SheetController sheet, ValueCell state, Resumable continuation) {
    super(2, continuation);
    this.sheet = sheet;
    this.state = state;
  }

  @Override
  public final Resumable create(Object obj, Resumable continuation) {
    // Each run gets a fresh instance that shares the same sheet and state cell.
    return new SheetStateSync(sheet, state, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SheetStateSync) create((CoroutineScope) obj, (Resumable) obj2)).invokeSuspend(
        Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

    // Rethrows if the coroutine was resumed with a failure.
    ResultKt.throwOnFailure(obj);
    // state must already hold a Pair, or this cast throws. For example, (Hidden, Expanded)
    // followed by the sheet reaching Hidden becomes (Expanded, Hidden).
    Pair oldState = (Pair) this.state.getValue();
    Object current = oldState.getSecond();
    SheetPosition sheetState = (SheetPosition) this.sheet.sheetState.valueFlow.getValue();

    // Shift the pair: the former current value becomes the previous one.
    state.setValue(new Pair(current, sheetState));
    return Unit.INSTANCE;
  }
}
