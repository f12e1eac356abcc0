package sdkdependencies

/** The SDK's repositories that the input method service hands on; startup.initApp sets it. */
object SdkDependencies {
    lateinit var privateInstance: com.qualeren.sdk.di.SdkDependencies
}
