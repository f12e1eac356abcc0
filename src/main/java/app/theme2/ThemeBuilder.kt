/*
 * Serves a theme's colours straight from its ThemeColors and its three images from fields filled
 * from ThemeDrawables. Until loadAttributes or build has run, getBackground, getToolbarLogo and
 * the three preview getters return null, while every colour getter already works. The caller
 * therefore builds the object, calls build once, and only then hands it to code that draws.
 */
package app.theme2

import android.graphics.drawable.Drawable
import app.theme.ThemeResources

/**
 * Theme resources of a theme given by its colours and images: a theme of KBThemes.json or one
 * installed into themes.db. The images are read once, by [loadAttributes] or [build].
 */
class ThemeBuilder(
    private val colors: ThemeColors,
    private val drawables: ThemeDrawables
) : ThemeResources {
    /**
     * These stay null until loadAttributes copies them; nothing else writes them.
     */
    private var background: Drawable? = null
    private var toolbarLogo: Drawable? = null
    private var preview: Drawable? = null

    /**
     * Does the same as loadAttributes.
     */
    fun build() = loadAttributes()

    /**
     * Each read of a ThemeDrawables property works out its image again, so calling this twice
     * stores new drawable objects. A theme without a wallpaper gets a fresh ColorDrawable each
     * time.
     */
    override fun loadAttributes() {
        background = drawables.background
        toolbarLogo = drawables.toolbarLogo
        preview = drawables.preview
    }

    override fun getAbcBarBackgroundColor() = colors.abcBarBackgroundColor
    override fun getAbcItemsColor() = colors.abcItemsColor
    override fun getBackground() = background
    override fun getBadStatusColor() = colors.badStatusColor
    override fun getKeyboardBackgroundColor() = colors.keyboardBackgroundColor
    override fun getKeyboardCardsColor() = colors.keyboardCardsColor
    override fun getKeyborderBackgroundColor() = colors.keyborderBackgroundColor
    override fun getKeyborderTextColor() = colors.keyborderTextColor
    override fun getKeyboardTextColor() = colors.keyboardTextColor
    override fun getMainColorForeground() = colors.mainColorForeground
    override fun getMainElementsColor() = colors.mainElementsColor
    override fun getMiscElementsColor() = colors.miscElementsColor
    override fun getNoKeyborderTextColor() = colors.noKeyborderTextColor
    /**
     * All three preview variants return this one drawable, so the bordered and small previews look
     * the same as the plain one.
     */
    override fun getPreview() = preview
    override fun getPreviewBordered() = preview
    override fun getPreviewSmall() = preview
    override fun getSecondaryElementsColor() = colors.secondaryElementsColor
    override fun getToolbarActiveItemColor() = colors.toolbarActiveItemColor
    override fun getToolbarBackgroundColor() = colors.toolbarBackgroundColor
    override fun getToolbarItemsColor() = colors.toolbarItemsColor
    override fun getToolbarLogo() = toolbarLogo
    override fun getWarningStatusColor() = colors.warningStatusColor
}
