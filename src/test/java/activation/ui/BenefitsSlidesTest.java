/*
 * Checks, on a phone-sized screen drawn with native graphics, that the activation flow reaches its
 * benefits screen and lays out each row of the first slide as icon, then title, then description.
 * The entry activity is only created, so that the intent it starts can be read back. The
 * activation activity is then built from that intent and polled until its navigator reports the
 * benefits screen. The whole window is rendered to a PNG under target/screens, and the slide's
 * rows are measured.
 */
package activation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.keyboard2.OnboardingScreen;
import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.EntryActivity;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.SdkTestStart;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes drawing the decor view to a bitmap render real pixels. The qualifiers
 * fix the screen at 360 by 640 dp at xxhdpi, three pixels per dp, which gives the 1080 by 1920
 * pixels in the comment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CalsaraApplication.class, qualifiers = "w360dp-h640dp-xxhdpi") // a 1080 x 1920 phone
public class BenefitsSlidesTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Called once for the class, before any activity is built, so the SDK setup it does is in
        // place when the flow starts.
        SdkTestStart.pointAtServers();
    }

    @Test
    public void theFirstSlideShowsEachBenefitsIconTitleAndDescriptionApart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity is created but never started or shown; the next line takes the intent it
        // started from the shadow application.
        Robolectric.buildActivity(EntryActivity.class).create();
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // its window has a measured decor view by the time it is drawn.
        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // the splash's two seconds run on the real clock
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end
                && activity.getNavigator().currentScreen() != OnboardingScreen.BENEFITS; ) {
            // Each pass sleeps 20 ms of wall time and then advances the paused main looper by the
            // same 20 ms, so delays on either clock move forward. The loop stops at the benefits
            // screen or after 15 seconds; after a timeout the checks below run against whatever
            // screen is showing.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Runs the tasks still queued on the main looper, so layout and binding of the benefits
        // screen finish before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's width and height in pixels, so the full window fits.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/activation-slides.png")) {
            // Quality 100 has no effect on PNG, which is lossless. The file is only for looking
            // at, and nothing is asserted on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ActivationBenefitsFragment benefits = (ActivationBenefitsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The view pager's first child is cast to a RecyclerView, and its children are taken as
        // the rows of the first slide; exactly three are expected.
        RecyclerView slide = (RecyclerView) benefits.binding.viewPager.getChildAt(0);
        assertEquals(3, slide.getChildCount());
        for (int i = 0; i < slide.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) slide.getChildAt(i);
            View image = row.findViewById(R.id.image);
            View title = row.findViewById(R.id.title);
            View description = row.findViewById(R.id.description);
            // A zero height would mean a view was collapsed or not laid out, and then the ordering
            // checks below could pass without anything visible.
            assertTrue(image.getHeight() > 0 && title.getHeight() > 0 && description.getHeight() > 0);
            // icon, then title, then description, each below the one before and inside the row
            assertTrue(image.getBottom() <= title.getTop());
            assertTrue(title.getBottom() <= description.getTop());
            // getTop and getBottom are relative to the parent. These comparisons therefore hold
            // only when the three views sit directly inside the row, so all positions are measured
            // in the same frame.
            assertTrue(description.getBottom() <= row.getHeight());
        }
    }
}
