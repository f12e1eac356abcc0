package com.calsara.keyboard.features.mainApp.notifications

import app.activation.ActivationLauncher
import app.di2.DaggerAppComponent
import app.keyboard2.KeyboardEnabledChecker
import app.theme2.ThemeRepository
import notification.NotificationSender
import themedata.DiThemeRepo

/** Fills the content-updates worker's injected fields from the app-wide graph. */
fun DaggerAppComponent.inject(worker: ContentUpdatesWorker) {
    worker.context = context
    worker.notificationSender = NotificationSender(context)
    worker.activationExtensions = ActivationLauncher.INSTANCE
    worker.keyboardThemesRepo = DiThemeRepo(provideThemeProvider() as ThemeRepository)
}

/** The launcher's activation state, read through the injected launcher. */
fun ActivationLauncher.getSettings(): KeyboardEnabledChecker = ActivationLauncher.getSettings()
