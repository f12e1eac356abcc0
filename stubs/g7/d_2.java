// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the RUM feature configuration (intake endpoint).
package g7;

public final class d_2 {
    public final String a;

    public d_2(String endpointUrl) {
        this.a = endpointUrl;
    }

    /** A copy with another endpoint (the SDK's copy helper with its default-argument mask). */
    public static d_2 m1(d_2 config, String endpointUrl, float sampleRate, float telemetrySampleRate, Object mapper, int mask) {
        return new d_2(endpointUrl);
    }
}
