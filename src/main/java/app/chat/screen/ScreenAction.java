/*
 * A fixed set of shared ScreenEvent instances, compared by identity since equals is not
 * overridden. SUBMITTING refers to the same object as Submitting, so the two names are
 * interchangeable.
 */
package app.chat.screen;

public final class ScreenAction implements ScreenEvent {
    public static final ScreenAction Idle = new ScreenAction();
    public static final ScreenAction Loading = new ScreenAction();
    public static final ScreenAction Empty = new ScreenAction();
    public static final ScreenAction Failed = new ScreenAction();
    public static final ScreenAction Submitting = new ScreenAction();
    public static final ScreenAction Done = new ScreenAction();
    public static final ScreenAction Cancelled = new ScreenAction();
    /** The list changed: the chat scrolls to its last row. */
    public static final ScreenAction SUBMITTING = Submitting;
}
