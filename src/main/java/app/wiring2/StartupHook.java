package app.wiring2;

import kotlin.collections.CollectionsKt;

import java.util.Collection;

import jp.q1_2;

import app.keyboard.SessionHolder;

import links.AppCreateListener;

/**
 * At app creation, writes the current session collection combined with the shared ThemeRegistrar
 * back into the session state.
 */
public final class StartupHook implements AppCreateListener {
    @Override
    public final void onCreate() {
        q1_2 mutableStateFlow = SessionHolder.state;
        Collection value = (Collection) mutableStateFlow.getValue();
        mutableStateFlow.l(CollectionsKt.plus(value, ThemeRegistrar.instance));
    }
}
