package text;

/** String joins of the ad code. */
public final class PathFormatUtil {
    private PathFormatUtil() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
