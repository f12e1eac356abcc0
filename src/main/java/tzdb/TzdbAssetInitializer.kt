package tzdb

/** The initializer that reads the time-zone rules from the app's assets. */
typealias TzdbAssetInitializer = timezone.TzdbLoader
