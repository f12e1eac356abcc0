/*
 * Gives the input method service its own names for the keyboard host types of app.ime.bridge, plus
 * three ready toolbar states. Each typealias is its target type, not a new one. Values pass
 * between the two names with no conversion, and changing a target changes every use of the alias.
 */
package imehost

import app.ime.bridge.ButtonsState
import app.ime.bridge.CatalogSource
import app.ime.bridge.ClipboardState
import app.ime.bridge.ImeServices
import app.ime.bridge.ImeServicesStub
import app.ime.bridge.ImeViewsCallbacks
import app.ime.bridge.InputHandler
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.KeyboardNavigator
import app.ime.bridge.KeyboardViewManager
import app.ime.bridge.LifecycleListener
import app.ime.bridge.LifecycleOwner
import app.ime.bridge.LifecycleOwnerHolder
import app.ime.bridge.LifecycleOwnerImpl
import app.ime.bridge.NetworkChangeCallback
import app.ime.bridge.NoneState
import app.ime.bridge.RestoredToolbarState
import app.ime.bridge.ScreenNavigator
import app.ime.bridge.SpaceBarTooltipPrefs
import app.ime.bridge.SuggestionsState
import app.ime.bridge.Toolbar2
import app.ime.bridge.ToolbarController
import app.ime.bridge.ToolbarItem

// The names the input method service uses for the keyboard host types of app.ime.bridge.

typealias KeyboardHost = KeyboardComponents
typealias InputMethodDependencies = ImeServices
/**
 * DefaultInputMethodDependencies is ImeServicesStub itself, so an instance is accepted wherever an
 * ImeServicesStub is expected.
 */
typealias DefaultInputMethodDependencies = ImeServicesStub
typealias Editor = CatalogSource
typealias MochaEditor = InputHandler
typealias MochaViewsHandler = KeyboardViewManager
typealias Navigator = KeyboardNavigator
typealias MochaNavigator = ScreenNavigator
typealias KeyboardToolbar = Toolbar2
typealias MochaToolbar = ToolbarController
typealias KeyboardLifecycleOwner = LifecycleOwner
typealias KeyboardLifecycleOwnerImpl = LifecycleOwnerImpl
typealias LifecycleEventListener = LifecycleListener
typealias BaseLifecycleListener = ImeViewsCallbacks
typealias ImeNetworkCallback = NetworkChangeCallback
typealias ImeViewLifecycleOwner = LifecycleOwnerHolder
typealias LanguageSwitchTooltip = SpaceBarTooltipPrefs

/**
 * ToolbarState is RestoredToolbarState, so each state value declared below must be an instance of
 * that type.
 */
typealias ToolbarState = RestoredToolbarState
typealias ClipboardToolbarState = ClipboardState
typealias ToolbarButton = ToolbarItem

/** No state is forced: the toolbar follows the text and the clipboard. */
val DefaultToolbarState: ToolbarState = NoneState.INSTANCE

/** The toolbar with its buttons (the menu). */
val MenuToolbarState: ToolbarState = ButtonsState.INSTANCE

/** The toolbar showing the suggestion strip. */
val SuggestionsToolbarState: ToolbarState = SuggestionsState.INSTANCE
