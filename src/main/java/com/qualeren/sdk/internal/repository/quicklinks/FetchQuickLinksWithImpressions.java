/*
 * Loads every stored quick link with its click and impression counts, scores each one, and returns
 * up to 20 of them as QuickLink objects. It runs as a coroutine body:
 * QuickLinksRepository.fetchQuickLinks launches it, and it reads the repository's proxy and
 * linkFactory through the field set here. Ranking happens in two sorting passes whose comparators
 * live outside this file, and only the QuickLink objects in the final order are returned.
 */
package com.qualeren.sdk.internal.repository.quicklinks;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.qualeren.sdk.MochaLink;
import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.ImpressionEntity;
import com.qualeren.sdk.internal.framework.database.QuickLinkEntity;
import com.qualeren.sdk.internal.framework.database.QuickLinkWithImpressions;
import com.qualeren.sdk.internal.framework.links.LinkFactory;

import coroutine.SuspendLambdaImpl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;

import app.links.AppLog;

import kotlin.ResultKt;

import sorting.SortComparator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchQuickLinksWithImpressions extends SuspendLambdaImpl implements Function1<Object, Object> {

    public final QuickLinksRepository repository;

    public FetchQuickLinksWithImpressions(QuickLinksRepository quickLinksRepository,
            Continuation continuation) {
        super(1, continuation);
        this.repository = quickLinksRepository;
    }

    /**
     * create makes a fresh instance for each launch, so no state carries over between runs; invoke
     * then runs the body at once with Unit.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        return new FetchQuickLinksWithImpressions(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FetchQuickLinksWithImpressions) create((Continuation) obj)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure; otherwise the body never
        // suspends and returns its list directly.
        ResultKt.throwOnFailure(obj);
        QuickLinksRepository quickLinksRepository = this.repository;
        quickLinksRepository.getClass();
        ArrayList arrayList = new ArrayList();
        try {
            DatabaseHolder databaseHolder = quickLinksRepository.proxy;
            if (databaseHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("proxy");
                throw null;
            }
            Iterator it = databaseHolder.database().quickLinkDao().getAllWithImpressions().iterator();
            while (it.hasNext()) {
                QuickLinkWithImpressions item = (QuickLinkWithImpressions) it.next();
                if (quickLinksRepository.impressionValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("impressionValue");
                    throw null;
                }
                ImpressionEntity impressions = item.impressions;
                QuickLinkEntity entity = item.quickLink;
                // A link with no impression row counts as zero clicks over zero impressions.
                int clicks = impressions != null ? impressions.clicks : 0;
                int impressionCount = 0;
                if (impressions != null) {
                    impressionCount = impressions.impressions;
                }
                Double weight = entity.weight;
                // The score is clicks times weight (1.0 when unset) divided by impressions, so 3
                // clicks, weight 2.0 and 12 impressions give 0.5. Zero clicks over zero
                // impressions is 0/0, which yields NaN, so the code below resets it to 0.0.
                double value = clicks * (weight != null ? weight.doubleValue() : 1.0) / impressionCount;
                if (Double.isNaN(value)) {
                    value = 0.0;
                }
                LinkFactory linkFactory = quickLinksRepository.linkFactory;
                if (linkFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linkFactory");
                    throw null;
                }
                String id = entity.id;
                String title = entity.title;
                MochaLink link = linkFactory.create(entity.link);
                String icon = entity.icon;
                String category = entity.category;
                String subtitle = entity.subtitle;
                QuickLink quickLink = new QuickLink(id, title, link, icon, category, subtitle);
                arrayList.add(new Pair(quickLink, Double.valueOf(value)));
            }
        } catch (Exception e) {
            // Any failure, including an unset proxy or linkFactory, is logged instead of thrown,
            // and the rows converted before it still go on to ranking; if the failure happens
            // first, the result is an empty list.
            String message = "Exception in QuickLinksRepository::getQuickLinkEntitiesWithImpressionValues: "
                    + e.getMessage();
            MochaSdkException exception = new MochaSdkException(message, e);
            AppLog.logger.error(exception);
        }
        // The first comparator decides which pairs are kept; take caps the list at 20 and returns
        // fewer when fewer links exist.
        Iterable top = (Iterable) CollectionsKt.take(
                (Iterable) CollectionsKt.sortedWith(arrayList, new SortComparator(18)), 20);
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(top, 10));
        for (Pair pair : (Iterable<Pair>) top) {
            arrayList2.add(new ScoredQuickLink((QuickLink) pair.getFirst(),
                    ((Number) pair.getSecond()).doubleValue()));
        }
        java.util.List scoredLinks = CollectionsKt.toMutableList(arrayList2);
        // A second comparator then orders the kept links in their ScoredQuickLink form before the
        // scores are dropped.
        Iterable sorted = (Iterable) CollectionsKt.sortedWith(scoredLinks, new SortComparator(19));
        ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (ScoredQuickLink scoredQuickLink : (Iterable<ScoredQuickLink>) sorted) {
            arrayList3.add(scoredQuickLink.quickLink);
        }
        return arrayList3;
    }
}
