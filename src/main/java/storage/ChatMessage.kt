/*
 * Makes kl's chat message and sender types usable under this package's names.
 */
package storage

typealias ChatMessage = kl.ChatMessage
typealias MessageSender = kl.MessageSender
