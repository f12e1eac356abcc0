/*
 * Hands out keyboard-side objects from a KeyboardComponents owner, one provider instance per
 * binding, chosen by the index fixed at construction. get switches on that index: several indices
 * share a binding, some go through the provide helpers and others read the owner directly, and any
 * index not listed falls to the views handler. Every returned object passes
 * Preconditions.checkNotNullFromComponent, which throws when the owner returns null, so get never
 * returns null. This class keeps no cache and asks the owner again on each call.
 */
package providers;

import app.analytics2.AnalyticsTarget;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.KeyboardComponents;
import app.ime.bridge.KeysHandler;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.Toolbar2;
import app.ime.bridge.ViewsHandler;
import app.injection2.Provider2;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;

public final class KeyboardViewProvider implements Provider2 {
  public final KeyboardComponents owner;

  /**
   * Chosen once by whoever builds the provider; get uses it to select a binding, and the helpers
   * return the same result whatever its value.
   */
  public final int index;

  public KeyboardViewProvider(KeyboardComponents owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  // The helper switches resolve every index to the same binding.
  public final CatalogSource provideEditor() {
    switch (this.index) {
      case 0: 
      case 5: 
      case 11: 
      default: 
        CatalogSource editor = this.owner.getEditor();
        dagger.internal.Preconditions.checkNotNullFromComponent(editor);
        return editor;
    }
  }

  public final LifecycleOwner provideLifecycleOwner() {
    switch (this.index) {
      case 2: 
      case 7: 
      case 14: 
      case 17: 
      default: 
        LifecycleOwner lifecycleOwner = this.owner.getLifecycleOwner();
        dagger.internal.Preconditions.checkNotNullFromComponent(lifecycleOwner);
        return lifecycleOwner;
    }
  }

  public final KeyboardNavigator provideNavigator() {
    switch (this.index) {
      case 8: 
      case 15: 
      default: 
        KeyboardNavigator navigator = this.owner.getNavigator();
        dagger.internal.Preconditions.checkNotNullFromComponent(navigator);
        return navigator;
    }
  }

  public final ViewsHandler provideViewsHandler() {
    switch (this.index) {
      case 4: 
      case 10: 
      case 16: 
      case 18: 
      default: 
        ViewsHandler viewsHandler = this.owner.getViewsHandler();
        dagger.internal.Preconditions.checkNotNullFromComponent(viewsHandler);
        return viewsHandler;
    }
  }

  @Override
  public final Object get() {
    // Examples: index 19 goes through provideEditor to owner.getEditor, 20 to the lifecycle owner,
    // 21 to the navigator, while 1, 3, 9 and 13 each map to a single owner getter.
    switch (this.index) {
      case 0: 
      case 5: 
      case 11: 
      case 19: 
        return provideEditor();
      case 1: {
        ImeLanguagesProvider imeLanguagesProvider = this.owner.getImeLanguagesProvider();
        dagger.internal.Preconditions.checkNotNullFromComponent(imeLanguagesProvider);
        return imeLanguagesProvider;
      }
      case 2: 
      case 7: 
      case 14: 
      case 17: 
      case 20: 
        return provideLifecycleOwner();
      case 3: {
        RichInputMethodManager richInputMethodManager = this.owner.getRichInputMethodManager();
        dagger.internal.Preconditions.checkNotNullFromComponent(richInputMethodManager);
        return richInputMethodManager;
      }
      // The default label sits mid-switch but still catches only unmatched values, so 22, 99 or -1
      // all return the views handler.
      case 4: 
      case 10: 
      case 16: 
      case 18: 
      default: 
        return provideViewsHandler();
      // Indices 6 and 12 both return the owner's keyboard analytics target, which is an
      // AnalyticsTarget rather than the Analytics type.
      case 6: 
      case 12: {
        AnalyticsTarget analyticsTarget = this.owner.getKeyboardAnalytics();
        dagger.internal.Preconditions.checkNotNullFromComponent(analyticsTarget);
        return analyticsTarget;
      }
      case 8: 
      case 15: 
      case 21: 
        return provideNavigator();
      case 9: {
        Toolbar2 toolbar2 = this.owner.getToolbar();
        dagger.internal.Preconditions.checkNotNullFromComponent(toolbar2);
        return toolbar2;
      }
      case 13: {
        KeysHandler keysHandler = this.owner.getKeysHandler();
        dagger.internal.Preconditions.checkNotNullFromComponent(keysHandler);
        return keysHandler;
      }
    }
  }
}
