package com.bumptech.glide;

import app.tabs.PackItem;
import app.tabs.SelectableItem;

import java.util.Map;

/**
 * The main app's screen navigator: field a maps each screen to its navigation item, and a(screen,
 * item) opens that screen with an optional item (a sticker pack, a theme or the wallpapers). The
 * SDK's topic model reuses the same shape, keeping its parsed topic map in a.
 */
public final class g_2 {
    public Map a;

    public final void a(Object screen, PackItem item) {
        SelectableItem target = (SelectableItem) a.get(screen);
        if (target == null) {
            throw new IllegalArgumentException(screen + " has no screen");
        }
        target.select(item);
    }
}
