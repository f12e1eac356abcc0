/*
 * Builds the toolbar item for the brand logo button. It fills a BrandLogoComponentBuilder and a
 * new BrandLogoComponent with the shared app component and the button's URL, then fetches the
 * action launcher from the app component. It returns a ReturnButtonItem whose action is made from
 * that URL and launcher, with the id "logo" and an icon looked up by name.
 */
package com.qualeren.keyboard.brandLogoButton

import android.content.Context
import androidx.annotation.Keep
import androidx.fragment.app.b1_2
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.keyboard.SwitchStyler
import app.di2.DaggerAppComponent
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ReturnButtonItem
import app.ime.bridge.ToolbarItem
import com.qualeren.keyboard.brandLogoButton.OpenLinkAction as LambdaAction

@Keep
class BrandLogoButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: KeyboardComponents,
        button: KeyboardToolbarButton,
    ): ToolbarItem {
        val builder = BrandLogoComponentBuilder()
        val appComponent = SwitchStyler.instance
        builder.appComponent = appComponent
        builder.components = components
        val action = button.url
        builder.action = action

        val module = b1_2(0, 0, 0)
        val component = BrandLogoComponent()
        component.self = component
        component.module = module
        component.appComponent = appComponent
        component.action = action

        // The cast requires SwitchStyler.instance to be a DaggerAppComponent; any other
        // implementation throws ClassCastException here.
        val actionLauncher = (appComponent as DaggerAppComponent).actionLauncher()
        dagger.internal.Preconditions.checkNotNullFromComponent(actionLauncher)

        val brandLogoItem: ToolbarItem = ReturnButtonItem(LambdaAction(21, component.action, actionLauncher))
        brandLogoItem.id = "logo"
        // The logo drawable that the toolbar configuration names
        brandLogoItem.iconRes = context.resources.getIdentifier(button.iconResource, "drawable", context.packageName)

        // iconRes is 0 when no drawable with the configured name exists in this package, because
        // getIdentifier returns 0 for an unknown name.
        return brandLogoItem
    }
}
