/*
 * Draws one button of the expanded button panel as a single custom view: a tinted background shape
 * with the icon centred in it, a wrapped title below, and an optional notification dot cut into
 * the background's top-right corner. Its colours come from the selected theme in the repository
 * that ComponentHolder supplies, and they are read while the view is being built. Changes to icon,
 * useTint or enabled state go through refreshIconTint, while title and hasNotifications only ask
 * for a redraw. onMeasure and onDraw share one vertical stack: a top margin of
 * notificationOuterRadius, then the background, the gap and the title.
 */
package com.qualeren.keyboard.framework.internal.buttons.expand

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withTranslation
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.keyboard.expanded.ButtonDependencies
import drawables.DrawableLoader
import app.di2.ComponentHolder
import app.styles.ColorStyles
import themes.DefaultThemeRepository
import themes.colors
import themes.mainColor
import androidx.core.graphics.ColorUtils

internal class ExpandedButtonView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * This is resolved during construction, so ComponentHolder must already hold a component. It
     * sits above the paints and the init block because Kotlin runs initializers from top to bottom
     * and those read it.
     */
    private val component: ButtonDependencies = ComponentHolder.component.let { keyboardComponent ->
        val repository = keyboardComponent.themeRepository()
        val styles = ColorStyles(keyboardComponent.themeRepository())
        ButtonDependencies(keyboardComponent.context, repository, styles)
    }

    private var iconDrawable: Drawable? = null

    /**
     * The icon to display for the button.
     */
    var icon: Drawable?
        get() = iconDrawable
        set(value) {
            iconDrawable = value
            refreshIconTint()
        }

    /**
     * The title to display for the button.
     */
    var title: String? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Determines whether or not the button displays its notification dot.
     */
    var hasNotifications: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val titlePaint: TextPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        // The colour is read only once, so a later theme change reaches neither this paint nor
        // notificationPaint. The cast throws if the repository is not a DefaultThemeRepository.
        color = (component.repository as DefaultThemeRepository).selectedTheme.colors.mainColor
        textSize = resources
            .getDimension(R.dimen.mocha_expanded_buttons_item_label_text_size)
    }

    private val backgroundWidth = resources
        .getDimension(R.dimen.mocha_expanded_buttons_item_background_width)
    private val backgroundHeight = resources
        .getDimension(R.dimen.mocha_expanded_buttons_item_background_height)
    private val notificationOuterRadius = resources
        .getDimension(R.dimen.mocha_expanded_buttons_item_notification_outer_radius)
    private val notificationRadius = resources
        .getDimension(R.dimen.mocha_expanded_buttons_item_notification_radius)
    private val labelBackgroundGap = resources
        .getDimension(R.dimen.mocha_expanded_buttons_item_label_background_gap)

    private val clearPaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }
    private val notificationPaint: Paint = Paint().apply {
        color = (component.repository as DefaultThemeRepository).selectedTheme.colors.mainColor
        isAntiAlias = true
    }

    var useTint: Boolean = false
        set(value) {
            field = value
            refreshIconTint()
        }

    private val moreBackground: Drawable

    /**
     * mutate() keeps this tint and alpha from spreading to other users of the same drawable's
     * shared state. Only a button that uses the tint takes the theme colour. A disabled icon draws
     * at 127 of 255, about half opacity.
     */
    private fun refreshIconTint() {
        iconDrawable = iconDrawable?.mutate()?.apply {
            if (useTint) setTint((component.repository as DefaultThemeRepository).selectedTheme.colors.mainColor) else setTintList(null)
            alpha = if (this@ExpandedButtonView.isEnabled) 255 else 127
        }
        invalidate()
    }

    init {
        val mainColor = (component.repository as DefaultThemeRepository).selectedTheme.colors.mainColor
        // Main color at a tenth of its own alpha.
        val backgroundColor = ColorUtils.setAlphaComponent(mainColor, (Color.alpha(mainColor) * 10 * .01f).toInt())

        // With an opaque main colour (alpha 255), the background alpha is 25, because toInt
        // truncates 25.5.
        moreBackground = DrawableLoader
            .load(component.context, "context", component.context, R.drawable.mocha_more_item_background)
            .apply {
                // The result equals 0 only for a black main colour whose alpha is 9 or less; in
                // that case the drawable keeps its own colour.
                if (backgroundColor != Color.TRANSPARENT) {
                    setTint(backgroundColor)
                }
            }

        // Software layer, so the clearing paint cuts the notification ring out of the background.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun setEnabled(enabled: Boolean) {
        // super must run first, because refreshIconTint reads isEnabled to choose the icon alpha.
        super.setEnabled(enabled)
        refreshIconTint()
    }

    @Suppress("NestedBlockDepth")
    override fun onDraw(canvas: Canvas) {
        moreBackground.run {
            val backgroundLeft = (measuredWidth.toFloat() - backgroundWidth) / 2
            val backgroundTop = notificationOuterRadius
            val textLeft = measuredWidth / 2f
            val textTop = notificationOuterRadius + backgroundHeight + labelBackgroundGap

            canvas.withTranslation(x = textLeft, y = textTop) {
                buildTitleLayout()?.draw(canvas)
            }

            canvas.withTranslation(x = backgroundLeft, y = backgroundTop) {
                // Inside withTranslation the receiver `this` is the Canvas, so setBounds resolves
                // to moreBackground from the outer run, and draw(this) paints onto the translated
                // canvas.
                setBounds(0, 0, backgroundWidth.toInt(), backgroundHeight.toInt())
                moreBackground.draw(this)
                icon?.run {
                    // The icon is centred at its intrinsic size, so a 24×24 icon in a 60×48
                    // background gets the bounds (18, 12, 42, 36).
                    setBounds(
                        ((backgroundWidth - intrinsicWidth) / 2).toInt(),
                        ((backgroundHeight - intrinsicHeight) / 2).toInt(),
                        ((backgroundWidth + intrinsicWidth) / 2).toInt(),
                        ((backgroundHeight + intrinsicHeight) / 2).toInt()
                    )
                    draw(canvas)
                }
                if (hasNotifications) {
                    // The dot is centred on the background's top-right corner, and the top margin
                    // of notificationOuterRadius keeps its upper half inside the view.
                    val notificationLeft = backgroundWidth
                    val notificationTop = 0f
                    // This erases whatever was already drawn inside the outer radius, then paints
                    // the smaller dot, which leaves a transparent ring of width
                    // notificationOuterRadius minus notificationRadius.
                    drawCircle(
                        notificationLeft,
                        notificationTop,
                        notificationOuterRadius,
                        clearPaint
                    )
                    drawCircle(
                        notificationLeft,
                        notificationTop,
                        notificationRadius,
                        notificationPaint
                    )
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first so that measuredWidth is set before buildTitleLayout uses it
        // as the wrap width; the width is kept and only the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a 6 px radius, a 48 px background, a 4 px gap and a 32 px title give 90 px;
        // without a title the last term is 0.
        val measuredHeight =
            notificationOuterRadius + backgroundHeight + labelBackgroundGap + (buildTitleLayout()?.height
                ?: 0)
        setMeasuredDimension(measuredWidth, measuredHeight.toInt())
    }

    /**
     * The layout is rebuilt on every measure and draw pass, and a null title yields no layout and
     * adds no height.
     */
    private fun buildTitleLayout(): StaticLayout? = title?.let {
        StaticLayout.Builder
            .obtain(
                /* source = */ it,
                /* start = */ 0,
                /* end = */ it.length,
                /* paint = */ titlePaint,
                /* width = */ measuredWidth
            )
            .build()
    }
}
