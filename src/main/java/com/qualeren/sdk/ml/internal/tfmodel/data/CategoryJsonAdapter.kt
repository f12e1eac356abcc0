/*
 * Converts Category to and from a JSON object with the keys "name" and "precision_threshold".
 * fromJson accepts the keys in any order, skips unknown keys, and hands nested values to adapters
 * taken from the given Moshi. A bit mask records whether precision_threshold was read, and that
 * choice decides which constructor builds the result. The reflective constructor for the absent
 * case is looked up on first need and then kept in a field shared by later calls.
 */
package com.qualeren.sdk.ml.internal.tfmodel.data

import com.qualeren.sdk.ml.internal.tfmodel.data.Category.PrecisionThreshold
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Category>() {

  @Volatile
  private var constructorRef: Constructor<Category>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "precision_threshold")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val precisionThresholdAdapter: JsonAdapter<PrecisionThreshold?> =
      moshi.adapter(PrecisionThreshold::class.java, emptySet(), "precisionThreshold")

  override fun fromJson(reader: JsonReader): Category {
    var name: String? = null
    var precisionThreshold: PrecisionThreshold? = null
    // All bits start set (-1); only bit 1, standing for precisionThreshold, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for name throws here, while an absent name throws only after the
        // object is closed.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        1 -> {
          precisionThreshold = precisionThresholdAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the key present, -1 and ~2 gives -3, which equals (1 shl 1).inv(), so the primary
    // constructor runs; otherwise mask0 stays -1.
    if (mask0 == (1 shl 1).inv()) {
      return Category(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          precisionThreshold = precisionThreshold
          )
    } else {
      // precision_threshold was absent: use the synthetic constructor so its default applies.
      val localConstructor: Constructor<Category> = this.constructorRef ?:
          Category::class.java.getDeclaredConstructor(String::class.java,
          PrecisionThreshold::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes in as the Int argument and null fills the marker parameter.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          precisionThreshold,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    // The key is written even when precisionThreshold is null, and precisionThresholdAdapter
    // decides how that null is emitted.
    writer.name("precision_threshold")
    precisionThresholdAdapter.toJson(writer, value_.precisionThreshold)
    writer.endObject()
  }
}
