package app.tooltip

/** The chat list's adapter, as the chat screen and the tooltip presenter name it. */
typealias JalbedorTextAdapter = ChatTextAdapter
