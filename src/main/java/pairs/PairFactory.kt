package pairs

import android.content.Context
import com.qualeren.sdk.di.SdkDependencies
import com.qualeren.sdk.emoji.DefaultEmojiCompatProvider
import com.qualeren.sdk.emoji.data.EmojiDataStore
import com.qualeren.sdk.emoji.data.EmojiDatabaseRepository
import com.qualeren.sdk.user.UserPreferences
import com.qualeren.sdk.vibes.VibesRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds one object from two providers, by kind: 12 the exposed SDK features, 13 the emoji font
 * loader, 14 the emoji database repository.
 */
class PairFactory(private val first: Any?, private val second: Any?, private val kind: Int) : Provider<Any> {
    override fun get(): Any {
        val a = (first as Provider<*>).get()
        val b = (second as Provider<*>).get()
        return when (kind) {
            12 -> SdkDependencies(a as UserPreferences, b as VibesRepository)
            13 -> DefaultEmojiCompatProvider(a as CoroutineDispatcher, b as Context)
            else -> EmojiDatabaseRepository(a as CoroutineDispatcher, b as EmojiDataStore)
        }
    }
}
