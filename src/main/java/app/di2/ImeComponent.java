/*
 * Keyboard-scoped graph built on the app-wide DaggerAppComponent and one MochaIME instance, giving
 * the input method's parts access to shared app bindings. The constructor wraps three providers in
 * DoubleCheck.doubleCheck. keyboardController mixes app bindings (context, analytics, theme) with
 * the IME, so it reads fields set in DaggerAppComponent's constructor. The IME getters ask the IME
 * again on each call and reject nulls. createKeyboardController puts an ExpandedButtonsPresenter
 * together from the wrapped providers, theme-derived styles and those IME getters.
 */
package app.di2;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsTarget;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.KeysHandler;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.Toolbar2;
import app.ime.bridge.ViewsHandler;
import app.injection2.DoubleCheck;
import app.injection2.InstanceFactory;
import app.injection2.Provider2;
import app.keyboard.expanded.ButtonDependencies;
import app.keyboard.expanded.ExpandedButtonFactories;
import app.keyboard.expanded.ExpandedButtonItem;
import app.keyboard.expanded.ExpandedButtonsPresenter;
import expand.ExpandedButtonScreenState;
import app.keyboard.session.KeyboardDefaults;
import app.keyboard.session.KeyboardServiceProvider;
import app.styles.ColorStyles;
import app.theme.ThemeProvider;
import app.wiring2.ServiceFactory;
import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.settings.ImeLanguagesProvider;

public final class ImeComponent implements KeyboardComponent {
    /**
     * Shared app graph. Its contextHolder, analyticsProvider, editorProvider and context fields
     * feed this component's providers and the presenter.
     */
    public final DaggerAppComponent appComponent;
    /**
     * Every IME getter reads this field, so a null here fails at the first getter call.
     */
    public final MochaIME ime;
    /**
     * Also serves as the AnalyticsTarget for getKeyboardAnalytics and createKeyboardController.
     */
    public final Provider2 keyboardController;
    public final Provider2 expandButtonFeatureProvider;

    public final Provider2 expandedButtonViewModelProvider;

    public ImeComponent(DaggerAppComponent appComponent, MochaIME mochaIME) {
        this.appComponent = appComponent;
        this.ime = mochaIME;
        // The IME reaches KeyboardServiceProvider only as an InstanceFactory inside ServiceFactory
        // index 5, while ServiceFactory index 2 reads the app context. The app component's fields
        // are read here, so they must already be assigned.
        this.keyboardController = DoubleCheck.doubleCheck(new KeyboardServiceProvider(appComponent.contextHolder, appComponent.analyticsProvider, new ServiceFactory(InstanceFactory.of(mochaIME), 5), appComponent.editorProvider, ProviderKeys.keyHash19, ProviderKeys.keyHash24, ProviderKeys.keyHash25, ProviderKeys.keyHash26, new ServiceFactory(appComponent.contextHolder, 2), KeyboardDefaults.defaultSpecA, 0));
        this.expandButtonFeatureProvider = DoubleCheck.doubleCheck(ExpandedButtonFactories.expandedFactory);
        // The cast in createKeyboardController shows this provider yields an
        // ExpandedButtonScreenState.
        this.expandedButtonViewModelProvider = DoubleCheck.doubleCheck(ExpandedButtonFactories.nestedFactory);
    }

    /**
     * Builds a new presenter on each call. editorProvider is read twice: once for
     * ButtonDependencies and once for its ColorStyles. If the IME returns a null views handler,
     * lifecycle owner or navigator, the call throws NullPointerException before the presenter
     * exists.
     */
    public final ExpandedButtonsPresenter createKeyboardController() {
        ExpandedButtonItem providedInstance = (ExpandedButtonItem) expandButtonFeatureProvider.get();
        ThemeProvider providedInstance2 = (ThemeProvider) appComponent.editorProvider.get();
        DaggerAppComponent component = appComponent;
        ThemeProvider providedInstance3 = (ThemeProvider) component.editorProvider.get();
        ButtonDependencies buttonDependencies = new ButtonDependencies(component.context, providedInstance2, new ColorStyles(providedInstance3));
        Context context = appComponent.context;
        ViewsHandler viewHandler = getViewsHandler();
        LifecycleOwner lifecycleMonitor = getLifecycleOwner();
        KeyboardNavigator rowEditor = getNavigator();
        ExpandedButtonScreenState providedInstance4 = (ExpandedButtonScreenState) expandedButtonViewModelProvider.get();
        Analytics providedInstance5 = (Analytics) appComponent.analyticsProvider.get();
        // The same keyboardController binding that getKeyboardAnalytics returns, cast to
        // AnalyticsTarget.
        AnalyticsTarget providedInstance6 = (AnalyticsTarget) keyboardController.get();
        return new ExpandedButtonsPresenter(providedInstance, buttonDependencies, context, viewHandler, lifecycleMonitor, rowEditor, providedInstance4, providedInstance5, providedInstance6);
    }

