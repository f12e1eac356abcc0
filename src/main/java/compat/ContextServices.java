/*
 * Static helper that returns a system service by its class through ContextCompat; it cannot be
 * instantiated.
 */
package compat;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** A system service by its class (ContextCompat.getSystemService). */
public final class ContextServices {
    private ContextServices() {
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
