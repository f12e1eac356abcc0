/*
 * Builds one of thirteen object types, chosen by a selector fixed at construction, from four
 * injected providers. Each call to get() reads the providers again and constructs a new instance,
 * so this class keeps no cached result of its own. The providers are positional: what each must
 * yield depends on the selector, and every value is cast to the type its branch expects. Selectors
 * 0 to 11 each have their own branch, and any other value, including a negative one, falls to the
 * default branch that builds a UsageTracker.
 */
package app.factory;

import android.content.Context;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.adverts.AdContext;
import com.qualeren.sdk.adverts.MochaAdvertsSdk;
import com.qualeren.sdk.gifs.MochaGifsSdk;
import com.qualeren.sdk.gifs.internal.AppContextHolder;
import com.qualeren.sdk.gifs.internal.GifsLazyDependencies;
import com.qualeren.sdk.gifs.internal.TenorService;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder;
import com.qualeren.sdk.internal.framework.security.SignerHolder;
import com.qualeren.sdk.search.internal.SearchStateHolder;
import com.qualeren.sdk.search.internal.state.SearchStateFactory;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;
import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

import analytics.AnalyticsHolder;

import ads.admob.ContextProvider;
import ads.admob.AdLoaderManager;

import ads.TimeProvider;

import app.analytics2.AnalyticsTarget;

import app.di2.DispatcherPair;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.ViewsHandler;

import app.injection.ProviderFactory;

import app.injection2.Provider2;

import app.links.OptionalValue;
import app.links.Preferences;

import app.network2.ConfigRepository;
import app.network2.NetworkMonitor;

import app.styles.ActiveItemStyles;

import chat.UsageTracker;

import kotlinx.coroutines.CoroutineDispatcher;

import emoji.vibes.EmojiClickAnimatorHolder;
import emoji.vibes.EmojiRepository;
import emoji.vibes.EmojiScreenPresenterImpl;
import emoji.vibes.EmojiScreenViewHandler;
import emoji.vibes.EmojiSearchInteractor;
import emoji.vibes.VibesPresenter;

import storage.LocalStorage;

import com.squareup.moshi.Moshi;

import emoji.EmojiCache;

import mivilor.FilterBindingComponent;
import mivilor.MiviLorDependencies;
import mivilor.MiviLorStyles;

import text.prompt.PromptApi;
import text.prompt.PromptRepository;

import app.analytics2.Analytics;

import wallpaper.WallpaperViewModel;


// Builds the dependency chosen by selector from four injected providers.
public final class ServiceFactory implements Provider2 {
    /**
     * Chooses the branch in get(). For example, 2 builds an AdLoaderManager, 3 an
     * EmojiScreenPresenterImpl, and 12, 99 or -1 all reach the default branch.
     */
    public final int selector;

