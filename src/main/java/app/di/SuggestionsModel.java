package app.di;

import app.ime.bridge.AdvertHost;

/**
 * The value is an untyped Object; callers cast it to the type they expect.
 */
public interface SuggestionsModel extends AdvertHost {
    Object getValue();

    void setValue(Object obj);
}
