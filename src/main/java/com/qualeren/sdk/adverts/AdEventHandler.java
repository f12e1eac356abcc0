/*
 * Receives ad view events for one NimbusAdController and turns three event codes into coroutines
 * launched on the controller's scope, so destroy's cancellation of that scope also ends their
 * work. NimbusListener adds this handler to the ad view's listener set, and error callbacks are
 * ignored.
 */
package com.qualeren.sdk.adverts;

import app.links.AppLog;
import app.links.CoroutineLaunchKt;

public final class AdEventHandler implements d6.a_2 {
  public final NimbusAdController adController;

  public AdEventHandler(NimbusAdController adController) {
    this.adController = adController;
  }

  @Override public void b(z5.i_2 error) {
  }

  @Override public void d(int event) {
    androidx.constraintlayout.widget.i_2.u(event, "adEvent");
    AppLog.logger.verbose("onAdEvent ".concat(d6.AdEventKind.name(event)));

    // the event arrives as its ordinal plus one
    switch (event - 1) {
      // For example, event code 2 lands in case 1 and launches ShowInterstitialEmitter.
      case 1:
        CoroutineLaunchKt.launch(adController.scope, null, new ShowInterstitialEmitter(adController, null), 3);
        break;

      case 2:
        CoroutineLaunchKt.launch(adController.scope, null, new LoadBannerEmitter(adController, null), 3);
        break;

      case 10:
        CoroutineLaunchKt.launch(adController.scope, null, new ShowFullscreenEmitter(adController, null), 3);
        break;

      // Any other code is logged above but otherwise dropped.
      default:
        break;
    }
  }
}
