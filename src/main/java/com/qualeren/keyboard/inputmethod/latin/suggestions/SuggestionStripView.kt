/*
 * Shows the keyboard's suggestion strip: word or punctuation suggestions placed in weighted slots
 * around a centre position, a row of emoji suggestions, and a tooltip button whose state follows
 * typed text and network checks. showSuggestions is the entry point; it fills the pool of 18
 * TextViews, stores the list, and records in suggestionCount how many suggestions the strip
 * consumed. showMoreSuggestions then builds a panel keyboard from the words after that index. Taps
 * and long presses on every word view are resolved through their tags into the stored
 * SuggestedWords and reported to the Listener that setListener installs; without it, picks are
 * dropped and the panel does not open. While the panel is open, onInterceptTouchEvent and
 * onTouchEvent route touches to it, emulating hover events when touch exploration is on.
 */
package com.qualeren.keyboard.inputmethod.latin.suggestions

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ime.bridge.InputHandler
import app.ime.bridge.LifecycleListener
import app.ime.bridge.LifecycleOwnerImpl
import app.toolbar.ButtonIconDrawableFactory
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.accessibility.AccessibilityUtils
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import com.qualeren.keyboard.inputmethod.keyboard.MoreKeysPanel
import com.qualeren.keyboard.inputmethod.latin.AudioAndHapticFeedbackManager
import com.qualeren.keyboard.inputmethod.latin.PunctuationSuggestions
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import com.qualeren.keyboard.inputmethod.latin.utils.TypefaceUtils
import app.di2.ComponentHolder
import core.hasInternetCapability
import androidx.core.view.ViewCompat

/**
 * Of the LifecycleListener callbacks, only onNetworkChanged does work here; the rest are empty.
 */
class SuggestionStripView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, R.attr.suggestionStripViewStyle), LifecycleListener {
    /**
     * Receives picked suggestions; setListener and onDetachedFromWindow also cast it to MochaIME
     * to register and unregister callbacks.
     */
    private var listener: Listener? = null
    /**
     * Found inside the input view by setListener; it supplies the keyboard the panel is built from
     * and receives the panel's show and cancel calls, so showMoreSuggestions returns false while
     * it is null.
     */
    private var mainKeyboardView: MainKeyboardView? = null

    // Opens the more suggestions panel on an upward scroll over the strip.
    private val gestureDetector: GestureDetector
    /**
     * Read from the singleton on each access, so every tap uses the current settingsValues.
     */
    private val audioAndHapticFeedbackManager: AudioAndHapticFeedbackManager
        get() = AudioAndHapticFeedbackManager.instance
    private val colorScheme : ButtonIconDrawableFactory = ComponentHolder.component.provideButtonIconDrawableFactory()
    val tooltipButton: ImageView
    private val suggestionsStrip: ViewGroup
    private val emojisStrip: ViewGroup
    private val visibilityGroup: StripVisibilityGroup
    /**
     * Position of the last touch seen while the panel was closed; showMoreSuggestions copies it
     * into touchOriginX/Y so slide distance is measured from where the gesture started.
     */
    private var lastTouchX = 0
    private var lastTouchY = 0
    /**
     * Network gate for the tooltip button, refreshed by onNetworkChanged.
     */
    private var tooltipEnabled = hasInternetCapability(context)

