/*
 * Runs a full sync of quick links: it fetches them with a blocking Retrofit call, replaces the
 * stored rows, records the new version in the sync status and publishes the converted links on
 * quickLinksSubject. The four public fields act as late-set dependencies that must be assigned
 * before onFullSync runs, and reading one that is still null throws an uninitialized-property
 * exception. Failures inside the sync are reported through the events SDK instead of being thrown,
 * and the subject is notified either way.
 */
package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.events.MochaEventsSdk;
import com.qualeren.sdk.internal.ApiMapper;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.QuickLinkDao;
import com.qualeren.sdk.internal.framework.database.QuickLinkEntity;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;
import com.qualeren.sdk.sync.api.ApiQuickLink;
import com.qualeren.sdk.sync.api.SyncDataApi;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public final class QuickLinksSync extends SyncTask {

    public SyncDataApi syncDataApi;
    public MochaLinkFactory linkFactory;
    public DatabaseHolder proxy;
    public PublishSubject quickLinksSubject;

    @Override
    public final void onFullSync(String resource, String version) {
        ArrayList links = new ArrayList();
        try {
            DatabaseHolder proxy = this.proxy;
            // A null proxy throws here, and the catch below reports it like any other failure.
            if (proxy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("proxy");
                throw null;
            }
            QuickLinkDao quickLinkDao = proxy.getDatabase().quickLinkDao();
            SyncDataApi syncDataApi = this.syncDataApi;
            if (syncDataApi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("syncDataApi");
                throw null;
            }
            Call<List<ApiQuickLink>> call = syncDataApi.getQuickLinks(resource);
            Intrinsics.checkNotNullParameter(call, "<this>");
            // execute() blocks the calling thread, and a null body sends control to the else
            // branch.
            List<ApiQuickLink> apiQuickLinks = call.execute().body();
            kotlin.Unit result;
            if (apiQuickLinks != null) {
                // Old rows are removed before mapping, so a later link without a uid leaves the
                // table empty and insertAll never runs.
                quickLinkDao.deleteAll();
                ArrayList entities = new ArrayList();
                for (ApiQuickLink link : apiQuickLinks) {
                    String uid = link.uid;
                    if (uid == null) {
                        throw new MochaSdkException("No uid specified for quick link");
                    }
                    String title = link.title;
                    String url = link.url;
                    String keywords = ApiMapper.serialize(link.keywords);
                    Double score = link.score;
                    String iconUrl = link.iconUrl;
                    String category = link.category;
                    entities.add(new QuickLinkEntity(uid, title, url, keywords, score, iconUrl, category));
                    MochaLinkFactory linkFactory = this.linkFactory;
                    if (linkFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("linkFactory");
                        throw null;
                    }
                    links.add(link.toLink(linkFactory));
                }
                quickLinkDao.insertAll(entities);
                // The status changes only after insertAll has returned.
                getSyncStatus().update("", version, null);
                result = kotlin.Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result == null) {
                throw new MochaSdkException("No data available for " + resource);
            }
        } catch (Exception e) {
            MochaEventsSdk sdk = com.qualeren.sdk.MochaSdk.INSTANCE.Events();
            String message = androidx.constraintlayout.widget.i_2.i("Exception in QuickLinksSync::onFullSync: ",
                    e.getMessage());
            sdk.trackError$keyboard_sdk_release(new MochaSdkException(message, e));
        }
        PublishSubject quickLinksSubject = this.quickLinksSubject;
        if (quickLinksSubject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quickLinksSubject");
            throw null;
        }
        // Runs after success and failure alike; after a failure, subscribers get the links
        // converted before it, which may be none.
        quickLinksSubject.onNext(links);
    }

    public QuickLinksSync(PreferenceKey dataStore, kotlin.jvm.functions.Function0 provider) {
        super(dataStore, provider);
    }
}
