// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the log event generator (named after its logger).
package f8;

public final class a_2 {
    public final String a;

    public a_2(String loggerName) {
        this.a = loggerName;
    }
}
