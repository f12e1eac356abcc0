/*
 * Refreshes the connection status with null once a second until the scope is cancelled.
 */
package app.chat.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun pollingFlow(
    scope: CoroutineScope,
    viewModel: ChatViewModel,
) {
    while (scope.isActive) {
        viewModel.updateConnectionStatus(null)
        delay(1000)
    }
}
