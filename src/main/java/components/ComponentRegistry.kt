package components

/**
 * The graph of the most recently created remove-ads button (RemoveAdsButtonAdapter sets it as
 * RemoveAdsComponentHolder.component; UpgradeFeature reads it as instance).
 */
object ComponentRegistry {
    @JvmField
    var instance: Component? = null

    var component: Component?
        get() = instance
        set(value) {
            instance = value
        }
}
