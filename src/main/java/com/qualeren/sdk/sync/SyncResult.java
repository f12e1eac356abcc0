package com.qualeren.sdk.sync;

/** How one campaign's sync ended: CampaignSuccessState, CampaignFailedState or CampaignCancelledState. */
public interface SyncResult {
}
