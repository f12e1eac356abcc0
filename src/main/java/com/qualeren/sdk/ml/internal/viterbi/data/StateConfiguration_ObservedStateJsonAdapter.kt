/*
 * Converts StateConfiguration.ObservedState to and from a JSON object with the keys "name",
 * "is_leaf" and "clique". All three keys are required. A JSON null throws through unexpectedNull
 * as soon as it is read, and a missing key throws through missingProperty after the object closes.
 * Unknown keys are skipped, and a key that repeats keeps its last value. toJson writes the three
 * keys in a fixed order.
 */
package com.qualeren.sdk.ml.internal.viterbi.data

import com.qualeren.sdk.ml.internal.viterbi.data.StateConfiguration.ObservedState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StateConfiguration_ObservedStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ObservedState>() {

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("StateConfiguration.ObservedState").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("name", "is_leaf", "clique")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The primitive boolean type is requested, so is_leaf is read as a plain JSON boolean.
   */
  private val isLeafAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLeaf")

  /**
   * The clique is read as a list of strings, and this adapter does not check its entries against
   * the hidden states.
   */
  private val cliqueAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "clique")

  override fun fromJson(reader: JsonReader): ObservedState {
    var name: String? = null
    var isLeaf: Boolean? = null
    var clique: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        // Because isLeaf is held as a nullable Boolean, a missing is_leaf can be told apart from
        // false.
        1 -> isLeaf = isLeafAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLeaf",
            "is_leaf", reader)

        2 -> clique = cliqueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clique", "clique",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three values are non-null here, and constructing the object runs the ObservedState init
    // block.
    return ObservedState(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        isLeaf = isLeaf ?: throw Util.missingProperty("isLeaf", "is_leaf", reader),
        clique = clique ?: throw Util.missingProperty("clique", "clique", reader)
        )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ObservedState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("is_leaf")
    isLeafAdapter.toJson(writer, value_.isLeaf)
    writer.name("clique")
    cliqueAdapter.toJson(writer, value_.clique)
    writer.endObject()
  }
}
