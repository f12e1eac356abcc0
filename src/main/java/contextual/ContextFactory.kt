package contextual

import android.content.Context
import app.analytics2.Analytics
import com.qualeren.sdk.user.UserPreferences
import javax.inject.Provider

/** Builds the user preferences (kind 1) from the context and the analytics tracker. */
class ContextFactory(private val context: Any?, private val analytics: Any?, private val kind: Int) : Provider<Any> {
    override fun get(): Any =
        UserPreferences((context as Provider<*>).get() as Context, (analytics as Provider<*>).get() as Analytics)
}
