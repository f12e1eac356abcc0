package app.shape2

import android.content.Context
import android.content.res.Resources
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd
import com.qualeren.sdk.internal.framework.triggers.LogicalConditionEvaluator
import com.qualeren.sdk.internal.framework.triggers.TriggerEvaluator

/**
 * The roles of the merged helper bag app.shape.EventUtils (which stays out of the build, so this
 * class cannot share its name) that other files use: a stateless object that Dagger components and
 * view models hold as a module (they only null-check it), and two static helpers. Its event
 * builders stand in app.analytics2.EventUtils and its clock in app.sheet.EventUtils.
 */
class EventUtils {
    companion object {
        /** The text of the string resource that [name] names (an activation slide's title or description). */
        @JvmStatic
        fun resolveString(resources: Resources, context: Context, name: String): String =
            resources.getString(resources.getIdentifier(name, "string", context.packageName))

        /** Whether every child condition of [condition] holds. */
        @JvmStatic
        @JvmName("conditionMatches")
        internal fun conditionMatches(condition: ConditionAnd, data: TriggerEvaluator): Boolean =
            LogicalConditionEvaluator.conditionMatches(condition, data)
    }
}
