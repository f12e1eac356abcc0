package config

/**
 * The test variant the SDK runs under, chosen by the app at start. [value] is the name stored and
 * sent with requests.
 */
enum class MochaSdkEnvironment(val value: String) {
    CONTROL("control");

    companion object {
        /** Each variant by its [value]. */
        @JvmField
        val byValue: Map<String, MochaSdkEnvironment> = entries.associateBy { it.value }
    }
}
