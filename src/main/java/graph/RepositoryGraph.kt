package graph

import android.content.Context
import com.qualeren.sdk.internal.InternalModule
import com.qualeren.sdk.internal.di.module.RepositoryProvider
import com.qualeren.sdk.internal.repository.conversations.ConversationCache
import dagger.internal.DoubleCheck
import javax.inject.Provider
import modules.DefaultModule

/**
 * The SDK's repositories, one of each, built on first use by RepositoryProvider (its ids: 0 adverts, 2 client
 * config, 3 IO dispatcher, 4 keyboard context, 6 location, 7 monetisation, 8 quick links, 9 search)
 * and the conversation cache over the retry settings. The short names are those MochaSdkSearch reads.
 */
class RepositoryGraph(
    module: DefaultModule,
    @JvmField val context: Context,
    @JvmField val internalModule: InternalModule,
) {
    @JvmField val advertsRepositoryProvider: Provider<Any> = DoubleCheck.provider(RepositoryProvider(module, 0))
    @JvmField val inputBackground: Provider<Any> = DoubleCheck.provider(RepositoryProvider(module, 2))
    @JvmField val topErrorDivider: Provider<Any> = DoubleCheck.provider(RepositoryProvider(module, 3))
    @JvmField val topErrorText: Provider<Any> = DoubleCheck.provider(RepositoryProvider(module, 4))
    @JvmField val locationRepositoryProvider: Provider<Any> = DoubleCheck.provider(RepositoryProvider(module, 6))
    @JvmField val monetisationRepositoryProvider: Provider<Any> = DoubleCheck.provider(RepositoryProvider(module, 7))
    @JvmField val quickLinksRepositoryProvider: Provider<Any> = DoubleCheck.provider(RepositoryProvider(module, 8))
    @JvmField val chatStore: Provider<Any> = DoubleCheck.provider(RepositoryProvider(module, 9))
    @JvmField val dragBar: Provider<ConversationCache> = DoubleCheck.provider(Provider { ConversationCache(internalModule) })
}
