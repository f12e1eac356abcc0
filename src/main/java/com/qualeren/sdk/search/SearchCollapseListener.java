/*
 * Runs follow-up work when the search widget's collapse animation ends. The widget first adjusts
 * its layout to the privacy setting. Then, when a source was given, each registered text-type
 * callback receives the current full text. Start, cancel and repeat events do nothing.
 */
package com.qualeren.sdk.search;

import android.animation.Animator;

import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * AnimatorListener responsible for triggering actions and callbacks when the mocha search widget
 * collapse animation completes
 *
 */
public final class SearchCollapseListener implements Animator.AnimatorListener {

  public final MochaSearchWidget widget;
  public final CatalogSource privacyCallback;

  public SearchCollapseListener(
    MochaSearchWidget widget,
    CatalogSource privacyCallback
  ) {
    this.widget = widget;
    this.privacyCallback = privacyCallback;
  }

  /**
   * Android also calls this after a cancelled animation, so the same work runs when a collapse is
   * interrupted.
   */
  @Override
  public final void onAnimationEnd(
    Animator animation
  ) {
      widget.adjustLayoutToPrivacySetting();
      // When the source is null, only the layout adjustment happens.
      if (privacyCallback != null) {
        // The source must be an InputHandler; any other CatalogSource implementation fails here
        // with a ClassCastException.
        InputHandler inputHandler = (InputHandler) privacyCallback;
        // Iterate over a copy of the callbacks
        List<Function1> callbacks = (List<Function1>) CollectionsKt.toList((Iterable) inputHandler.getIme().getTextTypeCallbacks());
        // Looping over the copy lets a callback add or remove callbacks without breaking this
        // iteration.
        for (Function1 callback : callbacks) {
          callback.invoke(inputHandler.getFullText());
        }
      }
  }

  @Override
  public final void onAnimationStart(
    Animator animation
  ) {
  }

  @Override
  public final void onAnimationCancel(
    Animator animation
  ) {
  }

  @Override
  public final void onAnimationRepeat(
    Animator animation
  ) {
  }
}
