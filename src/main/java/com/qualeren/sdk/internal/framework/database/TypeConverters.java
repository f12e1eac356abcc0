package com.qualeren.sdk.internal.framework.database;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;

import com.qualeren.sdk.internal.framework.triggers.Condition;

public abstract class TypeConverters {
    public static com.squareup.moshi.Moshi logger;
    public static final java.lang.reflect.GenericArrayType tag = com.squareup.moshi.Types.arrayOf(Condition.class);

    /**
     * A null date passes through as null; other dates use the shared pattern from DateFormats.
     */
    public static final String format2(vq.i_2 value) {

        String formatted = null;

        if (value != null) {
            xq.b_2 formatter = DateFormats.dateFormatter;

            org.threeten.bp.jdk8.Jdk8Methods.requireNonNull(formatter, "formatter");

            formatted = formatter.b(value);

            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        }

        return formatted;
    }

    /**
     * Joins with "," and maps null to null; split() reverses this only for elements without
     * commas.
     */
    public static final String join(String[] value) {
        return value != null ? cm.p_2.W0(value, ",", null, null, null, 62) : null;
    }

    public static final vq.i_2 parse(String value) {
        vq.i_2 result = null;

        if (value != null) {
            xq.b_2 formatter = DateFormats.dateFormatter;
            formatter.getClass();
            xq.a_2 parsed;
            try {
                parsed = formatter.d(value);
                parsed.s(formatter.d, formatter.e);
            } catch (xq.w_2 e) {
                throw e;
            } catch (RuntimeException e) {
                throw xq.b_2.a(value, e);
            }

            result = vq.i_2.o(parsed);
        }

        return result;
    }

    /**
     * Null stays null; otherwise the string is split on every ",".
     */
    public static final String[] split(String value) {
        String[] array = null;

        if (value != null) {
            Collection list = (Collection) bp.m_2.N1(value, new String[]{","}, 0, 6);

            array = (String[])list.toArray(new String[0]);
        }

        return array;
    }
}
