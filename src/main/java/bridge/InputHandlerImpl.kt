package bridge

/** The keyboard's editor, under the name the tooltip toolbar uses. */
typealias InputHandlerImpl = app.ime.bridge.InputHandler
