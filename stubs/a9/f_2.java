// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the audiences of an internal log message.
package a9;

public enum f_2 {
    MAINTAINER,
    USER,
    TELEMETRY
}
