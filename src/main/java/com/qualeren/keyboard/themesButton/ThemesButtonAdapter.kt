/*
 * Builds the themes toolbar button by creating a ThemesButtonComponentImpl from the app-wide
 * component and the keyboard components, then reading the app context, lifecycle owner, navigator
 * and DI helper back out of it. Each dependency is null-checked before it is handed to
 * ThemesButton.
 */
package com.qualeren.keyboard.themesButton

import android.content.Context
import androidx.annotation.Keep
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ToolbarItem
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import component.ThemesButtonComponentImpl
import core.AppComponentHolder
import coreimpl.AppComponentImpl
import app.theme3.ThemesButton

@Keep
class ThemesButtonAdapter : ToolbarButtonAdapter
{
    override fun create(
        context: Context,
        components: KeyboardComponents,
        button: KeyboardToolbarButton
    ): ToolbarItem
    {
        // builds the themes button component and provides the button's dependencies from it
        val sdkComponent = AppComponentHolder.privateInstance
        val themes = ThemesButtonComponentImpl(sdkComponent, components, null)

        // The cast assumes the component's appComponent is an AppComponentImpl; any other type
        // throws ClassCastException here.
        val app = themes.appComponent as AppComponentImpl
        val appContext = app.context
        // checkNotNullFromComponent throws NullPointerException on null, so a missing value fails
        // here rather than later inside ThemesButton.
        dagger.internal.Preconditions.checkNotNullFromComponent(appContext)
        val keyboardComponents = themes.keyboardComponents
        val lifecycleOwner = keyboardComponents.lifecycleOwner
        dagger.internal.Preconditions.checkNotNullFromComponent(lifecycleOwner)
        // DoubleCheck.lazy defers reading the provider until the first get() and then returns that
        // same instance on every later call.
        val appStoreTheme = dagger.internal.DoubleCheck.lazy(themes.appStoreThemeProvider)
        val navigator = keyboardComponents.navigator
        dagger.internal.Preconditions.checkNotNullFromComponent(navigator)
        val diHelper = app.provideDiHelper()
        dagger.internal.Preconditions.checkNotNullFromComponent(diHelper)
        return ThemesButton(
            appContext,
            lifecycleOwner,
            appStoreTheme,
            navigator,
            diHelper
        )
    }
}
