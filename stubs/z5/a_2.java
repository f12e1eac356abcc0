// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the SDK's test-mode flag.
package z5;

public final class a_2 {
    public static boolean a;
}
