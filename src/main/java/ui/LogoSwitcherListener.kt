package ui

/** The toolbar's logo/keyboard switcher animation under the name the toolbar view uses. */
typealias LogoSwitcherListener = app.toolbar.ToolbarSwitcherAnimator
