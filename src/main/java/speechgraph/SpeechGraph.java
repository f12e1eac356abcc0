package speechgraph;

/**
 * The object graph of one speech session, wired by hand in app.speech.SpeechToTextFeature: the
 * providers of the recogniser, its listener, the text processor and the session analytics, and the
 * keyboard themes that the mic strip is coloured from.
 */
public final class SpeechGraph {
    /** The graph itself. */
    public SpeechGraph graph;
    /** The keyboard themes repository (app.theme.ThemeProvider); SpeechMicView reads it. */
    public Object keyboardThemesRepo;
    public Object editorProvider;
    public Object editorDependencyProvider;
    public Object contextProvider;
    public Object contextDependencyProvider;
    public Object speechListenerProvider;
    public Object speechRecorderProvider;
    public Object analyticsProvider;
    public Object sessionAnalyticsProvider;
    public Object sessionAnalyticsDependencyProvider;
    public Object speechProcessorProvider;

    /** The keyboard themes repository, under the name the mic strip reads it by. */
    public Object getThemesRepo() {
        return keyboardThemesRepo;
    }
}
