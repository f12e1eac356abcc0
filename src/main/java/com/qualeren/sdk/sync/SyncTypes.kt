package com.qualeren.sdk.sync

/** The campaign helper as AbstractSyncTask names it. */
typealias ItemHolder = CampaignSync
