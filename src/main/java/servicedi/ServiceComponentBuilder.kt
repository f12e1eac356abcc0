package servicedi

import com.qualeren.sdk.ml.internal.di.module.ServiceModule

/** The builder of the ML SDK's service component: holds its module. */
class ServiceComponentBuilder(@Suppress("UNUSED_PARAMETER") unused: Any?) {
    var module: ServiceModule? = null
}
