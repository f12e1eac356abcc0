package app.toolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Follows the button as a change listener and recounts its badge when its visibility changes.
 */
public final class ButtonEnabledWatcher implements Function0 {

    public final ButtonNotificationCountHandler handler;
    public boolean lastEnabled;

    public ButtonEnabledWatcher(ButtonNotificationCountHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke() {

        boolean enabled = handler.button.visible;
        // lastEnabled starts false.
        if (enabled != lastEnabled) {
            lastEnabled = enabled;
            // Opening or closing the button's feature recounts its badge.
            IdentifierSyncCoroutineKt.launchBadgeUpdate(handler);
        }
        return Unit.INSTANCE;
    }
}
