/*
 * A horizontal strip with a message text that takes the spare width and a square mic button at its
 * end. The button's side is the strip's height less 6dp above and below. It is set at once if the
 * view is already laid out, and otherwise in onLaidOut. Taps run whatever micButtonClick holds at
 * that moment. On attach, the selected theme's background color fills the strip and tints the
 * icon.
 */
package speech

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.theme.ThemeProvider
import app.theme2.ThemeRepository
import app.themepicker.NoOpClickListener
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.internal.dpToPx
import com.qualeren.sdk.ml.internal.di.module.ContextViewFactory
import contexts.ContextDrawables
import dependencies.SpeechDependencies
import drawables.DrawableTinting
import layouts.LaidOutView
import layouts.LayoutChangeCallback
import views.ViewLayoutState

internal class SpeechMicView(context: Context) : LinearLayout(context, null, 0), LaidOutView, MicButtonHost {

    private val textView: AppCompatTextView by lazy(ContextViewFactory(context, 7))

    private val micButton: ImageView by lazy(DispatchLambda(3, context, this))

    lateinit var keyboardThemesRepo: ThemeProvider

    var micButtonClick: (() -> Unit) = UnitLambda.emptyMicButtonClick

    init {
        setOnClickListener(NoOpClickListener(1))
        // 0 is LinearLayout.HORIZONTAL, so the text and the button sit side by side.
        setOrientation(0)

        // MATCH_PARENT width with weight 1 lets the text fill whatever width the button leaves.
        addView(textView, LinearLayout.LayoutParams(-1, -2).apply {
            weight = 1f
        })

        addView(micButton, MarginLayoutParams(-2, -2).apply {
            marginEnd = dpToPx(20)
        })

        // Before layout the height is not yet known, so sizing waits for a layout listener
        // instead.
        if (ViewLayoutState.isLaidOut(this) && !isLayoutRequested()) {
            (micButton.layoutParams as MarginLayoutParams).apply {
                // Example: a height of 144px at density 3 gives 144 - 36 = 108px per side.
                val buttonSize = this@SpeechMicView.height - dpToPx(6) * 2 // vertical padding: 6

                width = buttonSize
                height = buttonSize

                applyMicButtonStyle(this@SpeechMicView)
                // Reassigning layoutParams requests a new layout, which editing the object in
                // place would not do.
                micButton.layoutParams = this
            }
        } else {
            addOnLayoutChangeListener(LayoutChangeCallback(this, 6))
        }

        setGravity(Gravity.CENTER_VERTICAL)
    }

    internal companion object {

        const val DEFAULT_STATE = 0

        fun applyMicButtonStyle(layout: SpeechMicView) {
            layout.micButton.apply {
                dpToPx(4).run { setPadding(this, this, this, this) }
                setBackgroundResource(R.drawable.jalbedor_speech_record_stop_button_bg)
                visibility = View.VISIBLE
            }
        }
    }

    /** Sizes the mic button from this view's height once it is laid out (layouts.LayoutChangeCallback kind 6). */
    override fun onLaidOut() {
        (micButton.layoutParams as MarginLayoutParams).apply {
            // Same sizing as in init, so keep both in step.
            val buttonSize = this@SpeechMicView.height - dpToPx(6) * 2 // vertical padding: 6
            width = buttonSize
            height = buttonSize
            applyMicButtonStyle(this@SpeechMicView)
            micButton.layoutParams = this
        }
    }

    /** A tap on the mic button runs the current [micButtonClick]. */
    override fun onMicButtonClick() {
        // Read at tap time, so a newly assigned handler applies to the next tap.
        micButtonClick()
    }

    fun showInSpeechMessage() {
        textView.setText(R.string.message_in_speech)
    }

    fun showPreSpeechMessage() {
        textView.setText(R.string.message_pre_speech)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode()) {
            // Throws if component is null or its repo is not a ThemeProvider, so dependencies must
            // be set before the view attaches.
            keyboardThemesRepo = SpeechDependencies.component!!.themesRepo as ThemeProvider
        }

        // In edit mode keyboardThemesRepo stays unset, so this branch must not touch it.
        if (isInEditMode()) {
            setBackgroundColor(Color.BLUE)
        } else {
            val selectedTheme = ((keyboardThemesRepo as ThemeRepository).getSelectedTheme()).palette
            val keyboardBgColor = selectedTheme.backgroundColor()
            setBackgroundColor(keyboardBgColor)

            // set mic color
            ContextDrawables.getDrawable(context, R.drawable.jalbedor_speech_record_stop_button_icon)?.let {
                // The icon is tinted with the strip's own background color, and a null drawable
                // leaves the icon unchanged.
                DrawableTinting.setTint(it, keyboardBgColor)
                micButton.setImageDrawable(it)
            }
        }
    }
}
