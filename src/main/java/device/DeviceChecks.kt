package device

import android.content.Context
import app.di2.isPortrait

/**
 * Whether the expandable browser takes drags to expand or collapse: only in portrait, the same
 * check as the keyboard's ExpandableRecyclerView makes before it handles a drag.
 */
val Context.devicePaywallRequired: Boolean
    get() = isPortrait()
