package frameworkdi

import com.qualeren.sdk.ml.internal.di.module.FrameworkModule

/** The builder of the ML SDK's framework component: holds its module. */
class FrameworkComponentBuilder(@Suppress("UNUSED_PARAMETER") unused: Any?) {
    var module: FrameworkModule? = null
}
