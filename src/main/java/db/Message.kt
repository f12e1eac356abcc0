/*
 * Exposes kl.ChatMessage under the name Message in package db.
 */
package db

typealias Message = kl.ChatMessage
