/*
 * Maps a URL string by type. Type 0 returns openConnection() cast to HttpURLConnection, and that
 * cast throws ClassCastException for non-HTTP schemes. Any other type ignores the URL and returns
 * i0_2.k applied to an empty byte stream.
 */
package ads.render

import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Lambda
import um.i0_2

class UrlConnector(private val type: Int) : Lambda<Any>(1), (String) -> Any {
    override fun invoke(url: String): Any {
        return when (type) {
            0 -> URL(url).openConnection() as HttpURLConnection
            else -> i0_2.k(ByteArrayInputStream("".toByteArray()))
        }
    }

    companion object {
        @JvmField
        val OPEN_CONNECTION = UrlConnector(0)

        @JvmField
        val EMPTY_CONTENT = UrlConnector(1)
    }
}
