package speech

import android.content.Context
import android.view.View
import android.widget.ImageView

/**
 * Builds a part of the mic strip, chosen by [kind] (the mic-strip kind of the SDK's
 * framework.cache.DispatchLambda). Kind 3: the strip's mic button on [receiver] (a Context),
 * hidden until the strip is sized, a tap going to [arg] (the strip, a MicButtonHost).
 */
internal class DispatchLambda(private val kind: Int, private val receiver: Any, private val arg: Any) : () -> ImageView {
    override fun invoke(): ImageView {
        if (kind != 3) throw IllegalArgumentException("kind $kind")
        return ImageView(receiver as Context).apply {
            visibility = View.INVISIBLE
            setOnClickListener { (arg as MicButtonHost).onMicButtonClick() }
        }
    }
}
