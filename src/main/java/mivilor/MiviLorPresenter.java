/*
 * Drives the social feed panel behind a toolbar button. show() builds a fresh MiviLorView,
 * registers key, lifecycle and network callbacks and calls loadInfoItems, which installs a loading
 * placeholder and launches a LoadItemsCoroutine. onItemsLoaded takes a list of feed items and
 * rebuilds the rows, their relative date labels, the per-source filter entries, the initial
 * selection and the analytics screen from it. It then pushes the rows to the view through
 * updateAdapter, which may splice in advert rows. Row, filter, network and video callbacks update
 * the shared fields items, itemFilters, selectedFilter, pendingItem, videoActive and state. hide()
 * undoes show() and clears the loaded data, and button and infoItemData must be assigned before
 * either call.
 */
package mivilor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsTarget;
import app.di2.CommonUtilsKt;
import app.di3.SchedulerProvider;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.KeysHandler;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.MochaKeysHandler;
import app.ime.bridge.ToolbarItem;
import app.ime.bridge.ViewsHandler;
import app.keyboard.session.AnalyticsEventSink;
import app.links.CoroutineLaunchKt;
import app.links.LinkOpener;
import app.links.Preferences;
import app.links.TimeContext;
import app.network2.ConfigRepository;
import app.network2.NetworkMonitor;
import app.search.InvokeConsumer;

import javax.inject.Provider;
import kotlin.Lazy;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.adverts.MiviLorListAdvert;
import emoji.EmojiCache;
import app.network2.NetworkNotAvailable;
import fj.ItemType;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.Months;
import org.joda.time.Years;
import org.joda.time.base.BaseSingleFieldPeriod;
import events.ScreenViewEventKt;
import video.TwitchController;
import video.VideoPlayer;
import video.YoutubeController;

/**
 * Serves both as the contract MiviLorView calls back into and as a lifecycle listener, which is
 * registered only between show() and hide().
 */
public final class MiviLorPresenter implements MiviLorContract, LifecycleListener {

    public final Context context;
    public final EmojiCache errorPresenter;
    public final Preferences schedulers;
    /**
     * Null until show() and again after hide(); each view update checks it first, so work that
     * finishes while the panel is hidden touches no view.
     */
    public MiviLorView view;
    public final Analytics analytics;
    /**
     * The last screen that onItemsLoaded reported; getAnalyticsScreen and getInfoScreen both
     * return it, and it is null before the first load.
     */
    public AnalyticsScreen currentScreen;
    public final Provider viewProvider;
    public final LinkOpener linkNavigator;
    public final KeysHandler keysHandler;
    public final ConfigRepository networkObserver;
    public final LifecycleOwner lifecycleOwner;
    public final ViewsHandler viewsHandler;
    public final CatalogSource editor;
    public final AnalyticsTarget keyboardAnalytics;
    public final TimeContext humanDateFormatter;
    public final Lazy<SharedPreferences> sharedPreferences;
    /**
     * Must be assigned before show(), hide() or onItemsLoaded runs; each of them throws
     * UninitializedPropertyAccessException while it is null.
     */
    public ToolbarItem button;
    /**
     * Replaced on every show() and disposed in hide(), so network subscriptions live only while
     * the panel is shown.
     */
    public CompositeDisposable compositeDisposable;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    /**
     * Must be set before show(), which hands it to the new view and to that view's MiviLorAdapter.
     */
    public MiviLorInfo infoItemData;
    /**
     * Whether the list shows its info header; onItemsLoaded sets it on each load from a count
     * stored in shared preferences, and the info card's close action can change it.
     */
    public boolean showInfoItem;
    /**
     * Every row of the last load in feed order; null until a load finishes and again after hide().
     */
    public ArrayList items;
    /**
     * Maps each row to the shared FilterViewItem of its source. Rows without a source are left out
     * of the map, so they appear only under All.
     */
    public LinkedHashMap itemFilters;
    public FilterViewItem selectedFilter;
    /**
     * True only when more than one filter entry is visible. It decides whether the filter row is
     * installed, whether rows show a type icon and, with All, whether the header shows.
     */
    public boolean hasFilters;
    /**
     * None at first and after hide(), Loading from loadInfoItems on; onNetworkState reloads only
     * from Failed.
     */
    public LoadState state;
    /**
     * The row whose video onPlayClick requested; back in landscape clears it, and so does hide().
     */
    public MiviLorItem pendingItem;
    /**
     * True while the player's view sits in the full-screen container; the back key first leaves
     * this mode.
     */
    public boolean videoActive;
    public MiviLorRepository dependencies;

