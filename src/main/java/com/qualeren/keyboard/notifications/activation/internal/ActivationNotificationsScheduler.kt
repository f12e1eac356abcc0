/*
 * WorkManager worker that sends at most one activation reminder per run. doWork first fills its
 * fields from the activation component and the SDK providers. It then reads the keyboard's enabled
 * and selected state. If the keyboard is not enabled, the "trigger" input picks the 5-minute or
 * the 24-hour text. If it is enabled but not selected, a switch reminder is sent unless onboarding
 * is recorded as completed. Otherwise nothing is sent, and the result is always success.
 */
package com.qualeren.keyboard.notifications.activation.internal

import android.content.Context
import android.content.Intent

import androidx.work.Worker
import androidx.work.WorkerParameters

import aj.NotificationContent
import aj.NotificationSender

import activation.ui.SdkProviders

import cj.ActivationComponentHolder

import com.aitype.android.theme.twcolorsoundskeyboard.R

import app.di2.CoreComponentImpl

import app.activation.ActivationLauncher
import app.keyboard2.OnboardingPreferences
import app.keyboard2.KeyboardEnabledChecker

class ActivationNotificationsScheduler constructor(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    /**
     * These fields are assigned only at the start of doWork; getKeyboardName also depends on
     * context, so neither can be used before that.
     */
    lateinit var notificationSender: NotificationSender
    lateinit var activationExtensions: KeyboardEnabledChecker
    lateinit var activationHistory: OnboardingPreferences

    lateinit var context: Context

    fun getKeyboardName(): String = context.getString(R.string.mocha_keyboard_name)

    override fun doWork(): Result {
        // Field injection from the activation component
        val component = ActivationComponentHolder.component
        activationExtensions = ActivationLauncher.getSettings()
        notificationSender = SdkProviders.notificationSender()
        context = (component.coreComponent as CoreComponentImpl).context
        activationHistory = OnboardingPreferences((component.coreComponent as CoreComponentImpl).context)

        // Any value other than exactly "trigger 5min", including a missing key (null), leads to
        // the 24-hour text.
        val trigger = inputData.getString("trigger")
        val isInputMethodEnabled = activationExtensions.keyboardStatus().isInputMethodEnabled
        val isInputMethodSelected = activationExtensions.keyboardStatus().getInputMethodSelected()
        // The enabled check comes first, so a keyboard that is neither enabled nor selected gets
        // the enable reminder, not the switch one.
        val notification = when {
            !isInputMethodEnabled -> {
                if (trigger == "trigger 5min") {
                    // The 5-minute variant formats both the title and the message with the
                    // keyboard name; the 24-hour variant formats only the title.
                    NotificationContent(
                        title = context.getString(R.string.mocha_activation_notifications_5min_title, getKeyboardName()),
                        message = context.getString(R.string.mocha_activation_notification_5min_content, getKeyboardName()),
                        pendingIntent = Intent(context, ActivationLauncher.getActivityClass()),
                        importance = 1
                    )
                } else {
                    NotificationContent(
                        title = context.getString(R.string.mocha_activation_notification_24h_title, getKeyboardName()),
                        message = context.getString(R.string.mocha_activation_notification_24h_content),
                        pendingIntent = Intent(context, ActivationLauncher.getActivityClass()),
                        importance = 1
                    )
                }
            }

            !isInputMethodSelected -> {
                // A missing preference counts as false, so the switch reminder is sent until the
                // flag is written as true.
                if (!activationHistory.preferences.getBoolean("activation_completed", false)) {
                    NotificationContent(
                        title = context.getString(R.string.mocha_activation_notification_switch_title, getKeyboardName()),
                        message = context.getString(R.string.mocha_activation_notification_switch_content),
                        pendingIntent = Intent(context, ActivationLauncher.getActivityClass()),
                        importance = 1
                    )
                } else {
                    null
                }
            }

            else -> null
        }

        if (notification != null) {
            notificationSender.send(notification)
        }

        // Success is returned even when nothing is sent, so WorkManager does not retry the run.
        return Result.success()
    }
}
