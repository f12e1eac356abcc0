/*
 * Registers broadcastReceiver for intentFilter. When zan.zaa() returns true it uses the
 * three-argument registerReceiver with a flags value; otherwise it uses the two-argument form.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import compat.ContextHelper;

public final class zao extends ContextHelper {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (zan.zaa()) {
            // Flag 2 is Context.RECEIVER_EXPORTED.
            return context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : 2);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
