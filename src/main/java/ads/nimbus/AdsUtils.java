/*
 * Static helpers for the ad screen: builders for the platform ad-services topics and measurement
 * requests, two empty lifecycle hooks, and calls that switch off the fullscreen ad activity's open
 * or close animation.
 */
package ads.nimbus;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;

import com.qualeren.keyboard.framework.ads.NimbusFullscreenAdActivity;

public abstract class AdsUtils {

    public static void createDeletionRequest() {
        new DeletionRequest.Builder();
    }

    public static GetTopicsRequest.Builder createTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static void onDestroyHook() {}

    public static void onResumeHook() {}

    /**
     * Transition kind 1 here and kind 0 in removeOpenTransition, each with enter and exit
     * animation ids of 0, so that kind of transition plays no animation.
     */
    public static void removeCloseTransition(NimbusFullscreenAdActivity nimbusFullscreenAdActivity) {
        nimbusFullscreenAdActivity.overrideActivityTransition(1, 0, 0);
    }

    public static void removeOpenTransition(NimbusFullscreenAdActivity nimbusFullscreenAdActivity) {
        nimbusFullscreenAdActivity.overrideActivityTransition(0, 0, 0);
    }
}
