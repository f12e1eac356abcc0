/*
 * Immutable ad settings, an on/off flag, an ad unit id and a refresh period in minutes, with value
 * equality over all three fields.
 */
package ads2;

import kotlin.jvm.internal.Intrinsics;
import k6.c_2;

public final class AdmobConfig {
    public final boolean enabled;
    public final String adId;
    public final int refreshFrequencyMinutes;

    /**
     * Defaults: disabled, a 30-minute refresh and a fixed ad id.
     */
    public AdmobConfig() {
        this.enabled = false;
        this.adId = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
        this.refreshFrequencyMinutes = 30;
    }

    /**
     * Only adId is null-checked; refreshFrequencyMinutes is stored unchecked, so zero or negative
     * values are kept.
     */
    public AdmobConfig(final boolean enabled, final String adId, final int refreshFrequencyMinutes) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        this.enabled = enabled;
        this.adId = adId;
        this.refreshFrequencyMinutes = refreshFrequencyMinutes;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdmobConfig)) {
            return false;
        }
        final AdmobConfig admobConfig = (AdmobConfig)o;
        if (this.enabled != admobConfig.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adId, admobConfig.adId)) {
            return false;
        }
        if (this.refreshFrequencyMinutes != admobConfig.refreshFrequencyMinutes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the flag's value
        // is scaled by 31 before adId is mixed in, and the refresh period is added last.
        final int n = (this.enabled ? 1231 : 1237) * 31;
        final String adId = this.adId;
        final int q = com.google.android.gms.internal.pal.a_2.q(adId, n, 31);
        return q + this.refreshFrequencyMinutes;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AdmobConfig(enabled=");
        sb.append(this.enabled);
        sb.append(", adId=");
        sb.append(this.adId);
        sb.append(", refreshFrequencyMinutes=");
        return c_2.n(sb, this.refreshFrequencyMinutes, ")");
    }
}
