/*
 * Receives a broadcast that carries a night-mode state and stores it in the client preferences as
 * a Boolean dark-mode flag.
 */
package com.qualeren.sdk.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

import framework.FrameworkComponent;
import app.links.AppLog;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;

/**
 * A BroadcastReceiver that receives the app's night mode state and updates internal preferences.
 *
 */
public final class NightModeReceiver extends BroadcastReceiver {

  public final ClientPreferences dataStore;

  public NightModeReceiver() {
    FrameworkComponent framework = com.bumptech.glide.c_2.c;
    // The framework component lives in a static field; creating the receiver before that field is
    // set throws an uninitialised-property exception.
    if (framework == null) {
      Intrinsics.throwUninitializedPropertyAccessException("framework");
      throw null;
    }
    dataStore = (ClientPreferences) framework.clientPreferences;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(intent, "intent");

    AppLog.logger.verbose("Received night mode state broadcast");
    // A missing extra defaults to 0, which matches neither case below, so the stored flag is left
    // unchanged.
    int darkModeState = intent.getIntExtra("STATE", 0);

    // The extra must hold the Configuration night-mode constants UI_MODE_NIGHT_YES or
    // UI_MODE_NIGHT_NO, not a plain 0 or 1.
    switch (darkModeState) {
      case Configuration.UI_MODE_NIGHT_YES:
        AppLog.logger.verbose("night mode on");
        dataStore.uiDarkModeState.setValue(Boolean.TRUE);
        break;

      case Configuration.UI_MODE_NIGHT_NO:
        AppLog.logger.verbose("night mode off");
        dataStore.uiDarkModeState.setValue(Boolean.FALSE);
        break;

      default:
        // Received unknown state - Ignore.
        break;
    }
  }
}
