/*
 * A Dagger factory that turns one wrapped provider into one of thirty dependencies, chosen by
 * serviceId. Cases 0 to 28 each cast the provider's value to the input they need and build their
 * product; any other id builds an EventUserIdStore. Some products are inputs of others: case 1
 * expects a NewsApiClient, the type built by case 0, and case 5 goes through requireEditor to
 * fetch the editor from the keyboard service.
 */
package app.wiring2;

import android.content.Context;
import javax.inject.Provider;

import ads.admob.AppContextHolder;

import app.analytics2.Analytics;

import emoji.vibes.EmojiClickAnimatorHolder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import app.ime.bridge.CatalogSource;

import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;
import com.calsara.keyboard.features.mainApp.core.repository.NewsRepository;
import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;
import com.qualeren.sdk.adverts.AdContext;
import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.emoji.EmojiSource;
import com.qualeren.sdk.emoji.data.EmojiGlyphChecker;
import com.qualeren.sdk.events.internal.data.EventUserIdStore;
import com.qualeren.sdk.internal.framework.data.ChangeSubject;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;

import theme.BackgroundDrawableFactory;
import theme.PulseAnimator;

import emoji.EmojiCacheFactory;

import app.vibes2.VibesMediaList;

import app.links.LinkOpener;

import app.newsfeed.SdkDependencies;

import app.keyboard2.ActivationLauncher;
import app.keyboard2.OnboardingPreferences;

import platform.ContextBridge;

import reminders.ReminderState;

import reporting.AnalyticsReporter;

import app.keyboard.session.DefaultEventsStore;

import mivilor.BindingAdapters;
import mivilor.FilterBindingComponent;
import mivilor.MiviLorStyles;

import app.stickers2.StickerMimeTypeFilter;

import storage.DatabaseNames;

import app.styles.ColorStyles;

import app.theme.ThemeProvider;

import themelayout.ThemesLayoutListener;

import app.vibes.ContextHolder;
import app.vibes.ShareLauncher;
import app.vibes.StylesHolder;

import video.TwitchController;
import video.YoutubeController;

import java.io.File;


