package com.qualeren.sdk.internal.repository.quicklinks

/**
 * Mode 0 refreshes the repository; any other mode stores the received list.
 */
internal class QuickLinksCallback(
    private val repository: QuickLinksRepository,
    private val mode: Int
) : (List<Any?>?) -> Unit {

    /**
     * With a non-zero mode, a null list throws NullPointerException because of the non-null
     * assertion.
     */
    override fun invoke(list: List<Any?>?) {
        when (mode) {
            0 -> repository.refresh()
            else -> repository.links.update(list!!)
        }
    }
}
