/*
 * Reads the store's current state, requests a load when data is absent, then streams the mapped
 * updates.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class StoreUpdateLambda(
    @kotlin.jvm.JvmField val store: AdFactory<Any>
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val query = store.updates.value as StoreState
        // Request a read unless the store already holds data
        if (query !is AutoClearedValue) store.logging.offer(EmptyViewHolder(query))

        // The filter is seeded with the state read above.
        val flow = StateMappingFlow(jp.b0_2(store.updates, StaleStateFilter(query, null), 0), 0)
        collector.emitAll(flow)
    }
}
