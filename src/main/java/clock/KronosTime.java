/*
 * A value object pairing a POSIX time in milliseconds with an optional time since the last NTP
 * sync. Equality, hashing and the text form are all built from both fields.
 */
package clock;

import kotlin.jvm.internal.Intrinsics;

public final class KronosTime
{
    public final long posixTimeMs;

    public final Long timeSinceLastNtpSyncMs;

    public KronosTime(long posixTimeMs, Long timeSinceLastNtpSyncMs)
    {
        this.posixTimeMs = posixTimeMs;
        this.timeSinceLastNtpSyncMs = timeSinceLastNtpSyncMs;
    }

    /**
     * True for the same instance. Otherwise both fields must match, and a null sync time equals
     * only another null.
     */
    public final boolean equals(Object other)
    {
        boolean eq;
        if (this != other)
        {
            eq = false;
            if (other instanceof KronosTime)
            {
                KronosTime kronosTime = (KronosTime) other;
                long otherPosixTimeMs = kronosTime.posixTimeMs;
                if (this.posixTimeMs == otherPosixTimeMs)
                {
                    Long otherTimeSinceLastNtpSyncMs = kronosTime.timeSinceLastNtpSyncMs;
                    Long thisTimeSinceLastNtpSyncMs = this.timeSinceLastNtpSyncMs;
                    eq = Intrinsics.areEqual(thisTimeSinceLastNtpSyncMs, otherTimeSinceLastNtpSyncMs);
                }
            }
        }
        else
        {
            eq = true;
        }
        return eq;
    }

    public final int hashCode()
    {
        // Folds posixTimeMs the way Long does, multiplies by 31 and adds the sync time's hash, or
        // 0 when it is null. For example, posixTimeMs 1 with a null sync time gives 31.
        return (this.timeSinceLastNtpSyncMs != null ? this.timeSinceLastNtpSyncMs.hashCode() : 0) + ((int) ((this.posixTimeMs >>> 32) ^ this.posixTimeMs)) * 31;
    }

    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("KronosTime(posixTimeMs=");
        sb.append(this.posixTimeMs);
        sb.append(", timeSinceLastNtpSyncMs=");
        sb.append(this.timeSinceLastNtpSyncMs);
        sb.append(")");
        // Gives text such as KronosTime(posixTimeMs=5, timeSinceLastNtpSyncMs=null).
        return sb.toString();
    }
}
