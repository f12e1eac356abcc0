/*
 * Lifecycle listener bound to one ThemesView. Only resume and keyboard-change events do work, and
 * both end in the view's static restoreLayoutState; the other callbacks are empty.
 */
package app.themes3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ime.bridge.LifecycleListener;

public final class ThemeScreenLifecycle implements LifecycleListener {
    /**
     * The view whose binding root, styles and layout state these callbacks touch.
     */
    public final ThemesView screen;

    public ThemeScreenLifecycle(ThemesView themesView) {
        this.screen = themesView;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onWindowHidden() {
    }

    @Override
    public final void onKeyboardChanged() {
        ThemesView.restoreLayoutState(this.screen);
    }

    @Override
    public void onResume() {
        ThemesView screen = this.screen;
        View root = screen.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // On resume the root gets the current keyboard background before layout state is restored;
        // a keyboard change restores layout state only.
        root.setBackground(screen.styles.backgroundStyles.getColorDrawable());
        ThemesView.restoreLayoutState(screen);
    }

    @Override
    public final void onNetworkChanged() {
    }

    @Override
    public final void onPause() {
    }
}
