/*
 * Marks a campaign's sync as cancelled, holding only the non-null campaign key; toString prints
 * that key followed by " (Cancelled)".
 */
package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

public final class CampaignCancelledState implements SyncResult {
    public final PreferenceKey campaignId;

    public CampaignCancelledState(PreferenceKey campaignId) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        this.campaignId = campaignId;
    }

    @Override
    public final String toString() {
        return campaignId + " (Cancelled)";
    }
}
