/*
 * Toolbar item that runs the supplied callback when pressed. On each change it checks that it has
 * no notifications, no back button and tint left on.
 */
package app.ime.bridge;

import kotlin.jvm.functions.Function0;

import strings.StringConcat;

public final class ReturnButtonItem extends ToolbarItem {
    public final Function0 onPressed;

    public static void checkCondition(String message, boolean value) {
        if (!value) {
            // The exception message holds the class's simple name followed by the failed
            // condition.
            String text = StringConcat.concat("ReturnButton (", ReturnButtonItem.class.getSimpleName(), ") ", message);
            throw new IllegalStateException(text.toString());
        }
    }

    public ReturnButtonItem(Function0 onPressed) {
        this.onPressed = onPressed;
        // Must stay false, since notifyChanged throws when tintOff is true. Any ToolbarItem setter
        // reaches that check.
        tintOff = false;
    }

    @Override
    public final void performAction() {
        this.onPressed.invoke();
    }

    @Override
    public final void notifyChanged() {
        checkCondition("shouldn't have notifications", notificationCount == 0);
        checkCondition("shouldn't have back button", !backButtonVisible);
        checkCondition("should have tint", !tintOff);
        super.notifyChanged();
    }
}
