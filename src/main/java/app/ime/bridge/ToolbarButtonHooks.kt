package app.ime.bridge

import android.content.Context
import com.jalbedor.buttons.ToolbarButtonAdapter
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton

/**
 * Turns the buttons of KBToolbar.json into toolbar items. Each `buttonType` names one of the @Keep
 * [ToolbarButtonAdapter] implementations, which is loaded by class name and asked to create the
 * item; the items keep the order of the config.
 */
object ToolbarButtonHooks {
    private const val VIBE_ADAPTER = "com.jalbedor.sdk.VibeButtonAdapter"

    /** The adapter class of each buttonType. The vibe types are also the adapter's vibeType. */
    @JvmField
    val adapterClassNames: Map<String, String> = linkedMapOf(
        "brandLogo" to "com.qualeren.keyboard.brandLogoButton.BrandLogoButtonAdapter",
        "emoji" to VIBE_ADAPTER,
        "gifs" to VIBE_ADAPTER,
        "stickers" to VIBE_ADAPTER,
        "themes" to "com.qualeren.keyboard.themesButton.ThemesButtonAdapter",
        "clipboard" to "com.qualeren.keyboard.clipboardButton.ClipboardButtonAdapter",
        "browser" to "com.jalbedor.browser.BrowserButtonAdapter",
        "jalbedorText" to "com.jalbedor.tappatext.presentation.button.JalbedorTextButtonAdapter",
        "speechToText" to "com.qualeren.keyboard.speechToTextButton.SpeechToTextButtonAdapter",
        "miviLor" to "com.qualeren.keyboard.miviLor.MiviLorButtonAdapter",
        "removeAds" to "com.qualeren.keyboard.removeAdsButton.RemoveAdsButtonAdapter",
    )

    /** The GIF, emoji and sticker buttons that VibeButtonAdapter hands out; set by the vibes feature. */
    @JvmField
    var vibeButtons: Any? = null

    /** Applied to the created items before the toolbar shows them; by default it keeps them as they are. */
    @JvmField
    var transformer: (KeyboardComponents, List<ToolbarItem>) -> List<ToolbarItem> = { _, buttons -> buttons }

    /**
     * The adapter for [buttonType], or null when the type is unknown or its adapter cannot be built
     * (a vibe type before [vibeButtons] is set).
     */
    @JvmStatic
    fun adapterFor(buttonType: String?): ToolbarButtonAdapter? {
        val className = adapterClassNames[buttonType] ?: return null
        // A type whose adapter class is not in this build is left out, so the other buttons still show.
        val adapterClass = try { Class.forName(className) } catch (e: ClassNotFoundException) { return null }
        if (className == VIBE_ADAPTER) {
            val buttons = vibeButtons ?: return null
            val constructor = adapterClass.constructors.first { it.parameterTypes.size == 2 }
            return constructor.newInstance(buttonType, buttons) as ToolbarButtonAdapter
        }
        val constructor = adapterClass.getDeclaredConstructor()
        constructor.isAccessible = true
        return constructor.newInstance() as ToolbarButtonAdapter
    }

    /** One item per configured button that has an adapter and for which the adapter makes one, in order. */
    @JvmStatic
    fun createButtons(
        context: Context,
        components: KeyboardComponents,
        buttons: List<KeyboardToolbarButton>,
    ): List<ToolbarItem> =
        buttons.mapNotNull { button -> adapterFor(button.buttonType)?.create(context, components, button) }

    @JvmStatic
    fun transformButtons(components: KeyboardComponents, buttons: List<ToolbarItem>): List<ToolbarItem> =
        transformer(components, buttons)
}
