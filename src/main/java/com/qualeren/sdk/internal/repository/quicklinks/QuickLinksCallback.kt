package com.qualeren.sdk.internal.repository.quicklinks

/**
 * Mode 0 fetches the quick links again; any other mode posts the received list to the
 * repository's LiveData.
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
            0 -> repository.fetchQuickLinks()
            else -> repository.quickLinksLiveData.postValue(list!!)
        }
    }
}
