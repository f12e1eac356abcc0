/*
 * Supplies a new ServiceLocator each time this factory object is invoked.
 */
package app.di3

import com.qualeren.sdk.di.ServiceLocator

object SdkDiFactory : () -> ServiceLocator {
    override fun invoke() = ServiceLocator()
}
