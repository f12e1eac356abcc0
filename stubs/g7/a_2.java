// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the core configuration (the site the SDK sends to).
package g7;

public final class a_2 {
    public final f7.d_2 i;

    public a_2(f7.d_2 site) {
        this.i = site;
    }

    /** A copy with another site (the SDK's copy helper with its default-argument mask). */
    public static a_2 a(a_2 config, int batchSize, int uploadFrequency, f7.d_2 site, int mask) {
        return new a_2(site);
    }
}
