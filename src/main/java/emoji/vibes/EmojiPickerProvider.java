/*
 * Injection factory that builds a VibePickerPresenter from sixteen javax.inject providers. The
 * constructor only stores the providers; get() resolves them, so each call asks every provider
 * except skinTones for an instance and constructs a new presenter from the results.
 */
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
import theme.BackgroundDrawableFactory;

public final class EmojiPickerProvider implements Provider {
  public final javax.inject.Provider scope;
  public final javax.inject.Provider context;
  public final javax.inject.Provider repository;
  public final javax.inject.Provider catalogSource;
  public final javax.inject.Provider settings;
  public final javax.inject.Provider preferences;
  public final javax.inject.Provider session;
  public final javax.inject.Provider cache;
  public final javax.inject.Provider imageLoader;
  public final javax.inject.Provider emojiSource;
  public final javax.inject.Provider variantSource;
  public final javax.inject.Provider stats;
  /**
   * Handed to the presenter as the provider object itself rather than a resolved value, unlike the
   * other fifteen.
   */
  public final javax.inject.Provider skinTones;
  public final javax.inject.Provider emojiRepository;
  public final javax.inject.Provider analytics;
  public final javax.inject.Provider tracker;

  /**
   * Arguments are stored by position, so callers must pass the providers in exactly this order.
   */
  public EmojiPickerProvider(javax.inject.Provider scope, javax.inject.Provider context, javax.inject.Provider repository, javax.inject.Provider catalogSource, javax.inject.Provider settings, javax.inject.Provider preferences, javax.inject.Provider session, javax.inject.Provider cache, javax.inject.Provider imageLoader, javax.inject.Provider emojiSource, javax.inject.Provider variantSource, javax.inject.Provider stats, javax.inject.Provider skinTones, javax.inject.Provider emojiRepository, javax.inject.Provider analytics, javax.inject.Provider tracker) {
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
    // The field names do not always match what each provider must yield; the casts decide it, for
    // example repository must give a Toolbar2, stats an EmojiRepository and emojiRepository an
    // EmojiSearchInteractor, and any other type fails here with ClassCastException. Argument order
    // must match the VibePickerPresenter constructor.
    return new VibePickerPresenter((CoroutineDispatcher)this.scope.get(), (Context)this.context.get(), (Toolbar2)this.repository.get(), (CatalogSource)this.catalogSource.get(), (LifecycleOwner)this.settings.get(), (Preferences)this.preferences.get(), (KeyboardNavigator)this.session.get(), (EmojiCache)this.cache.get(), (ViewsHandler)this.imageLoader.get(), (EmojiScreenPresenterImpl)this.emojiSource.get(), (BackgroundDrawableFactory)this.variantSource.get(), (EmojiRepository)this.stats.get(), this.skinTones, (EmojiSearchInteractor)this.emojiRepository.get(), (Analytics)this.analytics.get(), (ViewRegistry)this.tracker.get());
  }
}
