/*
 * Top-level serializable settings that bundle slot entries, activation config, device, layout,
 * info and request parameters; timeoutMs defaults to 500 and extras keeps insertion order as a
 * LinkedHashMap.
 */
package activation.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
public class ActivationSettings(
    @JvmField public var entries: Array<SlotConfig> = emptyArray(),
    @JvmField public var config: ActivationConfig? = null,
    @JvmField public var device: DeviceSpec? = null,
    @JvmField public var layout: Dimensions = Dimensions(0, 0),
    @JvmField public var info: ActivationInfo? = null,
    @JvmField public var mode: Byte = 0,
    @JvmField public val timeoutMs: Int = 500,
    @JvmField public val tags: Array<String>? = null,
    @JvmField public var extra: RequestParams? = null,
    @JvmField public var extraConfig: ExtraConfig? = null,
    @JvmField public val extras: MutableMap<String, String> = LinkedHashMap(),
) {
    public companion object {
        /**
         * Created once with JsonConfigInit, so invalid values fall back to defaults, explicit
         * nulls are omitted and unknown keys are skipped instead of failing the decode.
         */
        @JvmField
        public val json: Json = Json(builderAction = JsonConfigInit)
    }
}
