package ads

/**
 * The clock that ad refreshes are timed by, in milliseconds.
 */
open class TimeProvider {
  open fun now(): Long = System.currentTimeMillis()
}
