package app.theme3;

/**
 * State of a tile of the keyboard's themes screen. ThemeStateView draws by ordinal: Selected
 * shows the applied mark, Downloadable the download mark, the others nothing.
 */
public enum DownloadState {
    Available,
    Selected,
    Downloadable,
    Downloading
}
