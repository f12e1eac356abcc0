/*
 * Exposes the license state as upgraded or free from a status provider, and the current upgrade
 * config from a supplier.
 */
package com.jalbedor.removeAds

import androidx.annotation.Keep
import app.sheet.FreeState
import app.sheet.LicenseState
import app.sheet.UpgradeConfig
import app.sheet.UpgradeStateProvider
import app.sheet.UpgradeStatusChecker
import app.sheet.UpgradedState

@Keep
class UpgradeSdk(
    private val upgradeStateProvider: UpgradeStateProvider,
    upgradeConfigProvider: Function0<UpgradeConfig>,
) {
    val upgradeState: LicenseState
        get() {
            // Requires the provider to be an UpgradeStatusChecker; recomputed on every read.
            return if ((upgradeStateProvider as UpgradeStatusChecker).isAdFree()) UpgradedState.INSTANCE
            else FreeState.INSTANCE
        }
    private val upgradeConfigProvider: Function0<UpgradeConfig> =
        upgradeConfigProvider
    val upgradeConfig: UpgradeConfig
        get() = upgradeConfigProvider.invoke()
}
