// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the logs feature (service and logger name of the logs it writes).
package h7;

public final class a_2 {
    public final String m;
    public final String o;

    public a_2(String serviceName, String loggerName) {
        this.m = serviceName;
        this.o = loggerName;
    }
}
