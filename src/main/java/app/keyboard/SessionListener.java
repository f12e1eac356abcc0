package app.keyboard;

import app.session.SessionEvent;

public interface SessionListener {
    /**
     * The same object as SessionHolder.INSTANCE, not a separate instance.
     */
    public static final SessionHolder INSTANCE = SessionHolder.INSTANCE;

    void handle(SessionEvent event);
}
