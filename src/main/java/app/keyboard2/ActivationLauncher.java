/*
 * Keeps the context it is built with and a public ActivationHandler slot; the class body declares
 * no methods.
 */
package app.keyboard2;

import android.content.Context;

import app.activation.ActivationLauncherApi;

public final class ActivationLauncher implements ActivationLauncherApi {
    public ActivationHandler handler;
    public final Context context;

    public ActivationLauncher(Context context) {
        this.context = context;
    }
}
