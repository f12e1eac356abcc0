package setup;

/**
 * Collects what the speech session's graph is built from; app.speech.SpeechToTextFeature checks
 * the required ones and wires the graph from them.
 */
public final class ComponentBuilder {
    public Object context;
    public Object keyboardThemesRepo;
    public Object editor;
    public Object analytics;
    public Object navigator;
    public Object keysHandler;
}
