package removeads

/** The remove-ads component's module (no state). */
class RemoveAdsModule
