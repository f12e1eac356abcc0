/*
 * Zero-argument function object that calls retry on the receiver when invoked.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

internal class ThemesRetryAction(
    private val receiver: ItemClickHandler
) : Function0<Unit> {
    override fun invoke() {
        receiver.retry()
    }
}
