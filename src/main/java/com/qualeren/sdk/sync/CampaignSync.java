package com.qualeren.sdk.sync;

import android.content.Context;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.sync.api.SyncDataApi;
import com.qualeren.sdk.sync.api.SyncDiffApi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * One campaign's sync helper (CampaignSyncFactory builds one per task): the campaign's preference
 * key, the preferences that keep its sync state, and the sync servers' clients.
 */
public final class CampaignSync {
    public PreferenceKey campaignId;
    public Context context;
    public ClientPreferences preferences;
    public SyncDataApi syncDataApi;
    public SyncDiffApi syncDiffApi;
    public ConfigRepository clientConfigLoader;

    public PreferenceKey getCampaign() {
        return campaignId;
    }

    public ClientPreferences getPreferences() {
        return preferences;
    }

    /** The table the campaign fills: its key without "-sync" (products-sync: products). */
    public String table() {
        String key = campaignId.key;
        return key.endsWith("-sync") ? key.substring(0, key.length() - 5) : key;
    }

    /** The campaign the client config names for this table's channel (the root campaign by default). */
    public String campaignName() {
        return clientConfigLoader.getChannelOverride(table());
    }

    /** The newest ref the sync server holds for this campaign's table, or null when it names none. */
    public String endRef() throws IOException {
        Response<okhttp3.ResponseBody> response = syncDataApi.getCampaignRefs(campaignName(), table()).execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new MochaSdkException("No refs for " + table() + " (HTTP " + response.code() + ")");
        }
        try {
            JSONObject refs = new JSONObject(response.body().string());
            return refs.optString("ref", null);
        } catch (JSONException e) {
            throw new MochaSdkException("Malformed refs for " + table(), e);
        }
    }
}
