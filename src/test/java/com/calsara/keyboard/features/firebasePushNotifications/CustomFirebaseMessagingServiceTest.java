/*
 * Checks that the push message service turns one received remote message into exactly one posted
 * notification, and where a tap on that notification leads. Each test builds a Bundle with its own
 * extras. receive() then adds the shared body and an optional title, delivers the message to a
 * freshly created service, and reads the notification back from the shadowed notification manager.
 * The tests compare the notification's title and text extras with what was sent, and check the
 * intent saved inside its content PendingIntent.
 */
package com.calsara.keyboard.features.firebasePushNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import navigation.ActivityRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseMessagingServiceTest {
    /**
     * Fills in the fields the tests don't vary, runs the service's message handler and returns its
     * notification. The size check fails if the handler posts none, or more than one.
     */
    private static Notification receive(Bundle message, String title) {
        CustomFirebaseMessagingService service =
                Robolectric.buildService(CustomFirebaseMessagingService.class).create().get();
        message.putString("gcm.n.e", "1");
        // A null title leaves the title key out of the message altogether, so an empty string is
        // never sent.
        if (title != null) {
            message.putString("gcm.n.title", title);
        }
        message.putString("gcm.n.body", "Half price on all themes");
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager =
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void pushWithUrlShowsNotificationWhoseTapOpensTheUrl() {
        Bundle message = new Bundle();
        // This extra is the only difference from the main-screen test, and it is what turns the
        // tap into a browser view.
        message.putString("open-url-in-browser", "https://shop.example/sale");

        Notification notification = receive(message, "Summer sale");

        assertEquals("Summer sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price on all themes", notification.extras.getString(Notification.EXTRA_TEXT));
        // The shadow returns the Intent that the PendingIntent wraps, so the tap's target can be
        // checked without firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://shop.example/sale", tap.getDataString());
    }

    @Test
    public void pushWithoutUrlOpensTheMainScreen() {
        // Points the registry at plain Activity so the tap's component can be compared by class
        // name.
        ActivityRegistry.mainActivityClass = Activity.class;

        Notification notification = receive(new Bundle(), "Summer sale");

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Activity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void pushWithoutTitleShowsItsTextAndNoTitle() {
        Notification notification = receive(new Bundle(), null);

        // No title key in the message gives no title extra on the notification, while the body
        // still shows.
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Half price on all themes", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
