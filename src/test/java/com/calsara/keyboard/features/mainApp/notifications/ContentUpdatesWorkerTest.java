/*
 * Checks that the content-updates worker posts a notification titled with the name of a theme it
 * has not seen before. The test fills the SDK's tables by running its config, keyboard-theme and
 * vibes sync tasks on one background executor. It then runs the worker once, so that the worker
 * records the downloadable theme ids in the "sync_triggers" preferences, removes one id and runs
 * the worker again. runWorker drives the worker on that same single thread while pumping the
 * paused main looper, so that work posted to the main thread can complete.
 */
package com.calsara.keyboard.features.mainApp.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.work.Data;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.qualeren.sdk.KeyboardTheme;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;
import com.qualeren.sdk.sync.SyncFactory;
import com.qualeren.sdk.sync.di.SyncComponentImpl;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's own Application subclass is created for each test, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class ContentUpdatesWorkerTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before the class's tests, ahead of any sync or worker run in them.
        SdkTestStart.pointAtServers();
    }

    /** Runs the worker off the main thread (its image loads block), idling the main looper meanwhile. */
    private static void runWorker(Application app, ExecutorService background) throws Exception {
        // Parameters are built by hand: a random id, no input data or tags, run attempt 0, and the
        // background executor used both directly and behind the task executor; the last two
        // arguments are left null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // doWork is called directly on the background thread, without WorkManager scheduling; its
        // Result is not checked, only whether it throws.
        Future<?> run = background.submit(() -> new ContentUpdatesWorker(app, params).doWork());
        // Up to 200 rounds, each advancing main-looper time by 50 ms and sleeping 25 ms: at most
        // 10 s of looper time and about 5 s of real time spent waiting.
        for (int i = 0; i < 200 && !run.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        // Rethrows anything doWork threw, wrapped in ExecutionException, and blocks until the run
        // ends if the loop gave up first.
        run.get();
    }

    @Test
    public void aNewThemeIsAnnouncedByItsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The app's keyboard is the only enabled input method the shadow manager reports.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Calsara", null)));
        // A single thread runs the syncs, both worker runs and the theme lookup, so each starts
        // only after the previous one ends.
        ExecutorService background = Executors.newSingleThreadExecutor();
        // Stays null if no theme has the chosen id; the expected title is then formatted with
        // null.
        String name = null;
        try {
            // The SDK's own sync fills its keyboard themes and sticker packs from the sync replacement.
            SyncFactory tasks = ((SyncComponentImpl) com.bumptech.glide.c_2.p).syncFactory.get();
            // Each get waits for one sync callback, so config, themes and vibes finish in that
            // order.
            background.submit(() -> tasks.create(PreferenceKey.CONFIG, true, () -> false).getCallback()).get();
            background.submit(() -> tasks.create(PreferenceKey.KEYBOARD_THEMES, true, () -> false).getCallback()).get();
            background.submit(() -> tasks.create(PreferenceKey.VIBES, true, () -> false).getCallback()).get();

            // The first run records the themes that can be downloaded; then one of them counts as new.
            runWorker(app, background);
            SharedPreferences triggers = app.getSharedPreferences("sync_triggers", Context.MODE_PRIVATE);
            // The stored set is copied into a TreeSet rather than edited in place; sorting makes
            // first() the alphabetically smallest id.
            TreeSet<String> themeIds = new TreeSet<>(triggers.getStringSet("theme_ids", Collections.emptySet()));
            // The first run must have recorded at least one id, or there is nothing to mark as
            // new.
            assertFalse(themeIds.isEmpty());
            // With {aurora, midnight} this picks midnight; with {aurora, dawn} it picks aurora.
            String fresh = themeIds.contains("midnight") ? "midnight" : themeIds.first();
            themeIds.remove(fresh);
            // The SDK reads its tables off the main thread (again after each sync it reports).
            for (KeyboardTheme theme : background.submit(() -> MochaSdk.KeyboardThemes().getAllKeyboardThemes()).get()) {
                // The last theme with a matching id supplies the name.
                if (theme.getId().equals(fresh)) name = theme.getName();
            }
            // commit writes synchronously, so the second run reads the set without the fresh id.
            triggers.edit().putStringSet("theme_ids", themeIds).commit();
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Clears whatever the first run posted, so the count below holds only the second run's
            // notifications.
            manager.cancelAll();

            runWorker(app, background);
        } finally {
            background.shutdown();
        }

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification, for the single id that was removed.
        assertEquals(1, posted.size());
        // The title must be the theme string resource formatted with the theme's SDK name.
        assertEquals(app.getString(R.string.main_app_notifications_theme, name),
                posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
