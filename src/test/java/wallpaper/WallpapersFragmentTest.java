/*
 * Opens the main app on its themes screen, goes to the wallpapers tab, opens the first wallpaper
 * and sets it as the home screen wallpaper. It then checks that WallpaperManager received the
 * system flag and a non-empty image. The wallpapers come from the SDK's vibes sync. Each step
 * waits for its fragment or view with await, which idles the main looper while real time passes
 * for the app's background work. WallpaperManager is replaced by RecordingWallpaperManager, whose
 * static fields the test resets and then reads.
 */
package wallpaper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.factory.WallpaperFragment;
import app.themes.ThemesPagerFragment;
import app.wallpaper.WallpaperSetDialog;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.calsara.keyboard.features.mainApp.core.ScreenType;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class, shadows = WallpapersFragmentTest.RecordingWallpaperManager.class)
public class WallpapersFragmentTest {

    /**
     * The built-in WallpaperManager shadow names a class that SDK 35's android-all lacks, so the manager is
     * shadowed here: it records the screens (FLAG_SYSTEM / FLAG_LOCK) and the image each setStream call gives.
     */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Volatile since setStream may run on another thread than the test's; 0 means no call yet,
         * as FLAG_SYSTEM and FLAG_LOCK are both non-zero.
         */
        public static volatile int which;
        static volatile int bytes;

        /**
         * Both checks answer true so the app goes on to set the wallpaper.
         */
        @Implementation
        protected boolean isSetWallpaperAllowed() {
            return true;
        }

        @Implementation
        protected boolean isWallpaperSupported() {
            return true;
        }

        @Implementation
        protected int setStream(InputStream image, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
            // Drains the whole stream to count its bytes; read gives -1 at the stream's end, which
            // ends the loop.
            int n = 0;
            byte[] buffer = new byte[4096];
            for (int read; (read = image.read(buffer)) > 0; ) n += read;
            bytes = n;
            RecordingWallpaperManager.which = which;
            return 1;
        }
    }

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    /**
     * Searches depth-first: each fragment is tested before the fragments it holds, and only added
     * fragments are searched inside. The first match in list order wins, and null means none.
     */
    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Idles the main looper until value gives non-null (10 s at most); the wallpaper tests share it. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        T found = value.get();
        // Up to 100 rounds of 100 ms looper time plus a 50 ms real sleep. That gives 10 s on the
        // looper's clock and at least 5 s of real time, then null for the caller's assertion.
        for (int i = 0; i < 100 && found == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets the app's background threads progress between idles.
            Thread.sleep(50);
            found = value.get();
        }
        return found;
    }

    @Test
    public void wallpapersTabShowsTheWallpapersAndHomeSetsTheChosenOne() throws Exception {
        // Reset because the field is static and outlives a test; the wait below takes any non-zero
        // value as the call having come.
        RecordingWallpaperManager.which = 0;
        Application app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Calsara", null)));
        // The device is online (the grid shows its offline screen otherwise).
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // The SDK's own sync fills its vibes (the wallpapers among them) from the sync replacement.
        SdkTestStart.sync(PreferenceKey.VIBES);

        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class,
                MainAppActivity.createIntent(app, ScreenType.Themes, null)).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The pager exists only once the fragment's view is made, so both the fragment and its
        // pager are awaited.
        ThemesPagerFragment pager = await(() -> {
            ThemesPagerFragment f = find(fm, ThemesPagerFragment.class);
            return f != null && f.getPager() != null ? f : null;
        });
        assertNotNull(pager);
        // Item 1 is the wallpapers tab; with no smooth scroll, no animation must run first.
        pager.getPager().setCurrentItem(1, false);
        WallpapersAdapter adapter = await(() -> {
            WallpapersFragment f = find(fm, WallpapersFragment.class);
            RecyclerView.Adapter<?> a = f == null || f.getBinding() == null ? null : f.getBinding().recyclerView.getAdapter();
            // Two wallpapers are expected from the synced vibes; a smaller list means the sync has
            // not reached the adapter yet.
            return a instanceof WallpapersAdapter && ((WallpapersAdapter) a).getWallpapers().size() == 2 ? (WallpapersAdapter) a : null;
        });
        assertNotNull(adapter);
        String url = adapter.getWallpapers().get(0).url;

        RecyclerView list = find(fm, WallpapersFragment.class).getBinding().recyclerView;
        // The row's holder exists only after the list has laid it out.
        RecyclerView.ViewHolder row = await(() -> list.findViewHolderForAdapterPosition(0));
        row.itemView.performClick();
        WallpaperFragment screen = await(() -> find(fm, WallpaperFragment.class));
        assertNotNull(screen);
        // Waits for the screen's binding and its presenter's view, both needed before the image's
        // click is handled.
        await(() -> screen.binding != null && screen.getPresenter().view != null ? screen : null);
        screen.binding.wallpaperImage.performClick();
        WallpaperSetDialog dialog = await(() -> find(screen.getChildFragmentManager(), WallpaperSetDialog.class));
        assertNotNull(dialog);
        assertTrue(url, url.endsWith("wallpapers/1.png"));

        dialog.binding.homeScreen.performClick();
        assertNotNull(await(() -> RecordingWallpaperManager.which != 0 ? RecordingWallpaperManager.which : null));
        // FLAG_SYSTEM alone means the home screen was set, not the lock screen.
        assertEquals(WallpaperManager.FLAG_SYSTEM, RecordingWallpaperManager.which);
        assertTrue(RecordingWallpaperManager.bytes > 0);
    }
}
