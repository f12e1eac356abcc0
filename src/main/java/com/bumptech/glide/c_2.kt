package com.bumptech.glide

import bindings.RecentSearchesBinding
import com.qualeren.sdk.AdvertsBuilder
import com.qualeren.sdk.internal.framework.database.AdEventsComponent
import com.qualeren.sdk.internal.framework.database.TimestampDao
import components.ClipboardComponent
import components.ContentComponent
import consent.UmpComponent
import framework.FrameworkComponent
import graph.ComponentGraph

/**
 * The SDK's components, one slot each, filled in turn by MochaSdk.start; a later step reads the
 * slots of the steps before it. Java reads the slots as static fields. The slots typed Any (b, f, h,
 * i, l, o, p, r) hold RepositoryGraph, d_2 (f analytics, i GIFs, r remove ads), EventsComponent,
 * SearchComponent, the shop component WorkQuery and SyncComponentImpl; their readers cast.
 */
object c_2 {
    /** Exposed SDK features. */
    lateinit var a: RecentSearchesBinding
    /** The repositories (RepositoryGraph). */
    lateinit var b: Any
    lateinit var c: FrameworkComponent
    /** The mocha.db graph. */
    lateinit var d: ComponentGraph
    lateinit var e: AdvertsBuilder
    /** Analytics. */
    lateinit var f: Any
    lateinit var g: ContentComponent
    lateinit var h: Any
    /** GIFs. */
    lateinit var i: Any
    /** Emoji. */
    lateinit var j: ComponentGraph
    /** Products. */
    lateinit var k: TimestampDao
    lateinit var l: Any
    /** AdMob ads. */
    lateinit var m: RecentSearchesBinding
    lateinit var n_3: AdEventsComponent
    /** Shop (WorkQuery). */
    lateinit var o: Any
    lateinit var p: Any
    lateinit var q: UmpComponent
    /** Remove ads (upgrade). */
    lateinit var r: Any
    lateinit var s: ClipboardComponent

    /** The framework component that every other component is built from. */
    @JvmStatic
    fun q0(): FrameworkComponent = c
}
