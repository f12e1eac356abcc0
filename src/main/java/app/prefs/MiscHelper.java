/*
 * Gathers unrelated helpers behind two untyped fields, primary and secondary, whose contents
 * depend on the constructor used. Each method casts them to the types it needs, so it works only
 * on an instance built with matching values. The helpers decode animated drawables, reschedule a
 * preference adapter's sync task, build field descriptors, create closed-caption tracks, post
 * events, look up transport backend factories from service metadata, detect image types, launch an
 * intent, end touch gestures and fail object construction.
 */
package app.prefs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebMessagePort;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import annotations.Tag;
import annotations.TagImpl;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import contextutil.ContextHelper;

import decoding.HeaderListener;

import descriptors.FieldInfo;

import dispatch.PostedTask;

import drawables.DrawableResource;
import drawables.RecyclableStream;

import events.Event;

import extractor.OutputSink;
import extractor.TrackSink;

import formats.MediaFormat;
import formats.MediaFormatBuilder;

import gestures.GestureHelper;

import imageload.DecodeOptions;
import imageload.HeaderParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import json.ObjectFactory;

import lang.Checks;

import pool.BytePool;

import preconditions.Require;

import preferences.ClickListener;
import preferences.GroupAdapter;

import serialization.SerializationException;

import tasks.SyncTask;

import tracking.TouchTracker;

import tracks.TrackIds;

public final class MiscHelper implements ClickListener, ObjectFactory {
    /**
     * Holds a different type per role, such as a handler, context, intent, list of formats, name
     * string or touch tracker.
     */
    public Object primary;
    /**
     * Either the role's second value or a lazy cache: loadBackendFactory and withTag create their
     * maps here on first use when it is null.
     */
    public Object secondary;

    public MiscHelper(WebMessagePort port) {
        primary = port;
    }

    public MiscHelper(Comparable component0, Object component1) {
        secondary = component1;
        primary = component0;
    }

    public MiscHelper(Object component0) {
        secondary = null;
        primary = component0;
    }

    public MiscHelper(Object proxy, Object resources) {
        primary = proxy;
        secondary = resources;
    }

    // 16 selects a pair of counters, anything else a pair of maps.
    public MiscHelper(int what) {
		if (what != 16) {
			primary = new HashMap<>();
			secondary = new HashMap<>();
			return;
		}
		primary = new AtomicInteger();
		secondary = new AtomicInteger();
	}

	public MiscHelper() {}

    /**
     * HeaderListener applies the requested width, height and options during decoding, and only an
     * animated result is accepted; a still image makes this throw IOException rather than return a
     * static drawable.
     */
    public static DrawableResource decodeAnimated(ImageDecoder.Source source, int width, int height,
            DecodeOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new DrawableResource((AnimatedImageDrawable) drawable, 2);
    }

    /**
     * Removing the sync task before posting it leaves a single pending run on the handler, so
     * repeated clicks do not queue duplicate runs; returning true reports the click as handled.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ((PreferenceGroup)primary).y0 = Integer.MAX_VALUE;
		GroupAdapter adapter = (GroupAdapter)secondary;
		Handler handler = adapter.handler;
		SyncTask delegate = adapter.syncRunnable;
		handler.removeCallbacks(delegate);
		handler.post(delegate);
		((PreferenceGroup)primary).getClass();
		return true;
    }

    /**
     * The map is copied and wrapped read-only, so later withTag calls do not change a FieldInfo
     * already built; a null map yields an empty one.
     */
    public final FieldInfo build() {
		return new FieldInfo((String)primary,
				(Map)secondary == null ? Collections.emptyMap()
						: Collections.unmodifiableMap(new HashMap<>((Map)secondary)));
	}

    /**
     * Fills each slot of the TrackSink array in secondary with a track whose format is rebuilt
     * from the matching entry of the List in primary, so the list needs at least as many entries
     * as the array; only id, mime type, selection flags, language, accessibility channel and
     * initialization data are carried over.
     */
    public final void createTracks(OutputSink output, TrackIds idGenerator) {
        for (int i = 0; i < ((TrackSink[]) secondary).length; i++) {
            idGenerator.generateNewId();
            idGenerator.maybeThrowUninitialized();
            TrackSink track = output.track(idGenerator.trackId, 3);
            MediaFormat format = (MediaFormat) ((List) primary).get(i);
            String mimeType = format.sampleMimeType;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            // Any mime type other than the two caption types fails the check. String.valueOf turns
            // null into "null", so the message still gets a suffix; only an empty mime type leaves
            // the bare message.
            String s = String.valueOf(mimeType);
            Require.checkArgument(isClosedCaption,
                    s.length() != 0 ? "Invalid closed caption mime type provided: ".concat(s)
                    : new String("Invalid closed caption mime type provided: "));
            String id = format.id;
            // A format without its own id takes the generator's current format id.
            if (id == null) {
                idGenerator.maybeThrowUninitialized();
                id = idGenerator.formatId;
            }
            MediaFormatBuilder builder = new MediaFormatBuilder();
            builder.id = id;
            builder.sampleMimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            track.format(new MediaFormat(builder));
            ((TrackSink[]) secondary)[i] = track;
        }
    }

