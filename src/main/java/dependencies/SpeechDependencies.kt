package dependencies

import holder.GraphHolder
import speechgraph.SpeechGraph

/** The running speech session's graph, as the mic strip reads it (held in holder.GraphHolder). */
object SpeechDependencies {
    val component: SpeechGraph? get() = GraphHolder.graph
}
