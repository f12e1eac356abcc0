// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the SDK configuration and its defaults.
package g7;

import java.util.Map;

public final class f_2 {
    /** The default plugin owner that the configuration builder registers its plugins under. */
    public static final Object g = new Object();
    public static final a_2 h = new a_2(f7.d_2.US1);
    public static final c_2 i = new c_2(f7.d_2.US1.b, java.util.Collections.emptyList(), null);
    public static final d_2 l = new d_2(f7.d_2.US1.b);

    public final a_2 a;
    public final c_2 b;
    public final Map f;

    public f_2(a_2 core, c_2 logs, Object tracesConfig, Object crashConfig, Object rumConfig, Map additionalConfig) {
        this.a = core;
        this.b = logs;
        this.f = additionalConfig;
    }
}
