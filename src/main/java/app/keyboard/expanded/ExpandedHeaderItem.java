package app.keyboard.expanded;

/** The header of the expanded buttons screen, as the app-wide graph provides it (ProviderFactory id 18). */
public final class ExpandedHeaderItem {
}
