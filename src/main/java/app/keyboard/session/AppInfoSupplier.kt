/*
 * Builds suppliers that read app facts from the held context each time they are invoked: the
 * package's version name, and a label for the current UI mode.
 */
package app.keyboard.session

import app.links.AppLog

internal fun interface AppInfoSupplier : () -> Any {
    companion object {
        fun versionName(holder: AppContextHolder) = AppInfoSupplier {
            // A null versionName logs a warning and yields "??" instead.
            holder.context.packageManager.getPackageInfo(holder.context.packageName, 0).versionName ?: run {
                AppLog.logger.warning("Couldn't find version name in package")
                "??"
            }
        }
        fun uiMode(holder: AppContextHolder) = AppInfoSupplier {
            // Keeps only the bits under 0x30, so 16 maps to light, 32 to dark, and anything else
            // to unknown.
            when (holder.context.resources.configuration.uiMode and 0x30) {
                0 -> "unspecified"
                16 -> "light"
                32 -> "dark"
                else -> "unknown"
            }
        }
    }
}
