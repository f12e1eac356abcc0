/*
 * Collapses every RecyclerView adapter change notification into one no-argument callback, so a
 * listener can react to any data change without tracking which positions changed.
 */
package app.textlimit;

import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.RecyclerView;

public final class ChangeCallbackObserver extends RecyclerView.AdapterDataObserver {

  public final Function0 callback;

  public ChangeCallbackObserver(Function0 callback) {
    this.callback = callback;
  }

  @Override
  public final void onChanged() {
    this.callback.invoke();
  }

  @Override
  public final void onItemRangeChanged(int i, int i2, Object obj) {
    this.callback.invoke();
  }

  @Override
  public final void onItemRangeChanged(int i, int i2) {
    this.callback.invoke();
  }

  @Override
  public final void onItemRangeInserted(int i, int i2) {
    this.callback.invoke();
  }

  @Override
  public final void onItemRangeRemoved(int i, int i2) {
    this.callback.invoke();
  }

  @Override
  public final void onItemRangeMoved(int i, int i2, int i3) {
    this.callback.invoke();
  }

}
