/*
 * Re-exports storage.LocalStorage in package il as the same type.
 */
package il

typealias LocalStorage = storage.LocalStorage
