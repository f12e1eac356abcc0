/*
 * Runs the activation reminder worker directly, outside WorkManager's scheduling, and reads what
 * it posts through Robolectric's notification shadow. While no input method is enabled, one
 * reminder with the five-minute title is expected. Once the keyboard is enabled and also set as
 * the default input method, nothing should be posted. The first notification is cancelled before
 * the second run, because the shadow returns every notification still posted.
 */
package com.qualeren.keyboard.notifications.activation.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.work.Data;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.qualeren.sdk.SdkTestStart;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class ActivationNotificationsSchedulerTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    /**
     * Builds the worker's parameters by hand: "trigger" is set to "trigger 5min", the run attempt
     * is 0, and the executors run on the calling thread. It then calls doWork synchronously and
     * returns every notification the manager still holds.
     */
    private static List<Notification> runReminder(Application app) {
        // Runs each task at once on the calling thread, so all of the worker's work ends before
        // the notifications are read.
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString("trigger", "trigger 5min").build(), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        new ActivationNotificationsScheduler(app, params).doWork();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void reminderIsPostedOnlyWhileTheKeyboardIsNotActivated() {
        Application app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // An empty list of enabled input methods is the not-activated case.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.emptyList());

        List<Notification> posted = runReminder(app);
        assertEquals(1, posted.size());
        String name = app.getString(R.string.mocha_keyboard_name);
        // The expected title is the five-minute title string formatted with the keyboard's name.
        assertEquals(app.getString(R.string.mocha_activation_notifications_5min_title, name),
                posted.get(0).extras.getString(Notification.EXTRA_TITLE));

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // An InputMethodInfo for the app's own IME service, so the enabled list holds this
        // keyboard.
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Calsara", null);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(ime));
        // The keyboard is made both enabled and the default, so the worker sees it as fully
        // activated.
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());

        // Without the cancelAll above, the first run's notification would still be listed here.
        assertTrue(runReminder(app).isEmpty());
    }
}
