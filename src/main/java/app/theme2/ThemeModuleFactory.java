/*
 * Dagger factory that builds one of seven kinds of object from the same seven providers, picking
 * the kind by the index fixed at construction. Each get() call pulls fresh values from the
 * providers it uses and builds a new object. Any scoping or caching is left to whatever wraps this
 * factory. Providers are read by position, and each must yield the type its slot is cast to for
 * the chosen index, or get() fails with ClassCastException.
 */
package app.theme2;

import android.content.Context;

import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.adverts.AboveKeyboardAdvert;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.search.internal.state.SearchStateFactory;
import com.qualeren.sdk.ump.ConsentStatusProvider;
import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;

import app.activation.config.SlideResources;
import app.chat.screen.StringResolver;
import app.di2.DispatcherPair;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.ViewsHandler;
import app.injection.ProviderFactory;
import app.keyboard2.OnboardingPreferences;
import app.network2.ConfigRepository;
import app.sheet.UpgradeStateProvider;
import app.vibes2.VibesGifsToolbarButton;
import app.vibes2.VibesMediaList;
import app.analytics2.Analytics;
import storage.LocalStorage;
import video.TwitchController;
import video.YoutubeController;
import chat.ChatRepository2;
import chat.TextAssistRepository;
import chat.TopicSession;
import chat.UsageTracker;
import mivilor.MiviLorDependencies;
import mivilor.MiviLorStyles;
import mivilor.MiviLorView;
import text.prompt.PromptRepository;
import themelayout.ThemesLayoutListener;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeModuleFactory implements dagger.internal.Factory {
    public final int index;
    public final javax.inject.Provider provider1;

    /**
     * The index selects the type that get() builds; the providers are kept in the order given and
     * are read by position.
     */
    public ThemeModuleFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, int index) {
        this.index = index;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
    }

    public final javax.inject.Provider provider2;

    public final javax.inject.Provider provider3;

    public final javax.inject.Provider provider4;

    public final javax.inject.Provider provider5;

    public final javax.inject.Provider provider6;

    public final javax.inject.Provider provider7;

    @Override
    public final Object get() {
        // Fields are copied to locals once; Java evaluates the constructor arguments left to
        // right, so providers are called in argument order.
        int index = this.index;
        javax.inject.Provider providerRef7 = this.provider7;
        javax.inject.Provider providerRef6 = this.provider6;
        javax.inject.Provider providerRef5 = this.provider5;
        javax.inject.Provider providerRef4 = this.provider4;
        javax.inject.Provider providerRef3 = this.provider3;
        javax.inject.Provider providerRef2 = this.provider2;
        javax.inject.Provider providerRef1 = this.provider1;
        switch (index) {
            case 0:
                // The graph gives the I/O dispatcher in slot 6 and the main one in slot 7.
                return new ThemeRepository((Context) providerRef1.get(), (com.squareup.moshi.Moshi) providerRef2.get(), (ThemesLayoutListener) providerRef3.get(), (ThemesDatabase) providerRef4.get(), (SlideResources) providerRef5.get(), (CoroutineDispatcher) providerRef7.get(), (CoroutineDispatcher) providerRef6.get());
            case 1:
                // Provider4 is not read here. It is wrapped in a ProviderFactory with index 2 and
                // then in DoubleCheck.lazy, so its value is produced only on the first Lazy.get()
                // and reused after that.
                return new VibesGifsToolbarButton((CatalogSource) providerRef1.get(), (app.ime.bridge.LifecycleOwner) providerRef2.get(), (VibesMediaList) providerRef3.get(), dagger.internal.DoubleCheck.lazy(new ProviderFactory(providerRef4, 2)), (KeyboardNavigator) providerRef5.get(), (DispatcherPair) providerRef6.get(), (CoroutineScope) providerRef7.get());
            case 2:
                // Index 2 builds a view from a Context, a ViewsHandler, styles, two video
                // controllers, a dependencies object and a LifecycleOwner.
                return new MiviLorView((Context) providerRef1.get(), (ViewsHandler) providerRef2.get(), (MiviLorStyles) providerRef3.get(), (TwitchController) providerRef4.get(), (YoutubeController) providerRef5.get(), (MiviLorDependencies) providerRef6.get(), (app.ime.bridge.LifecycleOwner) providerRef7.get());
            case 3:
                // Index 3 takes a plain String from provider6 and a Function1 from provider7,
                // alongside the database helpers and the stemmer.
                return new DatabaseBuilder((Context) providerRef1.get(), (ClientPreferences) providerRef2.get(), (SqlDatabaseHelper) providerRef3.get(), (SqlStatementProvider) providerRef4.get(), (Stemmer) providerRef5.get(), (String) providerRef6.get(), (kotlin.jvm.functions.Function1) providerRef7.get());
            case 4:
                // Index 4 assembles the search state factory from quick links, SDK config, the
                // above-keyboard advert, the config repository, consent status, upgrade state and
                // onboarding preferences.
                return new SearchStateFactory((QuickLinksRepository) providerRef1.get(), (MochaSdkConfig) providerRef2.get(), (AboveKeyboardAdvert) providerRef3.get(), (ConfigRepository) providerRef4.get(), (ConsentStatusProvider) providerRef5.get(), (UpgradeStateProvider) providerRef6.get(), (OnboardingPreferences) providerRef7.get());
            case 5:
                // Index 5 and the default case share PromptRepository, LocalStorage, a
                // CoroutineDispatcher, TopicSession and Analytics, but in different slots, so
                // their provider lists are not interchangeable.
                return new ChatRepository2((PromptRepository) providerRef1.get(), (storage.LocalStorage) providerRef2.get(), (CoroutineDispatcher) providerRef3.get(), (JalbedorTextDatabase) providerRef4.get(), (StringResolver) providerRef5.get(), (TopicSession) providerRef6.get(), (Analytics) providerRef7.get());
            // Any index above 5, and any negative one, builds a TextAssistRepository.
            default:
                // Here the Context comes first and the dispatcher sits in slot 4, unlike index 5,
                // where the dispatcher is in slot 3.
                return new TextAssistRepository((Context) providerRef1.get(), (PromptRepository) providerRef2.get(), (LocalStorage) providerRef3.get(), (CoroutineDispatcher) providerRef4.get(), (UsageTracker) providerRef5.get(), (TopicSession) providerRef6.get(), (Analytics) providerRef7.get());
        }
    }
}
