/*
 * Extends Logger and rejects null arguments before handing off to it. Most overrides call the
 * matching super method. The single-argument error and fatal skip super and go only to the static
 * Logger.reportThrowable. create builds a plain Logger rather than a TaggedLogger.
 */
package app.links;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedLogger extends Logger {
    @Override
    public final void verbose(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.verbose(message);
    }

    @Override
    public final void debug(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.debug(message);
    }

    @Override
    public final void info(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.info(message);
    }

    @Override
    public final void warning(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.warning(message);
    }

    @Override
    public final void error(String message, Throwable throwable) {
        // The throwable is checked before the message, so if both are null the error names
        // "throwable".
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(message, "message");
        super.error(message, throwable);
    }

    /**
     * This overload skips super and only calls reportThrowable.
     */
    public final void error(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.reportThrowable(throwable);
    }

    @Override
    public final void fatal(String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(message, "message");
        super.fatal(message, throwable);
    }

    /**
     * Only reportThrowable runs, with null. The message is not passed to super.fatal.
     */
    public final void fatal(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The message is checked for null but then dropped.
        Logger.reportThrowable(null);
    }

    public TaggedLogger(String tag) {
        // The tag may be null here, as AppLog passes null.
        super(tag);
    }

    public static Logger create(String tag) {
        // create rejects a null tag, even though the constructor accepts one.
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The result is a base Logger, so it lacks this class's null checks and its
        // single-argument overloads.
        return new Logger(tag);
    }
}
