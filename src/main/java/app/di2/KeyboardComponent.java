/*
 * Keyboard-scoped graph type. It adds nothing to KeyboardComponents, and ImeComponent implements
 * it.
 */
package app.di2;

import app.ime.bridge.KeyboardComponents;

public interface KeyboardComponent extends KeyboardComponents {
}
