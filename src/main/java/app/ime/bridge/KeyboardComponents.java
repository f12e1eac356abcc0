/*
 * Extends the IME services with accessors for the editor, analytics, keys, lifecycle, navigator,
 * toolbar and views.
 */
package app.ime.bridge;

import app.analytics2.AnalyticsTarget;

public interface KeyboardComponents extends ImeServices {
    CatalogSource getEditor();

    AnalyticsTarget getKeyboardAnalytics();

    KeysHandler getKeysHandler();

    LifecycleOwner getLifecycleOwner();

    KeyboardNavigator getNavigator();

    Toolbar2 getToolbar();

    ViewsHandler getViewsHandler();
}
