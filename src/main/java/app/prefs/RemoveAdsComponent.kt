/*
 * Lets code in this package name keyboard.KeyboardComponent as RemoveAdsComponent.
 */
package app.prefs

typealias RemoveAdsComponent = keyboard.KeyboardComponent
