/*
 * Copies a vibe's creatives from their URLs into the app's files directory and returns a copy of
 * the vibe pointing at the local files. Each vibe gets a folder under files/vibes named by the
 * caller, creatives typed featured_image are skipped, and each saved creative is recorded with a
 * path relative to the vibes folder. When saving one creative fails, the files already saved for
 * that vibe are deleted and the error is rethrown.
 */
package app.vibes;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.qualeren.sdk.Vibe;

import app.inject.StickerRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class VibeDownloader implements StickerRepository {
    public final File cacheDir;

    public VibeDownloader(Context context) {
        this.cacheDir = new File(context.getFilesDir(), "vibes");
    }

    /**
     * Returns null when the vibe has no creative list or every creative was skipped; throws
     * RuntimeException when the folder neither exists nor can be created.
     */
    public final Vibe downloadCreatives(Vibe vibe, String folderName) throws IOException {
        List<Vibe.Creative> creatives = vibe.getCreatives();
        Vibe local = null;
        if (creatives != null) {
            String vibeID = vibe.getId();
            ArrayList<Vibe.Creative> savedCreatives = new ArrayList<Vibe.Creative>();
            File file = this.cacheDir;
            // Slashes are removed so the name stays a single directory level under vibes.
            String replace = folderName.replace("/", "");
            File vibeDir = new File(file, replace);
            if (vibeDir.exists() || vibeDir.mkdirs()) {
                for (Vibe.Creative creative : creatives) {
                    if (Intrinsics.areEqual(creative.getType(), "featured_image")) {
                        continue;
                    }
                    try {
                        String url = creative.getUrl();
                        // The extension is the text after the type's first slash, e.g. image/webp
                        // gives webp; a type with no slash is used whole.
                        String extension = kotlin.text.StringsKt.substringAfter(creative.getType(), "/", creative.getType());
                        String fileName = vibeID.replace("/", "") + "." + extension;
                        // A later creative with the same extension gets its index, so it does not
                        // overwrite the file of an earlier one.
                        for (Vibe.Creative saved : savedCreatives) {
                            if (saved.getUrl().endsWith("/" + fileName)) {
                                fileName = vibeID.replace("/", "") + "_" + savedCreatives.size() + "." + extension;
                                break;
                            }
                        }
                        File localFile = new File(vibeDir, fileName);
                        InputStream inputStream = new URL(url).openStream();
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(localFile);
                            try {
                                Intrinsics.checkNotNull(inputStream);
                                // Copies in 8 KB chunks; closeFinally closes the output, then the
                                // input, and attaches any close failure to the copy error instead
                                // of replacing it.
                                kotlin.io.ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                            } catch (Throwable copyError) {
                                kotlin.io.CloseableKt.closeFinally(fileOutputStream, copyError);
                                throw copyError;
                            }
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
                        } catch (Throwable writeError) {
                            kotlin.io.CloseableKt.closeFinally(inputStream, writeError);
                            throw writeError;
                        }
                        kotlin.io.CloseableKt.closeFinally(inputStream, null);

                        String absLocalPath = localFile.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absLocalPath, "getAbsolutePath(...)");

                        String remoteUrl = this.cacheDir.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(remoteUrl, "getAbsolutePath(...)");

                        // Removing the vibes folder's absolute path leaves a relative path such as
                        // /folder/ab.gif, which both the name check above and the cleanup below
                        // rely on; the type, width and height come from the original creative.
                        String remoteUrlRelative = kotlin.text.StringsKt.removePrefix(absLocalPath, remoteUrl);
                        String localUrl = creative.getType();
                        int width = creative.getWidth();
                        int height = creative.getHeight();
                        savedCreatives.add(new Vibe.Creative(remoteUrlRelative, localUrl, width, height));
                    } catch (Throwable t) {
                        // Remove the files already saved for this vibe before failing
                        for (Vibe.Creative saved : savedCreatives) {
                            try {
                                String path = saved.getUrl();
                                // Rebuilds each saved file's absolute path from its relative one;
                                // delete failures are ignored so the original error is the one
                                // that propagates.
                                String deleteQueue = this.cacheDir.getAbsolutePath() + path;
                                new File(deleteQueue).delete();
                            } catch (Throwable ignored) {
                            }
                        }
                        throw t;
                    }
                }
                if (!savedCreatives.isEmpty()) {
                    String vibeId = vibe.getId();
                    Vibe.Type cacheType = vibe.getType();
                    long createdAt = vibe.getCreatedAt();
                    String name = vibe.getName();
                    // The first saved creative's path becomes the thumbnail; id, type, creation
                    // time, name, featured flag, score and rank are copied unchanged.
                    String thumbnail = savedCreatives.get(0).getUrl();
                    Boolean featured = vibe.getFeatured();
                    double score = vibe.score;
                    int rank = vibe.getRank();
                    local = new Vibe(vibeId, cacheType, createdAt, name, thumbnail, featured, savedCreatives, score, rank);
                }
            } else {
                throw new RuntimeException();
            }
        }
        return local;
    }
}
