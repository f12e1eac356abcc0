package activation.config

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings for the shared [kotlinx.serialization.json.Json] instance: coerces invalid input
 * values, omits explicit nulls and ignores unknown keys.
 */
internal object JsonConfigInit : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // A null for a non-nullable field or an unknown enum value falls back to the property
        // default instead of failing.
        builder.coerceInputValues = true
        builder.explicitNulls = false
        builder.ignoreUnknownKeys = true
    }
}
