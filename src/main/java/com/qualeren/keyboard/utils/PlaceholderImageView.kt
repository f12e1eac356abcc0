package com.qualeren.keyboard.utils

import com.bumptech.glide.request.target.Target
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import links.PlaceholderState
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

/**
 * View that acts as placeholder for an image while loading the actual image.
 */
class PlaceholderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), RequestListener<Drawable>
{
    /**
     * This tracks which view is shown and whether the pulse must restart when the view is attached
     * again.
     */
    @JvmField var placeholderState = PlaceholderState.NONE
    /**
     * -1 means no fixed ratio. Otherwise the ratio is height over width, in (0, 1].
     */
    private var aspectRatio = -1f

    /** The animator used to pulse between the placeholder alphas. */
    @JvmField val pulseAnimator = ValueAnimator.ofFloat(1.0f, 0.5f).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 500L
        addUpdateListener { placeholderView.alpha = animatedValue as Float }
    }
    /** The view that contains the placeholder data. */
    @JvmField val placeholderView = ImageView(context).apply {
        scaleType = DEFAULT_SCALE_TYPE
        addView(this)
    }
    /** The view that contains the actual image. */
    @JvmField val imageView = ImageView(context).apply {
        scaleType = DEFAULT_SCALE_TYPE
        addView(this)
    }

    val image: ImageView
        get() = imageView

    /**
     * Loads the image from the URL while showing a pulsing placeholder, or shows only the
     * placeholder when there is no URL.
     *
     * @param placeholder the placeholder to show.
     * @param url the URL to load into the image view.
     * @param scaleType the scale type to set for the actual image.
     */
    fun loadImage(placeholder: Drawable, url: String?, scaleType: ImageView.ScaleType) = if (url.isNullOrEmpty()) {
        pulseAnimator.cancel()
        placeholderView.alpha = 1.0f
        Glide.with(context).clear(image)
        placeholderState = PlaceholderState.PLACEHOLDER
        placeholderView.setImageDrawable(placeholder)
        showImageView(false)
    } else {
        // The placeholder pulses before the request starts. This view gets the success or failure
        // callback.
        showPlaceholder(placeholder, true)
        Glide.with(context)
            .`as`(Drawable::class.java)
            .load(url)
            .listener(this)
            .into(image)
        image.scaleType = scaleType
    }

    /** Called when the image has been loaded. */
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean = with(this) {
        // On success the image view replaces the placeholder and the pulse stops.
        placeholderState = PlaceholderState.IMAGE
        showImageView(true)
        pulseAnimator.cancel()
        // false lets Glide go on and set the resource on the target.
        false
    }

    /** Called when loading the image failed. */
    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = with(this) {
        placeholderState = PlaceholderState.PLACEHOLDER
        // The pulse may have stopped anywhere between 0.5 and 1, so full alpha is restored for the
        // failed state.
        placeholderView.alpha = 1.0f
        pulseAnimator.cancel()
        // false lets Glide go on and show the error drawable, if any.
        false
    }

    /** Shows the actual image with the specified scale type. */
    fun showImage(drawable: Drawable, scaleType: ImageView.ScaleType) {
        placeholderState = PlaceholderState.IMAGE

        showImageView(true)
        image.setImageDrawable(drawable)
        image.scaleType = scaleType
        pulseAnimator.cancel()
    }

    /** Shows either the image view or the placeholder view, hiding the other one. */
    fun showImageView(show: Boolean) {
        if (show) {
            placeholderView.visibility = INVISIBLE
            imageView.visibility = VISIBLE
        } else {
            imageView.visibility = INVISIBLE
            placeholderView.visibility = VISIBLE
        }
    }

    /**
     * Shows the placeholder.
     *
     * @param placeholder the placeholder to show.
     * @param isAnimated true when the placeholder should be pulsing, false otherwise.
     */
    fun showPlaceholder(placeholder: Drawable, isAnimated: Boolean) {
        placeholderState = if (isAnimated) {
            PlaceholderState.ANIMATED_PLACEHOLDER
        } else {
            PlaceholderState.PLACEHOLDER
        }
        placeholderView.setImageDrawable(placeholder)
        showImageView(false)
        if (isAnimated) {
            // Starting only when idle keeps the running pulse from jumping back to full alpha.
            if (!pulseAnimator.isRunning) pulseAnimator.start()
        } else {
            pulseAnimator.cancel()
            placeholderView.alpha = 1.0f
        }
    }

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        // Detaching cancels the pulse, so an animated placeholder restarts it here.
        if (placeholderState == PlaceholderState.ANIMATED_PLACEHOLDER) {
            pulseAnimator.start()
        }
    }

    override fun onDetachedFromWindow()
    {
        super.onDetachedFromWindow()
        // The infinite animator would otherwise keep running while the view is off screen.
        pulseAnimator.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        when {
            aspectRatio == -1f -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            else -> {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                val height = MeasureSpec.getSize(heightMeasureSpec)
                // A zero width takes the width from the height: height 300 with ratio 0.5 gives
                // width 600.
                if (width == 0) {
                    super.onMeasure(
                        MeasureSpec.makeMeasureSpec(
                            (height / aspectRatio).toInt(),
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(
                            height,
                            MeasureSpec.EXACTLY
                        )
                    )
                } else {
                    // Otherwise the height comes from the width: width 400 with ratio 0.75 gives
                    // height 300.
                    super.onMeasure(
                        MeasureSpec.makeMeasureSpec(
                            width,
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(
                            (width * aspectRatio).toInt(),
                            MeasureSpec.EXACTLY
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets the aspect ratio of this view.
     *
     * @param aspectRatio the aspect ratio to set
     */
    private fun setAspectRatio(aspectRatio: Float)
    {
        // Only -1 or values in (0, 1] are accepted. Anything else throws IllegalArgumentException.
        if (aspectRatio != -1f && (aspectRatio <= 0 || aspectRatio > 1)) {
            throw IllegalArgumentException()
        }
        this@PlaceholderImageView.aspectRatio = aspectRatio
        requestLayout()
    }

    companion object
    {
        /** The scale type of the placeholder and image views. */
        @JvmField val DEFAULT_SCALE_TYPE = ImageView.ScaleType.FIT_XY
    }

    /**
     * This runs after the property initializers above, so both image views already exist.
     */
    init {
        if (isInEditMode) {
            // The layout editor preview shows a lock icon in place of a loaded image.
            imageView.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.mocha_ic_lock, context.theme))
        }

        context.obtainStyledAttributes(attrs, intArrayOf(R.attr.mocha_utils_placeholder_aspect_ratio)).apply {
            // A missing attribute gives -1, meaning no fixed ratio.
            setAspectRatio(getFloat(0, -1f))
            recycle()
        }
    }
}
