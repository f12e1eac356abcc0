/*
 * Gives package db the name Sender for kl.MessageSender.
 */
package db

typealias Sender = kl.MessageSender
