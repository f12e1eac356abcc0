/*
 * Keeps the state for the upgrade sheet: the collaborators passed in, a coroutine scope and the
 * flows the sheet reads. It also answers analytics and expiration queries. One shared flow is
 * exposed under both a send and a receive name. One state flow starting at Locked is likewise
 * exposed under two names, so a value written through either field is seen through the other.
 * Ad-free status always comes from the status checker, which rereads the config and preferences on
 * every call.
 */
package app.sheet;

import kotlinx.coroutines.Dispatchers;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.jvm.internal.Intrinsics;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsScreen;
import app.config.ConfigProvider;
import app.sheet.EventUtils;

import com.qualeren.sdk.MochaSdkConfig;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function0;

public final class UpgradeViewModel {

  public final NavigationSource navigationSource;
  public final CoroutineScope coroutineScope;
  public final MutableSharedFlow sendChannel;
  public final MutableSharedFlow receiveChannel;
  public final UpgradeStateProvider statusChecker;
  public final MutableStateFlow upgradeStateFlow;
  public final MutableStateFlow upgradeFlow;
  public final MochaSdkConfig mochaSdkConfig;
  public final Analytics analytics;
  public final Function0 upgradeConfigProvider;
  public final CoroutineDispatcher dispatcher;
  public final CoroutineDispatcher scope;
  public final PrefsSource adPreferences;
  public final TimeSource clock;
  public final AnalyticsSource config;

  public UpgradeViewModel(
      MainCoroutineDispatcher scope,
      CoroutineDispatcher dispatcher,
      AdPreferences preferencesSource,
      EventUtils clock,
      LinkNavigation navigationSource,
      AnalyticsTracker analyticsSource,
      MochaSdkConfig mochaSdkConfig,
      ConfigProvider upgradeConfigProvider,
      UpgradeStatusChecker statusChecker,
      Analytics analytics) {
    Intrinsics.checkNotNullParameter(mochaSdkConfig, "mochaSdkConfig");
    Intrinsics.checkNotNullParameter(analytics, "analytics");

    this.scope = scope;
    this.dispatcher = dispatcher;
    this.adPreferences = preferencesSource;
    this.clock = clock;
    this.navigationSource = navigationSource;
    this.config = analyticsSource;
    this.mochaSdkConfig = mochaSdkConfig;
    this.upgradeConfigProvider = upgradeConfigProvider;
    this.statusChecker = statusChecker;
    this.analytics = analytics;

    // There is no replay and no buffer, with SUSPEND. Each emit therefore waits until every
    // current subscriber has taken the value, and a value emitted with no subscriber is lost.
    MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    sendChannel = channel;
    receiveChannel = channel;

    coroutineScope =
        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(scope));

    // The state stays Locked until something assigns another value.
    MutableStateFlow stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(LockedState.INSTANCE);
    upgradeFlow = stateFlow;
    upgradeStateFlow = stateFlow;
  }

  /**
   * Builds a screen event named after FIRST_SCREEN. Its variant is state2 when the checker reports
   * ad-free and state1 otherwise, and each call queries the checker again.
   */
  public AnalyticsScreen buildAnalyticsEvent() {
    AnalyticsScreen screen = AnalyticsScreen.REMOVE_ADS;
    AnalyticsScreen template = AnalyticsScreen.FIRST_SCREEN;

    String variant = ((UpgradeStatusChecker) statusChecker).isAdFree() ? "state2" : "state1";
    String name = template.name;
    template.getClass();
    Intrinsics.checkNotNullParameter(name, "name");
    return new AnalyticsScreen(name, variant);
  }

  /**
   * A static helper that reads the config on every call: 3600 seconds gives 3600000, and a missing
   * config gives 0.
   */
  public static long getExpirationMillis(UpgradeViewModel viewModel) {
    UpgradeConfig config = (UpgradeConfig) viewModel.upgradeConfigProvider.invoke();

    if (config != null) {
      return TimeUnit.SECONDS.toMillis(config.expirationSeconds);
    }

    return 0L;
  }
}
