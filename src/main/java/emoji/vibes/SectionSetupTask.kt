package emoji.vibes

import kotlinx.coroutines.CoroutineScope

/**
 * Passes the item to the presenter's usage recorder, then refreshes the vibes for it.
 */
internal class SectionSetupTask(private val host: VibePickerPresenter, private val section: EmojiItemState) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Recording runs first, so if it throws, the vibes are not refreshed.
        host.usageRecorder.record(section)
        host.refreshVibes(section)
    }
}
