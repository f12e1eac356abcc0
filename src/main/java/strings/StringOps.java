package strings;

/**
 * String building helpers of the speech events and the speech result handler.
 */
public final class StringOps {
    private StringOps() {
    }

    /** Appends an int field value and the closing text to a toString builder. */
    public static String appendIntField(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String append(String text, String suffix) {
        return text + suffix;
    }
}
