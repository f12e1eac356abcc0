/*
 * Carries an activation id and a config function; the constructor leaves activityClass null, so
 * ActivationLauncher opens ActivationActivity for any state built here.
 */
package app.activation;

import kotlin.jvm.functions.Function1;

public final class ActivationState {
    public final Long activationId;
    public final Class activityClass;
    public final Function1 config;

    public ActivationState(Long l, Function1 function1) {
        this.activationId = l;
        this.config = function1;
        this.activityClass = null;
    }
}
