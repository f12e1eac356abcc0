/*
 * On create, adds the shared ThemeRegistrar instance to the listener collection in
 * SessionHolder.state. It builds a new collection with CollectionsKt.plus and sets that collection
 * as the flow's value, so collectors see a changed value. A second onCreate appends the instance
 * again.
 */
package app.wiring2;

import kotlin.collections.CollectionsKt;

import java.util.Collection;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.keyboard.SessionHolder;

import app.links.LifecycleObserver;

public final class StartupHook implements LifecycleObserver {
    @Override
    public final void onCreate() {
        MutableStateFlow mutableStateFlow = SessionHolder.state;
        Collection value = (Collection) mutableStateFlow.getValue();
        mutableStateFlow.setValue(CollectionsKt.plus(value, ThemeRegistrar.instance));
    }
}
