/*
 * Requests the single permission named in its launching intent and passes the outcome to a
 * PermissionResultTask launched in the activity's lifecycle scope. onCreate reports an already
 * granted permission as true at once, or starts the system request through permissionLauncher,
 * whose callback reports the granted flag.
 */
package com.jalbedor.permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import results.PermissionResultTask
import scopes.LifecycleScope
import app.links.AppLog
import app.links.CoroutineLaunchKt.launch
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionsActivity : AppCompatActivity() {

    companion object {

        const val defaultRequestCode = 0

    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        { granted -> launch(LifecycleScope.of(this), null, PermissionResultTask(granted, this, null), 3) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val requestedPermission = requestedPermission

        // request permission only if was not granted before.
        if (ContextCompat.checkSelfPermission(
                this,
                requestedPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            AppLog.fatal("permission $requestedPermission already granted")
            launch(LifecycleScope.of(this), null, PermissionResultTask(true, this, null), 3)
        } else {

            val deniedOnce = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                requestedPermission
            )

            // Both branches launch the same request; the denied-once case only adds a log line.
            if (deniedOnce) {
                AppLog.fatal("permission $requestedPermission denied once. asking again.")
                permissionLauncher.launch(requestedPermission)
            } else {
                permissionLauncher.launch(requestedPermission)
            }

        }
    }

    override fun onStop() {
        super.onStop()

        AppLog.fatal("PermissionsActivity put in background, finishAndRemoveTask() called.")
        // Any move to the background ends the flow and also removes the task from recents.
        finishAndRemoveTask()
    }

    /**
     * Throws IllegalArgumentException with this message when the extra is missing, so a start
     * without it fails in onCreate.
     */
    val requestedPermission: String
        get() = requireNotNull(
            intent.getStringExtra(
                "com.qualeren.keyboard.PERMISSION"
            )
        ) {
            "Activity must be started with permission"
        }

}
