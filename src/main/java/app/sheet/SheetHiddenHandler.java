/*
 * A coroutine body that tears down the upgrade UI when the sheet has just moved from Expanded to
 * Hidden. It reads a pair of previous and current positions from a shared cell, which
 * SheetStateSync shifts on each update. The handler therefore sees whatever transition that cell
 * last recorded. It never suspends and always returns unit.
 */
package app.sheet;

import activation.ui.RuntimeChecks;

import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.ViewsHandler;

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

public final class SheetHiddenHandler extends SuspendLambdaImpl implements TwoArgFunction {

  public final UpgradeView view;
  public final ValueCell sheetState;

  public SheetHiddenHandler(UpgradeView view, ValueCell sheetStateFlow, Resumable continuation) {
    super(2, continuation);
    this.view = view;
    this.sheetState = sheetStateFlow;
  }

  @Override
  public final Resumable create(Object obj, Resumable continuation) {
    return new SheetHiddenHandler(view, sheetState, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SheetHiddenHandler) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(
        UnitValue.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;

    ResultUtils.throwOnFailure(obj);
    SheetPosition previousValue = (SheetPosition) ((ValuePair) sheetState.getValue()).first;
    SheetPosition currentValue = (SheetPosition) ((ValuePair) sheetState.getValue()).second;

    // Only this exact transition acts. Hidden to Hidden, or Expanded to any position other than
    // Hidden, leaves the view alone.
    if (previousValue == SheetPosition.Expanded && currentValue == SheetPosition.Hidden) {
      ViewsHandler viewsHandler = view.viewsHandler;
      // viewsHandler must be set before the sheet hides. Otherwise the check throws an
      // uninitialized property exception, so the throw null line is never reached.
      if (viewsHandler == null) {
        RuntimeChecks.throwUninitializedPropertyAccessException("viewsHandler");

        throw null;
      }

      ((KeyboardViewManager) viewsHandler).removeFullScreenView();

      // onStop then clears the container, unregisters the listener, removes the full-screen view
      // and cancels the view model's child coroutines.
      view.onStop();
    }

    return UnitValue.INSTANCE;
  }
}
