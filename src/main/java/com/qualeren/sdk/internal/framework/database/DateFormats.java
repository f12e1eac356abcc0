package com.qualeren.sdk.internal.framework.database;

import java.util.Locale;

public abstract class DateFormats {

    /**
     * Locale.US keeps digits and separators the same on every device; the pattern has no time zone
     * field.
     */
    public static final xq.b_2 dateFormatter = xq.b_2.c("yyyy-MM-dd HH:mm:ss", Locale.US);
}
