package ads.admob;

import android.content.Context;

import activation.ui.e_2;

/**
 * Keeps the context it was given; the field is final.
 */
public final class AppContextHolder implements ContextProvider {

    public final Context context;

    public AppContextHolder(Context context) {
        e_2.t(context, "context");
        this.context = context;
    }
}
