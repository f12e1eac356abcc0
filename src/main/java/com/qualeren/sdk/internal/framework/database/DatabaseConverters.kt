package com.qualeren.sdk.internal.framework.database

import com.squareup.moshi.Moshi

/** The JSON client that mocha.db's type converters use; start sets it before the database opens. */
object DatabaseConverters {
    @JvmStatic
    lateinit var client: Moshi
}
