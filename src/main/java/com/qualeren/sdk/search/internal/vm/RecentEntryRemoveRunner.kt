/*
 * Passes the entry to addRecent on the view model's recents storage, which must be a
 * DefaultRecentSearchRepository or the cast throws.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.search.internal.recents.DefaultRecentSearchRepository

public class RecentEntryRemoveRunner(
    private val viewModel: SearchViewModel,
    private val entry: String
) {
    public suspend operator fun invoke() {
        (viewModel.recentSearchStorage as DefaultRecentSearchRepository).addRecent(entry);
    }
}
