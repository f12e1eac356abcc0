package com.qualeren.sdk.internal.framework.database.stemming

import android.content.Context

/** The stemmer that mocha.db's builder receives, built over the application context. */
class Stemmer(@JvmField val context: Context)