    /**
     * What each provider must return depends on selector. A provider whose value does not match
     * the cast in the chosen branch makes get() throw ClassCastException.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Only stores its arguments and calls none of the providers, so dependency lookup is deferred
     * until get().
     */
    public ServiceFactory(Provider first, Provider second, Provider third, Provider fourth, int selector) {
        this.selector = selector;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

    /**
     * Reads the four providers in first-to-fourth order on every call, except in branch 3, and
     * returns a fresh object each time. Any scoping or reuse of the result must come from the
     * caller.
     */
    @Override
    public final Object get() {
        int selector = this.selector;
        Provider fourth = this.fourthProvider;
        Provider third = this.thirdProvider;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        switch (selector) {
            case 0:
                // Branch 0 passes a ConfigRepository from the app.network2 package, unlike
                // branches 7 and 9, which use the SDK class of the same simple name.
                Context context = (Context) first.get();
                ConfigRepository networkObserver = (ConfigRepository) second.get();
                EmojiCache errorPresenter = (EmojiCache) third.get();
                Preferences schedulers = (Preferences) fourth.get();
                return new WallpaperPresenter(context, networkObserver, errorPresenter, schedulers);
            case 1:
                Preferences wallpaperSchedulers = (Preferences) first.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) second.get();
                EmojiCache wallpaperErrorPresenter = (EmojiCache) third.get();
                DispatcherPair dispatcherPair = (DispatcherPair) fourth.get();
                return new WallpaperViewModel(wallpaperSchedulers, networkMonitor, wallpaperErrorPresenter, dispatcherPair);
            case 2:
                // Branch 2 builds the ad loader from a context provider, a time source, an
                // analytics holder and an optional value, in that constructor order.
                ContextProvider adLoaderConfig = (ContextProvider) first.get();
                TimeProvider adSettings = (TimeProvider) second.get();
                AnalyticsHolder analyticsHolder = (AnalyticsHolder) third.get();
                OptionalValue optionalValue = (OptionalValue) fourth.get();
                return new AdLoaderManager(adLoaderConfig, adSettings, analyticsHolder, optionalValue);
            case 3:
                CatalogSource editor = (CatalogSource) first.get();
                // The second provider is not called here. DoubleCheck.lazy wraps a ProviderFactory
                // built on it, so the presenter is created only on the first Lazy.get() and then
                // reused by that Lazy.
                dagger.Lazy presenter = dagger.internal.DoubleCheck.lazy(new ProviderFactory(second, 2));
                KeyboardNavigator navigator = (KeyboardNavigator) third.get();
                LifecycleOwner lifecycleOwner = (LifecycleOwner) fourth.get();
                // Any null dependency throws NullPointerException naming the parameter before the
                // presenter is constructed. The Lazy itself is checked, not the object it will
                // produce.
                Intrinsics.checkNotNullParameter(editor, "editor");
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                Intrinsics.checkNotNullParameter(navigator, "navigator");
                Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
                EmojiScreenPresenterImpl emojiScreenPresenterImpl = new EmojiScreenPresenterImpl(editor, presenter, navigator, lifecycleOwner);
                // The button starts visible. notifyChanged runs before this method assigns id,
                // icon and label, so keep that order in mind when moving these lines.
                emojiScreenPresenterImpl.visible = true;
                emojiScreenPresenterImpl.notifyChanged();
                // These assignments come after notifyChanged in this method. Whatever
                // notifyChanged reads from these fields at that moment is not yet set here.
                emojiScreenPresenterImpl.id = "emoji";
                emojiScreenPresenterImpl.setIconRes(R.drawable.mocha_vibes_emoji);
                emojiScreenPresenterImpl.setLabelRes(R.string.mocha_vibes_emoji_label);
                return emojiScreenPresenterImpl;
            case 4:
                // Branch 4 wires the vibes presenter to a context, a views handler, the emoji
                // screen's view handler and a click animator holder.
                Context context2 = (Context) first.get();
                ViewsHandler viewsHandler = (ViewsHandler) second.get();
                EmojiScreenViewHandler emojiScreenViewHandler = (EmojiScreenViewHandler) third.get();
                EmojiClickAnimatorHolder emojiClickAnimatorHolder = (EmojiClickAnimatorHolder) fourth.get();
                return new VibesPresenter(context2, viewsHandler, emojiScreenViewHandler, emojiClickAnimatorHolder);
            case 5:
                // Branch 5 takes the coroutine dispatcher first and passes it to the interactor as
                // its first argument.
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) first.get();
                CatalogSource catalogSource = (CatalogSource) second.get();
                EmojiRepository emojiRepository = (EmojiRepository) third.get();
                AnalyticsTarget analyticsTarget = (AnalyticsTarget) fourth.get();
                return new EmojiSearchInteractor(ioDispatcher, catalogSource, emojiRepository, analyticsTarget);
            case 6:
                // Branch 6 reads the Context from the third provider, not the first as in branches
                // 0, 4 and 7.
                ActiveItemStyles activeItemStyles = (ActiveItemStyles) first.get();
                MiviLorStyles miviLorStyles = (MiviLorStyles) second.get();
                Context context3 = (Context) third.get();
                FilterBindingComponent filterBindingComponent = (FilterBindingComponent) fourth.get();
                return new MiviLorDependencies(activeItemStyles, miviLorStyles, context3, filterBindingComponent);
            case 7:
                Context context4 = (Context) first.get();
                // The String comes straight from the second provider and is passed through
                // unchecked, so a null value reaches the SDK constructor as is.
                String str = (String) second.get();
                // Fully qualified to tell the SDK's ConfigRepository apart from the app.network2
                // ConfigRepository imported at the top.
                com.qualeren.sdk.internal.framework.data.ConfigRepository sdkDataStore = (com.qualeren.sdk.internal.framework.data.ConfigRepository) third.get();
                AdContext adContext = (AdContext) fourth.get();
                return new MochaAdvertsSdk(context4, str, sdkDataStore, adContext);
            case 8:
                // Branch 8 reads its String from the first provider, unlike branch 7, which reads
                // it from the second.
                String str2 = (String) first.get();
                AppContextHolder appContextHolder = (AppContextHolder) second.get();
                TenorService tenorService = (TenorService) third.get();
                GifsLazyDependencies gifsLazyDependencies = (GifsLazyDependencies) fourth.get();
                return new MochaGifsSdk(str2, appContextHolder, tenorService, gifsLazyDependencies);
            case 9:
                // Branch 9 uses the SDK ConfigRepository, as branch 7 does, this time from the
                // first provider.
                com.qualeren.sdk.internal.framework.data.ConfigRepository sdkDataStore2 = (com.qualeren.sdk.internal.framework.data.ConfigRepository) first.get();
                SignerHolder signerHolder = (SignerHolder) second.get();
                ClientPreferences clientPreferences = (ClientPreferences) third.get();
                BaseUrls baseUrls = (BaseUrls) fourth.get();
                return new SignedLinkBuilder(sdkDataStore2, signerHolder, clientPreferences, baseUrls);
            case 10:
                SearchViewModel searchViewModel = (SearchViewModel) first.get();
                SearchStateFactory searchStateFactory = (SearchStateFactory) second.get();
                // Branch 10 receives an AdLoaderManager as a finished dependency from its third
                // provider rather than building one as branch 2 does.
                AdLoaderManager adLoaderManager = (AdLoaderManager) third.get();
                ConfigRepository configRepository = (ConfigRepository) fourth.get();
                return new SearchStateHolder(searchViewModel, searchStateFactory, adLoaderManager, configRepository);
            case 11:
                PromptApi promptApi = (PromptApi) first.get();
                // Branch 11 reads Analytics from both the second and the third providers and
                // passes them as separate arguments. Whether they are the same object depends on
                // what those providers return.
                Analytics analytics = (Analytics) second.get();
                Analytics eventLogger = (Analytics) third.get();
                Moshi clientWrapper = (Moshi) fourth.get();
                return new PromptRepository(promptApi, analytics, eventLogger, clientWrapper);
            default:
                // The default branch handles every selector outside 0 to 11, so an unexpected
                // selector still builds a UsageTracker instead of failing.
                JalbedorTextDatabase jalbedorTextDatabase = (JalbedorTextDatabase) first.get();
                Context context5 = (Context) second.get();
                CoroutineDispatcher ioDispatcher2 = (CoroutineDispatcher) third.get();
                LocalStorage localStorage = (LocalStorage) fourth.get();
                return new UsageTracker(jalbedorTextDatabase, context5, ioDispatcher2, localStorage);
        }
    }
}
