/*
 * Ignores every lifecycle event except pause. On pause it asks its button to re-check the focused
 * field and enable or disable itself. The button passes itself in at construction.
 */
package app.search;

import app.ime.bridge.LifecycleListener;

public final class PresenterLifecycle implements LifecycleListener
{
    public final PanelPresenter panel;
    public PresenterLifecycle(PanelPresenter panel)
    {
        this.panel = panel;
    }

    @Override public final void onResume() {}
    @Override public final void onDestroy() {}
    @Override public final void onKeyboardChanged() {}
    @Override public final void onStart() {}
    @Override public final void onStop() {}
    @Override public final void onWindowHidden() {}
    @Override public final void onPause()
    {
        panel.refreshEditorState();
    }
    @Override public final void onNetworkChanged() {}
}
