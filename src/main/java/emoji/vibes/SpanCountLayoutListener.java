/*
 * One-shot layout listener that sets a grid's span count to the view's height divided by density,
 * falling back to defaultSpan.
 */
package emoji.vibes;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanCountLayoutListener implements View.OnLayoutChangeListener {
  public final float density;
  public final GridLayoutManager layoutManager;
  public final int defaultSpan;

  public SpanCountLayoutListener(float density, GridLayoutManager layoutManager, int defaultSpan) {
    this.density = density;
    this.layoutManager = layoutManager;
    this.defaultSpan = defaultSpan;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Removed at the first callback, so later layout changes leave the span count alone.
    view.removeOnLayoutChangeListener(this);
    int viewHeight = view.getHeight();
    int someInt = (int)((float)viewHeight / this.density);
    // Zero, as when the height is below density, uses defaultSpan; 240 px at density 60 gives 4
    // spans.
    if (someInt == 0) {
      someInt = this.defaultSpan;
    }

    this.layoutManager.setSpanCount(someInt);
  }
}
