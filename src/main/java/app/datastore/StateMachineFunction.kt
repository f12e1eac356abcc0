/*
 * Wraps a downstream FlowCollector and, per value, casts it to the type its variant expects, then
 * rethrows, unwraps, projects a field or forwards it only when a test holds. Values that fail the
 * test are dropped silently, and a value of the wrong type fails the cast with ClassCastException.
 */
package app.datastore

import app.ads.view.LoadState
import app.network2.NetworkAvailable
import app.network2.NetworkState
import app.permissions.Permission
import app.permissions.PermissionState
import app.ui.PopupPositionInfo
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.search.internal.state.SearchWidgetState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values to [downstream]; [variant] selects how each value is unwrapped,
 * projected or filtered before it is emitted.
 */
class RecentsRequest(
    @kotlin.jvm.JvmField val downstream: FlowCollector<Any?>,
    @kotlin.jvm.JvmField val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Variants 0 to 9 each have their own branch; every other number falls to the null filter
        // at the end.
        when (variant) {
            0 -> {
                val it = value as StoreState
                // Error states become thrown exceptions in the collector, so the failure ends the
                // collecting flow.
                if (it is Failed) throw it.TransitionRegistrar
                if (it is ItemHolder) throw it.cause
                // Only this state carries data, and its value is sent on unwrapped.
                if (it is AutoClearedValue) {
                    downstream.emit(it.value)
                } else {
                    if (it is LazyEmpty) error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val it = value
                // Every other LoadState is dropped.
                if (it as LoadState == LoadState.FAILED) downstream.emit(it)
            }

            2 -> {
                val it = value
                if (it is NetworkAvailable) downstream.emit(it)
            }

            3 -> {
                val it = value
                // False is dropped; a null value would fail the cast.
                if (it as Boolean) downstream.emit(it)
            }

            4 -> {
                val it = value
                // The four fields are summed, for example 1 + 2 + 1 + 1 = 5 passes, while a sum of
                // exactly 4 is dropped.
                if ((it as PopupPositionInfo).gridX + it.gridWidth + it.anchorX + it.anchorWidth > 4) downstream.emit(it)
            }

            5 -> {
                val it = value
                downstream.emit((it as SearchWidgetState).searchListQuickLinks)
            }

            6 -> {
                val it = value
                downstream.emit((it as SearchWidgetState).adsState)
            }

            7 -> {
                val it = value
                // This branch tests equality with NetworkAvailable itself, while variant 2 tests
                // the type.
                if (it as NetworkState == NetworkAvailable) downstream.emit(it)
            }

            8 -> {
                val it = value
                val results = it as SearchResults
                // Both tests must hold: no error, and a channel equal to the default.
                if (results.error == null && results.search.channel == SearchChannel.defaultChannel) downstream.emit(it)
            }

            9 -> {
                val it = value
                // Passes only states equal to this newly built Permission, so the match depends on
                // its equality.
                if (it as PermissionState == Permission("android.permission.RECORD_AUDIO")) downstream.emit(it)
            }

            else -> {
                val it = value
                // Unlisted variants forward any non-null value unchanged.
                if (it != null) downstream.emit(it)
            }
        }
    }
}
