/*
 * Wraps an action as a click listener that drops repeat taps. onClick hands off to handleClick,
 * which compares the current uptime with lastClick and runs the action only if more than 500 ms
 * have passed.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;
import android.view.View;



public final class DebouncedClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;

    public long lastClick;

    public DebouncedClickListener(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    public final void handleClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        long uptimeMillis = SystemClock.uptimeMillis();
        // Ignores clicks that follow the last handled one within 500 ms
        if (uptimeMillis - this.lastClick <= 500) {
            return;
        }
        // Only handled clicks move lastClick. With clicks at 1000, 1400 and 1600 ms, the 1400
        // click is dropped and the 1600 click runs, because it is 600 ms after 1000.
        this.lastClick = uptimeMillis;
        this.action.invoke();
    }

    @Override
    public final void onClick(View view) {
        handleClick(view);
    }
}
