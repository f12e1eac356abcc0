// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): its manager, error and debug flag.
package app.loading

typealias AdManager = z5.f_2

typealias NimbusError = z5.i_2

object SdkConstants {
    @JvmField var isDebug: Boolean = false
}
