package app.di;

import app.ime.bridge.AdvertHost;

/**
 * The value is an untyped Object; callers cast it to the type they expect.
 */
public interface SuggestionsModel extends AdvertHost {
    Object getValue();

    void setValue(Object obj);

    /**
     * A vibe or emoji cell was pressed (the lists' click reference, kinds 1 and 2).
     */
    void onItemSelected(Object item);
}
