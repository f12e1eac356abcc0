package com.google.android.gms.internal.pal;

import java.util.Arrays;
import java.util.Locale;

/** R8-outlined helpers of the project (hash steps, string building, formatting). */
public final class a_2 {
    private a_2() {
    }

    /** Stands where R8 removed a cast to a class the app never creates; callers use no result. */
    public static void C(Object value) {
    }

    /** One hash step: (hash + the value's hash code) * multiplier. */
    public static int q(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** One hash step: (hash + the value's hash code) * multiplier. */
    public static int r(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** A builder of the given capacity holding text followed by number. */
    public static String s(int capacity, String text, int number) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(text);
        builder.append(number);
        return builder.toString();
    }

    /** String.format in locale with the first count of args; expression names the call for the null check. */
    public static String v(Object[] args, int count, Locale locale, String format, String expression) {
        String result = String.format(locale, format, Arrays.copyOf(args, count));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    /** A builder holding first, value and last. */
    public static StringBuilder x(String first, Object value, String last) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(last);
        return builder;
    }
}
