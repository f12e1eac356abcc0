package reminders;

import android.content.Context;

/** The activation reminders' context (app.wiring2.ServiceFactory id 18). */
public final class ReminderState {
    public final Context context;

    public ReminderState(Context context) {
        this.context = context;
    }
}
