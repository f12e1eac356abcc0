/*
 * Turns content change notifications into device volume updates: each onChange reads the music
 * stream level as a fraction from 0 to 1, and only when that differs from the last level does it
 * store the value in the shared volumeState and pass it to every entry held there.
 */
package app.volume;

import app.dispatch.DispatchingFactory;
import app.shape.ItemOwner;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import bridge.FiltersAdapterFactory;

import registry.AutoClearedValue;
import registry.ItemSelection;

import sessions.EmojiSource;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    public final DispatchingFactory host;
    public final ItemOwner volumeState;
    /**
     * The last level pushed; because it starts at 0, a first notification while the volume is
     * still 0 pushes nothing.
     */
    public float lastVolume = 0f;

    public VolumeObserver(Handler handler, Context context, DispatchingFactory host, ItemOwner volumeState) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.host = host;
        this.volumeState = volumeState;
    }

    // Music stream volume as a fraction of its maximum, clamped to [0, 1].
    public final float getVolumeLevel() {
        AudioManager audioManager = this.audioManager;
        // Stream 3 is AudioManager.STREAM_MUSIC.
        int volume = audioManager.getStreamVolume(3);
        int maxVolume = audioManager.getStreamMaxVolume(3);
        this.host.getClass();
        float f = 0.0f;
        // Returns 0 when max or volume is zero or less, which also avoids dividing by zero; for
        // example, volume 7 of max 15 gives about 0.467.
        if (maxVolume <= 0 || volume <= 0) {
            return 0.0f;
        }
        float f2 = (float) volume / maxVolume;
        // A volume reported above max is clamped to 1.
        if (f2 <= 1.0f) {
            f = f2;
        } else {
            f = 1.0f;
        }
        return f;
    }

    // Stores the volume and pushes it to every registered session.
    public final void applyVolume() {
        float lastVolume = this.lastVolume;
        ItemOwner itemOwner = this.volumeState;
        itemOwner.volumeLevel = lastVolume;
        // Falls back to AutoClearedValue.DEFAULT when volumeState has no holder yet and stores it
        // back, so later calls see the same holder.
        AutoClearedValue autoClearedValue = AutoClearedValue.DEFAULT;
        Object obj = itemOwner.holder;
        if (obj == null) {
            obj = autoClearedValue;
        }
        itemOwner.holder = obj;
        Iterator it = Collections.unmodifiableCollection(((AutoClearedValue)obj).entries).iterator();
        while (it.hasNext()) {
            FiltersAdapterFactory filtersAdapterFactory = ((EmojiSource) it.next()).factory;
            // Each entry's factory name and key go to ItemSelection.selector with the
            // setDeviceVolume method name and the new level.
            ItemSelection.selector.call(filtersAdapterFactory.name(), "setDeviceVolume", lastVolume, filtersAdapterFactory.key);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float f = getVolumeLevel();
        // The float comparison is exact, so repeated notifications at an unchanged level do
        // nothing.
        if (f != lastVolume) {
            lastVolume = f;
            applyVolume();
        }
    }
}
