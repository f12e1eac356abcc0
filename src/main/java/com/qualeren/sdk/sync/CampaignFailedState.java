/*
 * Marks a campaign's sync as failed, holding only the non-null campaign key; toString appends "
 * (Failed)" to the key's string form.
 */
package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

public final class CampaignFailedState implements SyncResult {
    public final PreferenceKey campaignId;

    public CampaignFailedState(PreferenceKey campaignId) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        this.campaignId = campaignId;
    }

    @Override
    public final String toString() {
        return campaignId + " (Failed)";
    }
}
