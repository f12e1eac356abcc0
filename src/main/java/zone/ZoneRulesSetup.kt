package zone

import org.threeten.bp.zone.ZoneRulesInitializer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The two process-wide slots of threetenbp's ZoneRulesInitializer (the library keeps them private):
 * whether the rules were initialized, and the initializer that will do it.
 */
object ZoneRulesSetup {
    val initialized: AtomicBoolean = slot("INITIALIZED")

    @Suppress("UNCHECKED_CAST")
    val initializer: AtomicReference<ZoneRulesInitializer?> = slot("INITIALIZER")

    @Suppress("UNCHECKED_CAST")
    private fun <T> slot(name: String): T =
        ZoneRulesInitializer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as T
}
