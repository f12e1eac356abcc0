package com.qualeren.sdk.events.internal.data

import android.content.Context
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer
import javax.inject.Provider

/**
 * The mocha.db graph's bindings that MochaSdk.start takes from EventsDependencyFactory: kind 4
 * the DatabaseHolder over the DatabaseBuilder from provider, any other kind (5) the Stemmer over
 * the Context from provider.
 */
class DataProviderFactory(private val provider: Any?, private val kind: Int) : Provider<Any> {
    override fun get(): Any {
        val dependency = (provider as Provider<*>).get()
        return when (kind) {
            4 -> DatabaseHolder(dependency as DatabaseBuilder)
            else -> Stemmer(dependency as Context)
        }
    }
}
