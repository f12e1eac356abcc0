package k6;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** R8-outlined helpers of the project (string building, a checked drawable lookup). */
public final class c_2 {
    private c_2() {
    }

    /** Checks checked against null under parameterName, then loads drawable resId through context. */
    public static Drawable d(Object checked, String parameterName, Context context, int resId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checked, parameterName);
        return ContextCompat.getDrawable(context, resId);
    }

    public static String j(String first, String second) {
        return first.concat(second);
    }

    public static String l(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String n(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder q(String start) {
        return new StringBuilder(start);
    }
}
