package com.calsara.keyboard

import app.activation.ActivationLauncher.getSettings
import app.activation.ActivationLauncher.launchActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.calsara.keyboard.features.mainApp.MainAppActivity
import prefs.PrefsUtils
import startup.initApp
import variant.InstallVariant

/**
 * Entry point that routes to the right screen.
 */
class EntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A push tap can carry a URL. It is opened in a browser and this activity finishes,
        // skipping routing and app initialisation.
        intent.extras?.let {
            it.getString("open-url-in-browser")?.let { url ->
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                startActivity(intent)
                return finish()
            }
        }

        // This mirrors the check in CalsaraApplication. In debug builds with no known variant,
        // initApp was skipped there, so the debug picker must come first.
        val isDebug = resources.getBoolean(R.bool.mocha_platform_debug)
        val isKnownVariant = PrefsUtils.getPrefs(this, "InstallVariant").getString("install_variant", "") in
            InstallVariant.entries.map { it.name.lowercase() }
        if (isDebug && !isKnownVariant) {
            startActivity(Intent(this, DebugConfigActivity::class.java))
            finish()
            return
        }

        // initApp is called here too because CalsaraApplication may have returned before
        // calling it.
        applicationContext.initApp()
        if (getSettings().isActivated()) {
            /* Open the main application if the user completed the activation flow */
            val intent = Intent()

            intent.apply {
                // NEW_TASK starts the main screen in its own task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setClass(this@EntryActivity, MainAppActivity::class.java)
            }
            startActivity(intent)
        } else {
            /* Initialize the application */
            applicationContext.initApp()
            launchActivity()
        }
        // Routing is done: this screen is not left behind, also when launchActivity() opened
        // nothing (the keyboard is enabled but not yet activated).
        finish()
    }
}
