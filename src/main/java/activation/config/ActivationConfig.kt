/*
 * Serializable container of activation settings: six optional strings, three string arrays,
 * nullable byte minVersion and maxVersion, and nested LocalizedText; every property is mutable and
 * defaults to null, so a missing JSON key decodes as null.
 */
package activation.config

import kotlinx.serialization.Serializable

@Serializable
public class ActivationConfig(
    @JvmField public var name: String? = null,
    @JvmField public var title: String? = null,
    @JvmField public var subtitle: String? = null,
    @JvmField public var url: String? = null,
    @JvmField public var label: String? = null,
    @JvmField public var footer: String? = null,
    @JvmField public var tags: Array<String>? = null,
    @JvmField public var keywords: Array<String>? = null,
    @JvmField public var ids: Array<String>? = null,
    @JvmField public var minVersion: Byte? = null,
    @JvmField public var maxVersion: Byte? = null,
    @JvmField public var text: LocalizedText? = null,
)
