/*
 * Serves as the subscribe step of a Completable that streams the image at the controller's pending
 * URL straight into WallpaperManager without saving it. It then marks the controller's
 * wallpaperSet flag and completes.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Downloads the controller's wallpaper URL and sets it through WallpaperManager on the screens the
 * request names; completes once it is set, or fails with the download's error.
 */
public final class WallpaperDownload implements CompletableOnSubscribe {
    public final WallpaperController controller;
    public final WallpaperRequest request;

    public WallpaperDownload(WallpaperController controller, WallpaperRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(controller.pendingWallpaper).openConnection();
            // Both timeouts are 30 seconds, so a stalled server ends in an IOException that is
            // reported as an error.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            try (InputStream input = connection.getInputStream()) {
                WallpaperManager manager = controller.wallpaperManager;
                // The overload that takes flags exists only from API 24. Older devices set the
                // system wallpaper with no choice of screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    manager.setStream(input, null, true, request.getFlags());
                } else {
                    manager.setStream(input);
                }
            } finally {
                // Disconnects after the stream is closed, whether or not setting the wallpaper
                // succeeded.
                connection.disconnect();
            }
            // The flag is raised only once setStream has returned without throwing.
            controller.wallpaperSet = true;
            emitter.onComplete();
        } catch (IOException | RuntimeException e) {
            // tryOnError does not throw when the subscriber has already disposed.
            emitter.tryOnError(e);
        }
    }
}
