package com.qualeren.keyboard.inputmethod.latin.suggestions

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.di2.ComponentHolder
import app.theme.ThemeResources
import app.toolbar.ButtonIconDrawableFactory
import com.aitype.android.theme.twcolorsoundskeyboard.R

/**
 * Sizes and places the words of the suggestion strip: how many slots it has, which suggestion goes
 * in which slot (the best one in the middle), the slots' weights, and the rows of the
 * more-suggestions pane.
 */
class SuggestionStripLayoutHelper(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    /** The pooled word views; slot i shows wordViews[i]. */
    val wordViews: ArrayList<TextView>,
) {
    /** The toolbar colours the words are drawn in (their colour is the toolbar items colour). */
    val colorScheme: ButtonIconDrawableFactory
        get() = ComponentHolder.component.provideButtonIconDrawableFactory()

    val suggestionsCountInStrip = 3
    val centerPositionInStrip = suggestionsCountInStrip / 2
    /** Moves every suggestion after the first two by this many slots. */
    val indexShift = 0
    /** Bit 1: bold auto-correction, bit 2: underline auto-correction, bit 4: bold valid typed word. */
    val suggestionStripOptions = AUTO_CORRECT_BOLD or VALID_TYPED_WORD_BOLD
    /** Obsolete suggestions are drawn at this share of the text colour's alpha. */
    val alphaObsoleted = 0.5f
    val centerSuggestionWeight = 0.4f
    /** The horizontal padding of one word view. */
    val padding: Int = context.resources.getDimensionPixelSize(R.dimen.mocha_config_suggestions_strip_horizontal_padding)
    /** Punctuation fills the strip's height. */
    val punctuationHeight = LinearLayout.LayoutParams.MATCH_PARENT
    val suggestionsStripHeight: Int = context.resources.getDimensionPixelSize(R.dimen.mocha_config_suggestions_strip_height)
    val moreSuggestionsRowHeight: Int = context.resources.getDimensionPixelSize(R.dimen.mocha_config_more_suggestions_row_height)
    var maxMoreSuggestionsRows = 2
    /** The pane is at least this share of the strip's width. */
    val maxMoreSuggestionsRowScale = 1.0f
    /** Whether some suggestions did not fit in the strip. */
    var moreSuggestionsAvailable = false

    /** Gives the word views the toolbar's text colour. */
    fun refreshColors() {
        val color = colorScheme.cornerRadius
        wordViews.forEach { it.setTextColor(color) }
    }

    /**
     * Fits the word of the slot into the width: scaled down to at least MIN_TEXT_XSCALE, then
     * ellipsized. Returns the slot's view.
     */
    fun layoutWord(positionInStrip: Int, context: Context, width: Int): View {
        val wordView = wordViews[positionInStrip]
        val text: CharSequence? = wordView.text
        wordView.contentDescription = if (text.isNullOrEmpty()) {
            context.getString(R.string.mocha_spoken_empty_suggestion)
        } else {
            text
        }
        if (text.isNullOrEmpty() || width <= 0) {
            wordView.textScaleX = 1.0f
            return wordView
        }
        val available = width - wordView.paddingLeft - wordView.paddingRight
        val scaleX = getTextScaleX(available, wordView.paint, text)
        if (scaleX >= MIN_TEXT_XSCALE) {
            wordView.textScaleX = scaleX
        } else {
            wordView.textScaleX = MIN_TEXT_XSCALE
            wordView.text = TextUtils.ellipsize(text, wordView.paint, available / MIN_TEXT_XSCALE, TextUtils.TruncateAt.MIDDLE)
        }
        return wordView
    }

    companion object {
        const val AUTO_CORRECT_BOLD = 1
        const val AUTO_CORRECT_UNDERLINE = 2
        const val VALID_TYPED_WORD_BOLD = 4
        const val MIN_TEXT_XSCALE = 0.7f

        @JvmField
        val HIGHLIGHT_SPAN: CharacterStyle = StyleSpan(Typeface.BOLD)

        @JvmField
        val CHOSEN_WORD_SPAN: CharacterStyle = UnderlineSpan()

        /**
         * The slot of a suggestion: the first in the middle, then alternately left and right of
         * it; -1 when it gets no slot.
         */
        @JvmStatic
        fun getPositionInSuggestionStrip(index: Int, centerPosition: Int, indexShift: Int): Int {
            val rank = if (index < 2) index else index + indexShift
            if (rank < 0) return -1
            val offset = (rank + 1) / 2
            val position = if (rank % 2 == 1) centerPosition - offset else centerPosition + offset
            return if (position < 0 || position > 2 * centerPosition) -1 else position
        }

        /** Gives the word view its share of the row, at the height (MATCH_PARENT for -1). */
        @JvmStatic
        fun setLayoutWeight(view: View, weight: Float, height: Int) {
            val params = view.layoutParams
            if (params is LinearLayout.LayoutParams) {
                params.weight = weight
                params.width = 0
                params.height = height
                view.layoutParams = params
            }
        }

        @JvmStatic
        fun addStyleSpan(text: Spannable, style: CharacterStyle) {
            text.removeSpan(style)
            text.setSpan(style, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /** How much the text must be narrowed to fit the width (1 when it fits or can't be told). */
        @JvmStatic
        fun getTextScaleX(width: Int, paint: Paint, text: CharSequence?): Float {
            if (text.isNullOrEmpty() || width <= 0) return 1.0f
            val textWidth = paint.measureText(text, 0, text.length)
            if (textWidth <= width) return 1.0f
            return width / textWidth
        }
    }
}

/** The colour of the strip's icons: the toolbar items colour. */
fun ThemeResources.iconColor(): Int = toolbarItemsColor

/** The colour behind the more-suggestions pane: the toolbar background. */
fun ThemeResources.expandedSuggestionsColor(): Int = toolbarBackgroundColor
