/*
 * Reads the raw omsdk_v1 resource through the application context as UTF-8 text, closing the
 * source once read.
 */
package ads.render

import a6.Nimbus
import com.aitype.android.theme.twcolorsoundskeyboard.R
import okio.buffer
import okio.source
import kotlin.jvm.internal.Lambda

object OmSdkScriptLoader : Lambda<String>(0), () -> String {
    override fun invoke(): String = Nimbus.applicationContext
        .resources.openRawResource(R.raw.omsdk_v1).source().buffer().use { it.readUtf8() }
}
