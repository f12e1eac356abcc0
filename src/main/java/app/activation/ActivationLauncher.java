/*
 * Opens the keyboard activation screen, but only when the keyboard is not yet enabled.
 * launchActivity asks the app component's KeyboardEnabledChecker whether the keyboard is on and
 * returns early if it is. Otherwise it starts the class from getActivityClass in a new task, using
 * the component's context. Every path reads ComponentHolder.component, so that must be set before
 * any call; while it is null, each call throws an uninitialized-property exception naming
 * "component".
 */
package app.activation;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.di2.ComponentHolder;
import app.di2.DaggerAppComponent;
import app.keyboard2.KeyboardEnabledChecker;

import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;

public final class ActivationLauncher {
    /**
     * Optional override of the screen to open; when it is null, or its activityClass is null,
     * getActivityClass falls back to ActivationActivity.
     */
    public static ActivationState activationState;
    public static final ActivationLauncher INSTANCE = new ActivationLauncher();

    public static final Class getActivityClass() {
        Class cls;
        ActivationState activationState2 = activationState;
        return (activationState2 == null || (cls = activationState2.activityClass) == null) ? ActivationActivity.class : cls;
    }

    public static final KeyboardEnabledChecker getSettings() {
        DaggerAppComponent daggerAppComponent = ComponentHolder.component;
        if (daggerAppComponent != null) {
            return daggerAppComponent.keyboardEnabledChecker();
        }
        Intrinsics.throwUninitializedPropertyAccessException("component");
        throw null;
    }

    public static final void launchActivity() {
        if (getSettings().isKeyboardEnabled()) {
            return;
        }
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(268435456);
        DaggerAppComponent daggerAppComponent = ComponentHolder.component;
        if (daggerAppComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        intent.setClass(daggerAppComponent.context, getActivityClass());
        DaggerAppComponent daggerAppComponent2 = ComponentHolder.component;
        if (daggerAppComponent2 != null) {
            daggerAppComponent2.context.startActivity(intent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
    }
}
