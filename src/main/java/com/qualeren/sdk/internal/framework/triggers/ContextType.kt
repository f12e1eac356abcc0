package com.qualeren.sdk.internal.framework.triggers

/**
 * The keyboard context a context condition asks for: [ANY] any field but a password or none,
 * [BROWSER] a browser's field, [MESSAGING] a messaging app's field.
 */
enum class ContextType {
    ANY,
    BROWSER,
    MESSAGING,
}

/** The name the condition model gives the context kind. */
typealias ContextKind = ContextType
