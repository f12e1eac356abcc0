package com.qualeren.sdk.search

import android.widget.PopupMenu
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The names that the cogwheel's settings menu is built by elsewhere (app.ui.DispatchFunction kind 6).

/** The settings menu's item clicks: personalised search off, clear all recent searches. */
typealias SearchSettingsMenuListener = SearchMenuItemClickListener

/**
 * Shows the settings menu, its "clear all" item only while there are recent searches (launched in
 * the widget's scope, as the cogwheel's click does).
 */
class SearchSettingsMenuJob(
    private val menu: PopupMenu,
    private val widget: MochaSearchWidget,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        showClearAllMenu(menu, widget)
    }
}
