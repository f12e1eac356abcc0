/*
 * Base RecyclerView adapter over a list of sections whose item count is the list size, with
 * helpers that build item backgrounds and text colors from the active styles. Subclasses supply
 * the view holders and binding.
 */
package emoji.vibes;

import androidx.recyclerview.widget.RecyclerView;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

import kotlin.jvm.internal.Intrinsics;
import app.styles.ActiveItemStyles;
import app.theme2.ThemeRepository;
import androidx.core.graphics.ColorUtils;

import java.util.List;

public abstract class SectionAdapter extends RecyclerView.Adapter {
  public final ActiveItemStyles styles;
  public final List sections;

  public SectionAdapter(ActiveItemStyles styles, List sections) {
    super();
    Intrinsics.checkNotNullParameter(styles, "styles");
    Intrinsics.checkNotNullParameter(sections, "sections");
    this.styles = styles;
    this.sections = sections;
  }

  @Override
  public final int getItemCount() {
    return this.sections.size();
  }

  public final StateListDrawable createBackground() {
    StateListDrawable stateListDrawable = new StateListDrawable();
    stateListDrawable.addState(
            new int[] {android.R.attr.state_enabled}, new ColorDrawable(0));
    // The empty state set matches any state, so it must come after the enabled entry: enabled
    // items get a transparent background and only disabled ones the active-item drawable.
    stateListDrawable.addState(new int[0], this.styles.getActiveItemDrawable());
    return stateListDrawable;
  }

  public final ColorStateList createTextColors() {
    int[][] states = new int[][]{
            new int[]{android.R.attr.state_enabled},
            new int[0]
    };
    // Colors come from the theme selected at call time, and styles.repo must be a ThemeRepository
    // or the cast throws.
    int highlightColor = ((ThemeRepository) this.styles.repo).getSelectedTheme().resources.getAbcItemsColor();
    // Enabled items use the highlight color at 80% of its own alpha
    int enabledColor = ColorUtils.setAlphaComponent(highlightColor,
            (int) (Color.alpha(highlightColor) * 80 * 0.01F));
    int defaultColor = ((ThemeRepository) this.styles.repo).getSelectedTheme().resources.getSecondaryElementsColor();
    return new ColorStateList(
            states, new int[]{enabledColor, defaultColor});
  }
}
