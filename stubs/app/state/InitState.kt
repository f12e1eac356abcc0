// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): whether it was started.
package app.state

object InitState {
    @JvmField var initialized: Boolean = false
}
