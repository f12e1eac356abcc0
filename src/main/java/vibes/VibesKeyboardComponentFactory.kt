package vibes

import app.di.ComponentFactory
import app.di.ComponentRegistry
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ToolbarButtonHooks
import app.ime.bridge.ToolbarItem

/** Builds the keyboard's vibes graph for the input method that hosts it. */
object VibesKeyboardComponentFactory {
    @JvmStatic
    fun create(ime: KeyboardComponents): VibesKeyboardComponent =
        ComponentFactory.create(ime).also { ToolbarButtonHooks.vibeButtons = vibeButtonsOf(it) }

    /** The graph's GIF, emoji and sticker toolbar buttons, each made on first use, for VibeButtonAdapter. */
    @JvmStatic
    fun vibeButtonsOf(graph: ComponentRegistry): VibeButtons = VibeButtons(
        gifs = lazy { graph.vibesGifsToolbarButtonProvider.get() as ToolbarItem },
        emoji = lazy { graph.emojiScreenPresenterProvider.get() as ToolbarItem },
        stickers = lazy { graph.stickersVibesPresenterProvider.get() as ToolbarItem },
    )
}
