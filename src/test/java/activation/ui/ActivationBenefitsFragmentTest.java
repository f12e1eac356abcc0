/*
 * Drives the activation benefits fragment under a controllable Rx clock and checks its slide
 * carousel. The computation scheduler is swapped for a TestScheduler, so slides move only when the
 * test advances it, while io and main-thread work run at once on the trampoline. Tracked analytics
 * events go into a list, and the fragment is added to a real host activity before its pager is
 * read.
 */
package activation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.activation.ActivationLauncher;
import app.activation.ActivationState;
import app.activation.config.SlideResources;
import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import app.di3.SchedulerProvider;
import app.keyboard2.OnboardingNavigator;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.squareup.moshi.Moshi;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivationBenefitsFragmentTest {

    /**
     * Undoes the scheduler hooks and clears the static activation state, so later tests in the
     * same process start from the defaults.
     */
    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ActivationLauncher.activationState = null;
    }

    @Test
    public void benefitsSlidesComeFromTheConfigAndMoveOnByThemselves() {
        TestScheduler clock = new TestScheduler();
        // Slide timing now follows clock, which stands still until advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Trampoline runs the scheduled work on the calling thread right away, so no extra thread
        // has to be waited for.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A slide stays 1.5 s before the next one shows.
        ActivationLauncher.activationState = new ActivationState(1500L, null);

        List<AnalyticsEvent> events = new ArrayList<>();
        // Each tracked event is kept in order; user properties are ignored because only events are
        // asserted.
        Analytics analytics = new Analytics() {
            @Override
            public void track(AnalyticsEvent event, boolean immediate) {
                events.add(event);
            }

            @Override
            public void setUserProperty(String name, String value) {
            }
        };
        OnboardingNavigator navigator = new OnboardingNavigator(
                Robolectric.buildActivity(ActivationActivity.class).get(), ActivationLauncher.INSTANCE);
        // The unconfined dispatcher starts the config reads in the calling thread.
        SlideResources slides = new SlideResources(
                RuntimeEnvironment.getApplication(), new Moshi.Builder().build(), Dispatchers.getUnconfined());

        ActivationBenefitsFragment fragment = new ActivationBenefitsFragment();
        fragment.viewModelFactory = new ActivationViewModelFactory(new SchedulerProvider(0), analytics, navigator, slides);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Drains the main looper so work the fragment posted while starting runs before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // KBActivation.json has four benefits: a slide of three and a slide of one.
        assertEquals(2, fragment.binding.viewPager.getAdapter().getCount());
        assertEquals(0, fragment.binding.viewPager.getCurrentItem());
        RecyclerView firstSlide = (RecyclerView) fragment.binding.viewPager.getChildAt(0);
        assertEquals(3, firstSlide.getAdapter().getItemCount());
        // The first tracked event carries marketing_slides among its parameter values.
        assertTrue(events.get(0).params.containsValue("marketing_slides"));

        // Advancing exactly one slide interval fires the pending timer; the idle then applies its
        // effect, moving the pager from 0 to 1.
        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.binding.viewPager.getCurrentItem());

        // After the last slide the first one comes back.
        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        // With two pages, the next step from index 1 wraps back to index 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fragment.binding.viewPager.getCurrentItem());
    }
}