    /**
     * Rebuilds the emoji row from scratch. Each button's tag is its index as a String, unlike the
     * Int tags on strip words, which is how onSuggestionClick tells an emoji from a word. A null
     * emoji list leaves the row empty, and showSuggestions then hides it.
     */
    private fun setEmojiSuggestions(suggestions: SuggestedWords){
        emojisStrip.removeAllViews()

        suggestions.emojiSuggestions?.forEachIndexed { index, suggestedWordInfo ->
            val itemButton = TextView(context, null, R.attr.suggestionWordStyle)
            itemButton.text = suggestedWordInfo.word
            itemButton.tag = index.toString()
            itemButton.setOnClickListener(suggestionClickListener)
            itemButton.setOnLongClickListener(suggestionLongClickListener)
            emojisStrip.addView(itemButton)

            // addView supplies default layout params, so they can only be adjusted after the view
            // is added.
            itemButton.layoutParams.let {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }


    /**
     * Re-evaluates the button with the cached typedText, so a change in connectivity takes effect
     * without new typing.
     */
    override fun onNetworkChanged() {
        tooltipEnabled = hasInternetCapability(context)
        controlJalbedorTextTooltipButton()
    }

    /**
     * Text-typed callback registered in setListener; it caches the text so later network changes
     * can re-check it.
     */
    private fun controlJalbedorTextTooltipButton(text: CharSequence) {
        typedText = text.toString()
        controlJalbedorTextTooltipButton()
    }

    private var typedText: String = ""
    /**
     * Counts only letters and digits; for example "ab!" counts 2 and leaves the button disabled,
     * while "abc" counts 3 and enables it if tooltipEnabled is true.
     */
    private fun controlJalbedorTextTooltipButton() {
        val typedTextLength = typedText.count { it.isLetterOrDigit() }

        val enable = typedTextLength > 2 && tooltipEnabled
        enableJalbedorTextTooltipButton(enable)
    }

    /**
     * A disabled button stays visible but drawn at half opacity.
     */
    private fun enableJalbedorTextTooltipButton(enable: Boolean) {
        tooltipButton.isEnabled = enable
        tooltipButton.alpha = if (enable) 1F else .5F
    }

    private lateinit var hoverContainer: View
    private val moreSuggestionsView: MoreSuggestionsView
    private val moreSuggestionsBuilder: MoreSuggestions.Builder
    /**
     * Touch position when the panel opened; a slide beyond moreSuggestionsTolerance from it hands
     * the gesture to onTouchEvent.
     */
    private var touchOriginX = 0
    private var touchOriginY = 0
    /**
     * Set when a slide hands off to the panel while touch exploration is on; it makes onTouchEvent
     * turn touches into hover events.
     */
    private var isAccessibilityTouchMode = false
    /**
     * True once an emulated hover has entered the panel bounds, so later events become moves or
     * the final exit.
     */
    private var hoverEntered = false
    private val moreSuggestionsTolerance: Int

    private val moreSuggestionsSlidingListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // distanceY is previous minus current y, so a positive value means this step moved up, and
        // dy < 0 means the finger is above where it went down. Only such an upward slide opens the
        // panel; returning true makes onInterceptTouchEvent claim the gesture.
        override fun onScroll(down: MotionEvent?, current: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val dy = current.y - (down?.y ?: 0f)
            val essentiallyVertical = distanceY > 0.0f && dy < 0.0f
            return essentiallyVertical && showMoreSuggestions()
        }
    }

    private val moreSuggestionsListener: MoreSuggestionsView.MoreSuggestionsListener = object : MoreSuggestionsView.MoreSuggestionsListener() {
        // Picking from the panel reports the word and closes the panel in one step.
        override fun onSuggestionSelected(suggestion: SuggestedWordInfo) {
            listener?.pickSuggestionManually(suggestion)
            dismissMoreSuggestions()
        }

        override fun onCancelInput() {
            dismissMoreSuggestions()
        }
    }

    /**
     * Dismissal closes the panel here, while show and cancel are forwarded to the main keyboard
     * view, which tracks the active panel.
     */
    private val moreSuggestionsController: MoreKeysPanel.Controller = object : MoreKeysPanel.Controller {
        override fun onDismissMoreKeysPanel() {
            dismissMoreSuggestions()
        }

        override fun onShowMoreKeysPanel(panel: MoreKeysPanel) {
            mainKeyboardView?.onShowMoreKeysPanel(panel)
        }

        override fun onCancelMoreKeysPanel() {
            mainKeyboardView?.onCancelMoreKeysPanel()
        }
    }

    /**
     * Feedback comes before the lookup, so a tap on a stale or out-of-range tag still vibrates and
     * clicks.
     */
    private fun onSuggestionClick(v: View) {
        val feedbackManager = audioAndHapticFeedbackManager
        val settingsValues = feedbackManager.settingsValues
        // A non-negative duration drives the vibrator directly; a negative one falls back to the
        // view's keyboard-tap haptic, which ignores the global haptic setting because of the flag.
        if (settingsValues.vibrateOn) {
            val duration = settingsValues.keypressVibrationDuration
            if (duration >= 0) {
                feedbackManager.vibrator?.vibrate(duration.toLong())
            } else {
                performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            }
        }
        feedbackManager.performAudioFeedback(-15)
        val tag = v.tag

        // Int tags come from strip words set by showSuggestions; the size check ignores a tag
        // beyond the current list.
        if (tag is Int) {
            if (tag < suggestedWords.suggestedWordInfoList.size) {
                val suggestedWordInfo = suggestedWords.getInfo(tag)
                listener?.pickSuggestionManually(suggestedWordInfo)
            }
        }

        else if(tag is String){
            // String tags come from emoji buttons and index into emojiSuggestions.
            val suggestedWordInfo = suggestedWords.emojiSuggestions?.get(tag.toInt())
            listener?.pickSuggestionManually(suggestedWordInfo)
        }
    }

    private val suggestionClickListener: View.OnClickListener =
        View.OnClickListener {
            onSuggestionClick(it)
        }

    /**
     * Gives the same feedback as a tap, then tries to open the panel; when no suggestions lie
     * beyond the strip, false leaves the long press unconsumed.
     */
    private fun onSuggestionLongClick(v: View): Boolean {
        val feedbackManager = audioAndHapticFeedbackManager
        val settingsValues = feedbackManager.settingsValues
        if (settingsValues.vibrateOn) {
            val duration = settingsValues.keypressVibrationDuration
            if (duration >= 0) {
                feedbackManager.vibrator?.vibrate(duration.toLong())
            } else {
                performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            }
        }
        feedbackManager.performAudioFeedback(-1)
        return showMoreSuggestions()
    }

    private val suggestionLongClickListener: View.OnLongClickListener =
        View.OnLongClickListener {
            onSuggestionLongClick(it)
        }

    interface Listener {
        fun pickSuggestionManually(word: SuggestedWordInfo?)
    }

    /**
     * Pool of 18 word views created in init and passed to SuggestionStripLayoutHelper;
     * refreshColors and showMoreSuggestions also use it directly.
     */
    private val suggestionViews = ArrayList<TextView>()
    /**
     * Last list given to showSuggestions; clicks, refreshColors and the panel all index into it.
     */
    private var suggestedWords: SuggestedWords = SuggestedWords.EMPTY
    private lateinit var layoutHelper: SuggestionStripLayoutHelper

    /**
     * Kept with suggestedWords so refreshColors can replay the last showSuggestions call.
     */
    private var hasAutoCorrectionHint: Boolean = false
    /**
     * Number of suggestions the strip consumed; the panel starts at this index and does not open
     * when the list is no longer than it.
     */
    private var suggestionCount = 0

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the listeners,
     * suggestionViews and suggestedWords declared above already exist here.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.mocha_suggestions_strip, this)

