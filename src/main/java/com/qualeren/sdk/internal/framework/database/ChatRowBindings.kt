package com.qualeren.sdk.internal.framework.database

import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** A binding of a root with two child views (kind 24: the chat topic row's divider and label). */
class SimpleBinding(
    @JvmField val kind: Int,
    private val rootView: View,
    @JvmField val firstView: View,
    @JvmField val secondView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The views of the translation row (layout mocha_jalbedor_text_tooltip_translation_menu_item_view). */
class TranslationMenuBinding(
    private val rootView: LinearLayout,
    @JvmField val languagesMenu: ExpandableListView,
    @JvmField val robotIcon: ImageView,
    @JvmField val robotIndicator: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
