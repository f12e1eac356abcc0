package app.vibes2;

import android.content.Context;

import java.util.List;

import ui.MediaListBase;

/**
 * Media list for vibes. The accepted MIME types come from the constructor list.
 */
public final class VibesMediaList extends MediaListBase {
    public VibesMediaList(Context context, List list) {
        super(context, list);
    }
}
