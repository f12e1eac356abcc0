package com.qualeren.sdk.search.internal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualeren.sdk.widgets.Thumbnail

/** The views of a brand row (mocha_view_holder_search_brand), filled in by the list adapter. */
class BrandBinding {
    lateinit var root: ConstraintLayout
    lateinit var imageView: ImageView
    lateinit var textViewSubtitle: TextView
    lateinit var textViewTitle: TextView
}

/** The views of a product row (mocha_view_holder_search_product). */
class ProductBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageView: ImageView,
    @JvmField val textViewSubtitle: TextView,
    @JvmField val textViewTitle: TextView,
)

/** The views of a suggestion row (mocha_view_holder_search_suggestion); [layout] is the row kind (25). */
class SuggestionBinding(
    @JvmField val layout: Int,
    @JvmField val root: LinearLayout,
    @JvmField val imageView: ImageView,
    @JvmField val textView: TextView,
)

/** The divider row (mocha_view_holder_separator): its root is the text view itself. */
class SeparatorBinding(@JvmField val root: View, @JvmField val textView: TextView)

/** The widget's name for the thumbnail loader of its rows. */
typealias UrlImageHelper = ViewHolderHelper

/** The size of a result row's thumbnail, in pixels. */
val ViewHolderHelper.imageSize: Int get() = thumbSize

/** Loads [url] into [view] at [width] x [height] in [shape]; a null url leaves the view as it is. */
fun ViewHolderHelper.loadImage(view: ImageView, width: Int, height: Int, url: String?, shape: Thumbnail.Shape) {
    ViewHolderHelper.loadThumbnail(view, width, height, url, shape)
}
