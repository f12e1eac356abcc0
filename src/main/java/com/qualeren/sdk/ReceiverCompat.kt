package com.qualeren.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Registers the receiver with the export flags (4: not exported) where the platform takes them
 * (Android 13 and later); before that, receivers registered at run time take no flags.
 */
fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int): Intent? =
    if (Build.VERSION.SDK_INT >= 33) {
        context.registerReceiver(receiver, filter, flags)
    } else {
        context.registerReceiver(receiver, filter)
    }
