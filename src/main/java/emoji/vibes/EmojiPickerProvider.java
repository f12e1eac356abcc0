package emoji.vibes;

import android.content.Context;

import app.analytics2.Analytics;
import app.browser.overlay.ViewRegistry;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.Toolbar2;
import app.ime.bridge.ViewsHandler;
import app.injection2.Provider;
import app.injection2.Provider2;
import app.links.Preferences;
import emoji.EmojiCache;
import kotlinx.coroutines.CoroutineDispatcher;
import inject.ProviderRef;
import theme.BackgroundDrawableFactory;

/**
 * Factory for VibePickerPresenter. Every get() builds a new presenter and resolves its
 * dependencies at that moment.
 */
public final class EmojiPickerProvider implements Provider {
  public final ProviderRef scope;
  public final ProviderRef context;
  public final ProviderRef repository;
  public final ProviderRef catalogSource;
  public final ProviderRef settings;
  public final ProviderRef preferences;
  public final ProviderRef session;
  public final ProviderRef cache;
  public final ProviderRef imageLoader;
  public final ProviderRef emojiSource;
  public final ProviderRef variantSource;
  public final ProviderRef stats;
  public final ProviderRef skinTones;
  public final ProviderRef emojiRepository;
  public final ProviderRef analytics;
  public final ProviderRef tracker;

  /**
   * Parameters follow the presenter's argument order. Each ref is cast to the type in its slot, so
   * repository supplies a Toolbar2, settings a LifecycleOwner, session a KeyboardNavigator,
   * imageLoader a ViewsHandler and variantSource a BackgroundDrawableFactory.
   */
  public EmojiPickerProvider(Provider2 scope, Provider2 context, Provider2 repository, Provider2 catalogSource, Provider2 settings, Provider2 preferences, Provider2 session, Provider2 cache, Provider2 imageLoader, Provider2 emojiSource, Provider2 variantSource, Provider2 stats, Provider2 skinTones, Provider2 emojiRepository, Provider2 analytics, Provider2 tracker) {
    this.scope = scope;
    this.context = context;
    this.repository = repository;
    this.catalogSource = catalogSource;
    this.settings = settings;
    this.preferences = preferences;
    this.session = session;
    this.cache = cache;
    this.imageLoader = imageLoader;
    this.emojiSource = emojiSource;
    this.variantSource = variantSource;
    this.stats = stats;
    this.skinTones = skinTones;
    this.emojiRepository = emojiRepository;
    this.analytics = analytics;
    this.tracker = tracker;
  }

  @Override
  public final Object get() {
    // skinTones is passed as the ref itself, not resolved, so the presenter decides when to get
    // it. A mismatched binding fails with ClassCastException only here, at get time.
    return new VibePickerPresenter((CoroutineDispatcher)this.scope.get(), (Context)this.context.get(), (Toolbar2)this.repository.get(), (CatalogSource)this.catalogSource.get(), (LifecycleOwner)this.settings.get(), (Preferences)this.preferences.get(), (KeyboardNavigator)this.session.get(), (EmojiCache)this.cache.get(), (ViewsHandler)this.imageLoader.get(), (EmojiScreenPresenterImpl)this.emojiSource.get(), (BackgroundDrawableFactory)this.variantSource.get(), (EmojiRepository)this.stats.get(), this.skinTones, (EmojiSearchInteractor)this.emojiRepository.get(), (Analytics)this.analytics.get(), (ViewRegistry)this.tracker.get());
  }
}
