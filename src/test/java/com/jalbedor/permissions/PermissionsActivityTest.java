/*
 * Checks that the permissions activity requests the permission named in its intent extra and
 * passes the user's answer on through PermissionsModule.permissionResults. A MainScope coroutine
 * collects that flow into a list before the activity starts; the grant is set on the shadow
 * application and the result callback is then called by hand.
 */
package com.jalbedor.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import permissions.PermissionResult;
import permissions.PermissionsModule;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {
    @Test
    public void asksForTheMicrophoneAndPassesOnTheAnswer() {
        List<Object> results = new ArrayList<>();
        CoroutineScope collector = CoroutineScopeKt.MainScope();
        // A raw Function2 lambda that never suspends: it appends each result and returns Unit.
        FlowKt.launchIn(FlowKt.onEach(PermissionsModule.permissionResults, (Function2) (result, continuation) -> {
            results.add(result);
            return Unit.INSTANCE;
        }), collector);
        // Starts the collection, so it is subscribed before the activity emits.
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionsActivity.class)
                .putExtra("com.qualeren.keyboard.PERMISSION", Manifest.permission.RECORD_AUDIO);
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class, intent).setup();
        PermissionsActivity activity = controller.get();

        // The shadow records the request; its code and permissions are fed back to the callback.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Delivers a grant for the single requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one result, marked granted.
        assertEquals(List.of(new PermissionResult(true)), results);
        // The activity finishes itself once it has passed the answer on.
        assertTrue(activity.isFinishing());
        // Cancels the scope so the collector does not outlive the test.
        CoroutineScopeKt.cancel(collector, null);
    }
}
