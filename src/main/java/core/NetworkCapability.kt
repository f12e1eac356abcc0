package core

import android.content.Context
import app.di2.hasInternetCapability as contextHasInternetCapability

/** Whether the active network can reach the internet. */
fun hasInternetCapability(context: Context): Boolean = context.contextHasInternetCapability()
