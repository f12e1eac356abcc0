/*
 * Records which search results a RecyclerView has shown, as per-category lists of item hash codes
 * in the shared SearchImpressions map. startTracking hooks the tracker into the root view's global
 * layout pass, the list's scrolling and the adapter's data changes, and stopTracking removes those
 * same hooks; they must alternate, since a second start throws. On each layout pass
 * recordVisibleImpressions reads the visible position range, unwraps the items found there, and
 * merges their hashes into the entries for suggestions, brands, products, quick links and recent
 * searches. When the list is missing or hidden it clears the tracked categories instead.
 */
package com.qualeren.sdk.search.internal.impressions;

import java.util.Collection;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import java.util.Set;

import com.qualeren.sdk.Brand;
import com.qualeren.sdk.Product;
import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.Suggestion;
import com.qualeren.sdk.search.internal.ItemProvider;
import com.qualeren.sdk.search.internal.SearchResultItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.textlimit.ChangeCallbackObserver;

import app.links.AppLog;
import app.links.TaggedLogger;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;

public final class ImpressionTracker implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The list being tracked; non-null from startTracking until stopTracking, and startTracking
     * refuses to run while it is set.
     */
    public RecyclerView list;
    /**
     * Categories cleared by resetImpressions; empty until startTracking supplies them, so a reset
     * before that changes nothing. Elements are cast to ImpressionKey when used.
     */
    public Set types;
    /**
     * Owner of the shared map that this tracker writes into and reads back for its debug log.
     */
    public final SearchImpressions searchImpressions;
    /**
     * Added to the list in startTracking and removed in stopTracking; each wraps an
     * ImpressionTrackingAction bound to this tracker.
     */
    public final ScrollCallback scrollListener;
    /**
     * Registered only on the adapter the list holds when startTracking runs.
     */
    public final ChangeCallbackObserver adapterObserver;
    /**
     * The adapter the observer went to, kept so stopTracking unregisters from that same adapter
     * even if the list's adapter was replaced meanwhile; null when the list had no adapter at
     * start.
     */
    private RecyclerView.Adapter observedAdapter;

    public ImpressionTracker(SearchImpressions searchImpressions) {
        this.searchImpressions = searchImpressions;
        this.scrollListener = new ScrollCallback(new ImpressionTrackingAction(this, 1));
        this.types = kotlin.collections.SetsKt.emptySet();
        this.adapterObserver = new ChangeCallbackObserver(new ImpressionTrackingAction(this, 0));
    }

    /**
     * Overwrites each tracked category with an empty list rather than removing it, so countOf
     * reports 0 and the next merge starts from nothing; categories outside types keep their lists.
     */
    public final void resetImpressions() {
        Set types = this.types;
        SearchImpressions searchImpressions = this.searchImpressions;
        Iterator it = types.iterator();
        while (it.hasNext()) {
            ImpressionKey key = (ImpressionKey) it.next();
            searchImpressions.impressions.put(key, CollectionsKt.emptyList());
        }
    }

    /**
     * Undoes each hook startTracking added, then clears list so startTracking may run again; with
     * no list it only sets list to null, so repeat calls do no harm.
     */
    public final void stopTracking() {
        RecyclerView recyclerView = this.list;
        if (recyclerView != null) {
            ViewTreeObserver viewTreeObserver = recyclerView.getRootView().getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
            RecyclerView.Adapter adapter = this.observedAdapter;
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(this.adapterObserver);
                this.observedAdapter = null;
            }
            recyclerView.removeOnScrollListener(this.scrollListener);
        }
        // Cleared unconditionally; this is what lets a later startTracking get past its
        // already-tracking check.
        this.list = null;
    }

    /**
     * Runs on every layout pass of the window's view tree while registered, so impressions are
     * recomputed as rows are laid out or the list is hidden.
     */
    @Override
    public final void onGlobalLayout() {
        recordVisibleImpressions();
    }

    /**
     * Either merges the currently visible items into the map or, when the list is missing or not
     * shown, resets the tracked categories; both paths then log the five counts, except when no
     * visible position can be found and the method returns early.
     */
    public final void recordVisibleImpressions() {
        // Local aliases for the five category keys; each also serves as the ImpressionKey of its
        // map entry.
        ImpressionType types = ImpressionType.RECENT_SEARCHES;
        ImpressionType type = ImpressionType.QUICK_LINKS;
        ImpressionType type2 = ImpressionType.PRODUCTS;
        ImpressionType type3 = ImpressionType.BRANDS;
        ImpressionType type4 = ImpressionType.SUGGESTIONS;
        SearchImpressions searchImpressions = this.searchImpressions;
        View view = this.list;
        // i14 holds each item's hash in turn; i15 is the step of the position range.
        int i14 = 0;
        int i15 = 1;
        // isShown is false when the list or an ancestor is not visible or the list is not in a
        // window, which sends the method to the reset branch.
        if (view != null && view.isShown()) {
            RecyclerView recyclerView = this.list;
            if (recyclerView == null) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Integer firstVisible;
            // Only linear and grid layout managers are handled; any other layout manager yields no
            // position and ends the pass without logging.
            if (layoutManager instanceof GridLayoutManager) {
                firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else {
                firstVisible = null;
            }
            // -1 is RecyclerView.NO_POSITION, reported when nothing is laid out; this also returns
            // before logging and leaves the map untouched.
            if (firstVisible == null || firstVisible.intValue() == -1) {
                firstVisible = null;
            }
            if (firstVisible == null) {
                return;
            }
            int intValue = firstVisible;
            RecyclerView recyclerView2 = this.list;
            if (recyclerView2 == null) {
                return;
            }
            RecyclerView.LayoutManager layoutManager2 = recyclerView2.getLayoutManager();
            Integer lastVisible;
            if (layoutManager2 instanceof GridLayoutManager) {
                lastVisible = ((GridLayoutManager) layoutManager2).findLastVisibleItemPosition();
            } else if (layoutManager2 instanceof LinearLayoutManager) {
                lastVisible = ((LinearLayoutManager) layoutManager2).findLastVisibleItemPosition();
            } else {
                lastVisible = null;
            }
            if (lastVisible == null || lastVisible.intValue() == -1) {
                lastVisible = null;
            }
            if (lastVisible == null) {
                return;
            }
            int intValue2 = lastVisible;
            // Collect the items of all visible positions
            IntProgression progression = IntProgression.Companion.fromClosedRange(intValue, intValue2, i15);
            ArrayList arrayList2 = new ArrayList();
            // Closed range with step 1: first 3 and last 6 visit positions 3, 4, 5 and 6, and a
            // last below first would give an empty range.
            IntIterator it = progression.iterator();
            while (it.hasNext()) {
                int nextInt = it.nextInt();
                RecyclerView recyclerView3 = this.list;
                RecyclerView.Adapter adapter;
                if (recyclerView3 == null) {
                    adapter = null;
                } else {
                    adapter = recyclerView3.getAdapter();
                }
                // The adapter is read again for each position; an adapter that is not an
                // ItemProvider contributes nothing and null items are skipped, yet the merges
                // below still run, leaving list contents unchanged and creating empty entries for
                // categories not yet present.
                ItemProvider itemProvider = adapter instanceof ItemProvider ? (ItemProvider) adapter : null;
                Object itemMethod = itemProvider == null ? null : itemProvider.getItemAt(nextInt);
                if (itemMethod != null) {
                    arrayList2.add(itemMethod);
                }
            }
            Iterable iterable = arrayList2;
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                // SearchResultItem wrappers are replaced by their result so the instanceof filters
                // below see the underlying Suggestion, Brand, Product, QuickLink or String.
                if (next instanceof SearchResultItem) {
                    next = ((SearchResultItem) next).result;
                }
                arrayList3.add(next);
            }
            // Each category is filtered by type, mapped to hashCode, then merged. Identity is the
            // hash alone, so two distinct items with equal hashCode count as one impression. All
            // five categories are written whatever types holds; types matters only to
            // resetImpressions.
            ArrayList arrayList4 = new ArrayList();
            Iterator it3 = arrayList3.iterator();
            while (it3.hasNext()) {
                Object next2 = it3.next();
                if (next2 instanceof Suggestion) {
                    arrayList4.add(next2);
                }
            }
            ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
            Iterator it4 = arrayList4.iterator();
            while (it4.hasNext()) {
                Suggestion obj = (Suggestion) it4.next();
                if (obj == null) {
                    i14 = 0;
                }
                else
                i14 = obj.hashCode();
                arrayList5.add(Integer.valueOf(i14));
            }
            // The new hashes are combined with the category's previous list through plus and
            // distinct, and the result replaces the entry. A missing entry counts as v_2.a.
            LinkedHashMap linkedHashMap = searchImpressions.impressions;
            ImpressionKey key = type4;
            List invoke = (List) linkedHashMap.get(key);
            if (invoke == null) {
                invoke = CollectionsKt.emptyList();
            }
            // plus puts the new hashes ahead of the old ones and distinct keeps first occurrences:
            // old [5, 7] with visible [7, 9] gives [7, 9, 5], so the count grows only by items not
            // seen before.
            linkedHashMap.put(key, CollectionsKt.distinct(CollectionsKt.plus((Collection) arrayList5, (Iterable) invoke)));
            // Brands, products, quick links and recent searches repeat the suggestion steps over
            // the same unwrapped list arrayList3.
            ArrayList arrayList6 = new ArrayList();
            Iterator it5 = arrayList3.iterator();
            while (it5.hasNext()) {
                Object next3 = it5.next();
                if (next3 instanceof Brand) {
                    arrayList6.add(next3);
                }
            }
            ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList6, 10));
            Iterator it6 = arrayList6.iterator();
            while (it6.hasNext()) {
                Brand obj2 = (Brand) it6.next();
                if (obj2 == null) {
                    i14 = 0;
                }
                else
                i14 = obj2.hashCode();
                arrayList7.add(Integer.valueOf(i14));
            }
            List invoke2 = (List) linkedHashMap.get(type3);
            if (invoke2 == null) {
                invoke2 = CollectionsKt.emptyList();
            }
            linkedHashMap.put(type3, CollectionsKt.distinct(CollectionsKt.plus((Collection) arrayList7, (Iterable) invoke2)));
            ArrayList arrayList8 = new ArrayList();
            Iterator it7 = arrayList3.iterator();
            while (it7.hasNext()) {
                Object next4 = it7.next();
                if (next4 instanceof Product) {
                    arrayList8.add(next4);
                }
            }
            ArrayList arrayList9 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList8, 10));
            Iterator it8 = arrayList8.iterator();
            while (it8.hasNext()) {
                Product obj3 = (Product) it8.next();
                if (obj3 == null) {
                    i14 = 0;
                }
                else
                i14 = obj3.hashCode();
                arrayList9.add(Integer.valueOf(i14));
            }
            List invoke3 = (List) linkedHashMap.get(type2);
            if (invoke3 == null) {
                invoke3 = CollectionsKt.emptyList();
            }
            linkedHashMap.put(type2, CollectionsKt.distinct(CollectionsKt.plus((Collection) arrayList9, (Iterable) invoke3)));
            ArrayList arrayList10 = new ArrayList();
            Iterator it9 = arrayList3.iterator();
            while (it9.hasNext()) {
                Object next5 = it9.next();
                if (next5 instanceof QuickLink) {
                    arrayList10.add(next5);
                }
            }
            ArrayList arrayList11 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList10, 10));
            Iterator it10 = arrayList10.iterator();
            while (it10.hasNext()) {
                QuickLink obj4 = (QuickLink) it10.next();
                if (obj4 == null) {
                    i14 = 0;
                }
                else
                i14 = obj4.hashCode();
                arrayList11.add(Integer.valueOf(i14));
            }
            List invoke4 = (List) linkedHashMap.get(type);
            if (invoke4 == null) {
                invoke4 = CollectionsKt.emptyList();
            }
            linkedHashMap.put(type, CollectionsKt.distinct(CollectionsKt.plus((Collection) arrayList11, (Iterable) invoke4)));
            // Recent-search rows are plain Strings, which RecentsAdapter.getItemAt hands back
            // unwrapped.
            ArrayList arrayList12 = new ArrayList();
            Iterator it11 = arrayList3.iterator();
            while (it11.hasNext()) {
                Object next6 = it11.next();
                if (next6 instanceof String) {
                    arrayList12.add(next6);
                }
            }
            ArrayList arrayList13 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList12, 10));
            Iterator it12 = arrayList12.iterator();
            while (it12.hasNext()) {
                String obj5 = (String) it12.next();
                if (obj5 == null) {
                    i14 = 0;
                }
                else
                i14 = obj5.hashCode();
                arrayList13.add(Integer.valueOf(i14));
            }
            List invoke5 = (List) linkedHashMap.get(types);
            if (invoke5 == null) {
                invoke5 = CollectionsKt.emptyList();
            }
            linkedHashMap.put(types, CollectionsKt.distinct(CollectionsKt.plus((Collection) arrayList13, (Iterable) invoke5)));
        } else {
            // Hidden or missing list: the tracked categories restart from empty, so items count
            // again once the list shows.
            resetImpressions();
        }
        // Reached after either branch above, but not after the early returns.
        TaggedLogger taggedLogger = AppLog.logger;
        taggedLogger.debug("-->impressions");
        // countOf gives 0 for a category with no entry yet.
        taggedLogger.debug("\tsuggestions = " + SearchImpressions.countOf(searchImpressions.impressions, type4));
        LinkedHashMap linkedHashMap2 = searchImpressions.impressions;
        taggedLogger.debug("\tbrands = " + SearchImpressions.countOf(linkedHashMap2, type3));
        taggedLogger.debug("\tproducts = " + SearchImpressions.countOf(linkedHashMap2, type2));
        taggedLogger.debug("\tquick links = " + SearchImpressions.countOf(linkedHashMap2, type));
        taggedLogger.debug("\trecent searches = " + SearchImpressions.countOf(linkedHashMap2, types));
        taggedLogger.debug("<--impressions");
    }

    /**
     * Refuses a second start, even for the same list, until stopTracking has cleared list; types
     * is stored for resetImpressions.
     */
    public final void startTracking(RecyclerView list, Set types) {
        if (this.list == null) {
            this.list = list;
            this.types = types;
            // Listens on the root view's tree, so layout anywhere in the window triggers a pass,
            // not only layout of the list.
            ViewTreeObserver viewTreeObserver = list.getRootView().getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(this);
            }
            list.addOnScrollListener(this.scrollListener);
            // Only the adapter set at this moment is observed; an adapter set on the list later
            // gets no observer.
            RecyclerView.Adapter adapter = list.getAdapter();
            if (adapter != null) {
                adapter.registerAdapterDataObserver(this.adapterObserver);
                this.observedAdapter = adapter;
            }
        } else {
            throw new IllegalStateException("already tracking another view");
        }
    }
}
