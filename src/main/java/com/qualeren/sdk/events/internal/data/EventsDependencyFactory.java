/*
 * One factory class serves many bindings. get() switches on the kind fixed at construction, takes
 * one value from the wrapped provider and casts it to that kind's input. It then builds or returns
 * the bound object. Most kinds pass the input straight to a constructor. A few create platform or
 * library objects directly: a speech recognizer, the clipboard service, a Room database, a
 * Retrofit API and an OkHttp client. Kinds 0 to 24 are explicit and every other value falls to the
 * StringResolver branch. A mismatched provider therefore surfaces only as a ClassCastException
 * when get() runs.
 */
package com.qualeren.sdk.events.internal.data;

import kotlin.jvm.internal.Intrinsics;
import app.analytics2.Analytics;

import android.content.ClipboardManager;
import android.content.Context;
import android.speech.SpeechRecognizer;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import speech.EditorKeyboardContext;
import com.qualeren.sdk.gifs.internal.AppContextHolder;
import com.qualeren.sdk.internal.commons.ScopeProvider;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.StopwordsLoader;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;
import com.qualeren.sdk.internal.framework.security.Signer;
import com.qualeren.sdk.internal.framework.security.SignerHolder;
import com.qualeren.sdk.internal.framework.triggers.TriggerEvaluator;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.internal.repository.search.SearchEngine;
import com.qualeren.sdk.internal.repository.search.SearchQueryAdapter;
import com.qualeren.sdk.internal.repository.search.SearchTermsAdapter;
import com.qualeren.sdk.search.internal.viewholder.ViewHolderHelper;
import com.qualeren.sdk.sync.SyncTableCleaner;
import com.jalbedor.tappatext.data.db.JalbedorTextDatabase;

import app.ime.bridge.CatalogSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

import logging.LoggingInterceptor;

import text.prompt.PromptApi;

import reporting.AnalyticsReporter;

import retrofit2.Retrofit;

import app.sheet.AdPreferences;

import speech.SessionAnalytics;

import storage.LocalStorage;

import app.chat.screen.StringResolver;

import androidx.core.content.ContextCompat;

public final class EventsDependencyFactory implements dagger.internal.Factory {
    // Selects which binding get() produces.
    public final int kind;
    /**
     * The single upstream dependency. Its type depends on kind and is checked only by the cast in
     * get().
     */
    public final Provider provider;

    public EventsDependencyFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider provider = this.provider;
        switch(kind) {
            // Wraps the Room builder source in a provider that builds the events database lazily.
            // EventsDataModule uses this kind.
            case 0: {
                ScopeProvider databaseBuilder = (ScopeProvider)provider.get();
                return new EventsDatabaseProvider(databaseBuilder);
            }
            case 1: {
                Context context = (Context)provider.get();
                return new AppContextHolder(context);
            }
            // Kinds 2 and 13 both take the DatabaseHolder that kind 4 builds.
            case 2: {
                DatabaseHolder database = (DatabaseHolder)provider.get();
                return new AnalyticsTracker(database);
            }
            case 3: {
                Context context = (Context)provider.get();
                return new StopwordsLoader(context);
            }
            // Produces the DatabaseHolder consumed by kinds 2 and 13.
            case 4: {
                DatabaseBuilder databaseBuilder = (DatabaseBuilder)provider.get();
                return new DatabaseHolder(databaseBuilder);
            }
            case 5: {
                Context context = (Context)provider.get();
                return new Stemmer(context);
            }
            case 6: {
                ClientPreferences preferences = (ClientPreferences)provider.get();
                return new MochaLinkFactory(preferences);
            }
            case 7: {
                Signer signer = (Signer)provider.get();
                return new SignerHolder(signer);
            }
            case 8: {
                Context context = (Context)provider.get();
                return new TriggerEvaluator(context);
            }
            case 9: {
                Context context = (Context)provider.get();
                return new WorkManagerProvider(context);
            }
            // Kinds 11 and 10 chain: kind 11 builds the SearchQueryAdapter that kind 10 turns into
            // a SearchEngine.
            case 10: {
                SearchQueryAdapter queryAdapter = (SearchQueryAdapter)provider.get();
                return new SearchEngine(queryAdapter);
            }
            case 11: {
                SearchTermsAdapter termsAdapter = (SearchTermsAdapter)provider.get();
                return new SearchQueryAdapter(termsAdapter);
            }
            case 12: {
                Context context = (Context)provider.get();
                return new ViewHolderHelper(context);
            }
            case 13: {
                DatabaseHolder database = (DatabaseHolder)provider.get();
                return new SyncTableCleaner(database);
            }
            case 14: {
                Context context = (Context)provider.get();
                return new AdPreferences(context);
            }
            case 15: {
                Analytics analytics = (Analytics)provider.get();
                return new SessionAnalytics(analytics);
            }
            case 16: {
                CatalogSource editor = (CatalogSource)provider.get();
                Intrinsics.checkNotNullParameter(editor, "editor");
                return new EditorKeyboardContext(editor);
            }
            case 17: {
                Context context = (Context)provider.get();
                Intrinsics.checkNotNullParameter(context, "context");
                // Each get() creates a separate recognizer; none is shared between calls.
                SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(context);
                Intrinsics.checkNotNullExpressionValue(recognizer, "createSpeechRecognizer(...)");
                return recognizer;
            }
            // Returns the SessionAnalytics from the provider unchanged, binding it under another
            // type. Kind 15 builds such an instance from Analytics.
            case 18: {
                SessionAnalytics impl = (SessionAnalytics)provider.get();
                Intrinsics.checkNotNullParameter(impl, "impl");
                return impl;
            }
            case 19: {
                Analytics analytics = (Analytics)provider.get();
                return new AnalyticsReporter(analytics);
            }
            case 20: {
                Context context = (Context)provider.get();
                return new LocalStorage(context);
            }
            case 21: {
                Context context = (Context)provider.get();
                Intrinsics.checkNotNullParameter(context, "context");
                // ContextCompat.getSystemService may return null when the service is unavailable,
                // and this kind passes that null through.
                return (ClipboardManager)ContextCompat.getSystemService(context, ClipboardManager.class);
            }
            case 22: {
                Context context = (Context)provider.get();
                Intrinsics.checkNotNullParameter(context, "context");
                // The builder gets the application context, so the database does not keep the
                // injected context. The file sits in the no-backup directory, which Android
                // excludes from automatic backups. A full path rather than a bare name makes Room
                // open that exact file.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return (JalbedorTextDatabase)androidx.room.Room.databaseBuilder(applicationContext, JalbedorTextDatabase.class,
                        new File(context.getNoBackupFilesDir(), "app_messages_database").getPath()).build();
            }
            case 23: {
                Retrofit retrofit = (Retrofit)provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit generates the PromptApi implementation using the provided instance's
                // base URL and converters.
                Object api = retrofit.create(PromptApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (PromptApi)api;
            }
            case 24: {
                LoggingInterceptor loggingInterceptor = (LoggingInterceptor)provider.get();
                Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // Added as an application interceptor, it sees each call once, before redirects
                // and retries.
                clientBuilder.interceptors().add(loggingInterceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect and read timeouts are 30 seconds each; write and call timeouts keep
                // OkHttp's defaults.
                clientBuilder.connectTimeout(30, unit);
                clientBuilder.readTimeout(30, unit);
                return clientBuilder.build();
            }
            // Reached for 25 and for any other value not listed, including negatives.
            default: {
                Context context = (Context)provider.get();
                return new StringResolver(context);
            }
        }
    }
}
