package com.calsara.keyboard.features.mainApp.themes.themes;

/**
 * SELECTED is the applied theme, SPECIAL a theme that must be downloaded first, NOT_SELECTED any
 * other. The state view names the same values Applied, Download and Idle.
 */
public enum SelectionState implements ItemSelection {
    SELECTED,
    NOT_SELECTED,
    SPECIAL;

    public static final SelectionState Applied = SELECTED;
    public static final SelectionState Download = SPECIAL;
    public static final SelectionState Idle = NOT_SELECTED;
}