import androidx.room.RoomDatabase;
import androidx.room.Room;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory {
    public final int serviceId;
    public final Provider provider;

    public ServiceFactory(Provider ref, int serviceId) {
        this.serviceId = serviceId;
        this.provider = ref;
    }

    /**
     * Reads the editor from the keyboard service and passes it through checkNotNullFromProvides before returning it.
     */
    public static CatalogSource requireEditor(MochaIME mochaIME) {
        Intrinsics.checkNotNullParameter(mochaIME, "mochaIME");
        CatalogSource editor = mochaIME.getEditor();
        dagger.internal.Preconditions.checkNotNullFromProvides(editor);
        return editor;
    }

    // Builds the dependency selected by serviceId from the single wrapped provider.
    @Override
    public final Object get() {
        int i = this.serviceId;
        Provider ref = this.provider;
        switch (i) {
            case 0:
                SdkDependencies dependencies = (SdkDependencies) ref.get();
                Intrinsics.checkNotNullParameter(dependencies, "factory");
                OkHttpClient.Builder client = new OkHttpClient.Builder();
                // The no-network interceptor is added before the logging one, so OkHttp runs it
                // first on each request.
                client.addInterceptor(dependencies.noNetworkInterceptor);
                client.addInterceptor(dependencies.loggingInterceptor);
                // The base URL joins a fixed path, the campaign id and a trailing slash, which
                // Retrofit requires of a base URL; a campaign id of 42, for example, ends the URL
                // with "/r/42/". Gson converts response bodies and RxJava2 adapts the calls.
                Object create = new Retrofit.Builder().baseUrl("https://social.example/include/r/" + dependencies.monetizationConfig.getCampaignId() + "/").addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client.build()).build().create(NewsApiClient.class);
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (NewsApiClient) create;
            case 1:
                NewsApiClient klient = (NewsApiClient) ref.get();
                return new NewsRepository(klient);
            case 2:
                return new OnboardingPreferences((Context) ref.get());
            case 3:
                return new ActivationLauncher((Context) ref.get());
            case 4:
                return new DefaultEventsStore((Context) ref.get());
            case 5:
                return ServiceFactory.requireEditor((MochaIME) ref.get());
            case 6:
                Analytics analytics = (Analytics) ref.get();
                return new AnalyticsReporter(analytics);
            case 7:
                return new AppContextHolder((Context) ref.get());
            case 8:
                Context context = (Context) ref.get();
                Intrinsics.checkNotNullParameter(context, "context");
                File noBackupFilesDir = context.getNoBackupFilesDir();
                // The themes.db file sits in the no-backup directory, so Android's automatic
                // backup leaves it out.
                RoomDatabase.Builder builder = Room.databaseBuilder(context, ThemesDatabase.class, new File(noBackupFilesDir, "themes.db").getPath());
                // Allows Room queries on this database to run on the main thread without throwing.
                builder.allowMainThreadQueries();
                ThemesDatabase themesDatabase = (ThemesDatabase) builder.build();
                return themesDatabase;
            case 9:
                return new ThemesLayoutListener((Context) ref.get());
            case 10:
                ThemeProvider themeProvider = (ThemeProvider) ref.get();
                return new ColorStyles(themeProvider);
            case 11:
                Context context2 = (Context) ref.get();
                Intrinsics.checkNotNullParameter(context2, "context");
                RoomDatabase.Builder spawn = Room.databaseBuilder(context2, VibesDB.class, DatabaseNames.databaseName("vibes"));
                // When no migration covers a schema change, Room drops and recreates the vibes
                // tables, and their data is lost.
                spawn.fallbackToDestructiveMigration();
                VibesDB vibesDB = (VibesDB) spawn.build();
                return vibesDB;
            case 12:
                return new EmojiClickAnimatorHolder((PulseAnimator) ref.get());
            case 13:
                return new ContextHolder((Context) ref.get());
            case 14:
                return new ShareLauncher((Context) ref.get());
            case 15:
                return new StylesHolder((BackgroundDrawableFactory) ref.get());
            case 16:
                Context context3 = (Context) ref.get();
                Intrinsics.checkNotNullParameter(context3, "context");
                // The GIF media list is given looping MP4 video and GIF MIME types.
                return new VibesMediaList(context3, kotlin.collections.CollectionsKt.listOf(new String[]{"video/x.looping_mp4", "image/gif"}));
            case 17:
                Context context4 = (Context) ref.get();
                Intrinsics.checkNotNullParameter(context4, "context");
                // The sticker filter is given WebP and PNG MIME types.
                return new StickerMimeTypeFilter(context4, kotlin.collections.CollectionsKt.listOf(new String[]{"image/webp", "image/png"}));
            case 18:
                return new ReminderState((Context) ref.get());
            case 19:
                return new FilterBindingComponent((BindingAdapters) ref.get());
            case 20:
                // The styles value is only null-checked; BindingAdapters is built without it.
                Intrinsics.checkNotNullParameter((MiviLorStyles) ref.get(), "styles");
                return new BindingAdapters();
            case 21:
                return new ContextBridge((Context) ref.get());
            case 22:
                return new TwitchController((Context) ref.get());
            case 23:
                return new YoutubeController((Context) ref.get());
            case 24:
                return new LinkOpener((Context) ref.get());
            case 25:
                return new EmojiCacheFactory((Context) ref.get());
            case 26:
                return new AdContext((Context) ref.get());
            case 27:
                return new MochaContentSdk((ChangeSubject) ref.get());
            case 28:
                return new EmojiGlyphChecker((EmojiSource) ref.get());
            // Every id above 28, and any negative id, ends up here.
            default:
                return new EventUserIdStore((ClientPreferences) ref.get());
        }
    }
}
