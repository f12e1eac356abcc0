/*
 * Holds a context and a handler, both required non-null. It also keeps one public, mutable toast
 * slot that starts null.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public final class ToastNotifier {
    public final Context context;

    public final Handler handler;

    public Toast toast;

    public ToastNotifier(Context context, Handler handler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.context = context;
        this.handler = handler;
    }
}
