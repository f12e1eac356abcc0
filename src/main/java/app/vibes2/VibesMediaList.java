/*
 * A VibesCapabilityResolver subtype that passes its context and list unchanged to the superclass.
 */
package app.vibes2;

import android.content.Context;

import java.util.List;

import ui.VibesCapabilityResolver;

public final class VibesMediaList extends VibesCapabilityResolver {
    public VibesMediaList(Context context, List list) {
        super(context, list);
    }
}
