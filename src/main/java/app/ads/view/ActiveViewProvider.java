package app.ads.view;

import android.view.View;

import kotlinx.coroutines.flow.StateFlow;

/**
 * One of the views that ActiveViewController can show above the keyboard toolbar.
 */
public interface ActiveViewProvider {
    /** The view to show; null before prepare and after destroy. */
    View getView();

    /** The provider's load state; the controller collects it while the provider is active. */
    StateFlow<LoadState> getStatus();

    /** Builds the view. */
    void prepare();

    /** Called once the view is shown above the toolbar. */
    void start();

    /** Drops the view and stops whatever the provider started. */
    void destroy();
}
