/*
 * Acts as a Dagger factory whose kind, fixed at construction, chooses what get() returns. Kinds 0,
 * 6 and 24 to 26 go through resolveInstance, which returns a coroutine dispatcher. Kinds 0 and 6
 * read it from a lazy service locator, 24 gives Dispatchers.Default, 25 Dispatchers.IO and 26
 * Dispatchers.Main. Kind 1 returns a new MainScope, and the other kinds from 2 to 23 each build a
 * new object of a fixed class. Any other kind gives a new TimeProvider. Nothing is cached here;
 * EventGraph wraps these in DoubleCheck when it wants one shared value.
 */
package di.providers;

import app.browser.overlay.ViewRegistry;
import com.squareup.moshi.Moshi;
import app.sdk.SdkDependency;
import speech.SpeechRecognitionListener;
import app.themes3.ThemesModel;
import ads.TimeProvider;

import com.qualeren.sdk.clipboard.ClipboardRepositoryImpl;
import com.qualeren.sdk.di.LazyScopes;
import com.qualeren.sdk.di.ServiceLocator;
import com.qualeren.sdk.gifs.internal.GifsLazyDependencies;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsService;
import com.qualeren.sdk.internal.framework.data.ChangeSubject;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseProvider;
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryExecutor;
import com.qualeren.sdk.internal.framework.database.sql.SqlTableRegistry;
import com.qualeren.sdk.internal.framework.ime.ImeContext;
import com.qualeren.sdk.internal.framework.route.PersonalisedSearchRouter;
import com.qualeren.sdk.internal.framework.route.RouteDebouncer;
import com.qualeren.sdk.internal.framework.security.RsaKeystoreSigner;
import com.qualeren.sdk.internal.repository.search.SuggestionsParser;
import com.qualeren.sdk.sync.SyncFactory;
import com.qualeren.sdk.sync.SyncLog;
import com.qualeren.sdk.ump.internal.UmpConsentManager;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;

import theme.PulseAnimator;

public final class ServiceProvider implements dagger.internal.Factory {
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    /**
     * Only kinds 0, 6, 24 and 25 have their own branch; any other kind, such as 26 for
     * ProviderKeys.tertiaryKey, falls to the default and gets Dispatchers.Main.
     */
    public final CoroutineDispatcher resolveInstance() {
        switch (this.kind) {
            case 0:
                // Reading the shared scope and then userRepositoryLazy builds each lazy on its
                // first read; a value that is not a CoroutineDispatcher throws ClassCastException.
                CoroutineDispatcher value = (CoroutineDispatcher) ((ServiceLocator) LazyModules.sharedScope.getValue()).userRepositoryLazy.getValue();
                // Throws if the located value is null, since Dagger does not allow a provided
                // value to be null.
                dagger.internal.Preconditions.checkNotNullFromProvides(value);
                return value;
            case 6:
                // Kind 6 uses another lazy holder, LazyScopes.emojiRepositoryLazy, and reads its
                // vibesRepositoryLazy field.
                CoroutineDispatcher value2 = (CoroutineDispatcher) ((ServiceLocator) LazyScopes.emojiRepositoryLazy.getValue()).vibesRepositoryLazy.getValue();
                dagger.internal.Preconditions.checkNotNullFromProvides(value2);
                return value2;
            case 24:
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
                return dispatcher;
            case 25:
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                dagger.internal.Preconditions.checkNotNullFromProvides(ioDispatcher);
                return ioDispatcher;
            default:
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                dagger.internal.Preconditions.checkNotNullFromProvides(mainDispatcher);
                return mainDispatcher;
        }
    }

    @Override
    public final Object get() {
        // Every call runs its branch again, so the kinds that construct objects return a new
        // instance on each call.
        switch (this.kind) {
            case 0:
                return resolveInstance();
            case 1:
                kotlin.Lazy lazyValue = LazyModules.sharedScope;
                // Each call makes a separate MainScope, a SupervisorJob on Dispatchers.Main, so
                // cancelling one scope leaves scopes from other calls running.
                return kotlinx.coroutines.CoroutineScopeKt.MainScope();
            case 2:
                return new PulseAnimator();
            case 3:
                return new SdkDependency();
            case 4:
                return new ThemesModel();
            case 5:
                return new ClipboardRepositoryImpl();
            case 6:
                return resolveInstance();
            case 7:
                return new GifsLazyDependencies();
            case 8:
                return new AnalyticsService();
            case 9:
                return new ChangeSubject();
            case 10:
                return new SqlDatabaseProvider();
            case 11:
                return new SqlQueryExecutor();
            case 12:
                return new SqlTableRegistry();
            case 13:
                return new ImeContext();
            case 14:
                return new RouteDebouncer();
            case 15:
                return new PersonalisedSearchRouter();
            case 16:
                return new RsaKeystoreSigner();
            case 17:
                return new SuggestionsParser();
            case 18:
                return new SyncFactory();
            case 19:
                return new SyncLog();
            case 20:
                return new UmpConsentManager();
            case 21:
                return new ViewRegistry();
            case 22:
                return new SpeechRecognitionListener();
            case 23:
                // Builds a Moshi with only its built-in adapters, because nothing is added to the
                // builder.
                return new Moshi.Builder().build();
            case 24:
                return resolveInstance();
            case 25:
                return resolveInstance();
            case 26:
                return resolveInstance();
            // Every kind not listed above, such as 27 for ProviderKeys.quaternaryKey or a negative
            // value, returns a new TimeProvider.
            default:
                return new TimeProvider();
        }
    }
}
