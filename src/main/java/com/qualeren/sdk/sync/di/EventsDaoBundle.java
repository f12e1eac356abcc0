package com.qualeren.sdk.sync.di;

import javax.inject.Provider;

/**
 * The five providers a CampaignSync is made from, in the order CampaignSyncFactory reads them:
 * the context, the client preferences, SyncDataApi, SyncDiffApi and the client config repository.
 */
public final class EventsDaoBundle {
    public final Provider database;
    public final Provider insertAdapter;
    public final Provider deleteAdapter;
    public final Provider updateAdapter;
    public final Provider queryAdapter;

    public EventsDaoBundle(Provider context, Provider preferences, Provider syncDataApi, Provider syncDiffApi,
            Provider clientConfigLoader) {
        this.database = context;
        this.insertAdapter = preferences;
        this.deleteAdapter = syncDataApi;
        this.updateAdapter = syncDiffApi;
        this.queryAdapter = clientConfigLoader;
    }
}
