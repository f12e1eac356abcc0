package app.keyboard

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable

import androidx.appcompat.widget.SwitchCompat

import app.di2.AppComponent

import com.aitype.android.theme.twcolorsoundskeyboard.R

/** The app-wide component that the keyboard's parts are built from; startup.initApp sets it. */
var privateInstance: AppComponent
    get() = SwitchStyler.instance
    set(value) {
        SwitchStyler.privateInstance = value
    }

/**
 * The keyboard's holder of the app-wide component (Java reads SwitchStyler.privateInstance) and
 * the styling of its switches in theme colours.
 */
object SwitchStyler {
    @JvmField
    var privateInstance: AppComponent? = null

    val instance: AppComponent
        get() = checkNotNull(privateInstance) { "The app component is not set yet" }

    /** Styles [view] with round thumbs and tracks in the four colours, checked and unchecked. */
    fun styleSwitch(view: SwitchCompat, thumbChecked: Int, thumbUnchecked: Int, trackChecked: Int, trackUnchecked: Int) =
        view.styleSwitch(
            checkedTrackDrawable = roundShape(trackChecked),
            uncheckedTrackDrawable = roundShape(trackUnchecked),
            checkedThumbDrawable = roundShape(thumbChecked),
            uncheckedThumbDrawable = roundShape(thumbUnchecked),
        )

    /** Larger than any switch, so the ends are half circles (the radius is clamped to the size). */
    private const val ROUND_RADIUS = 1000f

    private fun roundShape(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = ROUND_RADIUS
        setColor(color)
    }
}

fun SwitchCompat.styleSwitch(
    checkedTrackDrawable: Drawable?,
    uncheckedTrackDrawable: Drawable?,
    checkedThumbDrawable: Drawable?,
    uncheckedThumbDrawable: Drawable?,
) {
    // All four sizes are read as whole pixels from dimension resources.
    val trackWidth = resources.getDimensionPixelSize(R.dimen.mocha_stylization_switch_track_width)
    val trackHeight = resources.getDimensionPixelSize(R.dimen.mocha_stylization_switch_track_height)
    val thumbSize = resources.getDimensionPixelSize(R.dimen.mocha_stylization_switch_thumb_size)
    val thumbPadding = resources.getDimensionPixelSize(R.dimen.mocha_stylization_switch_thumb_offset)

    val trackSelector = StateListDrawable()
    // The casts throw if a drawable is null or not a GradientDrawable, since setSize is only
    // called on that type.
    val checkedTrack = checkedTrackDrawable as GradientDrawable
    checkedTrack.setSize(trackWidth, trackHeight)
    trackSelector.addState(intArrayOf(android.R.attr.state_checked), checkedTrack)

    val uncheckedTrack = uncheckedTrackDrawable as GradientDrawable
    uncheckedTrack.setSize(trackWidth, trackHeight)
    // The empty state set matches every state, and a StateListDrawable uses the first matching
    // entry, so this fallback must stay after the checked one.
    trackSelector.addState(intArrayOf(), uncheckedTrack)
    trackDrawable = trackSelector

    val thumbSelector = StateListDrawable()
    // Checked thumb: no inset on the left, inset on top, right and bottom.
    val checkedThumbLayerList = LayerDrawable(arrayOf((checkedThumbDrawable as GradientDrawable).apply { setSize(thumbSize, thumbSize) }))
        .also { it.setLayerInset(0, 0, thumbPadding, thumbPadding, thumbPadding) }
    thumbSelector.addState(intArrayOf(android.R.attr.state_checked), checkedThumbLayerList)

    // Unchecked thumb: inset on left, top and bottom, no inset on the right.
    val uncheckedThumbLayerList = LayerDrawable(arrayOf((uncheckedThumbDrawable as GradientDrawable).apply { setSize(thumbSize, thumbSize) }))
        .also { it.setLayerInset(0, thumbPadding, thumbPadding, 0, thumbPadding) }
    // Added last for the same reason as the unchecked track.
    thumbSelector.addState(intArrayOf(), uncheckedThumbLayerList)
    thumbDrawable = thumbSelector
}
