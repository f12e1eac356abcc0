/*
 * Runs one of four startup actions in onCreate, chosen by the kind given to the constructor. The
 * actions are registering the main activity class, setting the ready flag, doing nothing, or
 * wiring the activation-notification provider and reminder hook from the static app component.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.h0_2;

import app.di2.AppComponent;
import app.keyboard.SwitchStyler;
import app.links.LifecycleObserver;
import app.notifications.ScheduleActivationReminders;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

import components.ComponentProvider;

import defaults.DefaultSettings;

import hooks.ReminderHooks;

import navigation.ActivityRegistry;

import reminders.ActivationNotificationsExtensions;

import state.ReadyState;

public final class AppStartupTask implements LifecycleObserver {
    /**
     * 0 registers the activity class, 1 marks ready, 2 does nothing, and any other value runs the
     * reminder setup.
     */
    public final int kind;

    public AppStartupTask(int i3) {
        this.kind = i3;
    }

    @Override // app.links.LifecycleObserver
    public final void onCreate() {
        switch (this.kind) {
            case 0:
                Class<?> cl2 = MainAppActivity.class;
                ActivityRegistry.mainActivityClass = cl2;
                return;
            case 1:
                h0_2.p();
                ReadyState.ready = true;
                return;
            case 2:
                return;
            default:
                h0_2.p();
                // The reminder setup may succeed only once while the static initialized flag stays
                // set; a second successful run would find it true and throw here.
                if (ActivationNotificationsExtensions.initialized) {
                    throw new RuntimeException("ActivationNotificationsExtensions must be initialized only once");
                }
                AppComponent appComponent = SwitchStyler.privateInstance;
                // SwitchStyler.privateInstance must already be assigned, otherwise
                // UninitializedPropertyAccessException is thrown; initialized is set only after
                // the provider is stored, so a failed run leaves it false and a later run can
                // retry.
                if (appComponent != null) {
                    ActivationNotificationsExtensions.provider = new ComponentProvider(new DefaultSettings(), appComponent);
                    ActivationNotificationsExtensions.initialized = true;
                    ReminderHooks.scheduleReminders = ScheduleActivationReminders.instance;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
                throw null;
        }
    }
}
