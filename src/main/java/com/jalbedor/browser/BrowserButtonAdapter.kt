package com.jalbedor.browser

import android.content.Context
import androidx.annotation.Keep
import app.jalbedor.JalbedorBrowserButton
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ToolbarItem
import core.AppComponent
import app.theme.BrowserComponentImpl
import util.BitmapUtils

@Keep
class BrowserButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: KeyboardComponents,
        button: KeyboardToolbarButton
    ): ToolbarItem {
        val component = BitmapUtils.browserComponent as BrowserComponentImpl
        val source = component.source as KeyboardComponents
        return JalbedorBrowserButton(
            keyboardHandler = component.createViewsController(),
            navigator = checkNotNull(source.navigator),
            viewsHandler = checkNotNull(source.viewsHandler),
            context = checkNotNull((component.handler as AppComponent).context),
            analytics = component.createSessionHelper(),
            lifecycleOwner = checkNotNull(source.lifecycleOwner)
        )
    }
}
