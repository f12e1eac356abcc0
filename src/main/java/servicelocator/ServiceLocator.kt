package servicelocator

import serviceprovider.ImeServiceProvider

/** Where the running keyboard's services are found; MochaIME.onCreate sets it. */
object ServiceLocator {
    @JvmStatic
    var serviceProvider: ImeServiceProvider? = null
}
