/*
 * Holds one shared, immutable "yyyy-MM-dd HH:mm:ss" formatter fixed to Locale.US, so text never
 * follows the device locale.
 */
package com.qualeren.sdk.internal.framework.database;

import java.util.Locale;

public abstract class DateFormats {

    public static final org.threeten.bp.format.DateTimeFormatter dateFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
}
