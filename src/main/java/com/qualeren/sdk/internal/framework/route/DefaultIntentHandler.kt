package com.qualeren.sdk.internal.framework.route

import android.content.Context
import android.content.Intent

/** Starts each intent from the application context; the routers set FLAG_ACTIVITY_NEW_TASK. */
class DefaultIntentHandler(private val context: Context) : IntentHandler {
    fun launch(intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
