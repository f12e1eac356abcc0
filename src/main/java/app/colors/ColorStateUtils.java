package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

/** Utility functions for building {@link ColorStateList}s. */
public abstract class ColorStateUtils {
  public static final int[] PRESSED_STATE = new int[] {android.R.attr.state_pressed};
  public static final int[] FOCUSED_STATE = new int[] {android.R.attr.state_focused};
  public static final int[] SELECTED_PRESSED_STATE =
      new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] SELECTED_STATE = new int[] {android.R.attr.state_selected};
  public static final int[] ENABLED_PRESSED_STATE =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  /**
   * Returns a {@link ColorStateList} derived from the given inputs.
   *
   * @param baseColors The base colors to generate a state list from.
   */
  public static ColorStateList buildStateList(ColorStateList baseColors) {
    // ColorStateList returns the color of the first spec that matches, so selected wins over
    // focused, and StateSet.NOTHING, which matches any state, must stay last. The selected row
    // takes the selected-and-pressed color and the fallback row takes the pressed color.
    return new ColorStateList(
        new int[][] {SELECTED_STATE, FOCUSED_STATE, StateSet.NOTHING},
        new int[] {
          getColorForStates(baseColors, SELECTED_PRESSED_STATE),
          getColorForStates(baseColors, FOCUSED_STATE),
          getColorForStates(baseColors, PRESSED_STATE)
        });
  }

  /** Returns the color for the given states with its alpha doubled, capped at 255. */
  public static int getColorForStates(ColorStateList baseColors, int[] states) {
    // A null list gives color 0, which still has alpha 0 after doubling.
    int color = baseColors != null ? baseColors.getColorForState(states, baseColors.getDefaultColor()) : 0;
    // Example: alpha 64 becomes 128, and alpha 200 would become 400, so it is capped to 255.
    return ColorUtils.setAlphaComponent(color, Math.min(2 * Color.alpha(color), 255));
  }

  /**
   * Returns {@code color} unchanged, or a transparent {@link ColorStateList} when it is
   * {@code null}.
   */
  public static ColorStateList withFallbackColor(ColorStateList color) {
    // A null list becomes fully transparent. A non-null list is always returned as passed in.
    if (color == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }
    if (Build.VERSION.SDK_INT <= 27) {
      int defaultColor = color.getDefaultColor();
      if (Color.alpha(defaultColor) == 0) {
        int pressedColor = color.getColorForState(ENABLED_PRESSED_STATE, Color.TRANSPARENT);
        Color.alpha(pressedColor);
      }
    }
    return color;
  }

  /**
   * Returns whether the given {@code stateSet} is enabled and includes a state corresponding to
   * user interaction: focused, pressed or hovered.
   */
  public static boolean isInteractiveState(int[] stateSet) {
    // Both flags must end up true. An empty array, or interaction states without state_enabled,
    // returns false. The order of entries does not matter.
    boolean isEnabled = false;
    boolean isInteractive = false;
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        isEnabled = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        isInteractive = true;
      }
    }

    return isEnabled && isInteractive;
  }
}
