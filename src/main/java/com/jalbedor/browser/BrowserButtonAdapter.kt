/*
 * Builds the keyboard toolbar item that opens the in-keyboard browser. Each create call makes a
 * new browser component from the app holder and the keyboard's components. It then stores that
 * component in a static field so that browser views inflated later can fetch it, and sends link
 * opening to the popup browser. Finally it wraps the component's controllers in the returned
 * button.
 */
package com.jalbedor.browser

import android.content.Context
import androidx.annotation.Keep
import app.jalbedor.JalbedorBrowserButton
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ToolbarItem
import core.AppComponentHolder
import app.theme.BrowserComponentImpl
import util.BitmapUtils
import app.links.BrowserPopupOpener
import app.links.InKeyboardBrowser

@Keep
class BrowserButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: KeyboardComponents,
        button: KeyboardToolbarButton
    ): ToolbarItem {
        // The browser's parts for these keyboard components; the browser views read them from the holder.
        val app = AppComponentHolder.privateInstance
        val component = BrowserComponentImpl(app, components, app.context, components.editor, app.themeRepository(), app.analytics())
        BitmapUtils.browserComponent = component
        // LinkOpener shows links in the in-keyboard popup browser from now on.
        InKeyboardBrowser.opener = BrowserPopupOpener::open
        return JalbedorBrowserButton(
            component.createViewsController(),
            checkNotNull(components.navigator),
            checkNotNull(components.viewsHandler),
            app.context,
            component.createSessionHelper(),
            checkNotNull(components.lifecycleOwner)
        )
    }
}
