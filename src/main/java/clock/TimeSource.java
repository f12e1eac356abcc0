/*
 * Supplies a POSIX time and a time since the last NTP sync, both as long values.
 */
package clock;

public interface TimeSource
{
    public abstract long getPosixTimeMs();

    public abstract long getTimeSinceLastNtpSyncMs();
}
