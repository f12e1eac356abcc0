/*
 * Builds one of five objects on each get() from the same five providers, chosen by index: 0 an
 * insertion handler, 1 the vibes screen presenter, 2 the themes view, 3 the theme picker view, and
 * any other value the search view model. The providers are positional, so each branch casts them
 * to different types. For instance, provider3 must yield a ContextHolder for index 0 but a
 * VibesContentView for index 1. Each call reads the providers again and builds a new object.
 */
package app.vibes;

import android.content.Context;

import app.analytics2.AnalyticsTarget;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.ViewsHandler;
import app.theme3.ErrorBarBackground;
import app.themepicker.ThemePickerPresenter;
import app.themepicker.ThemePickerView;
import app.themes3.ThemesView;
import theme.BackgroundDrawableFactory;
import theme.PulseAnimator;

public final class FeatureProviderFactory implements dagger.internal.Factory {

    public final int index;
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final javax.inject.Provider provider3;
    public final javax.inject.Provider provider4;
    public final javax.inject.Provider provider5;

    public FeatureProviderFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4,
            javax.inject.Provider provider5, int index) {
        this.index = index;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }

    @Override
    public final Object get() {
        // Indexes are tested from 0 to 3, and negative or larger values fall through to the final
        // else.
        if (index == 0) {
            return new VibeInsertionHandler(((CatalogSource) provider1.get()),
                    ((ShareLauncher) provider2.get()),
                    ((ContextHolder) provider3.get()),
                    ((AnalyticsTarget) provider4.get()),
                    ((kotlinx.coroutines.CoroutineScope) provider5.get()));
        } else if (index == 1) {
            // If the wiring puts anything other than the VibesContentView in provider3, this cast
            // throws ClassCastException at get() time.
            return new VibesScreenPresenter(((Context) provider1.get()),
                    ((ViewsHandler) provider2.get()),
                    ((VibesContentView) provider3.get()),
                    ((PulseAnimator) provider4.get()),
                    ((BackgroundDrawableFactory) provider5.get()));
        } else if (index == 2) {
            return new ThemesView(((Context) provider1.get()),
                    ((ViewsHandler) provider2.get()),
                    ((LifecycleOwner) provider3.get()),
                    ((ThemePickerView) provider4.get()),
                    ((ErrorBarBackground) provider5.get()));
        } else if (index == 3) {
            return new ThemePickerView(((Context) provider1.get()),
                    ((ViewsHandler) provider2.get()),
                    ((LifecycleOwner) provider3.get()),
                    ((ThemePickerPresenter) provider4.get()),
                    ((ErrorBarBackground) provider5.get()));
        } else {
            // The sixth argument comes from no provider: a new SearchDependencies is created on
            // every call.
            return new com.qualeren.sdk.search.internal.vm.SearchViewModel(
                    ((com.qualeren.sdk.search.internal.recents.RecentsContract) provider1.get()),
                    ((kotlinx.coroutines.flow.Flow) provider2.get()),
                    ((kotlinx.coroutines.CoroutineDispatcher) provider3.get()),
                    ((com.qualeren.sdk.internal.framework.data.ClientPreferences) provider4.get()),
                    ((com.qualeren.sdk.internal.framework.data.ConfigRepository) provider5.get()),
                    new com.qualeren.sdk.search.internal.vm.SearchDependencies());
        }
    }
}
