/*
 * Registers a ReceiverCallback bound to this instance for three QA dump actions as soon as the
 * object is constructed, and keeps an insertion-ordered map for entries.
 */
package com.qualeren.sdk.internal.repository.qa;

import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;

import app.links.AppLog;

import receiver.ReceiverCallback;

/**
 * Registers a receiver for the QA dump intents (quick links, brands and suggestions).
 */
public final class DebugDumpReceiver {

    public final LinkedHashMap entries;

    public DebugDumpReceiver(Context context) {
        ReceiverCallback callback = new ReceiverCallback(this, 8);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.qualeren.sdk.intent.action.DUMP_QUICKLINKS");
        filter.addAction("com.qualeren.sdk.intent.action.DUMP_BRANDS");
        filter.addAction("com.qualeren.sdk.intent.action.DUMP_SUGGESTIONS");
        // RECEIVER_NOT_EXPORTED stops other apps from delivering these actions, so only broadcasts
        // sent from this app reach the callback.
        ContextCompat.registerReceiver(context, callback, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        AppLog.logger.debug("Receiver registered");
        entries = new LinkedHashMap<>();
    }
}
