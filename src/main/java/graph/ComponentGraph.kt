package graph

import android.content.Context
import com.qualeren.sdk.emoji.EmojiSource
import com.qualeren.sdk.emoji.MochaEmojiSdk
import com.qualeren.sdk.emoji.data.EmojiAssetSource
import com.qualeren.sdk.emoji.data.EmojiDataStore
import com.qualeren.sdk.emoji.data.EmojiDatabaseRepository
import com.qualeren.sdk.emoji.data.EmojiRepositoryFacade
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A component of ten slots that MochaSdk.start fills: the mocha.db graph (slot tenth gives the
 * DatabaseHolder) and the emoji graph (first: the IO dispatcher, fifth: the context, eighth: the
 * emoji font, ninth: the glyph checker, tenth: the emoji database repository).
 */
class ComponentGraph {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null
    @JvmField var seventh: Any? = null
    @JvmField var eighth: Any? = null
    @JvmField var ninth: Any? = null
    @JvmField var tenth: Any? = null

    /** A new emoji SDK over the graph's one font, glyph checker and emoji database repository. */
    fun createEmojiSdk(): MochaEmojiSdk {
        val ioDispatcher = (first as Provider<*>).get() as CoroutineDispatcher
        val context = fifth as Context
        val repository = (tenth as Provider<*>).get() as EmojiDatabaseRepository
        val font = (eighth as Provider<*>).get() as EmojiSource
        val glyphs = (ninth as Provider<*>).get() as EmojiDataStore
        return MochaEmojiSdk(
            font,
            EmojiAssetSource(ioDispatcher, context, repository),
            EmojiRepositoryFacade(glyphs, EmojiAssetSource(ioDispatcher, context, repository)),
        )
    }

    /** The SDK whose initialize() copies and opens the emoji database during start. */
    fun emojiInitializer(): MochaEmojiSdk = createEmojiSdk()
}
