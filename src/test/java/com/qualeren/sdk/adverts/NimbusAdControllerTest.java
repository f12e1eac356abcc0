/*
 * Checks that a banner request with no fill surfaces as exactly one load-failure event. The test
 * collects the controller's event flow on the controller's own scope and drains the main looper so
 * the collector is running. It then asks for a banner in a bare frame layout, drains the looper
 * again and inspects what was collected.
 */
package com.qualeren.sdk.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NimbusAdControllerTest {
    @Test
    public void bannerWithoutFillReportsLoadFailure() {
        NimbusAdController controller = new NimbusAdController(
                new z5.f_2(), new AboveKeyboardAdvert(true, "nimbus-ad-above-keyboard", "banner", null), "placement");
        List<AdEvent> events = new ArrayList<>();
        // The collector starts and is idled into running before showBanner, so the event the load
        // emits is seen here; the lambda never suspends, so its continuation goes unused.
        FlowKt.launchIn(FlowKt.onEach(controller.eventChannel, (event, continuation) -> {
            events.add((AdEvent) event);
            return Unit.INSTANCE;
        }), controller.scope);
        shadowOf(Looper.getMainLooper()).idle();

        controller.showBanner(new FrameLayout(RuntimeEnvironment.getApplication()));
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one event is allowed, so a second event of any kind after the failure would fail
        // the size check.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof AdLoadFailed);
        controller.destroy();
    }
}
