/*
 * Common read-only view of a grid entry, implemented by MediaItem and GifAdItem.
 */
package app.vibes;

import com.qualeren.sdk.Vibe;

public interface VibeItem {
    Vibe getVibe();

    String getDescription();

    Vibe.Creative getFormat();

    int getIndex();
}
