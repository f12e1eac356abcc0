package bindings

/**
 * A component of nine slots that MochaSdk.start fills: the exposed SDK features (slot ninth gives
 * the SdkDependencies) and the AdMob ads (slot ninth gives the ad loader).
 */
class RecentSearchesBinding {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null
    @JvmField var seventh: Any? = null
    @JvmField var eighth: Any? = null
    @JvmField var ninth: Any? = null
}
