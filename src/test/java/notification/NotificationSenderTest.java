/*
 * Posts one reminder through NotificationSender into Robolectric's shadow NotificationManager and
 * checks that its title, text and tap target come from the NotificationContent given.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationSenderTest {
    @Test
    public void reminderIsPostedWithItsTextAndTapTarget() {
        Context context = RuntimeEnvironment.getApplication();
        Intent target = new Intent(context, Activity.class);

        new NotificationSender(context).send(
                new NotificationContent("Switch to the keyboard", "Choose it as your input method.", target, 1));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The application is fresh for the test, so the one send above is the first notification
        // in the list.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Switch to the keyboard", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Choose it as your input method.", notification.extras.getString(Notification.EXTRA_TEXT));
        // The shadow PendingIntent keeps the Intent it wraps, so the tap target's component can be
        // read back.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Activity.class.getName(), tap.getComponent().getClassName());
    }
}
