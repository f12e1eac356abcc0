package app.links;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * Keeps a context and a handler; toast stays null until something assigns it.
 */
public final class ToastNotifier {
    public final Context context;

    public final Handler handler;

    public Toast toast;

    public ToastNotifier(Context context, Handler handler) {
        bh.e_2.t(context, "context");
        bh.e_2.t(handler, "handler");
        this.context = context;
        this.handler = handler;
    }
}