    @Override
    public final CatalogSource getEditor() {
        // Hands the IME to ServiceFactory.requireEditor instead of using the inline null checks
        // the getters below share.
        return ServiceFactory.requireEditor(ime);
    }

    @Override
    public final ImeLanguagesProvider getImeLanguagesProvider() {
        // The getters below share one shape: reject a null ime by name, fetch from it on every
        // call, pass the result to checkNotNullFromProvides, then return it.
        MochaIME mochaIME = ime;
        Intrinsics.checkNotNullParameter(mochaIME, "mochaIME");
        ImeLanguagesProvider imeLanguagesProvider = mochaIME.getImeLanguagesProvider();
        // A null result from the IME throws NullPointerException here instead of reaching the
        // caller.
        dagger.internal.Preconditions.checkNotNullFromProvides(imeLanguagesProvider);
        return imeLanguagesProvider;
    }

    @Override
    public final AnalyticsTarget getKeyboardAnalytics() {
        // Reads keyboardController, not expandedButtonViewModelProvider.
        return (AnalyticsTarget) keyboardController.get();
    }

    /**
     * Nothing is stored, so each call goes back to the IME for its current KeysHandler.
     */
    @Override
    public final KeysHandler getKeysHandler() {
        MochaIME mochaIME = ime;
        Intrinsics.checkNotNullParameter(mochaIME, "mochaIME");
        KeysHandler keysHandler = mochaIME.getKeysHandler();
        dagger.internal.Preconditions.checkNotNullFromProvides(keysHandler);
        return keysHandler;
    }

    /**
     * createKeyboardController calls this, so a null lifecycle owner from the IME stops presenter
     * creation.
     */
    @Override
    public final LifecycleOwner getLifecycleOwner() {
        MochaIME mochaIME = ime;
        Intrinsics.checkNotNullParameter(mochaIME, "mochaIME");
        LifecycleOwner lifecycleMonitor = mochaIME.getLifecycleOwner();
        dagger.internal.Preconditions.checkNotNullFromProvides(lifecycleMonitor);
        return lifecycleMonitor;
    }

    /**
     * createKeyboardController also depends on this navigator being non-null.
     */
    @Override
    public final KeyboardNavigator getNavigator() {
        MochaIME mochaIME = ime;
        Intrinsics.checkNotNullParameter(mochaIME, "mochaIME");
        KeyboardNavigator rowEditor = mochaIME.getNavigator();
        dagger.internal.Preconditions.checkNotNullFromProvides(rowEditor);
        return rowEditor;
    }

    @Override
    public final RichInputMethodManager getRichInputMethodManager() {
        MochaIME mochaIME = ime;
        Intrinsics.checkNotNullParameter(mochaIME, "mochaIME");
        RichInputMethodManager richInputMethodManager = mochaIME.getRichInputMethodManager();
        dagger.internal.Preconditions.checkNotNullFromProvides(richInputMethodManager);
        return richInputMethodManager;
    }

    @Override
    public final Toolbar2 getToolbar() {
        MochaIME mochaIME = ime;
        Intrinsics.checkNotNullParameter(mochaIME, "mochaIME");
        Toolbar2 toolbar = mochaIME.getToolbar();
        dagger.internal.Preconditions.checkNotNullFromProvides(toolbar);
        return toolbar;
    }

    /**
     * createKeyboardController passes this result to the presenter as its views handler.
     */
    @Override
    public final ViewsHandler getViewsHandler() {
        MochaIME mochaIME = ime;
        Intrinsics.checkNotNullParameter(mochaIME, "mochaIME");
        ViewsHandler viewsHandler = mochaIME.getViewsHandler();
        dagger.internal.Preconditions.checkNotNullFromProvides(viewsHandler);
        return viewsHandler;
    }

    /** The app-wide component this keyboard graph was built on. */
    public final DaggerAppComponent getMainComponent() {
        return appComponent;
    }
}
