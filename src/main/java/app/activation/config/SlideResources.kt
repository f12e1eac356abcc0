package app.activation.config

import android.content.Context
import com.qualeren.keyboard.framework.kbconfig.KeyboardConfig
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig
import com.squareup.moshi.Moshi
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Reads the keyboard's bundled configuration assets (KBActivation.json, KBConfig.json,
 * KBToolbar.json) on [ioDispatcher] and checks that the resources they name exist.
 */
class SlideResources(
    @JvmField val context: Context,
    @JvmField val moshi: Moshi,
    @JvmField val ioDispatcher: CoroutineDispatcher,
) {
    /** The deeplink of KBActivation.json, or an empty string when it has none. */
    suspend fun loadBenefits(): Single<String> = onIo(LoadActivationIdCoroutine(this, null))

    /** The same as [loadBenefits]. */
    suspend fun readBenefits(): Single<String> = loadBenefits()

    /** The activation benefits of KBActivation.json, by order, each with its resources checked. */
    suspend fun loadActivationConfig(): List<KeyboardActivationConfig.Benefit> =
        onIo(LoadActivationConfigCoroutine(this, null))

    /** The keyboard settings of KBConfig.json. */
    suspend fun loadKeyboardConfig(): KeyboardConfig = onIo(LoadKeyboardConfigCoroutine(this, null))

    /** The toolbar buttons of KBToolbar.json, by order, each with its title and icon checked. */
    suspend fun loadToolbar(): List<KeyboardToolbarButton> = onIo(LoadToolbarCoroutine(this, null))

    /**
     * Throws IllegalStateException when the app has no resource [name] of [type]; [feature] names
     * the config that asked for it.
     */
    fun requireResource(name: String, type: String, feature: String): Int {
        val id = context.resources.getIdentifier(name, type, context.packageName)
        check(id != 0) { "The $feature config names the missing $type resource '$name'" }
        return id
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> onIo(block: Function2<Any?, Any?, Any?>): T =
        withContext(ioDispatcher, block as suspend CoroutineScope.() -> T)

    companion object {
        /** Every benefit's title and description must be strings and its asset a drawable. */
        @JvmStatic
        fun checkBenefitResources(repository: SlideResources, benefits: List<KeyboardActivationConfig.Benefit>) {
            for (benefit in benefits) {
                benefit.title?.let { repository.requireResource(it, "string", "activation") }
                benefit.description?.let { repository.requireResource(it, "string", "activation") }
                benefit.asset?.let { repository.requireResource(it, "drawable", "activation") }
            }
        }
    }
}
