/*
 * Receives the ad manager's callbacks for one NimbusAdController. A response or an error launches
 * an emitter on the controller's scope, and a delivered ad view is stored on the controller with
 * the AdEventHandler added to its listener set.
 */
package com.qualeren.sdk.adverts;

import kotlin.jvm.internal.Intrinsics;
import app.links.AppLog;
import app.links.CoroutineLaunchKt;

import java.util.concurrent.CopyOnWriteArraySet;

public final class NimbusListener implements z5.c_2 {
  public final NimbusAdController adController;

  public NimbusListener(NimbusAdController adController) {
    this.adController = adController;
  }

  @Override public void a(g6.k_2 nimbusResponse) {
    Intrinsics.checkNotNullParameter(nimbusResponse, "nimbusResponse");
    c6.c_2 bid = nimbusResponse.a;
    AppLog.logger.warning("onAdResponse: " + bid.l + " - " + bid.m);

    CoroutineLaunchKt.launch(adController.scope, null, new LoadFullscreenEmitter(adController, nimbusResponse, null), 3);
  }

  @Override public void b(z5.i_2 error) {
    AppLog.logger.error("onError", error);
    CoroutineLaunchKt.launch(adController.scope, null, new LoadAdEventEmitter(adController, error, null), 3);
  }

  @Override public void c(d6.b_2 adView) {
    adView.n(100);
    // Storing the view makes later show calls no-ops and lets destroy tear it down.
    adController.adView = adView;
    CopyOnWriteArraySet adEventListeners = adView.c;

    // The listener set may be null, in which case the handler is not added.
    if (adEventListeners != null) {
      adEventListeners.add(adController.adEventHandler);
    }
  }
}
