package app.theme2;

/**
 * The five values ThemeInstaller gathers for one theme before it writes the row: the SDK theme,
 * its archive config, and the logo, portrait and landscape image bytes.
 */
final class EventsDaoBundle {
    Object first;
    Object second;
    Object third;
    Object fourth;
    Object fifth;
}
