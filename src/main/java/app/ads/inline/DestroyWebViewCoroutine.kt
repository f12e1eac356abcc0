/*
 * Waits 1500 ms, then destroys the given WebView; cancelling during the wait leaves it
 * undestroyed.
 */
package app.ads.inline

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DestroyWebViewCoroutine(private val view: WebView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)
        view.destroy()
    }
}
