/*
 * Static helpers shared across the SDK: regexes that rewrite size, quality and density tokens
 * inside image URLs, a UTC zone, a guard that rejects calls made on the Android main thread,
 * locale-aware lowercasing, SQL LIKE pattern building, and pixel and colour conversions. The
 * fields are final and hold no mutable state. The display-dependent helpers read the system
 * Resources density afresh on each call.
 */
package com.qualeren.sdk.internal;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Looper;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.qualeren.sdk.MochaSdkException;

import java.util.Locale;


import org.threeten.bp.ZoneId;

/** @noinspection unused*/
public abstract class SdkUtilsKt {

  /**
   * Kotlin's Regex.replace swaps every match, not only the first. So a URL with two width tokens
   * such as "w_400" gets both rewritten.
   */
  public static final Regex heightParamPattern = new Regex("h_\\d+");
  public static final Regex widthParamPattern = new Regex("w_\\d+");
  public static final Regex qualityParamPattern = new Regex("q_\\d+");
  /**
   * Allows exactly one digit before the dot. So "dpr_2.0" matches, while "dpr_2" and "dpr_10.5" do
   * not.
   */
  public static final Regex dprParamPattern = new Regex("dpr_\\d\\.\\d+");
  public static final Regex nonWordPattern = new Regex("\\W+");

  @NonNull
  public static final ZoneId utcZone = ZoneId.of("UTC");

  /**
   * Compares the caller's Looper with the main one. A background thread with no Looper gets null
   * from myLooper and passes.
   */
  public static void assertNotOnMainThread() {
    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      // sneakyThrow throws inside the call, so this outer throw is never reached; it only lets the
      // compiler see that the branch ends here.
      throw sneakyThrow(new MochaSdkException("Must not be invoked from the main thread."));
    }
  }

  /** Throws the given exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Reads the JVM default on every call, so a runtime locale change is seen by the next call.
   */
  @NonNull
  public static Locale defaultLocale() {
    Locale default_ = Locale.getDefault();
    Intrinsics.checkNotNullExpressionValue(default_, "getDefault(...)");
    return default_;
  }

  @NonNull
  public static String toLowerCaseDefault(@NonNull String stringToLowerCase) {
    Intrinsics.checkNotNullParameter(stringToLowerCase, "<this>");
    // Results follow the device locale; in a Turkish locale, for example, "I" lowers to a dotless
    // "ı".
    String lowerCaseDefault = stringToLowerCase.toLowerCase(defaultLocale());
    Intrinsics.checkNotNullExpressionValue(lowerCaseDefault, "toLowerCase(...)");
    return lowerCaseDefault;
  }

  /**
   * Null and a stored zero both come back as 0, so callers cannot tell them apart.
   */
  public static int unboxOrZero(@Nullable Integer valueToUnbox) {
    int i = valueToUnbox != null ? valueToUnbox : 0;
    return i;
  }

  /**
   * Escapes the LIKE wildcards in the trimmed text and turns it into a prefix pattern, or into a
   * contains pattern when {@code wrapInWildcards} is set.
   */
  @NonNull
  public static String toLikePattern(@NonNull String pattern, boolean wrapInWildcards) {
    // Trims first, then escapes '%', then '_'. Example: "  50%_off " becomes "50\%\_off", giving
    // "50\%\_off%" as a prefix pattern or "%50\%\_off%" when wrapped.
    String s =
        StringsKt.replace(
            StringsKt.replace(StringsKt.trim((CharSequence) pattern).toString(), "%", "\\%", false), "_", "\\_", false);

    return wrapInWildcards ? "%" + s + "%" : s.concat("%");
  }

  /**
   * The cast truncates rather than rounds: at density 2.625, 10 dp is 26.25, which becomes 26 px.
   */
  public static int dpToPx(int dp) {
    return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
  }

  /**
   * Set the alpha component of {@code color} to {@code alpha} percent.
   */
  public static int colorWithAlphaPercent(@ColorInt int color, int alpha) {
    // alpha is a percentage: 50 gives roundToInt(0.5 * 255) = roundToInt(127.5) = 128, while red,
    // green and blue are kept.
    return Color.argb(kotlin.math.MathKt.roundToInt(alpha / 100f * 255f), Color.red(color), Color.green(color), Color.blue(color));
  }

  /**
   * Forces width and height to 96 and quality to 80. Any token not present is simply left absent,
   * and null passes through unchanged.
   */
  public static String withDefaultImageParams(String url) {
    if (url != null) {
      String result = widthParamPattern.replace(url, "w_96");
      result = heightParamPattern.replace(result, "h_96");
      return qualityParamPattern.replace(result, "q_80");
    } else {
      return null;
    }
  }

  public static String withDevicePixelRatio(String url) {
    if (url != null) {
    // The float density is printed the Java way, so density 3 yields "dpr_3.0" and 2.625 yields
    // "dpr_2.625". Both still match the pattern on a later call.
    String result =
        dprParamPattern.replace(
                url, "dpr_" + Resources.getSystem().getDisplayMetrics().density);
    return result;
    } else return null;
  }
}
