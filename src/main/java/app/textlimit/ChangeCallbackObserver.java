package app.textlimit;

import nm.a_2;

import q4.y0_2;

/**
 * Every change notification becomes one callback call, with positions, counts and payload dropped,
 * so the callback cannot tell which change happened.
 */
public final class ChangeCallbackObserver extends y0_2 {

  public final a_2 callback;

  public ChangeCallbackObserver(a_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void a() {
    this.callback.invoke();
  }

  @Override
  public final void b(int i, int i2, Object obj) {
    this.callback.invoke();
  }

  @Override
  public final void c(int i, int i2) {
    this.callback.invoke();
  }

  @Override
  public final void d(int i, int i2) {
    this.callback.invoke();
  }

  @Override
  public final void e(int i, int i2) {
    this.callback.invoke();
  }

}
