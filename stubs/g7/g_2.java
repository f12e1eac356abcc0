// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the credentials (client token, environment).
package g7;

public final class g_2 {
    public final String a;
    public final String b;

    public g_2(String clientToken, String envName) {
        this.a = clientToken;
        this.b = envName;
    }
}
