/*
 * Drives one ad placement. Depending on whether the configured advert is an interstitial or a
 * banner, it builds a g6.i_2 request and passes it with the shared NimbusListener either to z5.e_2
 * or z5.d_2 through l1_2.Z, or to a g0_2 controller hosted in a b0_2 view when a banner has a
 * refresh rate. NimbusListener later stores the delivered ad view in adView and adds
 * AdEventHandler to it. While adView is set, both show methods return without doing anything.
 * destroy detaches the handler, clears adView and cancels the controller's scope.
 */
package com.qualeren.sdk.adverts;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.links.AppLog;

import activation.config.d2_2;
import activation.config.n0_2;
import activation.config.u_2;
import activation.config.w0_2;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import app.ads.inline.b0_2;
import app.ads.inline.g0_2;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import ud.l1_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class NimbusAdController {
  /**
   * Set by NimbusListener.c. While non-null, both show methods do nothing; destroy clears its
   * listeners and resets it to null.
   */
  public d6.b_2 adView;
  public final z5.f_2 adManager;
  public final NimbusAdvert advert;
  public final String placementId;
  public final CoroutineScope scope;
  public final MutableSharedFlow<AdEvent> eventChannel;
  public final AdEventHandler adEventHandler;
  public final NimbusListener nimbusListener;

  public NimbusAdController(z5.f_2 adManager, NimbusAdvert advert, String placementId) {
    Intrinsics.checkNotNullParameter(adManager, "adManager");
    Intrinsics.checkNotNullParameter(advert, "advert");
    this.adManager = adManager;
    this.advert = advert;
    this.placementId = placementId;
    // MainScope pairs a supervisor job with the main dispatcher, so one failing child does not
    // cancel the others; destroy cancels the whole scope.
    this.scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    // With no replay and no extra buffer, emit suspends until every current subscriber takes the
    // value, and a value emitted with no subscribers is dropped.
    this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    // Both helpers keep a back-reference to this controller, so they are built last, after the
    // scope and eventChannel they use are assigned.
    this.adEventHandler = new AdEventHandler(this);
    this.nimbusListener = new NimbusListener(this);
  }

  public final void destroy() {
    // Clearing the listener set first detaches AdEventHandler before e() is called on the view;
    // the set itself may be null.
    d6.b_2 currentAdView = this.adView;
    CopyOnWriteArraySet listeners;
    if (currentAdView != null) {
      listeners = currentAdView.c;
      if (listeners != null) {
        listeners.clear();
      }
    }

    currentAdView = this.adView;
    if (currentAdView != null) {
      currentAdView.e();
    }

    // Nulling adView lets the show methods build a new request again.
    this.adView = null;
    // Cancels coroutines launched in this scope by the handler and listener.
    CoroutineScopeKt.cancel(this.scope, null);
  }

  public final void showInterstitial(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");

    // Returns silently while an ad view is held, and also for an advert that is neither
    // interstitial nor banner.
    if (this.adView == null) {
      if (this.advert instanceof NimbusAdvertInterstitial) {
        String name = ((NimbusAdvertInterstitial) this.advert).getName();
        // A null name skips the request with no error.
        if (name != null) {
          g6.i_2 request = new g6.i_2(name);
          request.f = 0;

          // Only the first slot of request.b.a is configured, so that array must be non-empty or
          // this throws ArrayIndexOutOfBoundsException.
          w0_2 slot = request.b.a[0];
          slot.d = 1;

          Object layoutCompanion = u_2.Companion;
          byte[] firstIds = g6.i_2.i;
          // The 320 and 480 here match the single ab.i_2 entry assigned to request.c below.
          slot.a = new u_2(320, 480, (byte) 7, firstIds, null, 156);

          byte[] secondIds = g6.i_2.j;

          byte[] payload = new byte[]{7};

          Object configCompanion = d2_2.Companion;
          kotlin.Pair[] pairs = new kotlin.Pair[1];

          Byte isRewarded = (byte) 0;
          pairs[0] = new kotlin.Pair("is_rewarded", isRewarded);
          LinkedHashMap params = MapsKt.linkedMapOf(pairs);

          // Every config field is set explicitly, mostly to zero or null. The nonzero values are
          // d=60, q=7, e from g6.i_2.j, s holding the one-byte payload and v the is_rewarded map.
          d2_2 config = new d2_2();
          config.a = 0.0F;
          config.b = null;
          config.c = 0;
          config.d = 60;
          config.e = secondIds;
          config.f = 0;
          config.g = 0;
          config.h = 0;
          config.i = 0;
          config.j = 0;
          config.k = 0;
          config.l = null;
          config.m = 0;
          config.n = 0;
          config.o = 0;
          config.p = 0;
          config.q = 7;
          config.r = null;
          config.s = payload;
          config.t = null;
          config.u = null;
          config.v = params;
          slot.b = config;

          request.c = new ab.i_2[]{new ab.i_2(320, 480)};

          // Without a placementId, request.e keeps whatever the g6.i_2 constructor gave it.
          if (this.placementId != null) {
            request.e = this.placementId;
          }

          z5.f_2 manager = this.adManager;
          manager.getClass();
          NimbusListener listener = this.nimbusListener;
          Intrinsics.checkNotNullParameter(listener, "listener");
          CoroutineScope launchScope = a6.b_2.a;
          kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
          // Passes request, manager, activity and the shared listener to z5.e_2, run through
          // l1_2.Z with a6.b_2.a's scope and the main dispatcher; this method does not wait for a
          // result.
          l1_2.Z(launchScope, Dispatchers.getMain(), 0, new z5.e_2(request, manager, activity, listener, 5, null), 2);
        }

      } else if (this.advert instanceof NimbusAdvertBanner) {
        // A banner advert here is treated as a caller error and throws rather than being ignored.
        throw new IllegalArgumentException("banner ads cannot be shown in activity");
      }
    }
  }

  public final void showBanner(ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

    // Same guard as showInterstitial: a held ad view or an advert of another type makes this a
    // no-op.
    if (this.adView == null) {
      if (this.advert instanceof NimbusAdvertBanner) {
        NimbusAdvertBanner banner = (NimbusAdvertBanner) this.advert;
        String name = banner.getName();
        if (name != null) {
          String type = banner.getType();
          if (type != null) {
            // n0_2.e is the fallback for any type string other than banner and interstitial_port.
            n0_2 size = n0_2.e;
            // The switch matches on hashCode and then confirms with equals, so a different string
            // sharing a hash keeps the fallback. For example, interstitial_port selects n0_2.c.
            switch (type.hashCode()) {
              case -1396342996:
                if (type.equals("banner")) {
                  size = n0_2.d;
                }
                break;
              case -1098807884:
                if (type.equals("interstitial_port")) {
                  size = n0_2.c;
                }
                break;
              case 1287593957:
                // letterbox keeps the default size
                if (type.equals("letterbox")) {
                }
            }

            g6.i_2 request = new g6.i_2(name);

            // Only the slot size is set here, unlike the interstitial path: size.a and size.b fill
            // the positions that take 320 and 480 there.
            request.b.a[0].a = new u_2(size.a, size.b, (byte) 0, g6.i_2.i, null, 156);

            if (this.placementId != null) {
              request.e = this.placementId;
            }

            AppLog.logger.warning("Create Nimbus request: " + request.e);

            // A non-null refresh rate takes the refreshing path and leaves result non-null.
            // Otherwise result stays null and the one-shot path at the end runs.
            Number refreshRate = banner.getRefreshRate();
            g0_2 refreshController = null;
            Object result = null;

            NimbusListener listener = this.nimbusListener;
            z5.f_2 manager = this.adManager;
            if (refreshRate != null) {
              int refreshInterval = refreshRate.intValue();

              manager.getClass();
              Intrinsics.checkNotNullParameter(listener, "listener");
              boolean sdkFlag = z5.a_2.a;
              ArrayList pending = z5.j_2.a;
              request.a();
              // The container is looked up by a fixed id, so a later call on the same viewGroup
              // finds the container an earlier call added.
              b0_2 container = (b0_2) viewGroup.findViewById(R.id.nimbus_refreshing_controller);
              Object existing;
              if (container != null) {
                existing = container.e;
              } else {
                existing = null;
              }

              // Anything other than a g0_2 in the container's e field counts as no controller.
              g0_2 existingController = existing instanceof g0_2 ? (g0_2) existing : null;

              // reuse the refreshing controller already attached for the same request
              reuse: {
                if (existingController != null) {
                  // A controller whose f.a differs from request.a has e() called on it and a new
                  // container is built; a matching one is reused as is.
                  if (!Intrinsics.areEqual(existingController.f.a, request.a)) {
                    existingController.e();
                  } else {
                    refreshController = existingController;
                    result = refreshController;
                  }

                  if (result != null) {
                    break reuse;
                  }
                }

                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                b0_2 newContainer = new b0_2(context);
                newContainer.setId(R.id.nimbus_refreshing_controller);
                newContainer.setMinimumWidth(1);
                newContainer.setMinimumHeight(1);
                // The interval is raised to at least 30 before being multiplied by 1000. For
                // example, 10 becomes 30000 and 45 becomes 45000.
                int interval = refreshInterval < 30 ? 30 : refreshInterval;

                refreshController = new g0_2(newContainer, listener, manager, request, interval * 1000);
                // Storing the controller on the container is what lets the lookup above find it on
                // the next call.
                newContainer.e = refreshController;
                viewGroup.addView(newContainer);
                result = refreshController;
              }

              // New and reused controllers both go to listener.c, which records adView and adds
              // the event handler. Setting result to Unit then skips the one-shot path.
              listener.c(refreshController);
              result = Unit.INSTANCE;
            }

            // Reached with a null result only when refreshRate is null.
            if (result == null) {
              manager.getClass();
              Intrinsics.checkNotNullParameter(listener, "listener");
              CoroutineScope launchScope = a6.b_2.a;
              kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
              // Like the interstitial path, but hands viewGroup instead of an activity to z5.d_2.
              l1_2.Z(launchScope, Dispatchers.getMain(), 0, new z5.d_2(request, manager, viewGroup, listener, null), 2);
            }
          }
        }
      } else if (this.advert instanceof NimbusAdvertInterstitial) {
        // An interstitial advert here is treated as a caller error and throws.
        throw new IllegalArgumentException("interstitial ads cannot be shown in viewgroup");
      }
    }
  }
}
