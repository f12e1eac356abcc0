package app.links;

import activation.ui.NullChecks;

import collections.CollectionUtils;

import functions.Callback1;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Every level only calls reportThrowable. The message is null-checked but never stored or printed.
 */
public class Logger {
    public final List ignoredClasses = CollectionUtils.listOf(new String[]{
            Logger.class.getName(),
            AppLog.class.getName(),
            TaggedLogger.class.getName()});

    static {
        Pattern.compile("(\\$\\d+)+$");
    }

    /**
     * The string argument is ignored.
     */
    public Logger(String string) { }

    /**
     * Forwards only a non-null throwable, and only when AppLog.throwableHandler is set; otherwise
     * it does nothing.
     */
    public static void reportThrowable(Throwable throwable) {
        if (throwable != null) {
            Callback1 handler = AppLog.throwableHandler;
            if (handler != null) {
                handler.invoke(throwable);
            }
        }
    }

    public void verbose(String message) {
        NullChecks.checkParameter(message, "message");
        // Passing null makes this a no-op apart from the parameter check.
        reportThrowable(null);
    }

    public void debug(String message) {
        NullChecks.checkParameter(message, "message");
        reportThrowable(null);
    }

    public void error(String message, Throwable throwable) {
        // error and fatal reject a null throwable before reporting it.
        NullChecks.checkParameter(throwable, "throwable");
        NullChecks.checkParameter(message, "message");
        reportThrowable(throwable);
    }

    public void info(String message) {
        NullChecks.checkParameter(message, "message");
        reportThrowable(null);
    }

    public void warning(String message) {
        NullChecks.checkParameter(message, "message");
        reportThrowable(null);
    }

    public void fatal(String message, Throwable throwable) {
        NullChecks.checkParameter(throwable, "throwable");
        NullChecks.checkParameter(message, "message");
        reportThrowable(throwable);
    }
}
