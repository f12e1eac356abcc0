package tzdb

import java.util.concurrent.atomic.AtomicBoolean

/** Set once the SDK has registered its time-zone rules initializer in this process. */
object TzdbInit {
    val started = AtomicBoolean(false)
}
