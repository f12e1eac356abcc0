/*
 * Exposes kl.MessageDao under the same name in package db.
 */
package db

typealias MessageDao = kl.MessageDao
