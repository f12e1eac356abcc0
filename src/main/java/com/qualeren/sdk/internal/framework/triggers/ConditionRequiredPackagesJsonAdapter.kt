/*
 * Converts ConditionRequiredPackages to and from a JSON object with a "required_packages" array of
 * strings. fromJson skips unknown members but insists on the array, so no
 * ConditionRequiredPackages is built without one. toJson writes the single key back.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import types.GenericArrayTypeImpl
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class ConditionRequiredPackagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionRequiredPackages>() {
    private val options: Options =
        Options.of("required_packages")

    private val packagesAdapter: JsonAdapter<Array<String>> =
        moshi.adapter(
            GenericArrayTypeImpl(String::class.java), emptySet(),
            "packages"
        )

    override fun fromJson(reader: JsonReader): ConditionRequiredPackages {
        // Kept nullable only while reading, so a key that never appeared can be told apart from
        // one that was read.
        var packages: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected at once through Util.unexpectedNull, which is
                // given the property name, its JSON key and the reader.
                0 -> packages = packagesAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("packages", "required_packages", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, Util.missingProperty raises an error instead of an object
        // being built.
        return ConditionRequiredPackages(
            packages = packages ?: throw Util.missingProperty(
                "packages", "required_packages", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConditionRequiredPackages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("required_packages")
        this.packagesAdapter.toJson(writer, value_.packages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConditionRequiredPackages)"
}
