package platform;

import android.content.Context;

/** The application context as a graph binding (app.wiring2.ServiceFactory id 21). */
public final class ContextBridge {
    public final Context context;

    public ContextBridge(Context context) {
        this.context = context;
    }
}
