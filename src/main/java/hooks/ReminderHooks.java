package hooks;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** How the activation reminders are scheduled; AppStartupTask installs ScheduleActivationReminders. */
public final class ReminderHooks {
    public static Function1<Context, Unit> scheduleReminders;

    private ReminderHooks() {
    }
}
