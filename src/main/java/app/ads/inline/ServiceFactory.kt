/*
 * Builds one of three objects chosen by variant, each exposed as a shared instance. Variant 0
 * assembles an e_2 from a w_2 carrying the platform user agent and a t_2 in the app cache
 * directory. Variant 1 wraps MediaFactories.cacheFactory with j_2 in a k_2. Variant 2 reports the
 * WEB_MESSAGE_LISTENER check. Each invoke builds new objects.
 */
package app.ads.inline

import android.content.Context
import eb.k_2
import fa.b_2
import ja.j_2
import sdk.AdPlatform
import sdk.AppContext
import ub.w_2
import ub.z_2
import um.i0_2
import vb.e_2
import vb.s_2
import vb.t_2
import java.io.File

class ServiceFactory(private val variant: Int) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                val cacheFactory = e_2()
                cacheFactory.b = z_2()
                val httpFactory = w_2()
                val value = AdPlatform.userAgent
                // userAgent must be a String, or this cast throws ClassCastException.
                httpFactory.b = value as String
                cacheFactory.c = httpFactory
                val cacheDir: File = AppContext.get().cacheDir
                // The folder "nimbus-video-cache" sits under the app cache directory, and the b_2
                // uses database "exoplayer_internal.db" at version 1.
                val file = File(cacheDir, "nimbus-video-cache")
                val evictor = s_2()
                val applicationContext: Context = AppContext.get().applicationContext
                val databaseProvider = b_2(applicationContext, "exoplayer_internal.db", null, 1)
                cacheFactory.a = t_2(file, evictor, databaseProvider)
                cacheFactory.d = 2
                cacheFactory
            }
            1 -> {
                // MediaFactories.cacheFactory must already hold an e_2, or the cast throws.
                val value = MediaFactories.cacheFactory
                val extractors = j_2()
                k_2(value as e_2, extractors)
            }
            else -> {
                // A throwing feature check counts as unsupported.
                val result = runCatching { i0_2.I("WEB_MESSAGE_LISTENER") }
                result.getOrDefault(false) as Boolean
            }
        }
    }

    companion object {
        @JvmField
        val CACHE_FACTORY = ServiceFactory(0)

        @JvmField
        val MEDIA_SOURCE_FACTORY = ServiceFactory(1)

        @JvmField
        val WEB_MESSAGE_LISTENER_CHECK = ServiceFactory(2)
    }
}
