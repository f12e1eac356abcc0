/*
 * Probes once, in the static initializer, whether java.sql.Date can be loaded, and exposes the
 * three SQL adapter factories only if it can.
 */
package app.json.sql;

public abstract class SqlTypeAdapters {
    public static final boolean HAS_SQL_TYPES;
    public static SqlTypeAdapterFactory DATE_FACTORY;
    public static SqlTypeAdapterFactory TIME_FACTORY;
    public static SqlTypeAdapterFactory TIMESTAMP_FACTORY;

    static {
        // The java.sql types are not present on every platform
        boolean available;
        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        HAS_SQL_TYPES = available;
        if (available) {
            DATE_FACTORY = SqlDateTypeAdapter.FACTORY;
            TIME_FACTORY = SqlTimeTypeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampTypeAdapter.FACTORY;
        } else {
            // Without java.sql the factories stay null, so a caller that registers them must first
            // check HAS_SQL_TYPES or test each factory for null.
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }
    }
}
