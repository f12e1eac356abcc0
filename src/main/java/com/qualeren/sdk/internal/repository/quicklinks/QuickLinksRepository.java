/*
 * Holds the quick-link dependencies, all resolved from the global framework component when the
 * repository is built, so that component must be set first. Construction subscribes a
 * QuickLinksCallback to the quick links subject on the main thread. fetchQuickLinks runs
 * FetchQuickLinksWithImpressions and hands its result to a second QuickLinksCallback. The
 * coroutine reads proxy, impressionValue and linkFactory from this instance.
 */
package com.qualeren.sdk.internal.repository.quicklinks;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import framework.FrameworkComponent;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.internal.framework.analytics.ImpressionValue;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.links.LinkFactory;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRouter;
import com.qualeren.sdk.internal.repository.adverts.AdvertConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public final class QuickLinksRepository {

    public final MutableLiveData quickLinksLiveData = new MutableLiveData();
    public boolean loadOnStart = true;
    public boolean observing = true;
    public final DatabaseHolder proxy;
    public final PublishSubject quickLinksSubject;
    public final ImpressionValue impressionValue;
    public final LinkFactory linkFactory;
    public final QuickLinkClickRouter router;

    public QuickLinksRepository() {
        FrameworkComponent framework = c_2.c;
        if (framework == null) {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
        this.proxy = (DatabaseHolder) framework.databaseProvider;
        this.quickLinksSubject = (PublishSubject) framework.quickLinksSubjectProvider.get();
        this.impressionValue = (ImpressionValue) framework.impressionValueProvider.get();
        this.linkFactory = framework.linkFactory();
        this.router = (QuickLinkClickRouter) framework.routerProvider.get();
        Observable subject = this.quickLinksSubject;
        if (subject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quickLinksSubject");
            throw null;
        }
        // observeOn makes the callback run on the main thread, whichever thread publishes to the
        // subject.
        Observable observeOn = subject.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
        QuickLinksCallback callback = new QuickLinksCallback(this, 0);
        observeOn.subscribe(new AdvertConsumer(1, callback));
    }

    public final void fetchQuickLinks() {
        // Every call creates a fresh FetchQuickLinksWithImpressions with no parent continuation,
        // so each fetch starts its own run.
        coroutines.CoroutineRunner.launchTask(new FetchQuickLinksWithImpressions(this, null),
                new QuickLinksCallback(this, 1));
    }
}
