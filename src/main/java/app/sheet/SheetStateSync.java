/*
 * A coroutine body that records the sheet controller's latest position into a shared pair cell and
 * keeps the old current value as the previous one. This gives a two-step history that
 * SheetHiddenHandler reads to detect the Expanded to Hidden transition.
 */
package app.sheet;

import app.sheet2.SheetController;
import app.sheet2.SheetPosition;

import app.state.ValueCell;

import basics.UnitValue;
import basics.ValuePair;

import coroutine.SuspendLambdaImpl;
import coroutine.frames.Resumable;
import coroutine.result.ResultUtils;
import coroutine.start.SuspendMarker;
import coroutine.support.TaskScope;

import functions.TwoArgFunction;

public final class SheetStateSync extends SuspendLambdaImpl implements TwoArgFunction {

  public final ValueCell state;
  public final SheetController sheet;

  public SheetStateSync(SheetController sheet, ValueCell state, Resumable continuation) {
    super(2, continuation);
    this.sheet = sheet;
    this.state = state;
  }

  @Override
  public final Resumable create(Object obj, Resumable continuation) {
    return new SheetStateSync(sheet, state, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SheetStateSync) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(
        UnitValue.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;

    ResultUtils.throwOnFailure(obj);
    // The old first element is dropped. For example, (Hidden, Expanded) followed by a Hidden
    // reading becomes (Expanded, Hidden).
    ValuePair oldState = (ValuePair) this.state.getValue();
    Object current = oldState.second;
    // The position is read from the controller's value flow when this runs, not passed in.
    SheetPosition sheetState = (SheetPosition) this.sheet.sheetState.valueFlow.getValue();

    // Shift the pair: the former current value becomes the previous one.
    state.setValue(new ValuePair(current, sheetState));
    return UnitValue.INSTANCE;
  }
}
