package app.keyboard.session;

import android.content.Context;

/** The keyboard analytics' events store (app.wiring2.ServiceFactory id 4), kept in the app's context. */
public final class DefaultEventsStore {
    public final Context context;

    public DefaultEventsStore(Context context) {
        this.context = context;
    }
}
