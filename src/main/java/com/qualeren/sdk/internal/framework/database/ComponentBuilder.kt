package com.qualeren.sdk.internal.framework.database

/** Collects what the remove-ads button's graph is built from. */
class ComponentBuilder(@Suppress("UNUSED_PARAMETER") parent: Any?) {
    var context: Any? = null
    var lifecycleOwner: Any? = null
    var viewsHandler: Any? = null
}
