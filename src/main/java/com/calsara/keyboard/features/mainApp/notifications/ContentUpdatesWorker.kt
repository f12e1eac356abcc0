/*
 * Posts a notification when new sticker packs or keyboard themes have appeared since the previous
 * run. The worker first injects its fields and stops if the keyboard is not both activated and
 * enabled. It then diffs the current pack and theme ids against the sets stored in the
 * "sync_triggers" preferences and saves the new sets. The first run that gets this far only
 * records that baseline and sends nothing. Later runs send one notification: a generic one when
 * both kinds are new, otherwise one for a single new pack or theme, with its image loaded
 * synchronously.
 */
package com.calsara.keyboard.features.mainApp.notifications

import activation.ActivationExtensions
import android.content.Context
import android.graphics.Bitmap
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.bumptech.glide.Glide
import com.calsara.keyboard.features.mainApp.MainAppActivity
import app.di2.ComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import logging.logger
import com.calsara.keyboard.features.mainApp.core.ScreenType as ScreenTarget
import app.tabs.StickerPackItem
import app.tabs.ThemeItem
import app.tabs.ThemeTypeItem
import notification.NotificationContent
import notification.NotificationSender
import themedata.DiThemeRepo
import vibes.VibesExtensions

class ContentUpdatesWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    /**
     * Holds the id sets from the previous run and the first-run flag; it is built from the
     * constructor's context, because the injected fields are not yet set at construction.
     */
    private val preferences = context.getSharedPreferences("sync_triggers", Context.MODE_PRIVATE)

    @Inject lateinit var context: Context
    @Inject lateinit var notificationSender: NotificationSender
    @Inject lateinit var activationExtensions: ActivationExtensions
    @Inject lateinit var keyboardThemesRepo: DiThemeRepo

    override fun doWork(): Result {
        // Must run before any injected lateinit field is read, or the first access throws.
        ComponentHolder.component.inject(this)
        with(activationExtensions.getSettings()) {
            // On this early exit the stored ids and the flag stay untouched, so the next run after
            // activation still compares against the older state.
            if (!(activated && enabled)) {
                logger.fatal("doWork() keyboard not yet activated")
                return Result.success()
            }
        }

        // Stays false until a run gets past the activation check, and that run only records a
        // baseline.
        val checkedInitialContent = preferences.getBoolean("checked_initial_content", false)

        // doWork is synchronous, so the suspending call is bridged with runBlocking on the worker
        // thread.
        val packs = runBlocking { VibesExtensions.packs() }
        val newPackIds = packs.map { it.id }.toSet()

        // Ids that were not present during the previous run
        val oldPackIds = preferences.getStringSet("pack_ids", emptySet())!!
        // Set difference: with old {a, b} and new {b, c}, fresh is {c}, and the removed id a is
        // simply dropped from storage.
        val freshPackIds = newPackIds - oldPackIds
        // The stored set is replaced before any notification goes out, so the same ids are not
        // announced twice even if the send below fails.
        preferences.edit().putStringSet("pack_ids", newPackIds).apply()

        // Sorting by name makes the theme chosen below the alphabetically first of the fresh ones.
        val themes = keyboardThemesRepo.observeThemes().blockingGet()
            .sortedBy { it.name }
        val newThemeIds = themes
            .map { it.id }
            .toSet()
        val oldThemeIds = preferences.getStringSet("theme_ids", emptySet())!!
        val freshThemeIds = newThemeIds - oldThemeIds
        preferences.edit().putStringSet("theme_ids", newThemeIds).apply()

        if (checkedInitialContent) {
            // When both kinds are new, one generic notification to the Home screen replaces the
            // two specific ones.
            if (freshPackIds.isNotEmpty() && freshThemeIds.isNotEmpty()) {
                val keyboardName = context.getString(R.string.mocha_keyboard_name)
                notificationSender.send(
                    NotificationContent(
                        title = context.getString(
                            R.string.main_app_notifications_content,
                            keyboardName,
                        ),
                        target = MainAppActivity.createIntent(context, ScreenTarget.Home, null),
                        priority = 2,
                    ),
                )
            } else if (freshPackIds.isNotEmpty()) {
                // Only one pack is announced even when several are new; which one depends on the
                // set's iteration order.
                packs.firstOrNull { it.id == freshPackIds.first() }?.let { pack ->
                    val packId = pack.id
                    val packName = pack.name
                    val bitmap = loadBitmap(pack.featuredImageUrl)
                    notificationSender.send(
                        NotificationContent(
                            image = bitmap,
                            title = context.getString(
                                R.string.main_app_notifications_sticker_pack_title,
                                packName,
                            ),
                            text = context.getString(
                                R.string.main_app_notifications_sticker_pack_content,
                            ),
                            target = MainAppActivity.createIntent(
                                context,
                                ScreenTarget.Stickers,
                                StickerPackItem(packId),
                            ),
                            priority = 2,
                        ),
                    )
                }
            } else if (freshThemeIds.isNotEmpty()) {
                // first cannot fail here, because every fresh id came from this same themes list.
                val newThemeTypeItem = themes.first { it.id in freshThemeIds }
                val bitmap = loadBitmap(newThemeTypeItem.previewImage)
                val themeName = newThemeTypeItem.name
                notificationSender.send(
                    NotificationContent(
                        title = context.getString(R.string.main_app_notifications_theme, themeName),
                        image = bitmap,
                        target = MainAppActivity.createIntent(
                            context,
                            ScreenTarget.Themes,
                            ThemeTypeItem(ThemeItem(newThemeTypeItem.id)),
                        ),
                        priority = 2,
                    ),
                )
            }
        }

        // Set only after the ids are stored, so this run's ids become the baseline for the next
        // one.
        if (!checkedInitialContent) {
            preferences.edit().putBoolean("checked_initial_content", true).apply()
        }

        logger.verbose("doWork() success")
        return Result.success()
    }

    /**
     * Returns null for a null URL; otherwise it blocks the calling thread until Glide finishes,
     * and a failed load surfaces as an exception from get().
     */
    fun loadBitmap(url: String?): Bitmap? {
        return url?.let {
            Glide.with(context)
                .asBitmap()
                .load(it)
                .submit()
                .get()
        }
    }
}
