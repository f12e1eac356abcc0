// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the mapper that may change or drop a log event before it is sent.
package c8;

public interface a_2 {}
