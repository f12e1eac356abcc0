/*
 * Holds a state configuration read from JSON: the hidden state names, the observed states with
 * each one's clique of hidden states, a map from hidden states to categories, and two optional
 * version strings. Building either type checks nothing beyond the rule below.
 */
package com.qualeren.sdk.ml.internal.viterbi.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateConfiguration(
    @Json(name = "hidden_states") val hiddenStates: List<String>,
    @Json(name = "observed_states") val observedStates: List<ObservedState>,
    @Json(name = "hidden_state_categories") val hiddenStateCategories: Map<String?, String?>,
    @Json(name = "categories_version") val categoriesVersion: String?,
    @Json(name = "format_version") val formatVersion: String?,
) {
    /**
     * Every clique entry must name a hidden state. For example, a clique ["a"] with hiddenStates
     * ["b"] makes the constructor throw IllegalStateException.
     */
    init {
        observedStates.forEach { observedState ->
            observedState.clique.forEach {
                if (it !in hiddenStates) {
                    error("$it attached to ${observedState.name} not found in hidden states.")
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class ObservedState(
        @Json(name = "name") val name: String,
        @Json(name = "is_leaf") val isLeaf: Boolean,
        @Json(name = "clique") val clique: List<String>,
    ) {
        init {
            if (clique.contains("none")) {
                clique.size
            }
        }

        /**
         * Prints only the name, so an observed state shows in messages such as the one above as
         * its bare name.
         */
        override fun toString() = name
    }
}
