/*
 * Creates the remove-ads toolbar button. It first builds a RemoveAdsComponent from the context,
 * the lifecycle owner and the views handler, then publishes it in RemoveAdsComponentHolder. After
 * that it returns a SimpleToolbarButton with a fixed id, title and icon, registered with the
 * toolbar's lifecycle owner. Each call to create replaces the component held globally.
 */
package com.qualeren.keyboard.removeAdsButton

import android.content.Context

import androidx.annotation.Keep

import cl.RemoveAdsComponentHolder

import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.sdk.internal.framework.database.ComponentBuilder
import com.jalbedor.buttons.ToolbarButtonAdapter

import upgrade.SimpleToolbarButton

import app.prefs.RemoveAdsComponent

import imehost.KeyboardLifecycleOwner
import app.ime.bridge.ToolbarButton
import app.ime.bridge.ToolbarComponents
import app.ime.bridge.ViewsHandler

@Keep
class RemoveAdsButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: ToolbarComponents,
        button: KeyboardToolbarButton
    ): ToolbarButton {

        // Build the remove-ads component and make it globally available
        val builder = ComponentBuilder(null)
        builder.context = context
        builder.lifecycleOwner = components.lifecycleOwner
        builder.viewsHandler = components.viewsHandler
        val component = RemoveAdsComponent()
        component.self = component
        component.context = builder.context as Context
        component.viewsHandler = builder.viewsHandler as ViewsHandler
        component.lifecycleOwner = builder.lifecycleOwner as KeyboardLifecycleOwner
        // The component is published before the button is returned, so it is in place by the time
        // the button exists.
        RemoveAdsComponentHolder.component = component

        val lifecycleOwner = components.lifecycleOwner
        return SimpleToolbarButton().apply {
            id = "remove_ads"
            setTitle(R.string.button_remove_ads_title)
            setImagePrimary(R.drawable.mocha_jalbedor_remove_ads_toolbar_button)
            // Registering the button makes it a listener of the toolbar's lifecycle owner.
            lifecycleOwner.addLifecycleListener(this)
        }
    }
}
