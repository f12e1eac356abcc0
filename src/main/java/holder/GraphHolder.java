package holder;

import speechgraph.SpeechGraph;

/**
 * The graph of the running speech session: set when the mic button starts a session, cleared when
 * the session stops. The mic strip reads the keyboard themes from it when it is attached.
 */
public final class GraphHolder {
    public static SpeechGraph graph;

    private GraphHolder() {
    }
}
