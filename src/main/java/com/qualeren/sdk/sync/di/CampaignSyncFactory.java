/*
 * Creates a CampaignSync for a given campaign id by reading five providers from an
 * EventsDaoBundle. Those providers supply the context, the client preferences, the data and diff
 * sync APIs, and the config repository. Each value is cast to its type and null-checked, then
 * assigned onto a new CampaignSync. The instance is returned with no further setup.
 */
package com.qualeren.sdk.sync.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.sync.CampaignSync;
import com.qualeren.sdk.sync.api.SyncDataApi;
import com.qualeren.sdk.sync.api.SyncDiffApi;

public final class CampaignSyncFactory {

  public final EventsDaoBundle providers;

  public CampaignSyncFactory(EventsDaoBundle providers) {
    this.providers = providers;
  }

  public final CampaignSync create(PreferenceKey campaignId) {
    EventsDaoBundle providers2 = this.providers;
    // The bundle's fields are read as they stand: database yields the Context, insertAdapter the
    // preferences, deleteAdapter the data API, updateAdapter the diff API and queryAdapter the
    // config repository. A provider holding the wrong type fails here with a ClassCastException.
    Context context = (Context) ((javax.inject.Provider) providers2.database).get();
    ClientPreferences preferences = (ClientPreferences) ((javax.inject.Provider) providers2.insertAdapter).get();
    SyncDataApi syncDataApi = (SyncDataApi) ((javax.inject.Provider) providers2.deleteAdapter).get();
    SyncDiffApi syncDiffApi = (SyncDiffApi) ((javax.inject.Provider) providers2.updateAdapter).get();
    ConfigRepository clientConfigLoader = (ConfigRepository) ((javax.inject.Provider) providers2.queryAdapter).get();
    // The null checks run only after every provider has been queried. A null value therefore fails
    // with its parameter name before any CampaignSync is built.
    Intrinsics.checkNotNullParameter(campaignId, "campaignId");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    Intrinsics.checkNotNullParameter(syncDataApi, "syncDataApi");
    Intrinsics.checkNotNullParameter(syncDiffApi, "syncDiffApi");
    Intrinsics.checkNotNullParameter(clientConfigLoader, "clientConfigLoader");
    // Each of the six fields is assigned right after construction. Code that adds a field to
    // CampaignSync must set it here too, or it stays at its default.
    CampaignSync campaignSync = new CampaignSync();
    campaignSync.campaignId = campaignId;
    campaignSync.context = context;
    campaignSync.preferences = preferences;
    campaignSync.syncDataApi = syncDataApi;
    campaignSync.syncDiffApi = syncDiffApi;
    campaignSync.clientConfigLoader = clientConfigLoader;
    return campaignSync;
  }
}
