package holder

import com.qualeren.sdk.ml.internal.di.MlFrameworkComponent
import com.qualeren.sdk.ml.internal.di.MlServiceComponent

/** The ML SDK's shared state: its error hook and its two components, set by MochaMlSdk.initialize. */
object BitmapUtils {
    /** Reports an error to the host app; does nothing until initialize sets it. */
    @JvmField
    var trackError: (Throwable) -> Unit = {}

    @JvmField
    var frameworkComponent: MlFrameworkComponent? = null

    @JvmField
    var serviceComponent: MlServiceComponent? = null

    /** What the model download workers need: the framework component. */
    @JvmStatic
    val workerDependencies: MlFrameworkComponent?
        get() = frameworkComponent
}
