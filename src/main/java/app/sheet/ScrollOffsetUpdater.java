/*
 * A coroutine body that recomputes the sheet's scroll fraction from its current offset and anchors
 * and writes it into a shared float cell. create copies the captured sheet and cell into a fresh
 * instance for each run, and invoke starts that instance with a unit result. invokeSuspend never
 * suspends, so each run finishes in one step.
 */
package app.sheet;

import app.links.AppLog;
import app.links.TaggedLogger;

import app.sheet2.SheetController;

import app.state.FloatCell;
import app.state.FloatCellImpl;

import basics.UnitValue;

import coroutine.SuspendLambdaImpl;
import coroutine.frames.Resumable;
import coroutine.result.ResultUtils;
import coroutine.start.SuspendMarker;
import coroutine.support.TaskScope;

import functions.TwoArgFunction;

public final class ScrollOffsetUpdater extends SuspendLambdaImpl implements TwoArgFunction {

  public final FloatCell scrollState;
  public final SheetController sheet;

  public ScrollOffsetUpdater(SheetController sheet, FloatCell scrollState,
      Resumable continuation) {
    super(2, continuation);
    this.sheet = sheet;
    this.scrollState = scrollState;
  }

  @Override
  public final Resumable create(Object obj, Resumable continuation) {
    return new ScrollOffsetUpdater(sheet, scrollState, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ScrollOffsetUpdater) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(
        UnitValue.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;

    ResultUtils.throwOnFailure(obj);
    float offsetMax = sheet.sheetState.getOffset();
    // The names cross over: minOffset takes the anchors' maximum and maxOffset their minimum.
    // Suppose the anchors are 0 and 600 and the offset is 150. Then (150-600)/(0-600) is 0.75, and
    // the stored fraction is 0.25. At offset 600 the fraction is 1, and at offset 0 it is 0.
    float minOffset = sheet.sheetState.getAnchors().getMaxOffset();
    float maxOffset = sheet.sheetState.getAnchors().getMinOffset();

    TaggedLogger logger = AppLog.logger;
    // This logs the cell value from before this update.
    logger.verbose("scrollOffset=" + ((FloatCellImpl) scrollState).getValue());

    // Position of the sheet between its two anchors, inverted to a 0..1 fraction.
    ((FloatCellImpl) this.scrollState).setValue(
        1 - ((offsetMax - minOffset) / (maxOffset - minOffset)));
    return UnitValue.INSTANCE;
  }
}
