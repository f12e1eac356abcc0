package com.qualeren.sdk

/** What kind of field the keyboard is typing into, as the SDK's rules decide from its EditorInfo. */
sealed class KeyboardContext {
    object NONE : KeyboardContext()
    object PASSWORD : KeyboardContext()
    object INCOGNITO : KeyboardContext()
    object BROWSER : KeyboardContext()
    object MESSAGING : KeyboardContext()
}
