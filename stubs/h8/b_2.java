// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the handler that turns a log into an event for the logs feature's writer.
package h8;

import java.util.Map;

public final class b_2 implements c_2 {
    public final String a;
    public final f8.a_2 b;
    public final c9.a_2 c;
    public final g9.f_2 d;
    public final boolean e;
    public final qg.a_2 f;

    public b_2(String serviceName, f8.a_2 generator, c9.a_2 core, g9.f_2 writer, boolean bundleWithRum, qg.a_2 sampler) {
        this.a = serviceName;
        this.b = generator;
        this.c = core;
        this.d = writer;
        this.e = bundleWithRum;
        this.f = sampler;
    }

    @Override
    public void a(int level, String message, Throwable error, Map<String, Object> attributes) {
        if (f.a()) {
            d.a(new Object[] {a, b.a, level, message, error, attributes});
        }
    }
}
