package inputconnection

/**
 * The input connection of a view inside the keyboard (the in-keyboard browser's page), which the
 * keyboard types into in place of the app's field.
 */
typealias ExternalInputConnection = browser.keyboard.WebInputConnection
