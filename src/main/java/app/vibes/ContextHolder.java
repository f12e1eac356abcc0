/*
 * Wraps one Context so it can be passed and read as a field.
 */
package app.vibes;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
