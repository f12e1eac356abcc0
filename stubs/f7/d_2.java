// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the sites (the name and the intake endpoint of each).
package f7;

public enum d_2 {
    US1("us1", "https://browser-intake-datadoghq.com"),
    EU1("eu1", "https://browser-intake-datadoghq.eu");

    public final String a;
    public final String b;

    d_2(String siteName, String intakeEndpoint) {
        this.a = siteName;
        this.b = intakeEndpoint;
    }
}
