/*
 * Static entry points send verbose, debug, info and fatal messages to one shared TaggedLogger with
 * a null tag, so fatal reaches reportThrowable without its message.
 */
package app.links;

public abstract class AppLog {
    public static final TaggedLogger logger = new TaggedLogger(null);

    public static kotlin.jvm.functions.Function1 throwableHandler;

    public static void verbose(String str) {
        logger.verbose(str);
    }

    public static void debug(String str) {
        logger.debug(str);
    }

    public static void info(String info) {
        logger.info(info);
    }

    public static void fatal(String msg) {
        logger.fatal(msg);
    }
}
