/*
 * A marker interface with no members that types can implement.
 */
package app.sheet;

public interface AnalyticsSource {
}
