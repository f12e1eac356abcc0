package ads.render

import a6.Nimbus
import com.aitype.android.theme.twcolorsoundskeyboard.R
import ia.h0_2
import kotlin.jvm.internal.Lambda

object OmSdkScriptLoader : Lambda<String>(0), () -> String {
    /**
     * Reads the raw omsdk_v1 resource as a string; use closes it afterwards.
     */
    override fun invoke(): String = h0_2.y(h0_2.e1(Nimbus.applicationContext
        .resources.openRawResource(R.raw.omsdk_v1))).use { it.d() }
}
