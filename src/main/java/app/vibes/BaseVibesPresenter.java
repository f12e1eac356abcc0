/*
 * Drives a vibe panel (sticker, GIF or wallpaper, per the subclass's getVibeType) on top of the
 * search panel presenter. onAttach resolves a VibeCapability from the current editor and may
 * subscribe to an update stream; sections, default sections and search results are built as Rx
 * Singles backed by coroutines on the default dispatcher. selectSection records the analytics
 * screen in currentSection and starts a refresh coroutine kept in sectionJob, which onDetach
 * cancels. buildSuggestions turns vibes into MediaItems using the capability's formats, and
 * saveItem downloads the chosen creative, hands the Uri on for insertion, then adds the item to
 * recents; both throw if onAttach never set a capability.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import kotlinx.coroutines.Dispatchers;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.browser.overlay.ViewRegistry;
import app.datastore.CallbackAdapter;
import app.di3.SchedulerProvider;
import emoji.EmojiCache;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.Toolbar2;
import app.ime.bridge.ViewsHandler;
import app.keyboard.session.AnalyticsEventSink;
import kotlin.coroutines.CoroutineContext;
import app.links.AppLog;
import app.links.Preferences;
import kotlinx.coroutines.Job;
import app.links.CoroutineLaunchKt;
import app.newsfeed.MappingFunction;
import javax.inject.Provider;
import app.search.InvokeConsumer;
import app.search.SearchPanelPresenter;
import app.pack.BaseItem;
import app.pack.DefaultItem;
import app.pack.NamedItem;
import app.analytics2.EventUtils;
import theme.BackgroundDrawableFactory;
import ui.VibeCapability;
import ui.VibesCapabilityResolver;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVibesPresenter extends SearchPanelPresenter {
    /**
     * Analytics screen of the section last chosen in selectSection; null until then, and while
     * null onItemSelected and the tap event in selectSection send nothing.
     */
    public AnalyticsScreen currentSection;
    public final Context editor3;
    public final CatalogSource editor4;
    public final Preferences schedulers3;
    /**
     * Refresh coroutine of the current section; selectSection cancels the previous one before
     * launching a new one, and onDetach cancels whatever is left.
     */
    public Job sectionJob;
    public final KeyboardNavigator navigator3;
    public final EmojiCache errorPresenter2;
    public final VibesCapabilityResolver vibesCapabilityResolver;
    public final VibeInsertionHandler sendVibe;
    public final Analytics analytics;
    public final NimbusFullscreenAdvert nimbusAdvert;
    /**
     * Set only by onAttach when the resolver returns a capability; buildSuggestions and saveItem
     * read it and throw while it is still unset.
     */
    public VibeCapability vibeCapability;
    /**
     * Fixed at 3 by the constructor; getMinQueryLength also returns this value.
     */
    public final int vibesPerRow;

    /**
     * Takes a Kotlin continuation, so subclasses implement it as a suspend function.
     */
    public abstract Object loadVibes(kotlin.coroutines.Continuation continuation);

    public abstract Vibe.Type getVibeType();

    /**
     * Null by default, which makes onAttach skip the update subscription entirely.
     */
    public Observable createVibesObservable() {
        return null;
    }

    public BaseVibesPresenter(
        kotlinx.coroutines.CoroutineDispatcher mainDispatcher,
        Context context,
        Toolbar2 toolbar,
        CatalogSource editor,
        LifecycleOwner lifecycleOwner,
        Preferences schedulers,
        KeyboardNavigator navigator,
        EmojiCache errorPresenter,
        ViewsHandler viewsHandler,
        VibesBaseView vibesButton,
        BackgroundDrawableFactory styles,
        VibesCapabilityResolver vibesCapabilityResolver,
        VibeInsertionHandler sendVibe,
        Provider viewProvider,
        Analytics analytics,
        ViewRegistry browserPopupLifecycleOwner,
        NimbusFullscreenAdvert nimbusFullscreenAdvert
    ) {
        super(mainDispatcher, context, toolbar, editor, lifecycleOwner, schedulers, navigator, errorPresenter, viewsHandler, vibesButton, styles, viewProvider, browserPopupLifecycleOwner);
        this.editor3 = context;
        this.editor4 = editor;
        this.schedulers3 = schedulers;
        this.navigator3 = navigator;
        this.errorPresenter2 = errorPresenter;
        this.vibesCapabilityResolver = vibesCapabilityResolver;
        this.sendVibe = sendVibe;
        this.analytics = analytics;
        this.nimbusAdvert = nimbusFullscreenAdvert;
        this.vibesPerRow = 3;
    }

    @Override
    public final AnalyticsScreen getAnalyticsScreen() {
        return this.currentSection;
    }

    // In attach
    @Override
    public void onAttach() {
        super.onAttach();
        // The current input field's EditorInfo decides which formats the resolver allows; a null
        // capability shows an error and clears the navigator instead of subscribing.
        EditorInfo editorInfo = ((InputHandler) this.editor4).getIme().getCurrentInputEditorInfo();
        VibeCapability vibeCapability = this.vibesCapabilityResolver.resolve(editorInfo);
        if (vibeCapability != null) {
            this.vibeCapability = vibeCapability;
            Observable subscribeOn = createVibesObservable();
            if (subscribeOn != null) {
                Preferences schedulers = this.schedulers3;
                // Emissions are delivered on the main scheduler while the subscription itself runs
                // on the IO scheduler; the Disposable is added to the presenter's disposables so
                // it is released with them.
                subscribeOn = subscribeOn.observeOn(((SchedulerProvider) schedulers).getMainScheduler());
                subscribeOn = subscribeOn.subscribeOn(((SchedulerProvider) schedulers).getIoScheduler());
                CallbackAdapter onNext = new CallbackAdapter(this, 22);
                VibesFunctionReference onError = new VibesFunctionReference((Object) AppLog.logger, 0);
                Disposable subscription = subscribeOn.subscribe(new InvokeConsumer(2, onNext), new InvokeConsumer(3, onError));
                this.getDisposables().add(subscription);
            }
        } else {
            Error error = new Error("VibeCapability cannot be null");
            this.errorPresenter2.showError(error);
            ((ScreenNavigator) this.navigator3).clear();
        }
    }

    // In detach
    @Override
    public void onDetach() {
        // Stops the refresh started by selectSection before the parent's detach runs.
        if (this.sectionJob != null) {
            Job job = this.sectionJob;
            job.cancel(null);
        }
        super.onDetach();
    }

    @Override
    public final void onItemSelected(Object o) {
        VibeItem viewItem = (VibeItem) o;
        super.onItemSelected(viewItem);
        // Taps are logged only after a section has been chosen; the event carries the vibe's
        // analytics ID, the item's description and its index.
        AnalyticsScreen currentSection = this.currentSection;
        if (currentSection != null) {
            String analyticsID = viewItem.getVibe().getAnalyticsID();
            int index = viewItem.getIndex();
            AnalyticsEvent event = EventUtils.buildButtonTappedEvent(analyticsID, currentSection, viewItem.getDescription(), index);
            ((AnalyticsEventSink) this.analytics).send(event, false);
        }
    }

    @Override
    public final Single loadDefaultSections() {
        // Dispatchers.Default combined with itself is still only that dispatcher and holds no Job,
        // so the check below passes and rxSingle runs RecentGifsCheck on the default pool once per
        // subscription.
        CoroutineContext dispatcher = Dispatchers.getDefault();
        RecentGifsCheck localResult = new RecentGifsCheck(this, null);
        CoroutineContext context = dispatcher.plus(Dispatchers.getDefault());
        // Rx owns the lifecycle, so the context must not carry a Job
        if (context.get(Job.Key) != null) {
            String message = "Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had "
                    + context;
            throw new IllegalArgumentException(message.toString());
        }
        return kotlinx.coroutines.rx2.RxSingleKt.rxSingle(context, localResult);
    }

    @Override
    public final Single loadSections() {
        CoroutineContext dispatcher = Dispatchers.getDefault();
        // Same pattern as loadDefaultSections, but the Single runs BuildVibeList.
        BuildVibeList coroutine = new BuildVibeList(this, null);
        CoroutineContext context = dispatcher.plus(Dispatchers.getDefault());
        if (context.get(Job.Key) != null) {
            String message = "Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had "
                    + context;
            throw new IllegalArgumentException(message.toString());
        }
        return kotlinx.coroutines.rx2.RxSingleKt.rxSingle(context, coroutine);
    }

    @Override
    public final int getMinQueryLength() {
        // The minimum query length is the same fixed value as vibesPerRow, 3.
        return this.vibesPerRow;
    }

    @Override
    public final void clearResults() {
        // This load is not stored in sectionJob, so selectSection and onDetach do not cancel it.
        LoadVibeSections coroutine = new LoadVibeSections(this, null);
        CoroutineLaunchKt.launch(this.scope, null, coroutine, 3);
    }

    @Override
    public ArrayList buildSuggestions(int i, List vibes) {
        ArrayList list = new ArrayList<>();
        int index = 0;
        for (Object o : vibes) {
            // The counter advances for every vibe, skipped ones included, so items keep their
            // original positions: with i = 10, if the second vibe has no usable creative, the
            // third still gets index 12.
            int nextIndex = index + 1;
            MediaItem vibeItem = null;
            Vibe vibe = (Vibe) o;
            VibeCapability vibeCapability = this.vibeCapability;
            if (vibeCapability == null) {
                // Reached only if onAttach never resolved a capability.
                Intrinsics.throwUninitializedPropertyAccessException("vibeCapability");
                throw null;
            }
            // Prefer a creative in a primary format, falling back to a secondary one
            List<Vibe.Creative> creatives = vibe.getCreatives();
            // A creative in a secondary type is used only when none of the primary types match;
            // with neither, the vibe produces no item.
            Vibe.Creative creative = VibeCapability.findCreative(vibeCapability.primaryTypes, creatives);
            if (creative == null) {
                creative = VibeCapability.findCreative(vibeCapability.secondaryTypes, creatives);
            }
            if (creative != null) {
                // The aspect ratio is width over height as a float, e.g. a 480×270 creative gives
                // about 1.78; the creative is passed twice to the item.
                vibeItem = new MediaItem(vibe.getThumbnail(), (float) creative.getWidth() / creative.getHeight(), vibe, creative,
                        index + i, creative);
            }
            if (vibeItem != null) {
                list.add(vibeItem);
            }
            index = nextIndex;
        }
        return list;
    }

    @Override
    public final void refreshSearch() {
        super.refreshSearch();
        // Show the fullscreen ad with the advert's configured probability
        if (kotlin.random.RandomKt.Random(System.currentTimeMillis()).nextFloat() <= this.nimbusAdvert.getProbability()) {
            Vibe.Type vibeType = this.getVibeType();
            Context context = this.editor3;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(vibeType, "screenType");
            Intent intent = new Intent().setClassName(context, "com.qualeren.keyboard.framework.ads.NimbusFullscreenAdActivity");
            // The activity receives the vibe type as its ordinal, so reordering Vibe.Type changes
            // the number it sees.
            intent.putExtra("com.qualeren.keyboard.framework.ads.EXTRA_SCREEN_TYPE", vibeType.ordinal());
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }

    @Override
    public Single createSearchSource(CharSequence text) {
        // Each subscription runs SearchVibesCoroutine for the given text on the default
        // dispatcher.
        Intrinsics.checkNotNullParameter(text, "text");
        SearchVibesCoroutine coroutine = new SearchVibesCoroutine(this, text, null);
        CoroutineContext context = Dispatchers.getDefault();
        if (context.get(Job.Key) != null) {
            String message = "Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had "
                    + context;
            throw new IllegalArgumentException(message.toString());
        }
        return kotlinx.coroutines.rx2.RxSingleKt.rxSingle(context, coroutine);
    }

    @Override
    public final Completable saveItem(Object o) {
        // Nothing runs until the Completable is subscribed: the creative in the item's format is
        // downloaded to a Uri, VibeUriHandler works with that Uri, and only when that completes is
        // the item added to recents, so a failed download or insertion skips the recents step.
        VibeItem vibeView = (VibeItem) o;
        Intrinsics.checkNotNullParameter(vibeView, "vibeView");

        Vibe.Type vibeType = this.getVibeType();
        VibeCapability vibeCapability = this.vibeCapability;
        if (vibeCapability == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vibeCapability");
            throw null;
        }

        VibeInsertionHandler insertion = this.sendVibe;
        insertion.getClass();
        Intrinsics.checkNotNullParameter(vibeType, "vibeType");
        Vibe.Creative format = vibeView.getFormat();

        ContextHolder downloader = insertion.downloadVibe;
        downloader.getClass();
        Intrinsics.checkNotNullParameter(format, "format");
        // The download is wrapped in Single.create, so it starts anew on each subscription.
        Single vibeUri = Single.create(new CreativeDownloadOnSubscribe(downloader, format));
        Intrinsics.checkNotNullExpressionValue(vibeUri, "create(...)");

        VibeUriHandler block = new VibeUriHandler(insertion, vibeType, vibeCapability, vibeView);
        Completable completable = vibeUri.flatMapCompletable(new MappingFunction(4, block));

        RecentAddCoroutine recentAdd = new RecentAddCoroutine(vibeView, null);
        CoroutineContext context = Dispatchers.getDefault();
        if (context.get(Job.Key) != null) {
            String message = "Completable context cannot contain job in it. Its lifecycle should be managed via Disposable handle. Had "
                    + context;
            throw new IllegalArgumentException(message.toString());
        }
        // andThen starts RecentAddCoroutine only after the insertion Completable finishes without
        // error.
        Completable result = completable.andThen(kotlinx.coroutines.rx2.RxCompletableKt.rxCompletable(context, recentAdd));
        Intrinsics.checkNotNullExpressionValue(result, "andThen(...)");
        return result;
    }

    @Override
    public final void selectSection(BaseItem section, Integer i, boolean bl) {
        Intrinsics.checkNotNullParameter(section, "section");
        super.selectSection(section, i, bl);
        AnalyticsScreen screenType;
        Vibe.Type vibeType = this.getVibeType();
        // Any vibe type outside these three throws, so a new Vibe.Type needs its own pack screen
        // here.
        switch (vibeType) {
            case STICKER:
                screenType = AnalyticsScreen.STICKER_PACK;
                break;
            case GIF:
                screenType = AnalyticsScreen.GIF_PACK;
                break;
            case WALLPAPER:
                screenType = AnalyticsScreen.WALLPAPER_PACK;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        String name;
        // Named sections report their own name and the default section reports "recent"; any other
        // BaseItem type is rejected with IllegalArgumentException.
        if (section instanceof NamedItem) {
            name = ((NamedItem) section).name;
        } else {
            if (!(section instanceof DefaultItem)) {
                throw new IllegalArgumentException();
            }
            name = "recent";
        }
        AnalyticsScreen section2 = new AnalyticsScreen(screenType.name, name);

        Analytics analytics = this.analytics;
        AnalyticsEvent event = null;

        // When bl is set the tap is logged against the previous section, so the very first
        // selection logs no tap because currentSection is still null.
        if (bl) {
            AnalyticsScreen currentSection = this.currentSection;
            if (currentSection != null) {
                event = EventUtils.buildButtonTappedEventWithDefaults(AnalyticsEvent.converter, name, currentSection, null, i, 4);
                AnalyticsEventSink evtSink = (AnalyticsEventSink) analytics;
                evtSink.send(event, false);
            }
        }

        // A screen-shown event is sent only when the new screen differs from the current one by
        // equals, so reselecting the same section sends none.
        if (!Intrinsics.areEqual(this.currentSection, section2)) {
            event = EventUtils.buildScreenShownEvent(section2, null);
            ((AnalyticsEventSink) analytics).send(event, false);
        }

        this.currentSection = section2;

        // The old refresh is cancelled before the new one is launched; storing the new job lets
        // the next selectSection and onDetach cancel it.
        if (this.sectionJob != null) {
            Job job = this.sectionJob;
            job.cancel(null);
        }
        VibesRefreshCoroutine coroutine = new VibesRefreshCoroutine(section, this, null);
        this.sectionJob = CoroutineLaunchKt.launch(this.scope, null, coroutine, 3);
    }
}
