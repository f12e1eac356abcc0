/*
 * Sets up process-wide state at startup: it hands out the Dagger injector and the default
 * WorkManager configuration, and sends AppLog and RxJava errors to ErrorHandlers. It then copies
 * values from the older preferences file into the default preferences, and finally calls initApp.
 * In a debug build with no known install variant, initApp is skipped here and left to
 * EntryActivity.
 */
package com.calsara.keyboard

import android.app.Application
import androidx.work.Configuration
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.errors.ErrorHandlers
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import app.links.AppLog
import prefs.PrefsUtils
import startup.initApp
import variant.InstallVariant
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

class CalsaraApplication : Application(), HasAndroidInjector, Configuration.Provider {
    @Inject
    lateinit var androidInjector : DispatchingAndroidInjector<Any>
    // The default WorkManager configuration (a fresh Configuration.Builder).
    private val injectorDispatcher = Configuration.Builder().build()

    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector

    override fun getWorkManagerConfiguration(): Configuration = injectorDispatcher

    override fun onCreate() {
        super.onCreate();
        AppLog.throwableHandler = ErrorHandlers.logSink
        RxJavaPlugins.setErrorHandler(ErrorHandlers.rxErrorHandler)
        // Copy the old preferences into the current ones while the current ones are still empty
        val oldPrefs = getSharedPreferences(packageName + "_preferences", 0)
        val prefs = PrefsUtils.getDefaultPrefs(this)
        if (prefs.all.isEmpty() && oldPrefs.all.isNotEmpty()) {
            val edit = prefs.edit()
            oldPrefs.all.forEach { (k, obj) ->
                when (obj) {
                    is String -> edit.putString(k, obj)
                    is Boolean -> edit.putBoolean(k, obj)
                    is Int -> edit.putInt(k, obj)
                    is Long -> edit.putLong(k, obj)
                    is Float -> edit.putFloat(k, obj)
                    is Set<*> -> {
                        // If this put throws, runCatching drops the exception. Only this key is
                        // lost and the loop goes on with the rest.
                        runCatching {
                            @Suppress("UNCHECKED_CAST")
                            edit.putStringSet(k, obj as Set<String>)
                        }
                    }
                }
            }
            edit.apply()
        }
        // A debug build whose stored install variant is missing or unknown stops here without
        // initApp. EntryActivity then opens DebugConfigActivity, whose rows store a variant name.
        if (resources.getBoolean(R.bool.mocha_platform_debug) &&
            PrefsUtils.getPrefs(this, "InstallVariant").getString("install_variant", "") !in
            InstallVariant.entries.map { it.name.lowercase() }
        ) {
            return
        }

        /* Initialize the application */
        this.initApp()
    }
}
