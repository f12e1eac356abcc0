package app.sheet;

import kotlin.jvm.internal.Intrinsics;

import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.ViewsHandler;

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
 * Tears the upgrade view down when the pair kept by SheetStateSync shows the sheet going from
 * Expanded to Hidden.
 */
public final class SheetHiddenHandler extends SuspendLambdaImpl implements Function2<Object, Object, Object> {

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
    return ((SheetHiddenHandler) create((CoroutineScope) obj, (Resumable) obj2)).invokeSuspend(
        Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

    // Rethrows if the coroutine was resumed with a failure.
    ResultKt.throwOnFailure(obj);
    SheetPosition previousValue = (SheetPosition) ((Pair) sheetState.getValue()).getFirst();
    SheetPosition currentValue = (SheetPosition) ((Pair) sheetState.getValue()).getSecond();

    // Only this exact transition acts. Hidden to Hidden, or any other pair, leaves the view
    // untouched.
    if (previousValue == SheetPosition.Expanded && currentValue == SheetPosition.Hidden) {
      ViewsHandler viewsHandler = view.viewsHandler;
      // viewsHandler must be assigned before the sheet can be dismissed, or this throws.
      if (viewsHandler == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");

        throw null;
      }

      ((KeyboardViewManager) viewsHandler).removeFullScreenView();

      view.onStop();
    }

    return Unit.INSTANCE;
  }
}
