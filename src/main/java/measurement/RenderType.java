package measurement;

/** How an ad's creative is shown, as its measurement session reports it. */
public enum RenderType {
    HTML_DISPLAY,
    NATIVE_DISPLAY,
    VIDEO
}
