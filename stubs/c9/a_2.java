// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the SDK core: started with the credentials and configuration, it holds the logs feature and its
// writer, which uploads to the configured site's logs intake.
package c9;

import android.content.Context;

public final class a_2 implements a9.j_2 {
    public final Context a;
    public final g7.g_2 b;
    public final g7.f_2 c;
    public e8.b_2 d;
    private h7.a_2 logsFeature;

    public a_2(Context context, g7.g_2 credentials, g7.f_2 configuration, String instanceId) {
        this.a = context;
        this.b = credentials;
        this.c = configuration;
    }

    /** Starts the core: the logs feature (named after the app's package) and its storage. */
    public final void d() {
        logsFeature = new h7.a_2(a.getPackageName(), "android");
        String intake = com.qualeren.sdk.internal.framework.api.BaseUrls.of(c.a.i.b, "datadog/");
        d = new e8.b_2(new g9.f_2(intake, b.a));
    }

    /** The logs feature once the core has started, else null. */
    public final h7.a_2 a() {
        return logsFeature;
    }
}
