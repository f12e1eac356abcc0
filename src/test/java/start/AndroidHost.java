package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;

import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * What Android does for the started app that Robolectric does not (the host's part, see README and
 * HOST-NOTES): the network is up (on Wi-Fi), the app's WorkManager work runs in its own process (on a full battery), and the system's
 * settings can name the keyboard as enabled and selected.
 */
public final class AndroidHost {

    private AndroidHost() {
    }

    /** The app's process, as the system names it: WorkManager's in-process scheduler then runs its work. */
    public static void runWork(Context context) {
        context.getApplicationInfo().processName = context.getPackageName();
        // The battery's state, which the system keeps as a sticky broadcast (work may wait for a battery not low)
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100));
        WorkManagerImpl work = WorkManagerImpl.getInstance(context);
        List<Scheduler> schedulers = work.getSchedulers();
        for (int i = 0; i < schedulers.size(); i++) {
            // The scheduler made when the app started decided then, without the process name, to run nothing.
            if (schedulers.get(i) instanceof GreedyScheduler) {
                schedulers.set(i, new GreedyScheduler(context, work.getConfiguration(), work.getWorkTaskExecutor(), work));
            }
        }
        work.getWorkTaskExecutor().executeOnBackgroundThread(work::rescheduleEligibleWork);
    }

    /** The network that a phone online has: INTERNET and VALIDATED, told to the app's registered callbacks. */
    public static void networkUp(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // On Wi-Fi, which work that waits for an unmetered network counts as such (the active network is then Wi-Fi's)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Network network = connectivity.getActiveNetwork();
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }

    /** The keyboard enabled and chosen in the system's settings, as the activation flow asks the user to do. */
    public static void keyboardEnabledAndSelected(Context context, Class<?> ime) {
        InputMethodInfo info = new InputMethodInfo(context.getPackageName(), ime.getName(), "keyboard", null);
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(manager).setEnabledInputMethodInfoList(Collections.singletonList(info));
        shadowOf(manager).setInputMethodInfoList(Collections.singletonList(info));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, info.getId());
    }

    /**
     * Compose's main dispatcher as a device keeps it. Robolectric empties the main looper and the choreographer
     * between tests (a device drops no post), so a dispatch that the dispatcher posted as an earlier test ended is
     * lost, the dispatcher waits for it for ever and no screen drawn with Compose moves on. The lost dispatch runs
     * now (on the main thread, before a Compose screen opens).
     */
    public static void composeDispatchResumed() {
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(CoroutineDispatcher.Key);
        ((Choreographer.FrameCallback) ReflectionHelpers.getField(dispatcher, "dispatchCallback")).doFrame(SystemClock.uptimeNanos());
    }

    /**
     * Lets the app run on the real clock (its delays, its background threads) while the main looper
     * runs what they post, until no work of the app's WorkManager runs and none is due (at most the time given).
     */
    public static void settle(Context context, Duration most) throws Exception {
        WorkQuery busy = WorkQuery.Builder.fromStates(Arrays.asList(WorkInfo.State.RUNNING)).build();
        long end = System.currentTimeMillis() + most.toMillis();
        for (int quiet = 0; System.currentTimeMillis() < end && quiet < 25; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean running = !WorkManagerImpl.getInstance(context).getWorkInfos(busy).get().isEmpty();
            quiet = running ? 0 : quiet + 1;
        }
    }
}
