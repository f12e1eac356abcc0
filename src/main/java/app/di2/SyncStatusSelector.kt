/*
 * Function that reads a nullable item count from a SyncStatus. Selector 0 reads the keyboard-theme
 * items and any other value reads the vibe items, so KEYBOARD_THEMES and VIBES fix the two
 * choices.
 */
package app.di2

import com.qualeren.sdk.SyncStatus

class SyncStatusSelector(val selector: Int) : (SyncStatus) -> Int? {
    companion object {
        @JvmField val VIBES = SyncStatusSelector(1)
        @JvmField val KEYBOARD_THEMES = SyncStatusSelector(0)
    }

    fun selectItems(p1: SyncStatus): Int? {
        // Only 0 is tested, so a selector of 2 or -1 also falls through to vibes.
        return when (selector) {
            0 -> p1.keyboardThemes.items
            else -> p1.vibes.items
        }
    }

    override fun invoke(p1: SyncStatus): Int? {
        return selectItems(p1)
    }
}