    public MiviLorPresenter(
            EmojiCache errorPresenter,
            Preferences schedulers,
            Provider viewProvider,
            LinkOpener linkNavigator,
            ConfigRepository networkObserver,
            LifecycleOwner lifecycleOwner,
            ViewsHandler viewsHandler,
            TimeContext humanDateFormatter,
            Context context,
            KeysHandler keysHandler,
            KeyboardNavigator navigator,
            Analytics analytics,
            CatalogSource editor,
            AnalyticsTarget keyboardAnalytics
    ) {
        Intrinsics.checkNotNullParameter(errorPresenter, "errorPresenter");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(viewProvider, "viewProvider");
        Intrinsics.checkNotNullParameter(linkNavigator, "linkNavigator");
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(humanDateFormatter, "humanDateFormatter");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(keysHandler, "keysHandler");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(editor, "editor");
        Intrinsics.checkNotNullParameter(keyboardAnalytics, "keyboardAnalytics");
        this.errorPresenter = errorPresenter;
        this.schedulers = schedulers;
        this.viewProvider = viewProvider;
        this.linkNavigator = linkNavigator;
        this.networkObserver = networkObserver;
        this.lifecycleOwner = lifecycleOwner;
        this.viewsHandler = viewsHandler;
        this.humanDateFormatter = humanDateFormatter;
        this.context = context;
        this.keysHandler = keysHandler;
        this.analytics = analytics;
        this.editor = editor;
        this.keyboardAnalytics = keyboardAnalytics;
        // No load has run yet, so a network change cannot trigger a reload before the first
        // failure.
        state = LoadState.None;
        // The preferences are fetched through SocialHubPrefs only when first read, which happens
        // in onItemsLoaded.
        this.sharedPreferences = kotlin.LazyKt.lazy(new SocialHubPrefs(this));
        // A main-dispatcher scope shared by every load; hide() cancels only its children, so the
        // scope stays usable for the next show().
        this.coroutineScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }

