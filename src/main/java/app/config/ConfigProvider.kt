package app.config

import app.sheet.UpgradeConfig
import com.qualeren.sdk.internal.framework.data.ConfigRepository

/** The upgrade (remove-ads) settings of the current client config, or null when it has none. */
class ConfigProvider(private val configRepository: ConfigRepository) : () -> UpgradeConfig? {
    override fun invoke(): UpgradeConfig? =
        configRepository.requireClientConfig().upgradeConfig?.let { UpgradeConfig(it.expirationSeconds, it.storeUrl) }
}
