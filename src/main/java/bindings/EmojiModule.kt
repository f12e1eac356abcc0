package bindings

/** The emoji component's module. */
typealias EmojiModule = modules.DefaultModule
