/*
 * Suspends while the owner's collector executes the request and returns that call's result.
 */
package app.sync

import app.request.Request

class PreferenceSyncCoroutine(
    private val owner: FilterBindingComponent,
    private val request: Request,
) {
    suspend fun run() = owner.collector.execute(request)
}
