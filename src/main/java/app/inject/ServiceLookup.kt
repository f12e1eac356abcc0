/*
 * Resolves a registry-provided instance on demand: invoke switches on the index, wraps the
 * matching provider in a double-checked lazy, and returns its value cast to the expected presenter
 * or button type.
 */
package app.inject

import app.di.ComponentRegistry
import app.stickers2.StickersVibesPresenter
import app.vibes2.VibesGifsToolbarButton
import emoji.vibes.EmojiScreenPresenterImpl

// Resolves one of the registry's lazily created instances, chosen by index.
class ServiceLookup(private val index: Int, private val module: ComponentRegistry) : () -> Any {
    override fun invoke(): Any {
        // Index 0 gives the emoji screen presenter, 1 the toolbar button, and any other value,
        // negatives included, the stickers presenter.
        return when (index) {
            0 -> dagger.internal.DoubleCheck.lazy(module.emojiScreenPresenterProvider).get() as EmojiScreenPresenterImpl
            1 -> dagger.internal.DoubleCheck.lazy(module.vibesGifsToolbarButtonProvider).get() as VibesGifsToolbarButton
            else -> dagger.internal.DoubleCheck.lazy(module.stickersVibesPresenterProvider).get() as StickersVibesPresenter
        }
    }
}
