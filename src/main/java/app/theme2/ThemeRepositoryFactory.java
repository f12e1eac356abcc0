package app.theme2;

import android.content.Context;

import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.squareup.moshi.Moshi;

import app.activation.config.SlideResources;
import kotlinx.coroutines.CoroutineDispatcher;
import themelayout.ThemesLayoutListener;

/**
 * Builds the app's ThemeRepository: the role of ThemeModuleFactory's index 0, for the app graph
 * (ThemeModuleFactory's other roles build vibes, social-hub, SDK and chat classes). Like index 0 it
 * takes the main dispatcher before the I/O one, the order in which the graph gives them.
 */
public final class ThemeRepositoryFactory implements dagger.internal.Factory<ThemeRepository> {
    private final javax.inject.Provider context;
    private final javax.inject.Provider moshi;
    private final javax.inject.Provider preferences;
    private final javax.inject.Provider database;
    private final javax.inject.Provider kbConfigRepository;
    private final javax.inject.Provider mainDispatcher;
    private final javax.inject.Provider ioDispatcher;

    public ThemeRepositoryFactory(javax.inject.Provider context, javax.inject.Provider moshi, javax.inject.Provider preferences, javax.inject.Provider database, javax.inject.Provider kbConfigRepository, javax.inject.Provider mainDispatcher, javax.inject.Provider ioDispatcher) {
        this.context = context;
        this.moshi = moshi;
        this.preferences = preferences;
        this.database = database;
        this.kbConfigRepository = kbConfigRepository;
        this.mainDispatcher = mainDispatcher;
        this.ioDispatcher = ioDispatcher;
    }

    @Override
    public ThemeRepository get() {
        return new ThemeRepository((Context) context.get(), (Moshi) moshi.get(), (ThemesLayoutListener) preferences.get(), (ThemesDatabase) database.get(), (SlideResources) kbConfigRepository.get(), (CoroutineDispatcher) mainDispatcher.get(), (CoroutineDispatcher) ioDispatcher.get());
    }
}
