package activation.config

import kotlinx.serialization.Serializable

/**
 * Where the request comes from: the measurement partner's name and version ("omidpn", "omidpv").
 */
@Serializable
public class RequestParams(
    @JvmField public val extras: MutableMap<String, String> = LinkedHashMap(),
)