    /**
     * Rebuilds all list, filter and analytics state from the given feed in one pass. Every element
     * must be a FeedItem.
     */
    public static final void onItemsLoaded(MiviLorPresenter presenter, List items) {
        presenter.getClass();
        Map sources = new LinkedHashMap();
        ArrayList socialItems = new ArrayList();
        LinkedHashMap itemFilters = new LinkedHashMap();
        // Each item yields exactly one row. Any subtype other than the three handled below throws
        // NoWhenBranchMatchedException, which ends the update before any presenter field is
        // written.
        for (FeedItem feedItem : (List<? extends FeedItem>) items) {
            String item;
            String text = feedItem.rawDate;
            TimeContext timeContext = presenter.humanDateFormatter;
            timeContext.getClass();
            Intrinsics.checkNotNullParameter(text, "rawDate");
            // i holds the first ordinal compared in the source mapping below.
            int i = 3;
            // The formatter is built afresh for every item and parses ISO-style timestamps with
            // milliseconds and a zone offset, using English locale data.
            org.joda.time.format.DateTimeFormatter dateTimeFormatterWithLocale = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Locale locale = Locale.ENGLISH;
            Locale formatterLocale = dateTimeFormatterWithLocale.getLocale();
            // Rebuild the formatter with the English locale unless it already uses it
            if (locale != formatterLocale && (locale == null || !locale.equals(formatterLocale))) {
                dateTimeFormatterWithLocale = dateTimeFormatterWithLocale.withLocale(locale);
            }
            // The current time from the provider is the reference point. An unparsable date falls
            // back to it, so that item is labelled today.
            DateTime parsedTime = (DateTime) timeContext.dateTimeProvider.get();
            DateTime result;
            try {
                result = DateTime.parse(text, dateTimeFormatterWithLocale);
            } catch (Throwable th) {
                result = parsedTime;
            }
            Days daysBetween = Days.ZERO;
            // Each count is the number of whole periods from the item's time to now, and the first
            // rung that matches picks the label. Example: an item 3 days old gets the days plural
            // with 3; one 40 days old has one whole month and gets the single month string.
            Days timePeriod = Days.daysBetween(result, parsedTime);
            Months monthsBetween = Months.ZERO;
            Months timePeriod2 = Months.monthsBetween(result, parsedTime);
            Years yearsBetween = Years.ZERO;
            Years timePeriod3 = Years.yearsBetween(result, parsedTime);
            if (timePeriod.getDays() == 0) {
                String string = timeContext.appContext.getString(R.string.mocha_utils_date_today);
                Intrinsics.checkNotNull(string);
                item = string;
            } else if (timePeriod.getDays() == 1) {
                String string2 = timeContext.appContext.getString(R.string.mocha_utils_date_yesterday);
                Intrinsics.checkNotNull(string2);
                item = string2;
            } else if (timePeriod2.getMonths() == 0) {
                String quantityString = timeContext.appContext.getResources().getQuantityString(R.plurals.mocha_utils_date_days, timePeriod.getDays(), Integer.valueOf(timePeriod.getDays()));
                Intrinsics.checkNotNull(quantityString);
                item = quantityString;
            } else if (timePeriod2.getMonths() == 1) {
                String string3 = timeContext.appContext.getString(R.string.mocha_utils_date_month);
                Intrinsics.checkNotNull(string3);
                item = string3;
            } else if (timePeriod2.getMonths() < 12) {
                String quantityString2 = timeContext.appContext.getResources().getQuantityString(R.plurals.mocha_utils_date_months, timePeriod2.getMonths(), Integer.valueOf(timePeriod2.getMonths()));
                Intrinsics.checkNotNull(quantityString2);
                item = quantityString2;
            } else if (timePeriod3.getYears() == 1) {
                String string4 = timeContext.appContext.getString(R.string.mocha_utils_date_year);
                Intrinsics.checkNotNull(string4);
                item = string4;
            } else {
                String quantityString3 = timeContext.appContext.getResources().getQuantityString(R.plurals.mocha_utils_date_years, timePeriod3.getYears(), Integer.valueOf(timePeriod3.getYears()));
                Intrinsics.checkNotNull(quantityString3);
                item = quantityString3;
            }
            MiviLorItem miviLorItem;
            SocialSource source;
            // Sourced items map by ItemType ordinal: 3 to Twitter, 4 to Facebook, 5 to Instagram,
            // 6 to RSS and 7 to TikTok. Any other ordinal keeps the row but gives it no filter.
            if (feedItem instanceof SourcedItem) {
                ItemType itemType = ((SourcedItem) feedItem).source;
                int iOrdinal = itemType.ordinal();
                if (iOrdinal != i) {
                    if (iOrdinal != 4) {
                        if (iOrdinal != 5) {
                            int iOrdinal2 = 6;
                            if (iOrdinal != iOrdinal2) {
                                iOrdinal2 = 7;
                                if (iOrdinal != iOrdinal2) {
                                    source = null;
                                } else {
                                    source = SocialSource.TIKTOK;
                                }
                            } else {
                                source = SocialSource.RSS;
                            }
                        } else {
                            source = SocialSource.INSTAGRAM;
                        }
                    } else {
                        source = SocialSource.FACEBOOK;
                    }
                } else {
                    source = SocialSource.TWITTER;
                }
                miviLorItem = new MiviLorItem(itemType, feedItem.text, feedItem.author, feedItem.link, item, null);
            } else if (feedItem instanceof YouTubeItem) {
                source = SocialSource.YOUTUBE;
                ItemType itemType2 = ItemType.YOUTUBE;
                CharSequence title;
                // From API 24 fromHtml needs a flags argument, and the one-argument form is used
                // below that; either way the markup is flattened to plain text for the title.
                if (Build.VERSION.SDK_INT >= 24) {
                    title = Html.fromHtml(feedItem.text, 0);
                } else {
                    title = Html.fromHtml(feedItem.text);
                }
                String string5 = title.toString();
                String str = feedItem.author;
                String str2 = feedItem.link;
                YouTubeItem youTubeItem = (YouTubeItem) feedItem;
                String str3 = youTubeItem.videoId;
                miviLorItem = new MiviLorItem(itemType2, string5, str, str2, item, str3);
            } else if (feedItem instanceof PlainItem) {
                source = SocialSource.TWITCH;
                ItemType itemType3 = ItemType.TWITCH;
                String str4 = feedItem.text;
                String str5 = feedItem.author;
                String str6 = feedItem.link;
                miviLorItem = new MiviLorItem(itemType3, str4, str5, str6, item, null);
            } else {
                // Reached for a FeedItem that is neither sourced, YouTube nor plain.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            socialItems.add(miviLorItem);
            // All rows of one source reuse a single FilterViewItem, which lets onFilterSelected
            // match rows by that instance.
            if (source != null) {
                FilterViewItem filterViewItem = (FilterViewItem) sources.get(source);
                if (filterViewItem == null) {
                    filterViewItem = new FilterViewItem(source);
                    sources.put(source, filterViewItem);
                }
                itemFilters.put(miviLorItem, filterViewItem);
            }
        }
        // Re-keys the distinct filter entries by their SocialSource; the map's initial capacity
        // never falls below 16.
        Iterable filterValues = (Iterable) itemFilters.values();
        int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(filterValues, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map byFilter = new LinkedHashMap(capacity);
        for (Object value : filterValues) {
            byFilter.put(((FilterViewItem) value).filter, value);
        }
        Map filters = kotlin.collections.MapsKt.toMutableMap(byFilter);
        // All is added for two or more sources and also when no row had a source. Example: Twitter
        // and YouTube rows give Twitter, YouTube and All; only Twitter rows give Twitter alone; an
        // empty feed gives All alone.
        if (filters.size() > 1 || filters.isEmpty()) {
            SocialSource socialSource = SocialSource.ALL;
            filters.put(socialSource, new FilterViewItem(socialSource));
        }
        MiviLorFilters.INSTANCE.getClass();
        ArrayList sources2 = new ArrayList();
        // Visible filters follow the fixed order in MiviLorFilters.sources. Sources absent from
        // that list are dropped.
        for (SocialSource socialSource : (Iterable<SocialSource>) MiviLorFilters.sources) {
            FilterViewItem filterViewItem = (FilterViewItem) filters.get(socialSource);
            if (filterViewItem != null) {
                sources2.add(filterViewItem);
            }
        }
        // The new rows and mapping replace any from a previous load in full.
        presenter.itemFilters = itemFilters;
        presenter.items = socialItems;
        // With a single visible entry there is nothing to choose between, so the filter row is not
        // installed.
        presenter.hasFilters = sources2.size() > 1;
        // The default selection is All when present, else the one source filter. The map is never
        // empty here, because All is added whenever it would be, so first() cannot fail.
        FilterViewItem filterViewItem2 = (FilterViewItem) filters.get(SocialSource.ALL);
        if (filterViewItem2 == null) {
            filterViewItem2 = (FilterViewItem) CollectionsKt.first((Iterable) filters.values());
        }
        // The previous selection is cleared before the new one is marked, so at most one entry
        // shows as selected.
        FilterViewItem filterViewItem3 = presenter.selectedFilter;
        if (filterViewItem3 != null) {
            filterViewItem3.selected = false;
            filterViewItem3.notifyChange(11);
        }
        if (filterViewItem2 != null) {
            filterViewItem2.selected = true;
            filterViewItem2.notifyChange(11);
        } else {
            filterViewItem2 = null;
        }
        presenter.selectedFilter = filterViewItem2;
        Lazy prefsLazy = presenter.sharedPreferences;
        // The info header shows on the first three loads. Example: a stored count of 2 shows it
        // and stores 3, and every later load then hides it; the count only grows on loads where
        // the header shows.
        int recentWithInf = ((SharedPreferences) prefsLazy.getValue()).getInt("info_item_show_count", 0);
        boolean showInfoItem = recentWithInf < 3;
        presenter.showInfoItem = showInfoItem;
        if (showInfoItem) {
            ((SharedPreferences) prefsLazy.getValue()).edit().putInt("info_item_show_count", recentWithInf + 1).apply();
        }
        FilterViewItem selectedFilter = presenter.selectedFilter;
        if (selectedFilter != null) {
            // The first render always uses the full row list, which matches a default of All or a
            // single source.
            presenter.updateAdapter(selectedFilter, socialItems);
        }
        MiviLorView view = presenter.view;
        // The filter row gets a new FilterAdapter over the ordered visible entries and becomes the
        // bar's context view; without filters this step is skipped.
        if (view != null && presenter.hasFilters) {
            Lazy filtersList = view.recyclerLazy;
            RecyclerView filtersView = (RecyclerView) filtersList.getValue();
            MiviLorContract viewPresenter = view.presenter;
            if (viewPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            EventReference filterSelected = new EventReference(viewPresenter, 2);
            MiviLorDependencies viewDependencies = view.dependencies;
            viewDependencies.getClass();
            filtersView.setAdapter(new FilterAdapter(viewDependencies.context, viewDependencies.abcBarStyles, viewDependencies.styles, sources2, filterSelected, viewDependencies.filtersAdapterBindingComponent));
            view.binding.abcBar.setContextView((RecyclerView) filtersList.getValue());
        }
        FilterViewItem filterViewItem4 = presenter.selectedFilter;
        SocialSource source2 = filterViewItem4 != null ? filterViewItem4.filter : null;
        ToolbarItem button = presenter.button;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("button");
            throw null;
        }
        MiviLorScreen miviLorScreen;
        if (button instanceof MiviLorScreen) {
            miviLorScreen = (MiviLorScreen) button;
        } else {
            miviLorScreen = null;
        }
        if (miviLorScreen != null) {
            // A screen with exactly one configured source is reported under that type's lower-case
            // name. Otherwise it is reported as social_hub with the selected filter's analytics
            // name, or with social_hub again when nothing is selected.
            Set sources3 = miviLorScreen.sources;
            AnalyticsScreen screen;
            if (sources3.size() == 1) {
                String lowerCase = ((ItemType) CollectionsKt.first((Iterable) sources3)).name().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                screen = new AnalyticsScreen(lowerCase, null);
            } else {
                String str7 = "social_hub";
                if (source2 != null) {
                    str7 = source2.toAnalyticsName();
                }
                screen = new AnalyticsScreen("social_hub", str7);
            }
            AnalyticsEvent event = ScreenViewEventKt.screenViewEvent(screen, null);
            ((AnalyticsEventSink) presenter.analytics).send(event, false);
            presenter.currentScreen = screen;
        }
    }

    /**
     * Body of the key callback: returns true only for back while a video is active, taking that
     * key over; every other key or state returns false.
     */
    public static final boolean onKeyPressed(MiviLorPresenter presenter, int i) {
        // Key code 4 is the back key
        if (i == 4) {
            if (presenter.videoActive) {
                // In landscape, back ends the video entirely and shows the list again. In portrait
                // it only leaves the active mode and reattaches the video, keeping pendingItem.
                if (!CommonUtilsKt.isPortrait(presenter.context)) {
                    presenter.pendingItem = null;
                    presenter.videoActive = false;
                    MiviLorView view = presenter.view;
                    if (view != null) {
                        view.showContent(presenter.hasFilters);
                    }
                } else {
                    presenter.videoActive = false;
                    MiviLorView view2 = presenter.view;
                    if (view2 != null) {
                        view2.attachVideo();
                    }
                }
                return true;
            }
        } else {
            presenter.getClass();
        }
        return false;
    }

    @Override
    public final AnalyticsScreen getAnalyticsScreen() {
        return this.currentScreen;
    }

    @Override
    public final void show() {
        // The order matters: callbacks and the disposable container exist before the view is
        // built, the view is stored before loadInfoItems so the loading placeholder is installed,
        // and the network subscription goes into the new container last.
        ItemActionReference keyCallback = new ItemActionReference(this, 0);
        MochaKeysHandler mochaKeysHandler = (MochaKeysHandler) keysHandler;
        mochaKeysHandler.getClass();
        mochaKeysHandler.ime.getKeyPressedCallbacks().add((kotlin.jvm.functions.Function2) keyCallback);
        ((LifecycleOwnerImpl) lifecycleOwner).addLifecycleListener(this);
        ToolbarItem toolbarItem = this.button;
        if (toolbarItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("button");
            throw null;
        }
        toolbarItem.setVisible(true);
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        this.compositeDisposable = compositeDisposable;
        Provider provider = this.viewProvider;
        // Each show() gets a fresh view from the provider, never the one from an earlier show.
        MiviLorView miviLorView = (MiviLorView) provider.get();
        MiviLorInfo miviLorInfo = this.infoItemData;
        if (miviLorInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoItemData");
            throw null;
        }
        miviLorView.getClass();
        miviLorView.infoItemData = miviLorInfo;
        miviLorView.presenter = this;
        EventReference twitchCallback = new EventReference(this, 3);
        TwitchController twitchController = miviLorView.twitchController;
        twitchController.getClass();
        twitchController.onAction = twitchCallback;
        EventReference youtubeCallback = new EventReference(this, 4);
        YoutubeController youtubeController = miviLorView.youtubeController;
        youtubeController.getClass();
        youtubeController.onAction = youtubeCallback;
        MiviLorStyles styles = miviLorView.styles;
        ItemActionReference firstItemAction = new ItemActionReference(this, 2);
        ItemActionReference secondItemAction = new ItemActionReference(this, 3);
        ItemActionReference thirdItemAction = new ItemActionReference(this, 4);
        InfoCardDismissAction infoItemClosed = new InfoCardDismissAction(this);
        MiviLorInfo viewInfoItemData = miviLorView.infoItemData;
        if (viewInfoItemData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoItemData");
            throw null;
        }
        // The row adapter is built once per view here; updateAdapter later only swaps its items
        // and flags.
        miviLorView.listener = new MiviLorAdapter(styles, firstItemAction, secondItemAction, thirdItemAction, infoItemClosed, viewInfoItemData);
        ((LifecycleOwnerImpl) miviLorView.lifecycleOwner).addLifecycleListener(miviLorView.lifecycleObserver);
        this.view = miviLorView;
        loadInfoItems();
        // Network changes reach this presenter on the main scheduler through an EventReference,
        // and stream errors go to errorPresenter.
        Observable observableObserveOn = ((NetworkMonitor) this.networkObserver).observeChanges().observeOn(((SchedulerProvider) this.schedulers).getMainScheduler());
        EventReference eventReference = new EventReference(this, 0);
        InvokeConsumer invokeConsumer = new InvokeConsumer(10, eventReference);
        EmojiCache emojiCache = this.errorPresenter;
        Disposable disposableSubscribe = observableObserveOn.subscribe(invokeConsumer, new InvokeConsumer(11, new EventReference(emojiCache, 1)));
        CompositeDisposable compositeDisposable2 = this.compositeDisposable;
        if (compositeDisposable2 != null) {
            compositeDisposable2.add(disposableSubscribe);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
            throw null;
        }
    }

    @Override
    public final void hide() {
        // Tears down what show() set up: the key callback, the lifecycle listener, the button, the
        // view's content and its observer, then the subscriptions and the loaded state. If show()
        // never ran, it throws at the disposable check after those first steps.
        ItemActionReference keyCallback = new ItemActionReference(this, 1);
        MochaKeysHandler mochaKeysHandler = (MochaKeysHandler) keysHandler;
        mochaKeysHandler.getClass();
        mochaKeysHandler.ime.getKeyPressedCallbacks().remove(keyCallback);
        ((LifecycleOwnerImpl) lifecycleOwner).removeLifecycleListener(this);
        ToolbarItem toolbarItem = this.button;
        if (toolbarItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("button");
            throw null;
        }
        toolbarItem.setVisible(false);
        MiviLorView miviLorView = this.view;
        if (miviLorView != null) {
            // The video is stopped before the view's keyboard content and full-screen content are
            // removed.
            miviLorView.stopVideo();
            KeyboardViewManager keyboardViewManager = (KeyboardViewManager) miviLorView.viewsHandler;
            keyboardViewManager.removeKeyboardContent();
            keyboardViewManager.removeFullScreenView();
            ((LifecycleOwnerImpl) miviLorView.lifecycleOwner).removeLifecycleListener(miviLorView.lifecycleObserver);
        }
        this.view = null;
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            ((KeyboardViewManager) this.viewsHandler).removeKeyboardContent();
            this.state = LoadState.None;
            this.pendingItem = null;
            this.videoActive = false;
            this.itemFilters = null;
            this.items = null;
            // Cancelling only the children stops a running load without cancelling the scope
            // itself, so a later show() can launch again.
            kotlinx.coroutines.JobKt.cancelChildren(this.coroutineScope.getCoroutineContext(), null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        throw null;
    }

    public final void loadInfoItems() {
        // Filters are hidden until the next onItemsLoaded decides on them again.
        this.hasFilters = false;
        this.state = LoadState.Loading;
        MiviLorView view = this.view;
        if (view != null) {
            // The error group is set to GONE, content shows without filters, and a ContentAdapter
            // placeholder fills the list until updateAdapter replaces it.
            view.binding.errorGroup.setVisibility(8);
            view.showContent(false);
            ContentAdapter adapter = new ContentAdapter(view.styles);
            view.binding.list.setAdapter(adapter);
        }
        // Even without a view, the state is reset and the load still launches on the main scope.
        CoroutineLaunchKt.launch(this.coroutineScope, null, new LoadItemsCoroutine(this, null), 3);
    }

    public final void updateAdapter(FilterViewItem filter, List items) {
        // Treated as All only when the All filter is both the one passed in and marked selected.
        boolean all = filter.filter == SocialSource.ALL && filter.selected;
        MiviLorListAdvert advert = MochaSdk.Adverts().getMiviLorListAdvert();
        List itemsToRender = items;
        if (advert != null) {
            Integer placementStart = advert.getPlacementStart();
            int iIntValue = placementStart != null ? placementStart.intValue() : 0;
            Integer placementStep = advert.getPlacementStep();
            int iIntValue2 = placementStep != null ? placementStep.intValue() : 0;
            // Adverts are inserted only when the SDK supplies an advert config with a positive
            // start or step; with both zero or absent, the rows pass through unchanged.
            if (iIntValue > 0 || iIntValue2 > 0) {
                ArrayList miviLorItems = new ArrayList();
                // i counts positions in the output list, adverts included. Example: start 2 and
                // step 3 over rows A to H give A B ad C D E ad F G H, with adverts at positions 2
                // and 6. A start at or beyond the row count adds no advert, and none is ever
                // appended after the last row.
                int i = 0;
                for (Object item : items) {
                    // An advert goes at the start position and then after every step items
                    if (i == iIntValue || (iIntValue2 > 0 && i > iIntValue && (i - iIntValue) % (iIntValue2 + 1) == 0)) {
                        // Advert rows carry empty text and a null link, so a click on one opens
                        // nothing.
                        miviLorItems.add(new MiviLorItem(ItemType.ADVERT, "", "", null, "", null));
                        i++;
                    }
                    miviLorItems.add(item);
                    i++;
                }
                itemsToRender = miviLorItems;
            }
        }
        MiviLorView view = this.view;
        if (view != null) {
            boolean hasFilters = this.hasFilters;
            boolean z = true;
            // The header shows only when the info item is enabled and either there is no filter
            // row or All is selected.
            boolean z2 = this.showInfoItem && (!hasFilters || all);
            RecyclerView list = view.binding.list;
            list.stopScroll();
            MiviLorAdapter miviLorAdapter = view.listener;
            if (miviLorAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            miviLorAdapter.showTypeIcon = hasFilters;
            miviLorAdapter.notifyDataSetChanged();
            miviLorAdapter.items = itemsToRender;
            miviLorAdapter.notifyDataSetChanged();
            if (!z2) {
                z = false;
            }
            miviLorAdapter.hasHeader = z;
            miviLorAdapter.notifyDataSetChanged();
            // Setting the adapter replaces the ContentAdapter placeholder that loadInfoItems
            // installed.
            list.setAdapter(miviLorAdapter);
        }
    }

    public final void pauseVideo() {
        // The flag is set even when no player view exists, so back will still be taken over once.
        this.videoActive = true;
        MiviLorView view = this.view;
        if (view != null) {
            VideoPlayer videoPlayer = view.videoPlayer;
            if (videoPlayer != null) {
                View videoView = videoPlayer.getVideoView();
                if (videoView != null) {
                    ViewParent parent = videoView.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) {
                        // A View can have only one parent, so it is detached before the
                        // full-screen container takes it.
                        viewGroup.removeView(videoView);
                    }
                    ((KeyboardViewManager) view.viewsHandler).showFullScreenView(videoView);
                    VideoPlayer videoPlayer2 = view.videoPlayer;
                    if (videoPlayer2 != null) {
                        videoPlayer2.setFullscreen(false);
                    }
                }
            }
        }
    }

    @Override
    public final void onWindowHidden() {
        // When the window hides, only a pending video in landscape moves to full screen; a video
        // already active is left as it is.
        if (this.videoActive) {
            return;
        }
        if (this.pendingItem != null && !CommonUtilsKt.isPortrait(this.context)) {
            pauseVideo();
        }
    }

    /**
     * These callbacks are required by the implemented interfaces and take no action here.
     */
    @Override
    public final void onKeyboardChanged() {
    }

    @Override
    public final void onNetworkChanged() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    // The actions of the list's rows, the filter row, the network and the video players, which
    // ItemActionReference and EventReference hand on.

    /** Opens a row's link. */
    public final void onItemClick(MiviLorItem item) {
        // Rows without a link, such as advert rows, do nothing.
        String link = item.link;
        if (link != null) {
            linkNavigator.openLink(link, false);
        }
    }

    /** Shares a row's link through the system chooser. */
    public final void onShareClick(MiviLorItem item) {
        String link = item.link;
        if (link != null) {
            linkNavigator.shareLink(link, null);
        }
    }

    /** A YouTube or Twitch row's play button: the row becomes the pending video and its page opens. */
    public final void onPlayClick(MiviLorItem item) {
        // pendingItem is set before the page opens, so later window-hide and player events know a
        // video is wanted.
        this.pendingItem = item;
        onItemClick(item);
    }

    /**
     * Selects a filter of the filter row and shows the rows of its source; All shows every row.
     * Nothing happens before the feed has loaded.
     */
    public final void onFilterSelected(FilterViewItem filter) {
        ArrayList allItems = this.items;
        LinkedHashMap filters = this.itemFilters;
        // Both are null before the first load and after hide(), so a tap on a filter then changes
        // nothing.
        if (allItems == null || filters == null) {
            return;
        }
        FilterViewItem previous = this.selectedFilter;
        if (previous != null) {
            previous.selected = false;
            previous.notifyChange(11);
        }
        filter.selected = true;
        filter.notifyChange(11);
        this.selectedFilter = filter;
        List shown;
        if (filter.filter == SocialSource.ALL) {
            shown = allItems;
        } else {
            shown = new ArrayList();
            for (Object item : allItems) {
                // Rows match by their shared per-source FilterViewItem; rows without a source
                // never match a single-source filter.
                if (filter.equals(filters.get(item))) {
                    shown.add(item);
                }
            }
        }
        updateAdapter(filter, shown);
    }

    /** A failed load is tried again when the network comes back. */
    public final void onNetworkState(Object networkState) {
        // Any state other than NetworkNotAvailable counts as online again. Only a Failed load is
        // retried; None, Loading and loaded states are left alone.
        if (!(networkState instanceof NetworkNotAvailable) && this.state == LoadState.Failed) {
            reload();
        }
    }

    /** An event of the embedded player while a video is pending moves the video to full screen. */
    public final void onVideoEvent(Object event) {
        // Only the first such event after a play request moves the video; while it is active,
        // further events are ignored.
        if (this.pendingItem != null && !this.videoActive) {
            pauseVideo();
        }
    }

    /** Loads the feed again from the start. */
    public final void reload() {
        loadInfoItems();
    }

    // The names the info card's close action (InfoCardDismissAction) reads.

    public final FilterViewItem getFilterItem() {
        return this.selectedFilter;
    }

    public final AnalyticsScreen getInfoScreen() {
        return this.currentScreen;
    }

    public final boolean getShowInfoCard() {
        return this.showInfoItem;
    }

    public final void setShowInfoCard(boolean show) {
        this.showInfoItem = show;
    }

    // The add-filter message of the content screen (ContentClickListener): a pending filter item
    // with a link, whether its message shows, and whether the content then shows its filters.
    public MiviLorItem filterToBeAdded;
    public boolean showAddFilterMessage;
    public boolean firstTimeLoad;
}
