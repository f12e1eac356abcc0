package com.qualeren.keyboard.inputmethod.annotations;

/**
 * Marks a member that is kept for tests only.
 */
public @interface UsedForTesting {
}
