/*
 * Converts StateConfiguration to and from a JSON object with five snake_case keys. fromJson
 * accepts the keys in any order and skips unknown keys. It hands lists and maps to adapters built
 * from the given Moshi, and the nested ObservedState elements come from whichever adapter Moshi
 * supplies for that type. hidden_states, observed_states and hidden_state_categories are required,
 * while the two version strings may be absent or null. toJson writes all five keys back in a fixed
 * order.
 */
package com.qualeren.sdk.ml.internal.viterbi.data

import com.qualeren.sdk.ml.internal.viterbi.data.StateConfiguration.ObservedState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StateConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StateConfiguration>() {

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StateConfiguration").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("hidden_states",
      "observed_states", "hidden_state_categories", "categories_version", "format_version")

  /**
   * Parameterized types are built at runtime so that Moshi can find adapters for the generic List
   * and Map.
   */
  private val hiddenStatesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "hiddenStates")

  private val observedStatesAdapter: JsonAdapter<List<ObservedState>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ObservedState::class.java),
      emptySet(), "observedStates")

  /**
   * The map's type is given as String to String, while the property type allows null keys and
   * values.
   */
  private val hiddenStateCategoriesAdapter: JsonAdapter<Map<String?, String?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "hiddenStateCategories")

  /**
   * One nullable String adapter serves both categoriesVersion and formatVersion.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "categoriesVersion")

  override fun fromJson(reader: JsonReader): StateConfiguration {
    var hiddenStates: List<String>? = null
    var observedStates: List<ObservedState>? = null
    var hiddenStateCategories: Map<String?, String?>? = null
    var categoriesVersion: String? = null
    var formatVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, whereas an absent key throws only after endObject.
        0 -> hiddenStates = hiddenStatesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hiddenStates", "hidden_states", reader)

        1 -> observedStates = observedStatesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("observedStates", "observed_states", reader)

        2 -> hiddenStateCategories = hiddenStateCategoriesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hiddenStateCategories", "hidden_state_categories", reader)

        // Null and absence both leave categoriesVersion null, and neither raises an error.
        3 -> categoriesVersion = stringAdapter.fromJson(reader)

        4 -> formatVersion = stringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Building the object runs the StateConfiguration init check, so a clique entry outside
    // hidden_states leaves fromJson as an IllegalStateException rather than a Moshi data
    // exception.
    return StateConfiguration(
        hiddenStates = hiddenStates ?: throw Util.missingProperty("hiddenStates", "hidden_states",
            reader),
        observedStates = observedStates ?: throw Util.missingProperty("observedStates",
            "observed_states", reader),
        hiddenStateCategories = hiddenStateCategories ?: throw
            Util.missingProperty("hiddenStateCategories", "hidden_state_categories", reader),
        categoriesVersion = categoriesVersion,
        formatVersion = formatVersion
        )
  }

  /**
   * The version keys are written even when they are null.
   */
  override fun toJson(writer: JsonWriter, value_: StateConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hidden_states")
    hiddenStatesAdapter.toJson(writer, value_.hiddenStates)
    writer.name("observed_states")
    observedStatesAdapter.toJson(writer, value_.observedStates)
    writer.name("hidden_state_categories")
    hiddenStateCategoriesAdapter.toJson(writer, value_.hiddenStateCategories)
    writer.name("categories_version")
    stringAdapter.toJson(writer, value_.categoriesVersion)
    writer.name("format_version")
    stringAdapter.toJson(writer, value_.formatVersion)
    writer.endObject()
  }
}
