package app.storage

/** The chat's preferences store, as the chat rows name it. */
typealias LocalStorage = storage.LocalStorage
