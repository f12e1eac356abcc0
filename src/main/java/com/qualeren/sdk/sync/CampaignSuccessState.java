/*
 * Records a successful campaign sync with its non-null campaign key and two Boolean flags that may
 * be null; toString shows only the key plus " (Success)", never the flags.
 */
package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

public final class CampaignSuccessState implements SyncResult {
    public final PreferenceKey campaignId;
    public final Boolean flagOne;
    public final Boolean flagTwo;

    public CampaignSuccessState(PreferenceKey campaignId, Boolean flagOne, Boolean flagTwo) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        this.campaignId = campaignId;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final String toString() {
        return campaignId + " (Success)";
    }
}