    /**
     * With no handler in primary the event is dropped without error.
     */
    public final void postEvent(Event event) {
        synchronized (event) {}
        Handler handler = (Handler) primary;
        if (handler != null) {
            handler.post(new PostedTask(this, event, 0));
        }
    }

    /**
     * Maps a backend name to a new instance of the factory class registered for it, or null when
     * none is registered or it cannot be created.
     */
    public final CctBackendFactory loadBackendFactory(String str) {
        // Only the first call reads metadata; afterwards secondary is non-null, even if empty, so
        // later calls go straight to the lookup.
        if (((Map) this.secondary) == null) {
            BaseBundle bundle;
            Context context = (Context) this.primary;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        bundle = null;
                    }
                } else {
                    bundle = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                bundle = null;
            }
            if (bundle == null) {
                this.secondary = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                // Only String values under keys starting with "backend:" count. Each trimmed,
                // non-empty comma-separated entry maps to the key minus its 8-character prefix;
                // e.g. key "backend:x.Factory" with value "cct, gcp" maps both "cct" and "gcp" to
                // "x.Factory". A name listed under two keys keeps the one read last.
                for (String str2 : bundle.keySet()) {
                    Object obj = bundle.get(str2);
                    if (!(obj instanceof String)) {
                        continue;
                    } else if (str2.startsWith("backend:")) {
                        for (String str3 : ((String) obj).split(",", -1)) {
                            String trim = str3.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, str2.substring(8));
                            }
                        }
                    }
                }
                this.secondary = hashMap;
            }
        }
        String name = (String) ((Map) this.secondary).get(str);
        if (name == null) {
            return null;
        }
        try {
            // Requires the class to extend CctBackendFactory and have a no-argument constructor;
            // each reflection failure below ends in null.
            return (CctBackendFactory) Class.forName(name).asSubclass(CctBackendFactory.class).getDeclaredConstructor()
                    .newInstance();
        } catch (ClassNotFoundException e) {
            String.format("Class %s is not found.", name);
            return null;
        } catch (IllegalAccessException e) {
            String.format("Could not instantiate %s.", name);
            return null;
        } catch (InstantiationException e) {
            String.format("Could not instantiate %s.", name);
            return null;
        } catch (NoSuchMethodException e) {
            String.format("Could not instantiate %s", name);
            return null;
        } catch (InvocationTargetException e) {
            String.format("Could not instantiate %s", name);
            return null;
        }
    }

    /**
     * Reads from the file descriptor of the object in primary using buffers from the pool in
     * secondary; the stream is released on both success and failure, and any error is rethrown.
     */
    public final ImageHeaderParser.ImageType parseImageType(HeaderParser parser) throws IOException {
        RecyclableStream stream = null;
        ImageHeaderParser.ImageType type;
        try {
            stream = new RecyclableStream(
                    new FileInputStream(((com.bumptech.glide.load.data.n_2) primary).c().getFileDescriptor()),
                    (BytePool) secondary);
            type = parser.getType(stream);
        } catch (Throwable th) {
            if (stream != null) {
                stream.release();
            }
            ((com.bumptech.glide.load.data.n_2) primary).c();
            throw th;
        }
        stream.release();
        ((com.bumptech.glide.load.data.n_2) primary).c();
        return type;
    }

    /**
     * Reuses the one Intent in primary, so each call overwrites the previous data URI; secondary
     * supplies the launch options.
     */
    public final void openUri(Context context, Uri uri) {
        ((Intent) primary).setData(uri);
        ContextHelper.startActivity(context, (Intent) primary, (Bundle) secondary);
    }

    /**
     * Every event reaches the gesture detector first; only an up event then ends the gesture held
     * by the TouchTracker in primary.
     */
    public final void onTouchEvent(MotionEvent event) {
        Checks.checkParameter(event, "event");
        ((GestureDetector) ((GestureHelper) secondary).impl.detector).onTouchEvent(event);
        // 1 is ACTION_UP
        if (event.getActionMasked() == 1) {
            TouchTracker tracker = (TouchTracker) primary;
            Window window = (Window) tracker.windowRef.get();
            View decorView = window == null ? null : window.getDecorView();
            // A tap is reported only when a gesture was in progress and both the window's decor
            // view and the target view are still reachable.
            if (tracker.gestureState != 0) {
                View target = (View) tracker.targetViewRef.get();
                if (decorView != null && target != null) {
                    tracker.reportTap(target,
                            com.bumptech.glide.c_2.H0((Context) tracker.contextRef.get(), target.getId()), event);
                    com.bumptech.glide.c_2.G0(tracker.listener, target);
                }
            }
            // Tracker state resets on every up event, reported or not, so the next gesture starts
            // with no target and zero coordinates.
            tracker.targetViewRef.clear();
            tracker.gestureState = 0;
            tracker.lastY = 0.0F;
            tracker.lastX = 0.0F;
        }
    }

    /**
     * A later call replaces the tag stored earlier under Tag.class.
     */
    public final void withTag(TagImpl tag) {
        if ((Map) secondary == null) {
            secondary = new HashMap<>();
        }
        ((Map) secondary).put(Tag.class, tag);
    }

    /**
     * Never returns: it always throws, using the string in primary as the message.
     */
    @Override
    public final Object construct() {
        throw new SerializationException((String)primary);
    }
}
