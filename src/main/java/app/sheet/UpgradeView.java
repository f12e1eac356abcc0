/*
 * A lifecycle listener that hosts the upgrade screen in the keyboard's full-screen view. Its
 * fields are assigned from outside before use. onStop, which a keyboard change also triggers,
 * clears the container, unregisters this listener from the lifecycle owner and removes the
 * full-screen view. It then cancels the view model's child coroutines and drops the holder. The
 * other callbacks do nothing.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ViewsHandler;

import app.links.AppLog;
import app.links.TaggedLogger;

import composeui.ComposeHostView;


public final class UpgradeView implements LifecycleListener {
  public Context context;
  public ViewsHandler viewsHandler;
  public LifecycleOwner lifecycleOwner;
  public ComposeHostView container;
  public ViewModelHolder holder;

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
    TaggedLogger logger = AppLog.logger;
    logger.verbose("onStop");

    if (container != null) {
      container.removeAllViews();
    }
    // Nulling the container makes a later onStop skip removeAllViews.
    container = null;

    if (lifecycleOwner == null) {
      // lifecycleOwner must be assigned before any stop; otherwise this throws an uninitialized
      // property exception.
      Intrinsics.throwUninitializedPropertyAccessException("lifecycleOwner");

      throw null;
    }

    ((LifecycleOwnerImpl) lifecycleOwner).removeLifecycleListener(this);

    if (viewsHandler == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");

      throw null;
    }

    ((KeyboardViewManager) viewsHandler).removeFullScreenView();

    // The holder must still be set here, because it is cleared only after the cancel below.
    UpgradeViewModel viewModel = this.getViewModel();
    logger.verbose("stop");

    // This cancels only the children of the scope's job, not the job itself, so the scope can
    // still start coroutines afterwards.
    kotlinx.coroutines.JobKt.cancelChildren(viewModel.coroutineScope.getCoroutineContext(), null);

    holder = null;
  }

  @Override
  public void onWindowHidden() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onKeyboardChanged() {
    onStop();
  }

  @Override
  public void onNetworkChanged() {
  }

  /**
   * checkNotNull throws when holder is null, and the next check throws when holder has no view
   * model yet.
   */
  public UpgradeViewModel getViewModel() {
    ViewModelHolder viewModelHolder = holder;

    Intrinsics.checkNotNull(viewModelHolder);

    UpgradeViewModel viewModel = viewModelHolder.viewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");

      throw null;
    }

    return viewModel;
  }
}
