package com.calsara.keyboard.features.mainApp.notifications

import android.os.Handler
import android.os.Looper
import app.activation.ActivationLauncher
import app.di2.DaggerAppComponent
import app.keyboard2.KeyboardEnabledChecker
import app.theme2.ThemeRepository
import notification.NotificationSender
import java.util.concurrent.FutureTask
import themedata.DiThemeRepo

/** Fills the content-updates worker's injected fields from the app-wide graph. */
fun DaggerAppComponent.inject(worker: ContentUpdatesWorker) {
    worker.context = context
    worker.notificationSender = NotificationSender(context)
    worker.activationExtensions = ActivationLauncher.INSTANCE
    worker.keyboardThemesRepo = DiThemeRepo(onMainThread { provideThemeProvider() } as ThemeRepository)
}

/**
 * Runs [block] on the main thread and waits for it. WorkManager injects the worker off the main thread, and the
 * theme repository, when the worker is the first to ask for it, observes LiveData as it is built (main thread only).
 */
private fun <T> onMainThread(block: () -> T): T {
    if (Looper.myLooper() == Looper.getMainLooper()) return block()
    val task = FutureTask { block() }
    Handler(Looper.getMainLooper()).post(task)
    return task.get()
}

/** The launcher's activation state, read through the injected launcher. */
fun ActivationLauncher.getSettings(): KeyboardEnabledChecker = ActivationLauncher.getSettings()
