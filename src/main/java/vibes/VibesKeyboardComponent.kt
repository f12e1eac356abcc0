package vibes

import app.ime.bridge.AdvertHost
import emoji.vibes.EmojiRepository
import emoji.vibes.EmojiSearchEngine
import javax.inject.Provider

/**
 * The keyboard's vibes graph as the input method reads it: the emoji search that suggests emojis for
 * typed words, the emoji repository, and the emoji panel that the emoji key pushes. It is built by
 * [VibesKeyboardComponentFactory] (app.di.ComponentRegistry implements it).
 */
interface VibesKeyboardComponent {
    val mochaGifInputTypeValidator: Provider<EmojiSearchEngine>

    val mochaStickerConnectivityManager: Provider<EmojiRepository>

    val searchScreen: Provider<AdvertHost>
}