        tooltipButton = findViewById(R.id.jalbedor_text_tooltip_button)
        suggestionsStrip = findViewById(R.id.suggestions_strip)
        emojisStrip = findViewById(R.id.emojis_strip)
        visibilityGroup = StripVisibilityGroup(this, suggestionsStrip, emojisStrip, tooltipButton)

        // Every view shares the click and long-click listeners; which suggestion a view stands for
        // is decided only by the tag showSuggestions sets.
        for (i in 0 until 18) {
            val word = TextView(context, null, R.attr.suggestionWordStyle)
            word.contentDescription = resources.getString(R.string.mocha_spoken_empty_suggestion)
            word.setOnClickListener(suggestionClickListener)
            word.setOnLongClickListener(suggestionLongClickListener)
            suggestionViews.add(word)
        }

        layoutHelper = SuggestionStripLayoutHelper(context, attrs, R.attr.suggestionStripViewStyle, suggestionViews)

        // Inflated with no parent, so showMoreSuggestions measures it by hand before showing the
        // panel.
        hoverContainer = inflater.inflate(R.layout.mocha_more_suggestions, null)
        moreSuggestionsView = hoverContainer.findViewById(R.id.more_suggestions_view)
        moreSuggestionsBuilder = MoreSuggestions.Builder(context, moreSuggestionsView)
        moreSuggestionsTolerance = context.resources.getDimensionPixelOffset(R.dimen.mocha_config_more_suggestions_modal_tolerance)
        gestureDetector = GestureDetector(context, moreSuggestionsSlidingListener)
        // refreshColors calls showSuggestions and updates the panel background, so it must run
        // after layoutHelper and moreSuggestionsView are set.
        refreshColors()
    }

    /**
     * The listener must be a MochaIME whose lifecycleOwner is a LifecycleOwnerImpl and whose
     * editor is an InputHandler; the casts throw otherwise. onDetachedFromWindow undoes both
     * registrations.
     */
    fun setListener(listener: Listener, inputView: View) {
        this.listener = listener
        mainKeyboardView = inputView.findViewById(R.id.keyboard_view)
        with(listener as MochaIME) {
            (lifecycleOwner as LifecycleOwnerImpl).addLifecycleListener(this@SuggestionStripView)
            (editor as InputHandler).addTextTypeCallback(this@SuggestionStripView::controlJalbedorTextTooltipButton)
        }
    }

    fun setJalbedorTextTooltipButtonOnClickListener(onClick: () -> Unit) {
        tooltipButton.setOnClickListener { onClick() }
    }

    /** The strip of word suggestions, which the input method hides when the AI-text bar is missing. */
    val stripContainer: ViewGroup
        get() = suggestionsStrip

    /** Redraws the strip in the colours of the current theme. */
    fun applyTheme() = refreshColors()

    /** Empties the strip (the toolbar shows its buttons instead). */
    fun clear() = showSuggestions(SuggestedWords.EMPTY, false)

    override fun onKeyboardChanged() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onWindowHidden() {
    }

    override fun onStop() {
    }

    /**
     * Re-colours the word views, the panel background and the helper, then replays showSuggestions
     * with the stored list so colours that depend on obsolescence are applied again.
     */
    fun refreshColors(){
        suggestionViews.forEach {
            it.setTextColor(colorScheme.cornerRadius)
        }
        updateMoreSuggestionsBackground()
        layoutHelper.refreshColors()
        showSuggestions(suggestedWords, this.hasAutoCorrectionHint)
        val iconColor = colorScheme.theme.iconColor()
        tooltipButton.setColorFilter(iconColor)
    }
    override fun onStart() {
    }

    override fun onDestroy() {
    }

    fun showSuggestions(suggestedWords: SuggestedWords, hasAutoCorrectionHint: Boolean) {
        // The open panel is dismissed because it indexes into the list about to be replaced.
        suggestionsStrip.removeAllViews()
        dismissMoreSuggestions()
        this.hasAutoCorrectionHint = hasAutoCorrectionHint
        this.suggestedWords = suggestedWords

        visibilityGroup.apply {
            // Both views get layout direction 1 when there is an auto-correction hint and 0
            // otherwise.
            ViewCompat.setLayoutDirection(parentView, if (hasAutoCorrectionHint) 1 else 0)
            ViewCompat.setLayoutDirection(delegate, if (hasAutoCorrectionHint) 1 else 0)
        }

        setEmojiSuggestions(suggestedWords)

        var x = 0
        // Punctuation uses up to 5 equal-weight views at punctuationHeight; any labels beyond
        // those are left for the panel.
        if (suggestedWords is PunctuationSuggestions) {
            val infosCount = suggestedWords.suggestedWordInfoList.size.coerceAtMost(5)
            for (i in 0 until infosCount) {
                val word = layoutHelper.wordViews[i]
                val info = suggestedWords.getLabel(i)
                word.tag = i
                word.text = info
                word.contentDescription = info
                word.textScaleX = 1f
                word.setCompoundDrawables(null, null, null, null)
                word.setTextColor(layoutHelper.colorScheme.cornerRadius)
                suggestionsStrip.addView(word)
                SuggestionStripLayoutHelper.setLayoutWeight(word, 1.0f, layoutHelper.punctuationHeight)
            }

            x = infosCount

            layoutHelper.moreSuggestionsAvailable = suggestedWords.suggestedWordInfoList.size > x
        } else {
            // When the setting is on and inputStyle is neither 6 nor 7, one fewer suggestion
            // counts towards positionIndicator, which decides the layout and whether more are
            // available.
            val removeAutoCorrectedWords = Settings.instance.current.removeAutoCorrectedWords && suggestedWords.inputStyle != 6 && suggestedWords.inputStyle != 7
            val wordInfoCount = suggestedWords.suggestedWordInfoList.size
            val positionIndicator = wordInfoCount - if (removeAutoCorrectedWords) 1 else 0
            val stripSlots = layoutHelper.suggestionsCountInStrip
            // Clears text and tags of every slot, so a slot left unfilled keeps no stale word and
            // its tag resolves to nothing on tap.
            for (i in 0 until stripSlots) {
                val word = layoutHelper.wordViews[i]
                word.text = null
                word.tag = null
            }

            var middleIndex = layoutHelper.centerPositionInStrip
            val indexShift = layoutHelper.indexShift
            var suggestedWordIndex = 0
            var textViewIndex = 0

            // Places suggestions in list order. The helper maps each index to a slot around the
            // centre; a single suggestion goes straight to the centre. The loop ends when the list
            // or the slots run out.
            while (true) {
                middleIndex = layoutHelper.centerPositionInStrip
                if (suggestedWordIndex >= wordInfoCount || textViewIndex >= stripSlots) {
                    break
                }

                if (wordInfoCount != 1) {
                    middleIndex = SuggestionStripLayoutHelper.getPositionInSuggestionStrip(suggestedWordIndex, middleIndex, indexShift)
                }

                // A negative position drops that suggestion: its index is consumed but it takes no
                // slot and does not advance textViewIndex.
                if (middleIndex < 0) {
                    suggestedWordIndex++
                    continue
                }
                val word = layoutHelper.wordViews[middleIndex]
                word.tag = suggestedWordIndex

                word.text = if (suggestedWordIndex < wordInfoCount) {
                    val suggestion = suggestedWords.getWord(suggestedWordIndex)
                    // Index 1 with willAutoCorrect, or index 0 with typedWordValid, may be styled.
                    // Bit 1 or bit 4 of suggestionStripOptions adds the highlight span unless the
                    // word equals the typed word, and bit 2 adds the chosen-word span to the
                    // auto-correction.
                    val promotionCheckForRtlAutoCorrect = suggestedWords.willAutoCorrect && suggestedWordIndex == 1
                    val promotionCheckForRtlTypedWord = suggestedWords.typedWordValid && suggestedWordIndex == 0
                    if (promotionCheckForRtlAutoCorrect || promotionCheckForRtlTypedWord) {
                        val spannedSuggestion = SpannableString(suggestion)
                        val typedWordInfo = suggestedWords.typedWordInfo
                        val typedWord: String? = typedWordInfo?.word
                        val options = layoutHelper.suggestionStripOptions
                        if ((promotionCheckForRtlAutoCorrect && (options and 1) != 0 || promotionCheckForRtlTypedWord && (options and 4) != 0)
                            && !TextUtils.equals(suggestion, typedWord)
                        ) {
                            SuggestionStripLayoutHelper.addStyleSpan(spannedSuggestion, SuggestionStripLayoutHelper.HIGHLIGHT_SPAN)
                        }
                        if (promotionCheckForRtlAutoCorrect && (options and 2) != 0) {
                            SuggestionStripLayoutHelper.addStyleSpan(spannedSuggestion, SuggestionStripLayoutHelper.CHOSEN_WORD_SPAN)
                        }
                        spannedSuggestion
                    } else {
                        suggestion
                    }
                } else {
                    null
                }

                val isAutoCorrection =
                    suggestedWords.getInfo(suggestedWordIndex).isKindOf(0)
                // Obsolete suggestions are drawn with alpha scaled by alphaObsoleted, except those
                // whose info passes isKindOf(0), which keep full colour.
                if (suggestedWords.isObsoleteSuggestions && !isAutoCorrection) {
                    val colorInt = layoutHelper.colorScheme.cornerRadius
                    word.setTextColor(
                        Color.argb(
                            (Color.alpha(colorInt) * layoutHelper.alphaObsoleted).toInt(),
                            Color.red(colorInt),
                            Color.green(colorInt),
                            Color.blue(colorInt)
                        )
                    )
                } else {
                    word.setTextColor(layoutHelper.colorScheme.cornerRadius)
                }

                textViewIndex++
                suggestedWordIndex++
            }

            // middleIndex is reset at the top of each pass and the loop exits right after that
            // reset, so this is always the view at centerPositionInStrip.
            val centerView = layoutHelper.wordViews[middleIndex]
            val stripWidth = suggestionsStrip.width
            val padding = layoutHelper.padding
            val centerWeight = layoutHelper.centerSuggestionWeight
            // Example: strip width 1000, padding 10, 3 slots and centre weight 0.4 give (1000 -
            // 30) * 0.4 = 388 pixels for the centre word.
            val centerWidth = ((stripWidth - padding * stripSlots) * centerWeight).toInt()

            // The full layout is used unless positionIndicator is exactly 1 or the centre word
            // would need a text scale below 0.7.
            if (positionIndicator != 1 &&
                !(SuggestionStripLayoutHelper.getTextScaleX(centerWidth, centerView.paint, centerView.text) < 0.7f)
            ) {
                // The emoji strip takes one slot when it has emojis.
                val emojis = suggestedWords.emojiSuggestions
                // With emojis present, one slot is given up, so moreSuggestionsAvailable compares
                // against fewer slots.
                val countInStrip = stripSlots - if (emojis != null && emojis.isNotEmpty()) 1 else 0
                layoutHelper.moreSuggestionsAvailable = positionIndicator > countInStrip
                for (positionInStrip in 0 until countInStrip) {
                    // The centre word gets its own weight, the others share the rest.
                    val weight = if (positionInStrip == middleIndex) centerWeight else (1.0f - centerWeight) / (stripSlots - 1)
                    val wordView = layoutHelper.layoutWord(
                        positionInStrip, context,
                        (weight * (stripWidth - padding * stripSlots)).toInt()
                    )
                    suggestionsStrip.addView(wordView)
                    SuggestionStripLayoutHelper.setLayoutWeight(wordView, weight, -1)
                }
                // The panel starts after every suggestion the loop consumed, including skipped
                // ones, or at the word of the last slot when the emoji strip takes that slot.
                val lastSlotTag = layoutHelper.wordViews[stripSlots - 1].tag
                // Example: 3 slots with emojis shown, last slot tag 2 and 3 suggestions consumed
                // give x = 2, so the word of the slot not shown opens the panel.
                x = if (countInStrip < stripSlots && lastSlotTag is Int) minOf(lastSlotTag, suggestedWordIndex) else suggestedWordIndex
            } else {
                // Only the centre word is shown when it would be squeezed too much.
                layoutHelper.moreSuggestionsAvailable = positionIndicator > 1
                // The centre word alone gets the full strip width less one padding.
                layoutHelper.layoutWord(middleIndex, context, stripWidth - padding)
                suggestionsStrip.addView(centerView)
                SuggestionStripLayoutHelper.setLayoutWeight(centerView, 1.0f, -1)
                val tag = centerView.tag
                // A centre view without an Int tag gives x = 1.
                x = ((tag as? Int) ?: 0) + 1
            }
        }

        // showMoreSuggestions starts from this index and resets the pressed state of this many
        // views.
        suggestionCount = x

        // The emoji strip is at least as wide as the first suggestion view.
        suggestionViews.firstOrNull()?.let {
            // Uses the width from the previous layout pass, so it is 0 before the first view has
            // been laid out.
            emojisStrip.minimumWidth = it.width
        }

        with(visibilityGroup) {
            delegate.visibility = VISIBLE
            // The row is hidden when setEmojiSuggestions added nothing.
            emojis.visibility = if(emojis.childCount == 0) GONE else VISIBLE
            tooltip.visibility = VISIBLE
        }
    }

    fun dismissMoreSuggestions() {
        moreSuggestionsView.dismissMoreKeysPanel()
    }

    /**
     * Returns true without adding anything, so this view adds no text to the event.
     */
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return true
    }

    /**
     * Unregisters what setListener registered and clears the cached text, so a re-attached strip
     * starts with the button re-evaluated from empty text.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissMoreSuggestions()

        with(listener as? MochaIME){
            if (this == null) return
            (lifecycleOwner as LifecycleOwnerImpl).removeLifecycleListener(this@SuggestionStripView)
            (editor as InputHandler).removeTextTypeCallback(this@SuggestionStripView::controlJalbedorTextTooltipButton)
            typedText = ""
        }
    }

    /**
     * While the panel is closed, touches only feed the gesture detector, which intercepts on an
     * upward slide. While it is open and not modal, sliding past the tolerance steals the gesture
     * and a release without sliding makes the panel modal.
     */
    override fun onInterceptTouchEvent(me: MotionEvent): Boolean {
        val moreSuggestionsView = moreSuggestionsView
        if (!moreSuggestionsView.isShowingInParent()) {
            lastTouchX = me.x.toInt()
            lastTouchY = me.y.toInt()
            return gestureDetector.onTouchEvent(me)
        }
        if (moreSuggestionsView.isInModalMode) {
            return false
        }
        val action = me.action
        val index = me.actionIndex
        val x = me.getX(index).toInt()
        val y = me.getY(index).toInt()
        // Horizontal movement counts in either direction, vertical movement only upwards, measured
        // as origin minus current y.
        if (Math.abs(x - touchOriginX) >= moreSuggestionsTolerance
            || touchOriginY - y >= moreSuggestionsTolerance
        ) {
            // The touch point has moved far enough, so further events go to this view's
            // onTouchEvent.
            isAccessibilityTouchMode = AccessibilityUtils.instance.isTouchExplorationEnabled
            hoverEntered = false
            return true
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            // Released without sliding away: the panel stays open in modal mode.
            moreSuggestionsView.isInModalMode = true
            // Negative padding offsets let the panel's key detector map its own touch coordinates
            // once it handles events itself in modal mode.
            val keyboard = moreSuggestionsView.keyboard
            val xOffset = -moreSuggestionsView.paddingLeft.toFloat()
            val yOffset = -moreSuggestionsView.paddingTop.toFloat()
            val keyDetector = moreSuggestionsView.keyDetector
            keyDetector.correctionX = xOffset.toInt()
            keyDetector.correctionY = yOffset.toInt()
            keyDetector.keyboard = keyboard
        }

        return false
    }

    /**
     * Events are shifted by the panel's origin into its coordinate space; setLocation changes the
     * event in place before it is forwarded.
     */
    override fun onTouchEvent(me: MotionEvent): Boolean {
        val moreSuggestionsView = moreSuggestionsView
        if (!moreSuggestionsView.isShowingInParent()) {
            return true
        }
        val index = me.actionIndex
        val x = me.getX(index).toInt() - moreSuggestionsView.originX
        val y = me.getY(index).toInt() - moreSuggestionsView.originY
        me.setLocation(x.toFloat(), y.toFloat())

        if (!isAccessibilityTouchMode) {
            moreSuggestionsView.onTouchEvent(me)
            return true
        }

        // Accessibility with Explore by Touch is on, so we want to mimic the behavior of
        // sending hover events to the individual MoreSuggestion buttons within the view,
        // so we emulate the enter and exit behavior of hover events.

        // Simulate getHitRect on the more suggestion keys container
        val outside = x < 0 || x >= moreSuggestionsView.width || y < 0 || y >= moreSuggestionsView.height
        if (outside && !hoverEntered) {
            // Didn't enter the more keys keyboard yet
            return true
        } else if (!outside && !hoverEntered) {
            // Just entered the more keys keyboard, simulate an enter event
            hoverEntered = true
            me.action = MotionEvent.ACTION_HOVER_ENTER
        } else if (me.actionMasked == MotionEvent.ACTION_UP) {
            // On simulated up, force an exit and exit touch mimic mode
            me.action = MotionEvent.ACTION_HOVER_EXIT
            hoverEntered = false
            isAccessibilityTouchMode = false
        } else {
            // The pointer moved inside the more keys keyboard, simulate a hover move
            me.action = MotionEvent.ACTION_HOVER_MOVE
        }

        moreSuggestionsView.onHoverEvent(me)
        return true
    }

    /**
     * Lowers maxMoreSuggestionsRows so the strip plus all rows fit; it never raises it. Example: 4
     * rows of 40 plus a 50-pixel strip need 210, so a remaining height of 150 gives (150 - 50) /
     * 40 = 2 rows.
     */
    fun setMoreSuggestionsHeight(remainingHeight: Int) {
        val maxRows = layoutHelper.maxMoreSuggestionsRows
        val rowHeight = layoutHelper.moreSuggestionsRowHeight
        val stripHeight = layoutHelper.suggestionsStripHeight
        if (maxRows * rowHeight + stripHeight > remainingHeight) {
            layoutHelper.maxMoreSuggestionsRows = (remainingHeight - stripHeight) / rowHeight
        }
    }

    /**
     * Loads a new drawable on each call and tints it only when the theme colour is not
     * transparent; bounds take the panel's current size, which is 0 before it has been laid out.
     */
    private fun updateMoreSuggestionsBackground(){
        val color = colorScheme.theme.expandedSuggestionsColor()
        val context = colorScheme.context

        val drawable = context.getDrawable(R.drawable.mocha_keyboard_toolbar_expanded_suggestions)!!
        if (color != Color.TRANSPARENT) { drawable.setTint(color) }
        drawable.setBounds(0, 0, moreSuggestionsView.width, moreSuggestionsView.height)

        moreSuggestionsView.background = drawable
    }

    /**
     * Builds a panel keyboard from the suggestions after suggestionCount, sized to fit, shows it
     * above the strip and records where the touch began. Returns false when there is no main
     * keyboard or nothing beyond the strip.
     */
    private fun showMoreSuggestions(): Boolean {
        val keyboard = mainKeyboardView?.keyboard ?: return false
        val builder = moreSuggestionsBuilder
        val container = moreSuggestionsView

        if (suggestedWords.suggestedWordInfoList.size <= suggestionCount) {
            return false  // no more suggestions to reveal
        }

        val stripWidth = width
        val maxWidth = stripWidth - hoverContainer.paddingLeft - hoverContainer.paddingRight
        val inWords = suggestedWords
        val fromIndex: Int = suggestionCount
        val layoutHelper = layoutHelper
        val maxRowScale: Float = layoutHelper.maxMoreSuggestionsRowScale
        // The panel is at least maxRowScale of the available width; the widest row can only
        // enlarge it.
        var minWidth = (maxWidth * maxRowScale).toInt()
        val maxRows: Int = layoutHelper.maxMoreSuggestionsRows

        // The builder is reused, so loading the template and clearing the histograms and key lists
        // below reset state left over from the previous panel.
        builder.load(R.xml.mocha_kbd_suggestions_pane_template, keyboard.id)

        val params = builder.params
        with(params as MoreSuggestionsParam){

            topPadding = keyboard.verticalGap / 2
            bottomPadding = topPadding

            val paneView = builder.paneView
            paneView.keyDrawParams.updateParams(defaultRowHeight, paneView.keyVisualAttributes)
            val paint = paneView.newLabelPaint(null)
            val res = builder.mResources

            sortedKeys.clear()
            shiftKeys.clear()
            mostCommonKeyHeight = 0
            maxHeightCount = 0
            heightHistogram.clear()
            maxWidthCount = 0
            mostCommonKeyWidth = 0
            widthHistogram.clear()
            val padding = res.getDimension(R.dimen.mocha_config_more_suggestions_key_horizontal_padding)

            // At most 18 words are shown in the panel.
            val size = inWords.suggestedWordInfoList.size.coerceAtMost(18)

            var toIndex = fromIndex
            var rowStartIndex = fromIndex
            var row = 0

            while (toIndex < size) {
                // With willAutoCorrect, index 1 is measured with the label of index 0.
                val word = if (inWords.willAutoCorrect && toIndex == 1) {
                    inWords.getLabel(0)
                } else {
                    inWords.getLabel(toIndex)
                }
                wordWidths[toIndex] = (TypefaceUtils.getStringWidth(paint, word) + padding).toInt()

                val columnsBefore = toIndex - rowStartIndex
                val countInTheRow = columnsBefore + 1
                // Example: 600 pixels of width and words of 150, 180 and 250 from the start index:
                // the first two fit cells of 600 and 300, the third needs 250 > 200, so it starts
                // row 1 and row 0 keeps 2 columns.
                val maxCellWidth = maxWidth / countInTheRow
                // A new row starts when the row gets more than three words or
                // any word in it no longer fits its cell.
                var newRowWidth = countInTheRow > 3
                if (!newRowWidth) {
                    for (j in rowStartIndex..toIndex) {
                        if (wordWidths[j] > maxCellWidth) {
                            newRowWidth = true
                            break
                        }
                    }
                }

                if (newRowWidth) {
                    // When another row would pass maxRows, the loop stops before this word, so it
                    // and all later words stay out of the panel.
                    if (row + 1 >= maxRows) {
                        break
                    }
                    numColumnsInRow[row] = columnsBefore
                    row++
                    rowStartIndex = toIndex
                }
                // Each word records its column in its row and its row number; the builder reads
                // these when placing keys.
                columnOrders[toIndex] = toIndex - rowStartIndex
                rowNumbers[toIndex] = row
                toIndex++
            }

            // Closes the last row, which the loop never closes itself.
            numColumnsInRow[row] = toIndex - rowStartIndex
            numRows = row + 1

            // The widest row decides the keyboard width.
            var y = fromIndex
            var maxKeyboardWidth = 0
            for (i in 0 until numRows) {
                val numColumns: Int = numColumnsInRow[i]
                var maxWordWidth = 0
                while (y < toIndex && rowNumbers[y] == i) {
                    maxWordWidth = wordWidths[y].coerceAtLeast(maxWordWidth)
                    y++
                }
                // A row is as wide as its widest word times its column count; in the example row 0
                // is 180 * 2 = 360 and row 1 is 250, so the panel is at least 360.
                val rowWidth = maxWordWidth * numColumns
                maxKeyboardWidth = maxKeyboardWidth.coerceAtLeast(rowWidth)
            }
            minWidth = minWidth.coerceAtLeast(maxKeyboardWidth)
            occupiedWidth = minWidth
            baseWidth = minWidth

            // Height is the rows plus bottom padding only; topPadding is not added here.
            occupiedHeight = numRows * defaultRowHeight + bottomPadding

            builder.fromIndex = fromIndex
            // This equals toIndex, the first index not placed in the panel.
            builder.toIndex = fromIndex + (toIndex - fromIndex)
            builder.suggestedWords = inWords
        }

        // The keyboard is built before measuring, so the container measures with the new keys.
        container.setKeyboard(builder.build())
        hoverContainer.measure(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        updateMoreSuggestionsBackground()

        // The panel is anchored at the strip's horizontal centre with a y offset of minus the
        // strip height.
        val placeX = stripWidth / 2
        val placeY = -layoutHelper.suggestionsStripHeight
        container.showMoreKeysPanel(this, moreSuggestionsController, placeX, placeY, moreSuggestionsListener)
        // Touch origins are taken at open time, so slides are measured from the touch that opened
        // the panel.
        touchOriginX = lastTouchX
        touchOriginY = lastTouchY

        // Clears the pressed state left by the long press or slide on the strip views.
        for (index in 0 until suggestionCount) {
            suggestionViews[index].isPressed = false
        }

        return true
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
