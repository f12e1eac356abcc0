/*
 * Lists eighteen theme attribute resource ids in a fixed order; code indexing this array gets the
 * attribute at that slot, so index 0 is aveInitialDelay and index 17 is toolbarBorderColor.
 */
package app.theme4;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

public abstract class ThemeAttrs {
    public static final int[] attrIds = {R.attr.aveInitialDelay, R.attr.aveMaxDistance, R.attr.aveMaxRadius, R.attr.aveMinRadius, R.attr.aveMinimumRatio, R.attr.aveRepeatDelay, R.attr.aveRepeatInterval, R.attr.bridgeButtonBackgroundColor, R.attr.bridgeButtonTintColor, R.attr.bridgeConnectedStateColor, R.attr.bridgeInputAreaBackgroundColor, R.attr.bridgeInputAreaCornerRadius, R.attr.bridgeNeutralStateColor, R.attr.keyGroupBorderColor, R.attr.keyGroupBorderRadius, R.attr.keyGroupCornerRadius, R.attr.suggestionsTextColor, R.attr.toolbarBorderColor};
}
