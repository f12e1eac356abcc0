package experiments

/** The SDK's test variant, the environment the app passes in its MochaSdkConfig. */
typealias TestVariant = config.MochaSdkEnvironment
