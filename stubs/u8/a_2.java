// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): a plugin.
package u8;

public interface a_2 {}
