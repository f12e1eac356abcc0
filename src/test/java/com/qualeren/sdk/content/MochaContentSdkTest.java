/*
 * Checks that a notification pushed into the change subject reaches the SDK's live data. The
 * looper is idled after construction and again after onNext, so any work the SDK posts to the main
 * thread has run before each check. The live data holds null until the first notification.
 */
package com.qualeren.sdk.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.internal.framework.data.ChangeSubject;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MochaContentSdkTest {
    @Test
    public void aContentChangeReachesTheLiveData() {
        ChangeSubject changes = new ChangeSubject();
        MochaContentSdk content = new MochaContentSdk(changes);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(content.getNewContentLiveData().getValue());

        ContentNotification notification =
                new ContentNotification("sync-1", Collections.singleton(Vibe.Type.GIF));
        changes.getChanges().onNext(notification);
        shadowOf(Looper.getMainLooper()).idle();

        // The assert compares with equals, so the notification must reach the live data with its
        // id and its set of types intact.
        assertEquals(notification, content.getNewContentLiveData().getValue());
    }
}
