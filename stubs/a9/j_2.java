// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): an SDK core instance.
package a9;

public interface j_2 {}
