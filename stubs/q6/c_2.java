// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the plugin registration of the configuration builder; the stand-in has no plugins to run.
package q6;

public final class c_2 {
    private c_2() {}

    public static void k(Object owner, u8.a_2[] plugins, qn.d_2 registry) {}
}
