/*
 * Checks that WallpaperSetDialog's lock-screen and both-screens options each set a wallpaper from
 * the stub server with the matching WallpaperManager flags, then show a done state that closes the
 * dialog. RecordingWallpaperManager shadows WallpaperManager and keeps the flags of the set call
 * in its static which field. The test zeroes that field before each dialog and waits for a
 * non-zero value.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wallpaper.WallpapersFragmentTest.await;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.qualeren.sdk.SdkTestStart;

import wallpaper.WallpapersFragmentTest.RecordingWallpaperManager;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class, shadows = RecordingWallpaperManager.class)
public class WallpaperSetDialogTest {
    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void lockAndBothSetTheirScreensAndShowTheDoneState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The IME is listed as enabled before MainAppActivity starts, giving the dialog an
        // activity to show in.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Calsara", null)));
        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();

        // Index 0 is lock only and index 1 is both screens; the loop picks the option button by
        // the same index.
        int[] flags = {WallpaperManager.FLAG_LOCK, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK};
        for (int target = 0; target < flags.length; target++) {
            // Reset so a value left from the previous round can't satisfy the await.
            RecordingWallpaperManager.which = 0;
            WallpaperSetDialog dialog = new WallpaperSetDialog();
            Bundle arguments = new Bundle();
            arguments.putString("wallpaper_url", SdkTestStart.servers().baseUrl() + "files/wallpapers/1.png");
            dialog.setArguments(arguments);
            // A distinct tag per round keeps the two dialogs apart in the fragment manager.
            dialog.show(activity.getSupportFragmentManager(), "set-wallpaper-" + target);
            // Runs the show transaction so the binding exists before the option is read.
            shadowOf(Looper.getMainLooper()).idle();

            TextView option = target == 0 ? dialog.binding.lockScreen : dialog.binding.both;
            assertTrue(option.isShown());
            option.performClick();

            // await polls until the lambda returns non-null, so it returns the flags once a set
            // call has recorded them.
            assertNotNull(await(() -> RecordingWallpaperManager.which != 0 ? RecordingWallpaperManager.which : null));
            assertEquals(flags[target], RecordingWallpaperManager.which);
            assertNotNull(await(() -> dialog.binding.doneButton.getVisibility() == View.VISIBLE ? dialog : null));
            assertEquals(View.GONE, dialog.binding.progressBar.getVisibility());
            // The done state closes the dialog after 3 s.
            assertNotNull(await(() -> dialog.isAdded() ? null : dialog));
        }
    }
}
