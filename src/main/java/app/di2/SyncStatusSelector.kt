package app.di2

import com.qualeren.sdk.SyncStatus

/**
 * Selector 0 reads keyboard theme items; any other value reads vibes items.
 */
class SyncStatusSelector(val selector: Int) : (SyncStatus) -> Int? {
    companion object {
        /**
         * Shared instances, so callers need not build new selectors.
         */
        val VIBES = SyncStatusSelector(1)
        val KEYBOARD_THEMES = SyncStatusSelector(0)
    }

    fun selectItems(p1: SyncStatus): Int? {
        return when (selector) {
            0 -> p1.getKeyboardThemes().getItems()
            else -> p1.getVibes().getItems()
        }
    }

    override fun invoke(p1: SyncStatus): Int? {
        return selectItems(p1)
    }
}
