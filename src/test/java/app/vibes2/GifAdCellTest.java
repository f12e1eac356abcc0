/*
 * Uses an in-test NativeCustomFormatAd whose "id" text is "ad-7" and whose other text assets
 * return a JSON media_formats object. First it checks that MediaFormatParser reads the requested
 * format's width, height and URL and the ad's id. Then it checks that a down/up touch on
 * NativeAdView2 reports a click on the ad and then calls the cell's click callback.
 */
package app.vibes2;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.vibes.GifAdData;
import app.vibes.MediaFormatParser;

/** The GIF panel's ad cell: its media format is read from the ad, and a tap reports a click. */
@RunWith(RobolectricTestRunner.class)
public class GifAdCellTest {
    @Test
    public void adCellReadsItsFormatAndReportsATapAsAClick() {
        List<String> clicks = new ArrayList<>();
        NativeCustomFormatAd ad = new NativeCustomFormatAd() {
            public String getCustomFormatId() { return "gif"; }
            public CharSequence getText(String asset) {
                // Every asset name other than "id" returns the same JSON, so the parser finds the
                // format whichever asset it reads.
                return asset.equals("id") ? "ad-7"
                        : "{\"media_formats\":{\"tinygif\":{\"dims\":[220,124],\"url\":\"https://gifs.example/a.gif\"}}}";
            }
            public void performClick(String asset) { clicks.add(asset); }
            public void recordImpression() { }
            public MediaContent getMediaContent() { return null; }
        };

        GifAdData data = MediaFormatParser.parseMediaFormat(ad, "tinygif");
        assertEquals(220, data.width);
        assertEquals(124, data.height);
        assertEquals("https://gifs.example/a.gif", data.url);
        assertEquals("ad-7", data.id);

        NativeAdView2 cell = new NativeAdView2(RuntimeEnvironment.getApplication());
        cell.nativeAd = ad;
        // The callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
        cell.setOnAdClicked(() -> { clicks.add("callback"); return kotlin.Unit.INSTANCE; });
        long now = SystemClock.uptimeMillis();
        cell.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        // The up event comes 50 ms after the down at the same point, which the assertion expects
        // the cell to count as a tap.
        cell.onInterceptTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));

        // Order matters: the ad's click on the "_videoMediaView" asset is recorded before the
        // callback runs.
        assertEquals(List.of("_videoMediaView", "callback"), clicks);
    }
}
