package app.links;

public final class TaggedLogger extends Logger {
    @Override
    public final void verbose(String message) {
        bh.e_2.t(message, "message");
        super.verbose(message);
    }

    @Override
    public final void debug(String message) {
        bh.e_2.t(message, "message");
        super.debug(message);
    }

    @Override
    public final void info(String message) {
        bh.e_2.t(message, "message");
        super.info(message);
    }

    @Override
    public final void warning(String message) {
        bh.e_2.t(message, "message");
        super.warning(message);
    }

    @Override
    public final void error(String message, Throwable throwable) {
        bh.e_2.t(throwable, "throwable");
        bh.e_2.t(message, "message");
        super.error(message, throwable);
    }

    /**
     * This overload skips super and only calls reportHandledThrowable.
     */
    public final void error(Throwable throwable) {
        bh.e_2.t(throwable, "throwable");
        Logger.reportHandledThrowable(throwable);
    }

    @Override
    public final void fatal(String message, Throwable throwable) {
        bh.e_2.t(throwable, "throwable");
        bh.e_2.t(message, "message");
        super.fatal(message, throwable);
    }

    /**
     * Only reportHandledThrowable runs, with null. The message is not passed to super.fatal.
     */
    public final void fatal(String message) {
        bh.e_2.t(message, "message");
        Logger.reportHandledThrowable(null);
    }

    public TaggedLogger(String tag) {
        super(tag);
    }

    /**
     * Returns a plain Logger, not a TaggedLogger, so the overrides above do not apply to it.
     */
    public static Logger create(String tag) {
        bh.e_2.t(tag, "tag");
        return new Logger(tag);
    }
}
