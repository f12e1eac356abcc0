package androidx.constraintlayout.widget;

import java.util.Arrays;

/** R8-outlined string helpers of the project (concatenation, formatting, unboxed-enum null checks). */
public final class i_2 {
    private i_2() {
    }

    /** prefix followed by value. */
    public static String i(String prefix, Object value) {
        return prefix + value;
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String l(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** String.format with the first count of args; expression names the call for the null check. */
    public static String m(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    /** Null check of an enum passed as its ordinal plus one: 0 stands for null. */
    public static void u(int value, String parameterName) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameterName);
        }
    }
}
