/*
 * Builds the in-keyboard settings screens and keeps them in sync with stored settings. There is a
 * fixed main list, and each link on it returns the items of a sub-screen: languages, input
 * preferences, text correction or data consent. Each item carries lambdas that read and write one
 * of three preference stores: this model's own scoped file, the input method manager's prefs
 * (system-locale mode) and the onboarding preferences (consent flags). Most writes end in
 * reloadInputMethod, which reloads settings in the running keyboard, posts handler messages and
 * clears layout caches so the change takes effect. Four LiveData fields carry navigation, redraw
 * and message events to the view through the contract properties.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodSubtype
import androidx.lifecycle.MutableLiveData
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardLayoutSet
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher
import com.qualeren.keyboard.inputmethod.latin.LatinIME
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.sdk.MochaSdk
import app.ime.bridge.KeyboardComponents
import app.keyboard2.OnboardingPreferences
import style.Styles
import prefs.scopedPreferencesName
import tooltip2.Tooltip
import tooltip2.BottomAnchor

// Model for the in-keyboard settings screens: the main list and the screens it links to.
class SettingsModel(
    private val context: Context,
    styles: Styles,
    private val analytics: Analytics,
    private val keyboardComponents: KeyboardComponents,
    private val richInputMethodManager: RichInputMethodManager,
    private val imeLanguagesProvider: ImeLanguagesProvider,
    private val activationHistory: OnboardingPreferences
) : SettingsContract.Model {

    /**
     * The model's own file holds the switch flags, picker values, keyboard size and the
     * tooltip-shown flag. The system-locale flag and the consent flags live in other stores, so
     * each key must be read from the same store it was written to.
     */
    private val preferences = context.getSharedPreferences(scopedPreferencesName("preferences"), Context.MODE_PRIVATE)

    /**
     * Fired when a language change needs the view to redraw the list. It is exposed as progress.
     */
    private val languageChangedEvent = MutableLiveData<Unit>()
    /**
     * Fired once when the user goes back from a sub-screen to the main list. It is exposed as
     * error.
     */
    private val backToMainEvent = MutableLiveData<Unit>()
    /**
     * Holds a one-shot back handler while a sub-screen is shown, and null once it has run. It is
     * exposed as status.
     */
    private val backToMainAction = MutableLiveData<(() -> Unit)?>()
    /**
     * Carries localized message text for the view. It is posted when the last active language
     * would be turned off, and is exposed as running.
     */
    private val messageEvent = MutableLiveData<String>()

    /**
     * This property carries the pending back handler set by setBackToMainSettingsAction, not a
     * status value.
     */
    override val status: MutableLiveData<(() -> Unit)?>
        get() = backToMainAction

    /**
     * Emits the one-shot back-to-main event posted by the back handler.
     */
    override val error: MutableLiveData<Unit>
        get() = backToMainEvent

    /**
     * Emits the language redraw event.
     */
    override val progress: MutableLiveData<Unit>
        get() = languageChangedEvent

    /**
     * Emits the user-facing message text.
     */
    override val running: MutableLiveData<String>
        get() = messageEvent

    /**
     * The main list is built once at construction, and items returns that same list instance each
     * time.
     */
    override val items: List<SettingItemData>
        get() = mainSettings

    /**
     * A link's action runs only when the link is tapped, after construction is complete. That is
     * why it can reach inputSettings and textCorrectionSettings, which are initialized further
     * down. Each action logs the screen shown (data consent logs nothing), arms the back handler
     * and returns the sub-screen's items.
     */
    private val mainSettings: List<SettingItemData> = listOf(
        SettingItemData.HeaderData(label = context.getString(R.string.mocha_go_to_settings), isGroup = false),
        SettingItemData.LinkData(
            styles.drawable(R.drawable.mocha_iks_languages),
            label = context.getString(R.string.mocha_language_selection_title),
            action = {
                analytics.logEvent(AnalyticsEvent.buildScreenShownEvent(AnalyticsScreen.LANGUAGES, null), false)

                setBackToMainSettingsAction()
                languageSettings
            }
        ),
        SettingItemData.LinkData(
            styles.drawable(R.drawable.mocha_iks_input_settings),
            label = context.getString(R.string.mocha_settings_screen_preferences),
            action = {
                analytics.logEvent(AnalyticsEvent.buildScreenShownEvent(AnalyticsScreen.KEYBOARD_SETTINGS, null), false)

                setBackToMainSettingsAction()
                inputSettings
            }
        ),
        SettingItemData.LinkData(
            styles.drawable(R.drawable.mocha_iks_text_correction),
            label = context.getString(R.string.mocha_settings_screen_correction),
            action = {
                analytics.logEvent(AnalyticsEvent.buildScreenShownEvent(AnalyticsScreen.TEXT_CORRECTION, null), false)

                setBackToMainSettingsAction()
                textCorrectionSettings
            }
        ),
        SettingItemData.LinkData(
            styles.drawable(R.drawable.jalbedor_iks_data_consent),
            label = context.getString(R.string.jalbedor_settings_screen_data_consent),
            action = {
                setBackToMainSettingsAction()
                dataConsentSettings
            }
        ),
    )

    /**
     * This is lazy, so the languages are fetched and sorted only once, on first opening. The
     * switch items keep those same subtype objects and toggle their isActive in place for the
     * lifetime of the model.
     */
    private val languageSettings: List<SettingItemData> by lazy {
        // Sorting by label makes the rows alphabetical by display label, whatever order the
        // provider returns.
        val sortedSubtypes = imeLanguagesProvider().sortedBy { it.label }

        // Start with the "Language selection" title, the keyboard name header and the system languages mode
        // switch, followed by the header of "Active only" mode and then the list of all supported languages.
        val topData = listOf<SettingItemData>(
            SettingItemData.HeaderData(
                label = context.getString(R.string.mocha_language_selection_title),
                isGroup = false
            ),
            SettingItemData.HeaderData(
                label = context.getString(R.string.mocha_keyboard_name),
                isGroup = true
            ),
            SettingItemData.SwitchItemLangData(
                itemLabel = context.getString(R.string.mocha_language_settings_system_mode_title),
                isEnabled = { true },
                isChecked = ::isSystemMode,
                onChange = {
                    val buttonEvent = AnalyticsEvent.buildButtonTappedEvent(
                        buttonName = "use_system_language",
                        screen = AnalyticsScreen.KEYBOARD_SETTINGS,
                        buttonValue = it.toString()
                    )
                    analytics.logEvent(buttonEvent, false)
                    val sValue = it

                    richInputMethodManager.prefs.edit().putBoolean("system_locales_mode", sValue).apply()
                    updateSubtype(this, true)
                    if (sValue) {
                        // Only when system mode is turned on does this enable exactly the subtypes
                        // that match the system locales; turning it off does not touch the enabled
                        // set here. updateSubtype runs both before and after, so the keyboard is
                        // reloaded once with the new mode and again with the new enabled set.
                        richInputMethodManager.setEnabledSubtypes(
                            richInputMethodManager.getSubtypesForLocales(RichInputMethodManager.getSystemLocales()),
                            true
                        )
                    }
                    updateSubtype(this, true)
                    languageChangedEvent.setValue(Unit)
                }),
            SettingItemData.HeaderData(
                label = context.getString(R.string.mocha_language_settings_active_mode_title),
                isGroup = true
            )
        )

        // One switch per sorted subtype is appended after the four fixed rows. Each switch is
        // enabled only while system mode is off; that flag defaults to true, so on a fresh store
        // the switches start disabled. The checked state reads the subtype's isActive.
        val remaining = topData + sortedSubtypes.map { stype ->
            SettingItemData.SwitchItemLangData(
                itemLabel = stype.label,
                isEnabled = { !richInputMethodManager.prefs.getBoolean("system_locales_mode", true) },
                isChecked = stype::isActive,
                onChange = { newValue ->
                    val buttonEvent = AnalyticsEvent.buildButtonTappedEvent(
                        buttonName = "enable_${stype}_language",
                        screen = AnalyticsScreen.KEYBOARD_SETTINGS,
                        buttonValue = newValue.toString()
                    )
                    analytics.logEvent(buttonEvent, false)
                    stype.isActive = newValue

                    if (sortedSubtypes.none { it.isActive }) {
                        // If none of the langages are active, set the current one just changed to active to avoid
                        // no-language state.
                        stype.isActive = true
                        // This branch guards against having no active language. For example, if
                        // only English is active and the user unchecks English, none is active.
                        // English is set back to active, a message is posted and the list is told
                        // to redraw so the switch shows as checked again. Nothing is reloaded or
                        // re-enabled in this branch.
                        messageEvent.setValue(context.getString(R.string.mocha_remove_all_languages_settings_message))
                        languageChangedEvent.setValue(Unit)
                    } else {
                        // Reload the keyboard with the current subtype.
                        updateSubtype(this, false)

                        // Apply all enabled subtypes.
                        val allActiveSubtypes = sortedSubtypes.filter { it.isActive }
                        // The enabled set is every currently active subtype, not just the one
                        // toggled. For example, enabling French while English is active passes
                        // both.
                        val additionalSubtypes = allActiveSubtypes.map { it.subtype }
                        // The current system-mode flag, read live with default true, is passed
                        // alongside the active subtypes.
                        richInputMethodManager.setEnabledSubtypes(
                            additionalSubtypes,
                            richInputMethodManager.prefs.getBoolean("system_locales_mode", true)
                        )
                        // The keyboard is reloaded again after the enabled set changes, because
                        // the earlier reload ran with the old set.
                        updateSubtype(this, false)
                        // The tooltip shows only when a language is enabled, and only until the
                        // flag is stored in the model's own file. After that, later enables skip
                        // it.
                        if (newValue && !preferences.getBoolean("new_language_tooltip_displayed", false)) {
                            // createTooltip returns a height, which is used to size the
                            // full-screen view. Its dismiss callback removes that same view.
                            val height = Tooltip.createTooltip(
                                context = context,
                                stringRes = R.string.jalbedor_tooltip_new_language,
                                dismiss = { keyboardComponents.viewsHandler.removeFullScreenView() },
                                anchor = BottomAnchor
                            )
                            keyboardComponents.viewsHandler.showFullScreenView(height)
                            // The flag is written with apply, so the next in-memory read already
                            // sees it even though the disk write happens later.
                            val editor = preferences.edit()
                            editor.putBoolean("new_language_tooltip_displayed", true)
                            editor.apply()
                        }
                    }
                })
        }
        // The lazy value is the four fixed rows followed by one switch per language.
        remaining
    }

    /**
     * Each switch reads its preferenceId from the model's own file, using the default given here,
     * and writes through setSwitchPreference, which commits, logs and reloads. The defaults for
     * vibration, sound and popup come from boolean resources.
     */
    private val inputSettings = arrayListOf(
        SettingItemData.HeaderData(
            label = context.getString(R.string.mocha_settings_screen_preferences),
            isGroup = false
        ),
        SettingItemData.SwitchItemPrefData(
            label = context.getString(R.string.mocha_auto_cap),
            description = context.getString(R.string.mocha_auto_cap_summary),
            getPreference = { getSwitchPreference(this@SettingsModel, this, true) },
            setPreference = { setSwitchPreference(this@SettingsModel, this, it) },
            preferenceId = "auto_cap"
        ),
        SettingItemData.SwitchItemPrefData(
            label = context.getString(R.string.mocha_use_double_space_period),
            description = context.getString(R.string.mocha_use_double_space_period_summary),
            getPreference = { getSwitchPreference(this@SettingsModel, this, true) },
            setPreference = { setSwitchPreference(this@SettingsModel, this, it) },
            preferenceId = "pref_key_use_double_space_period"
        ),
        SettingItemData.SwitchItemPrefData(
            label = context.getString(R.string.mocha_vibrate_on_keypress),
            description = null,
            getPreference = {
                getSwitchPreference(
                    this@SettingsModel,
                    this,
                    context.resources.getBoolean(R.bool.mocha_config_default_vibration_enabled)
                )
            },
            setPreference = { setSwitchPreference(this@SettingsModel, this, it) },
            preferenceId = "vibrate_on"
        ),
        SettingItemData.SwitchItemPrefData(
            label = context.getString(R.string.mocha_sound_on_keypress),
            description = null,
            getPreference = {
                getSwitchPreference(
                    this@SettingsModel,
                    this,
                    context.resources.getBoolean(R.bool.mocha_config_default_sound_enabled)
                )
            },
            setPreference = { setSwitchPreference(this@SettingsModel, this, it) },
            preferenceId = "sound_on"
        ),
        SettingItemData.SwitchItemPrefData(
            label = context.getString(R.string.mocha_popup_on_keypress),
            description = null,
            getPreference = {
                getSwitchPreference(
                    this@SettingsModel,
                    this,
                    context.resources.getBoolean(R.bool.mocha_config_default_key_preview_popup)
                )
            },
            setPreference = { setSwitchPreference(this@SettingsModel, this, it) },
            preferenceId = "popup_on"
        ),
        SettingItemData.PickerItemData(
            label = context.getString(R.string.mocha_prefs_keypress_vibration_duration_settings),
            descriptions = listOf(
                context.getString(R.string.mocha_settings_system_default),
                "0ms",
                "20ms",
                "40ms",
                "50ms",
                "60ms",
                "80ms",
                "100ms"
            ),
            defaultIndex = 0,
            getPreference = {
                val savedPref = preferences.getInt(preferenceId, -1)
                if (savedPref != -1) {
                    // The stored value is in milliseconds and is matched back to the first label
                    // that starts with that number. For example, 40 finds "40ms" at index 3. If no
                    // label starts with the number, the result is -1.
                    descriptions.indexOfFirst { it.startsWith(savedPref.toString()) }
                } else {
                    // The -1 sentinel means the key is absent, which maps to the system-default
                    // row at index 0.
                    defaultIndex
                }
            },
            setPreference = { i ->
                val editor = preferences.edit()
                if (i != defaultIndex) {
                    // Parse just the number part since each item is in the following format
                    // 70ms
                    val number = descriptions[i].takeWhile { it.isDigit() }
                        .toInt()
                    // For example, picking "60ms" (index 5) stores 60.
                    editor.putInt(preferenceId, number)
                } else {
                    // Choosing the default row removes the key instead of storing a value, so
                    // getPreference falls back to index 0.
                    editor.remove(preferenceId)
                }
                editor.apply()
                reloadInputMethod(null)
            },
            preferenceId = "pref_vibration_duration_settings"
        ),
        SettingItemData.PickerItemData(
            label = context.getString(R.string.mocha_prefs_keypress_sound_volume_settings),
            descriptions = listOf(
                context.getString(R.string.mocha_settings_system_default),
                "0%",
                "20%",
                "40%",
                "50%",
                "60%",
                "80%",
                "100%"
            ),
            defaultIndex = 0,
            getPreference = {
                val savedPref = preferences.getFloat(preferenceId, -1f)
                if (savedPref != -1f) {
                    // Volume is stored as a fraction. For example, 0.4 times 100 truncates to 40,
                    // which finds "40%" at index 3. The -1f sentinel means the key is absent.
                    descriptions.indexOfFirst {
                        it.startsWith(
                            (savedPref * 100).toInt().toString()
                        )
                    }
                } else {
                    defaultIndex
                }
            },
            setPreference = { i ->
                val editor = preferences.edit()
                if (i != defaultIndex) {
                    // Parse just the number part since each item is in the following format
                    // 70%
                    val number = descriptions[i]
                        .takeWhile { it.isDigit() }
                    // For example, "80%" gives the digits "80", which is stored as 0.8.
                    editor.putFloat(preferenceId, number.toFloat() / 100)
                } else {
                    // The system-default row removes the key, matching the -1f check in
                    // getPreference.
                    editor.remove(preferenceId)
                }
                editor.apply()
                reloadInputMethod(null)
            },
            preferenceId = "pref_keypress_sound_volume"
        ),

        // 0-700ms with 100 ms step
        SettingItemData.PickerItemData(
            label = context.getString(R.string.mocha_prefs_key_longpress_timeout_settings),
            descriptions = listOf(
                "0ms",
                "100ms",
                "200ms",

                "300ms ("
                        + context.getString(R.string.mocha_settings_system_default) + ")",
                "400ms",
                "500ms",
                "600ms",
                "700ms",
            ),
            defaultIndex = 3,
            getPreference = { getPickerIndex(this@SettingsModel, this) },
            setPreference = { setPickerPreference(this@SettingsModel, this, it) },
            preferenceId = "pref_key_longpress_timeout"
        ),
        SettingItemData.SwitchItemPrefData(
            label = context.getString(R.string.mocha_numbers_row),
            description = null,
            getPreference = { getSwitchPreference(this@SettingsModel, this, false) },
            setPreference = { setSwitchPreference(this@SettingsModel, this, it) },
            preferenceId = "numbers_row"
        ),
        SettingItemData.PickerItemData(
            label = context.getString(R.string.mocha_settings_screen_keyboard_size),
            descriptions = listOf(
                context.getString(R.string.mocha_settings_keyboard_size_xs),
                context.getString(R.string.mocha_settings_keyboard_size_s),
                context.getString(R.string.mocha_settings_keyboard_size_m),
                context.getString(R.string.mocha_settings_keyboard_size_l),
                context.getString(R.string.mocha_settings_keyboard_size_xl),
            ),
            defaultIndex = 2,
            getPreference = {
                val savedPreference = preferences.getString(preferenceId, "m")
                savedPreference?.let {
                    // The stored code is one of "xs", "s", "m", "l" or "xl". Any other code,
                    // including the missing-key default "m", maps to the medium label.
                    val prefLabel = when (it) {
                        "xs" -> context.getString(R.string.mocha_settings_keyboard_size_xs)
                        "s" -> context.getString(R.string.mocha_settings_keyboard_size_s)
                        "m" -> context.getString(R.string.mocha_settings_keyboard_size_m)
                        "l" -> context.getString(R.string.mocha_settings_keyboard_size_l)
                        "xl" -> context.getString(R.string.mocha_settings_keyboard_size_xl)
                        else -> context.getString(R.string.mocha_settings_keyboard_size_m)
                    }
                    // The index is matched by label text, so medium gives index 2. The ?: fallback
                    // applies only if getString returned null.
                    descriptions.indexOf(prefLabel)
                } ?: defaultIndex
            },
            setPreference = { i ->
                val editor = preferences.edit()
                val value = when (descriptions[i]) {
                    // This converts the picked label back to its code. The medium label, and any
                    // label that matches none of these, falls to "m". Unlike the other pickers,
                    // this one stores the default value too.
                    context.getString(R.string.mocha_settings_keyboard_size_xs) -> "xs"
                    context.getString(R.string.mocha_settings_keyboard_size_s) -> "s"
                    context.getString(R.string.mocha_settings_keyboard_size_l) -> "l"
                    context.getString(R.string.mocha_settings_keyboard_size_xl) -> "xl"
                    else -> "m"
                }
                editor.putString(preferenceId, value)
                editor.apply()
                reloadInputMethod(null)
            },
            preferenceId = "pref_keyboard_size"
        )
    )

    /**
     * Built once at construction. The dictionary link starts the system user-dictionary settings
     * with FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
     * non-activity context. It returns an empty list instead of a sub-screen. The switches use the
     * same own-file helpers as inputSettings.
     */
    private val textCorrectionSettings = listOf(
        SettingItemData.HeaderData(
            label = context.getString(R.string.mocha_settings_screen_correction),
            isGroup = false
        ),
        SettingItemData.ChevronLinkData(
            styles.drawable(R.drawable.mocha_iks_personal_dictionary),
            label = context.getString(R.string.mocha_edit_personal_dictionary),
            action = {
                val intent = Intent(android.provider.Settings.ACTION_USER_DICTIONARY_SETTINGS)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                emptyList<SettingItemData>()
            }
        ),
        SettingItemData.SwitchItemPrefData(
            label = context.getString(R.string.mocha_prefs_block_potentially_offensive_title),
            description = context.getString(R.string.mocha_prefs_block_potentially_offensive_summary),
            getPreference = {
                getSwitchPreference(
                    this@SettingsModel,
                    this,
                    context.resources.getBoolean(R.bool.mocha_config_block_potentially_offensive)
                )
            },
            setPreference = { setSwitchPreference(this@SettingsModel, this, it) },
            preferenceId = "pref_key_block_potentially_offensive"
        ),
        SettingItemData.SwitchItemPrefData(
            label = context.getString(R.string.mocha_auto_correction),
            description = context.getString(R.string.mocha_auto_correction_summary),
            getPreference = { getSwitchPreference(this@SettingsModel, this, true) },
            setPreference = { setSwitchPreference(this@SettingsModel, this, it) },
            preferenceId = "pref_key_auto_correction"
        ),
        SettingItemData.SwitchItemPrefData(
            label = context.getString(R.string.mocha_prefs_show_suggestions),
            description = context.getString(R.string.mocha_prefs_show_suggestions_summary),
            getPreference = { getSwitchPreference(this@SettingsModel, this, true) },
            setPreference = { setSwitchPreference(this@SettingsModel, this, it) },
            preferenceId = "show_suggestions"
        ),
        SettingItemData.SwitchItemPrefData(
            label = context.getString(R.string.mocha_use_personalized_dicts),
            description = context.getString(R.string.mocha_use_personalized_dicts_summary),
            getPreference = { getSwitchPreference(this@SettingsModel, this, true) },
            setPreference = { setSwitchPreference(this@SettingsModel, this, it) },
            preferenceId = "pref_key_use_personalized_dicts"
        )
    )

    /**
     * This is a getter, so the list is rebuilt on every opening and reflects the current SDK
     * config and consent flags.
     */
    private val dataConsentSettings: List<SettingItemData>
        get() {
            // The screen title comes first; the switches are added below it.
            val settings =
                mutableListOf<SettingItemData>(
                    SettingItemData.HeaderData(
                        label =
                        context.getString(R.string.jalbedor_settings_screen_data_consent),
                        isGroup = false
                    )
                )
            // The first-party switch appears only when the SDK config enables advanced tracking.
            // The third-party switch below is always added.
            if (MochaSdk.Config().advancedTracking) {
                // On change, this stores the first-party flag (default false) and logs the tap. It
                // then sets the data_consent user property from both flags, reading the
                // third-party flag with its default of true. For example, turning it on while the
                // third-party flag is unset gives {"share":1,"3rdp":1}.
                settings.add(
                    SettingItemData.SwitchItemConsentData(
                        label = context.getString(
                            R.string.jalbedor_data_consent_for_first_party_summary
                        ),
                        isChecked = {
                            activationHistory.preferences.getBoolean(
                                "user_accepted_data_collection",
                                false
                            )
                        },
                        onChange = { newValue ->
                            val editor = activationHistory.preferences.edit()
                            editor.putBoolean(
                                "user_accepted_data_collection",
                                newValue
                            )
                            editor.apply()
                            val buttonEvent = AnalyticsEvent.buildButtonTappedEvent(
                                buttonName = "share_data",
                                screen = AnalyticsScreen.KEYBOARD_SETTINGS,
                                buttonValue = newValue.toString()
                            )
                            analytics.logEvent(buttonEvent, false)

                            val value =
                                "{\"share\":%d,\"3rdp\":%d}".format(
                                    if (newValue) 1 else 0,
                                    if (activationHistory.preferences.getBoolean(
                                            "user_accepted_third_party_data_sharing",
                                            true
                                        )
                                    )
                                        1
                                    else 0
                                )
                            analytics.setUserProperty("data_consent", value)
                        }
                    )
                )
            }
            // This mirrors the first-party switch: it stores the third-party flag and rebuilds the
            // same property using the stored first-party flag. For example, turning it off while
            // the first-party flag was never set gives {"share":0,"3rdp":0}. Both handlers use the
            // same defaults (first-party false, third-party true), so the property agrees with
            // what the switches show.
            settings.add(
                SettingItemData.SwitchItemConsentData(
                    label = context.getString(R.string.jalbedor_data_consent_for_third_party_summary),
                    isChecked = {
                        activationHistory.preferences.getBoolean(
                            "user_accepted_third_party_data_sharing",
                            true
                        )
                    },
                    onChange = { newValue ->
                        val editor = activationHistory.preferences.edit()
                        editor.putBoolean(
                            "user_accepted_third_party_data_sharing",
                            newValue
                        )
                        editor.apply()
                        val buttonEvent = AnalyticsEvent.buildButtonTappedEvent(
                            buttonName = "share_3rdp",
                            screen = AnalyticsScreen.KEYBOARD_SETTINGS,
                            buttonValue = newValue.toString()
                        )
                        analytics.logEvent(buttonEvent, false)
                        val value =
                            "{\"share\":%d,\"3rdp\":%d}".format(
                                if (activationHistory.preferences.getBoolean(
                                        "user_accepted_data_collection",
                                        false
                                    )
                                ) 1 else 0,
                                if (newValue) 1 else 0
                            )
                        analytics.setUserProperty("data_consent", value)
                    }
                )
            )
            // The result is the header, then zero or one first-party switch, then the third-party
            // switch.
            return settings
        }

    // Lets the back action return to the main settings list once.
    private fun setBackToMainSettingsAction() {
        // Every main-list link calls this before its sub-screen is shown. LiveData.setValue must
        // run on the main thread.
        backToMainAction.setValue {
            // Invoking the stored handler emits the back event and then clears itself, so it fires
            // only once.
            backToMainEvent.setValue(Unit)
            backToMainAction.setValue(null)
        }
    }

    /**
     * The flag is read live from the input method manager's prefs on every access, with default
     * true, so the system-mode switch shows the last written state.
     */
    private val isSystemMode: Boolean
        get() = richInputMethodManager.prefs.getBoolean("system_locales_mode", true)

    // Reloads the keyboard settings and layouts, switching to the given subtype if there is one.
    fun reloadInputMethod(subtype: InputMethodSubtype?) {
        // Precondition: keyboardComponents must actually be a MochaIME, or this cast throws
        // ClassCastException.
        val ime: LatinIME = keyboardComponents as MochaIME
        // Settings are reloaded first, so the messages posted and layouts rebuilt below see the
        // new preference values.
        ime.loadSettings()
        val handler = ime.mHandler
        // Message 1 is scheduled on the IME's handler in every call. Message 11, carrying the
        // subtype, is sent only when a subtype is given.
        handler.scheduleMessage(1, true)
        if (subtype != null) {
            handler.obtainMessage(11, subtype).sendToTarget()
        }
        // The layout caches are cleared only when the switcher already has a layout set, so the
        // next layout is built with the new settings.
        if (KeyboardSwitcher.instance.keyboardLayoutSet != null) {
            KeyboardLayoutSet.keyboardCache.clear()
            KeyboardLayoutSet.keysCache.clear()
        }
    }

    /**
     * These helpers take the model explicitly, so item lambdas can call them with
     * this@SettingsModel and the item itself.
     */
    companion object {
        // Reloads the keyboard with the first subtype of the system locales, or with the current subtype.
        private fun updateSubtype(model: SettingsModel, systemLocalesMode: Boolean) {
            // When systemLocalesMode is true, this prefers the first subtype that matches the
            // system locales.
            val newSubtypeFromSubtypesList =
                if (systemLocalesMode) model.richInputMethodManager
                    .getSubtypesForLocales(RichInputMethodManager.getSystemLocales())
                    .firstOrNull()
                else null
            // If no system-locale subtype matched, or the mode is false, the current subtype's raw
            // subtype is used.
            val newSubtype =
                newSubtypeFromSubtypesList ?: model.richInputMethodManager.getCurrentSubtype().rawSubtype
            // The chosen subtype goes to reloadInputMethod, which also sends the switch message
            // whenever it is not null.
            model.reloadInputMethod(newSubtype)
        }

        /**
         * A missing key yields the caller's default, for example false for numbers_row and true
         * for auto_cap.
         */
        fun getSwitchPreference(model: SettingsModel, data: SettingItemData.SwitchItemPrefData, defaultValue: Boolean): Boolean {
            val preferenceId = data.preferenceId
            return model.preferences.getBoolean(preferenceId, defaultValue)
        }

        fun setSwitchPreference(model: SettingsModel, data: SettingItemData.SwitchItemPrefData, checked: Boolean): Boolean {
            val controlState = checked
            val preferenceId = data.preferenceId
            val editor = model.preferences.edit()
            editor.putBoolean(preferenceId, controlState)
            // commit writes synchronously and reports whether it succeeded, unlike the apply used
            // elsewhere. The tap is logged either way.
            val applyResult = editor.commit()
            val buttonEvent = AnalyticsEvent.buildButtonTappedEvent(
                buttonName = data.preferenceId,
                screen = AnalyticsScreen.KEYBOARD_SETTINGS,
                buttonValue = checked.toString()
            )
            model.analytics.logEvent(buttonEvent, false)
            // The keyboard is reloaded only after a successful write, so a failed commit leaves
            // the running keyboard as it was.
            if (applyResult) {
                model.reloadInputMethod(null)
            }
            // The commit result is returned to the item that called this helper.
            return applyResult
        }

        /**
         * This is the read side of setPickerPreference. The -1 sentinel means no key is stored,
         * which maps to the default row.
         */
        fun getPickerIndex(model: SettingsModel, data: SettingItemData.PickerItemData): Int {
            val preferenceId = data.preferenceId
            val pref = model.preferences.getInt(preferenceId, -1)
            return if (pref != -1) {
                // Returns the first label starting with the stored number; for example, 200 gives
                // "200ms" at index 2. The result is -1 if no label starts with it. 300 is never
                // stored, because it is the default row.
                data.descriptions.indexOfFirst { it.startsWith(pref.toString()) }
            } else {
                data.defaultIndex
            }
        }

        /**
         * The default index is never stored: choosing it removes the key, so an absent key means
         * default. Any other item keeps only its leading digits, e.g. "200ms" stores 200.
         */
        fun setPickerPreference(model: SettingsModel, data: SettingItemData.PickerItemData, i: Int) {
            val editor = model.preferences.edit()
            if (i != data.defaultIndex) {
                // Parse just the number part since each item is in the following format
                // 70ms
                val number = data.descriptions[i].takeWhile { it.isDigit() }.toInt()
                // toInt throws NumberFormatException if the picked label has no leading digits, so
                // every non-default label must start with its number.
                editor.putInt(data.preferenceId, number)
            } else {
                editor.remove(data.preferenceId)
            }
            editor.apply()
            // Applied writes are visible to in-memory reads at once, so the reload already sees
            // the new value.
            model.reloadInputMethod(null)
        }
    }
}
