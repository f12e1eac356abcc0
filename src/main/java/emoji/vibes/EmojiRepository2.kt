/*
 * Backs the emoji picker with four cold Rx loaders and three suspend calls, all sharing one Paint
 * that acts as a glyph check. The Rx methods wrap loader objects in rxSingle on the injected
 * dispatcher. Those loaders read this object's emoji and recentDao fields and call its skinTone.
 * Skin tone sits in SharedPreferences under one key, with -1 standing for no tone.
 */
package emoji.vibes

import android.content.SharedPreferences
import android.graphics.Paint
import androidx.fragment.app.b1_2
import com.qualeren.sdk.MochaSdk
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import dao.RecentEmojiDao

class EmojiRepository2(
    override val dispatcher: CoroutineDispatcher,
    @JvmField val recentDao: RecentEmojiDao,
    val sdk: b1_2,
    val emojiSkinTonePrefs: SharedPreferences
) : EmojiRepository {

    /**
     * Used only through hasGlyph, both here and by the loaders, to drop emoji the device font
     * cannot draw.
     */
    val emoji = Paint()

    override fun fetchRecentEmojis(): Single<List<Emoji>> {
        // rxSingle is cold, so the loader runs on each subscription on dispatcher.
        return rxSingle(dispatcher) {
            RecentEmojiLoader(this@EmojiRepository2).invoke(this)
        }
    }

    override suspend fun findEmoji(query: String): Emoji? {
        // Returns null when the SDK has no match or the base glyph cannot render; no skin-tone
        // variant is chosen here.
        return MochaSdk.Emoji().getEmoji(query)?.takeIf {
            emoji.hasGlyph(it.emoji)
        }?.let {
            // Non-String variants are dropped, then any the font cannot draw.
            Emoji(it.emoji, it.variants.filterIsInstance<String>().filter(emoji::hasGlyph))
        }
    }

    override fun loadCategory(categoryId: String): Single<List<Emoji>> {
        return rxSingle(dispatcher) {
            CategoryLoader(this@EmojiRepository2, categoryId).invoke(this)
        }
    }

    override suspend fun skinTone(): Int? {
        // A stored 3 reads back as 3; a missing key or a stored -1 gives null.
        return emojiSkinTonePrefs.getInt("EMOJI_SKIN_TONE", -1).takeIf { it != -1 }
    }

    override fun fetchFavorites(): Single<List<Category>> {
        return rxSingle(dispatcher) {
            FavoritesLoader(this@EmojiRepository2).invoke(this)
        }
    }

    override fun hasRecents(): Single<Boolean> {
        // True as soon as the table holds one row.
        return rxSingle(dispatcher) { recentDao.count() > 0 }
    }

    override suspend fun saveSkinTone(skinTone: Int?) {
        // A null tone is stored as -1, which skinTone() reads back as null.
        emojiSkinTonePrefs.edit().putInt("EMOJI_SKIN_TONE", skinTone ?: -1).apply()
    }
}
