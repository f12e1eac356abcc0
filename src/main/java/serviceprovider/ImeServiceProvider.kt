package serviceprovider

import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.sdk.di.SdkDependencies

/** The SDK's repositories together with the keyboard service that uses them. */
class ImeServiceProvider(
    val sdkDependencies: SdkDependencies,
    val ime: MochaIME,
)
