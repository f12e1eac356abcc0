package network

import android.content.Context
import app.di2.hasInternetCapability

/** True when the active network reports internet capability. */
fun isNetworkAvailable(context: Context): Boolean = context.hasInternetCapability()
