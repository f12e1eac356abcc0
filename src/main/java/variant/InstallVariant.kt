package variant

/**
 * The install variant of the app, stored in the preferences file "InstallVariant" under the key
 * "install_variant". Debug builds ask for it in DebugConfigActivity before the app starts.
 */
enum class InstallVariant {
    CONTROL
}
