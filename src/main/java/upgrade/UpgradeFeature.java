/*
 * Toolbar item that opens the upgrade screen. performAction wires a new UpgradeView from the
 * keyboard component and builds its view model from shared dispatchers and provided dependencies.
 * It then starts state collection, sends a screen-shown event, registers the view for lifecycle
 * callbacks, and shows a full-screen Compose host with the screen's content. Every lifecycle
 * callback except onDestroy and onStop recomputes, from the upgrade SDK, whether the item is
 * enabled and what notification count it shows.
 */
package upgrade;

import android.content.Context;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.c_2;
import com.google.android.material.datepicker.d_2;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.MochaSdkConfig;

import components.Component;
import components.ComponentRegistry;
import app.config.ConfigProvider;

import composables.ComposableBlock;

import composeui.ComposeHostView;

import dispatchers.DispatcherHolder;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.sheet.EventUtils;

import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.LifecycleOwnerImpl;
import app.ime.bridge.ToolbarItem;
import app.ime.bridge.ViewsHandler;

import app.injection2.Provider2;

import keyboard.KeyboardComponent;

import app.ui.dispatch.DispatchLambda;

import app.links.AppLog;
import app.links.CoroutineLaunchKt;
import app.links.LinkOpener;
import app.links.TaggedLogger;

import kotlinx.coroutines.CoroutineDispatcher;

import scopes.DispatcherStore;

import app.sheet.AdPreferences;
import app.sheet.AnalyticsTracker;
import app.sheet.FreeState;
import app.sheet.LinkNavigation;
import sheet.UpgradeStateCollector;
import app.sheet.UpgradeStatusChecker;
import app.sheet.UpgradeView;
import app.sheet.UpgradeViewModel;
import app.sheet.ViewModelHolder;

import app.keyboard.session.AnalyticsEventSink;

/**
 * Open Upgrade screen.
 */
public final class UpgradeFeature extends ToolbarItem implements LifecycleListener {

    @Override
    public final void performAction() {
        // A new view and view model are built on every action, so each tap starts from fresh
        // state.
        UpgradeView upgradeView = new UpgradeView();
        TaggedLogger logger = AppLog.logger;
        logger.verbose("show");
        // The keyboard component must be registered before the item is tapped; otherwise this
        // throws UninitializedPropertyAccessException.
        Component component = ComponentRegistry.instance;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        KeyboardComponent keyboardComponent = (KeyboardComponent) component;
        upgradeView.context = (Context) keyboardComponent.context;
        upgradeView.viewsHandler = (ViewsHandler) keyboardComponent.viewsHandler;
        upgradeView.lifecycleOwner = (LifecycleOwner) keyboardComponent.lifecycleOwner;
        ViewModelHolder viewModelHolder = new ViewModelHolder();
        d_2 removeAdsComponent = (d_2) c_2.r;
        if (removeAdsComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("removeAdsComponent");
            throw null;
        }
        MainCoroutineDispatcher mainDispatcher = DispatcherStore.main;
        // Each dispatcher check throws NullPointerException if its store still holds null.
        dagger.internal.Preconditions.checkNotNullFromProvides(mainDispatcher);
        CoroutineDispatcher backgroundDispatcher = DispatcherHolder.background;
        dagger.internal.Preconditions.checkNotNullFromProvides(backgroundDispatcher);
        UpgradeStatusChecker statusChecker = (UpgradeStatusChecker) ((Provider2) removeAdsComponent.g).get();
        EventUtils eventUtils = new EventUtils();
        LinkOpener linkOpener = (LinkOpener) ((Provider2) removeAdsComponent.h).get();
        LinkNavigation linkNavigation = new LinkNavigation(linkOpener);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker((Analytics) removeAdsComponent.c);
        MochaSdkConfig config = (MochaSdkConfig) removeAdsComponent.d;
        ConfigProvider configProvider = (ConfigProvider) removeAdsComponent.a();
        // The preferences come from the status checker, so the view model and the checker share
        // one preferences object.
        AdPreferences adPreferences = (AdPreferences) statusChecker.prefsSource;
        Analytics analytics = (Analytics) removeAdsComponent.c;
        // The view model must be in the holder before `upgradeView.getViewModel()` reads it below.
        viewModelHolder.viewModel = new UpgradeViewModel(mainDispatcher, backgroundDispatcher, adPreferences, eventUtils,
                linkNavigation, analyticsTracker, config, configProvider, statusChecker, analytics);
        upgradeView.holder = viewModelHolder;
        UpgradeViewModel viewModel = upgradeView.getViewModel();
        logger.verbose("start");
        UpgradeStateCollector stateCollector = new UpgradeStateCollector(viewModel, null);
        // State collection starts on the view model's own scope, before the view is shown.
        CoroutineLaunchKt.launch(viewModel.coroutineScope, viewModel.scope, stateCollector, 2);
        // The screen-shown event is sent before the view is put on screen.
        AnalyticsEvent screenEvent = app.analytics2.EventUtils.buildScreenShownEvent(viewModel.buildAnalyticsEvent(), null);
        ((AnalyticsEventSink) viewModel.analytics).send(screenEvent, false);
        // From here on, the view receives the keyboard's lifecycle callbacks.
        LifecycleOwner lifecycleOwner = upgradeView.lifecycleOwner;
        if (lifecycleOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lifecycleOwner");
            throw null;
        }
        ((LifecycleOwnerImpl) lifecycleOwner).addLifecycleListener(upgradeView);
        Context context = upgradeView.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The host is stored on the view and read back below; it has to exist before
        // showFullScreenView.
        ComposeHostView composeView = upgradeView.container = new ComposeHostView(context);
        ViewsHandler viewsHandler = upgradeView.viewsHandler;
        if (viewsHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewsHandler");
            throw null;
        }
        ((KeyboardViewManager) viewsHandler).showFullScreenView(composeView);
        // Content is set only after the host has been shown.
        ComposeHostView shownView = upgradeView.container;
        DispatchLambda screenContent = new DispatchLambda(upgradeView, 12);
        shownView.setContent(new ComposableBlock(1436043720, screenContent, true));
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onNetworkChanged() {
        // onDestroy and onStop leave the state as it is; every other callback recomputes it.
        updateState();
    }

    @Override
    public final void onPause() {
        updateState();
    }

    @Override
    public final void onResume() {
        updateState();
    }

    @Override
    public final void onStart() {
        updateState();
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onWindowHidden() {
        updateState();
    }

    @Override
    public final void onKeyboardChanged() {
        updateState();
    }

    /**
     * Passes the resource straight to setLabelRes.
     */
    public final void setTitle(int titleRes) {
        setLabelRes(titleRes);
    }

    /**
     * Passes the resource straight to setIconRes.
     */
    public final void setImagePrimary(int iconRes) {
        setIconRes(iconRes);
    }

    public final void updateState() {
        // The item is enabled only while getUpgradeConfig returns null, and the count is 1 only
        // for FreeState with a config present. With no config the item is enabled and shows 0; a
        // config with FreeState gives disabled and 1; a config with any other state gives disabled
        // and 0.
        setEnabled(MochaSdk.UpgradeSdk().getUpgradeConfig() == null);
        notificationCount = Intrinsics.areEqual(MochaSdk.UpgradeSdk().getUpgradeState(), FreeState.INSTANCE)
                && MochaSdk.UpgradeSdk().getUpgradeConfig() != null ? 1 : 0;
        // Listeners are notified once, after both values are set.
        notifyChanged();
    }
}
