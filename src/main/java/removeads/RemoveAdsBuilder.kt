package removeads

/**
 * Collects the remove-ads component's inputs before MochaSdk.start checks them and builds the
 * component (the builder role of the merged class internal.framework.database.MediaSourceProvider).
 */
class RemoveAdsBuilder {
    @JvmField var context: Any? = null
    @JvmField var config: Any? = null
    @JvmField var tracker: Any? = null
    @JvmField var clientConfigLoader: Any? = null
    @JvmField var module: Any? = null
}
