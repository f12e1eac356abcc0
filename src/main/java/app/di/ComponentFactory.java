/*
 * Builds the keyboard's ComponentRegistry from three things: the app graph in
 * SwitchStyler.privateInstance, the KeyboardComponents passed in, and the static component. It
 * gathers four builder inputs in a ValueHolder: the app graph, the keyboard components, the
 * sticker repository, and a fresh EmojiRepository2. The EmojiRepository2 is made from the
 * component's dispatcher, the recent-emoji DAO of its database, and the default preferences of its
 * context. SwitchStyler.privateInstance and component must both be set before create is called;
 * otherwise create throws UninitializedPropertyAccessException naming the missing one.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.b1_2;

import app.di2.DaggerAppComponent;
import app.ime.bridge.KeyboardComponents;
import app.inject.StickerRepository;
import app.di2.AppComponent;
import app.keyboard.SwitchStyler;
import app.prefs.PreferenceHelper;

import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;
import com.qualeren.sdk.internal.framework.database.ValueHolder;

import dao.RecentEmojiDao;
import emoji.vibes.EmojiRepository;
import emoji.vibes.EmojiRepository2;

public final class ComponentFactory {
    /**
     * Source of the sticker repository, dispatcher, database and context that create uses. It must
     * be assigned before create runs, since create reads it twice and throws if it is null.
     */
    public static KeyboardVibesComponent component;
    public static boolean initialized;

    /**
     * Each call builds a new ComponentRegistry and a new EmojiRepository2, and nothing is cached.
     * The dispatcher and database providers are asked again on every call.
     */
    public static ComponentRegistry create(KeyboardComponents keyboardComponents) {
        Intrinsics.checkNotNullParameter(keyboardComponents, "keyboardComponents");
        // The four inputs are stored in first to fourth before any of them is checked, so all are
        // in place when the checks run.
        ValueHolder holder = new ValueHolder(3);
        AppComponent appComponent = SwitchStyler.privateInstance;
        if (appComponent != null) {
            holder.first = appComponent;
            holder.second = keyboardComponents;
            KeyboardVibesComponent mediaSourceProvider = component;
            if (mediaSourceProvider != null) {
                holder.third = mediaSourceProvider.stickerRepository();
                KeyboardVibesComponent mediaSourceProvider2 = component;
                if (mediaSourceProvider2 != null) {
                    // Both casts fail with ClassCastException if the component's providers hold
                    // other types.
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) ((javax.inject.Provider) mediaSourceProvider2.dispatcherProvider).get();
                    VibesDB db = (VibesDB) ((javax.inject.Provider) mediaSourceProvider2.databaseProvider).get();
                    Intrinsics.checkNotNullParameter(db, "db");
                    RecentEmojiDao recentEmojiDao = db.recentEmojiDao();
                    dagger.internal.Preconditions.checkNotNullFromProvides(recentEmojiDao);
                    b1_2 module = new b1_2(0, 0, 0);
                    // The context is reached by casting contextProvider to DaggerAppComponent; a
                    // null context fails checkNotNullFromComponent with NullPointerException.
                    Context context = ((DaggerAppComponent) (AppComponent) mediaSourceProvider2.contextProvider).context;
                    dagger.internal.Preconditions.checkNotNullFromComponent(context);
                    SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(context);
                    holder.fourth = new EmojiRepository2(dispatcher, recentEmojiDao, module, preferences);
                    // Dagger's builder checks throw IllegalStateException naming the class of any
                    // input that is still null.
                    dagger.internal.Preconditions.checkBuilderRequirement((AppComponent) holder.first, AppComponent.class);
                    dagger.internal.Preconditions.checkBuilderRequirement((KeyboardComponents) holder.second, KeyboardComponents.class);
                    dagger.internal.Preconditions.checkBuilderRequirement((StickerRepository) holder.third, StickerRepository.class);
                    dagger.internal.Preconditions.checkBuilderRequirement((EmojiRepository) holder.fourth, EmojiRepository.class);
                    // The new factory is only passed on, so LazyProvider can carry it; nothing
                    // reads its state.
                    ComponentFactory factory = new ComponentFactory();
                    return new ComponentRegistry(factory, (AppComponent) holder.first, (KeyboardComponents) holder.second, (StickerRepository) holder.third, (EmojiRepository) holder.fourth);
                }
                // Reached when component is null at the second read.
                Intrinsics.throwUninitializedPropertyAccessException("component");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
        // Reached when the app graph has not been stored in SwitchStyler yet.
        Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
        throw null;
    }
}
