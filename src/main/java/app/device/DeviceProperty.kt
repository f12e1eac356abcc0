/*
 * Exposes device facts as enum constants that can be called as functions. Each constant reads its
 * value from os.arch or android.os.Build. invoke is final, so every call goes through the
 * constant's own readValue.
 */
package app.device

import android.os.Build
import java.util.Locale

enum class DeviceProperty : () -> String {
    /** os.arch */
    ARCH {
        override fun readValue() = System.getProperty("os.arch") ?: "unknown"
    },

    /** Build.BRAND */
    BRAND {
        // Only the first character is changed, using US locale rules: "abc" becomes "Abc", and an
        // empty brand stays empty.
        override fun readValue() = Build.BRAND.run {
            this.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
            }
        }
    },

    /** Build.ID */
    ID {
        override fun readValue() = Build.ID
    },

    /** Build.MODEL */
    MODEL {
        override fun readValue() = Build.MODEL
    },

    /** Build.VERSION.RELEASE */
    RELEASE {
        override fun readValue() = Build.VERSION.RELEASE
    };

    final override fun invoke() = readValue()

    /**
     * Reads the property value.
     */
    protected abstract fun readValue(): String
}
