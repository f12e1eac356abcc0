/*
 * Robolectric test that drives the app's stickers screen from sync to finished download. It marks
 * the keyboard as an enabled input method, runs the SDK's vibes sync, and opens MainAppActivity on
 * the Stickers screen. It then polls until StickerPackFragment lists at least two packs, taps the
 * first row, and runs StickerPackDownloadService with the intent that tap started. A local
 * broadcast receiver collects each "progress" extra so the test can wait for a Downloaded state
 * for the started pack id.
 */
package app.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stickers2.Downloaded;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.calsara.keyboard.features.mainApp.core.ScreenType;
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickerPackDownloadService;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class StickerPackFragmentTest {

    /**
     * Runs once before any test in the class, so every test talks to the same servers.
     */
    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void stickersTabListsThePacksAndAPackDownloadCompletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow InputMethodManager is made to report this app's CalsaraIME as an enabled
        // input method before the activity starts.
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Calsara", null)));
        // The SDK's own sync fills its vibes tables from the sync replacement, as its workers do.
        SdkTestStart.sync(PreferenceKey.VIBES);
        // Holds each "progress" extra in arrival order. contains() compares with equals, so a new
        // Downloaded(packId) must equal the broadcast one.
        List<Object> states = new ArrayList<>();
        // Registered before the activity and the service start, so no status broadcast is missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                states.add(intent.getSerializableExtra("progress"));
            }
        }, new IntentFilter("StickerPackDownloadService.status"));

        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class,
                MainAppActivity.createIntent(app, ScreenType.Stickers, null)).setup().get();
        StickerPackFragment stickers = null;
        // Each round advances the main looper by 100 ms of shadow time and sleeps 50 ms of real
        // time so background work can finish. It stops once the fragment exists and its pack list
        // is filled, or after 300 rounds, about 15 s of sleeping.
        for (int i = 0; i < 300 && (stickers == null || stickers.getOpenPackHandler().items.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            // The fragment is looked up again every round because it may be attached only after
            // some looper work has run.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof StickerPackFragment) stickers = (StickerPackFragment) f;
            }
        }
        assertNotNull(stickers);
        List<String> names = new ArrayList<>();
        for (Object pack : stickers.getOpenPackHandler().items) names.add(((StickerPack) pack).name);
        // The names are the failure message, so a short list shows which packs did appear.
        assertTrue(names.toString(), names.size() >= 2);

        RecyclerView list = stickers.getBinding().recyclerView;
        // Position 0 must already be laid out, since findViewHolderForAdapterPosition returns null
        // for a row without a view holder.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = null;
        // Drains every started service and keeps the last one carrying an "ids" extra, skipping
        // any other services the screen started.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getStringArrayExtra("ids") != null) start = next;
        }
        assertNotNull(start);
        String packId = start.getStringArrayExtra("ids")[0];
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and given onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(StickerPackDownloadService.class, start).create().startCommand(0, 1);
        // Sleeps before idling so the download's background work can post its broadcast. Gives up
        // after 100 rounds and leaves the verdict to the assertion below.
        for (int i = 0; i < 100 && !states.contains(new Downloaded(packId)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(states.toString(), states.contains(new Downloaded(packId)));
    }
}
