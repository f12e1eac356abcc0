/*
 * Converts between database text and values with static helpers. LocalDateTime uses the shared
 * DateFormats pattern, and String[] uses comma-joined text. null maps to null in every direction.
 */
package com.qualeren.sdk.internal.framework.database;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;

import com.qualeren.sdk.internal.framework.triggers.Condition;

public abstract class TypeConverters {
    public static com.squareup.moshi.Moshi logger;
    public static final java.lang.reflect.GenericArrayType tag = com.squareup.moshi.Types.arrayOf(Condition.class);

    /**
     * The pattern has no fraction of a second, so 10:15:30.5 formats as "… 10:15:30" and parses
     * back as 10:15:30.
     */
    public static final String format2(org.threeten.bp.LocalDateTime value) {

        String formatted = null;

        if (value != null) {
            org.threeten.bp.format.DateTimeFormatter formatter = DateFormats.dateFormatter;

            org.threeten.bp.jdk8.Jdk8Methods.requireNonNull(formatter, "formatter");

            formatted = formatter.format(value);

            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        }

        return formatted;
    }

    public static final String join(String[] value) {
        // A limit of -1 means no truncation, so "..." is never appended.
        return value != null ? kotlin.collections.ArraysKt.joinToString(value, ",", "", "", -1, "...", null) : null;
    }

    public static final org.threeten.bp.LocalDateTime parse(String value) {
        org.threeten.bp.LocalDateTime result = null;

        if (value != null) {
            org.threeten.bp.format.DateTimeFormatter formatter = DateFormats.dateFormatter;
            formatter.getClass();
            // Text that does not match the pattern makes LocalDateTime.parse throw
            // DateTimeParseException.
            result = org.threeten.bp.LocalDateTime.parse(value, formatter);
        }

        return result;
    }

    /** The date that a text column holds (null stays null), as the adverts loader reads it. */
    public static final org.threeten.bp.LocalDateTime toDateTime(String value) {
        return parse(value);
    }

    public static final String[] split(String value) {
        String[] array = null;

        if (value != null) {
            // The split has no limit and is case-sensitive. Items containing commas do not
            // round-trip with join: ["a","b,c"] gives "a,b,c", which splits into ["a","b","c"].
            Collection list = (Collection) kotlin.text.StringsKt.split(value, new String[]{","}, false, 0);

            array = (String[])list.toArray(new String[0]);
        }

        return array;
    }
}
