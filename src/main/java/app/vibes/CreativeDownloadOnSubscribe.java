/*
 * Serves as the subscribe step of a Single that turns a creative into a shareable content Uri. The
 * Uri points either at the local file the creative's URL already names or at a copy downloaded
 * into the cache. Every failure, whether in making the folder, downloading or the FileProvider
 * lookup, reaches the emitter as an error and is never thrown.
 */
package app.vibes;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.qualeren.sdk.Vibe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches a creative into the cache folder vibes/ and emits the content Uri under which
 * JalbedorFileProvider shares it. A creative already on disk (a downloaded pack) is shared in place.
 */
public final class CreativeDownloadOnSubscribe implements SingleOnSubscribe<Uri> {
    public final ContextHolder downloader;
    public final Vibe.Creative format;

    public CreativeDownloadOnSubscribe(ContextHolder downloader, Vibe.Creative format) {
        Intrinsics.checkNotNullParameter(downloader, "downloader");
        Intrinsics.checkNotNullParameter(format, "format");
        this.downloader = downloader;
        this.format = format;
    }

    /**
     * The authority is the package name plus ".fileprovider"; for a package a.b it is
     * a.b.fileprovider.
     */
    public static String authority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    @Override
    public void subscribe(SingleEmitter<Uri> emitter) {
        try {
            Context context = downloader.context;
            String url = format.getUrl();
            // The URL is first tried as a local path, so a creative whose URL names an existing
            // file skips the download.
            File file = new File(url);
            if (!file.isFile()) {
                File dir = new File(context.getCacheDir(), "vibes");
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new java.io.IOException("cannot create " + dir);
                }
                String type = format.getType();
                // The extension is the MIME type after its slash, so image/gif gives gif; with no
                // slash, indexOf returns -1 and the whole type is kept.
                String extension = type.substring(type.indexOf('/') + 1);
                // The same URL always yields the same name; a hash of 255 names the file ff.gif.
                file = new File(dir, Integer.toHexString(url.hashCode()) + "." + extension);
                // Both streams are closed even if the copy fails partway.
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
                }
            }
            emitter.onSuccess(FileProvider.getUriForFile(context, authority(context), file));
        } catch (Throwable error) {
            // Because Throwable is caught, errors as well as exceptions end the Single instead of
            // escaping subscribe.
            emitter.onError(error);
        }
    }
}
