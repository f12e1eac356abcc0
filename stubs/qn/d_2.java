// Stand-in for the Datadog Android SDK (dd-sdk-android 1.x, not served here): the plugin registry; the stand-in registers nothing.
package qn;

public final class d_2 {}
