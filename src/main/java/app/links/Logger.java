/*
 * Logger whose level methods write no output themselves. Each one checks its message for null and
 * passes a throwable to reportThrowable, which forwards it to the handler stored in
 * AppLog.throwableHandler. Verbose, debug, info and warning pass null, which is ignored, so only
 * error and fatal ever reach the handler. The static regex is compiled and its result discarded.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.regex.Pattern;

public class Logger {
    public final List ignoredClasses = CollectionsKt.listOf(new String[]{
            Logger.class.getName(),
            AppLog.class.getName(),
            TaggedLogger.class.getName()});

    static {
        Pattern.compile("(\\$\\d+)+$");
    }

    /**
     * The string argument is not stored.
     */
    public Logger(String string) { }

    /**
     * Does nothing when the throwable or the installed handler is null, so throwables reported
     * before a handler is set are dropped silently.
     */
    public static void reportThrowable(Throwable throwable) {
        if (throwable != null) {
            Function1 handler = AppLog.throwableHandler;
            if (handler != null) {
                handler.invoke(throwable);
            }
        }
    }

    public void verbose(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        reportThrowable(null);
    }

    public void debug(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        reportThrowable(null);
    }

    /**
     * The throwable is checked before the message, so a call with both null names the throwable
     * parameter.
     */
    public void error(String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(message, "message");
        reportThrowable(throwable);
    }

    public void info(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        reportThrowable(null);
    }

    public void warning(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        reportThrowable(null);
    }

    public void fatal(String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(message, "message");
        reportThrowable(throwable);
    }
}
