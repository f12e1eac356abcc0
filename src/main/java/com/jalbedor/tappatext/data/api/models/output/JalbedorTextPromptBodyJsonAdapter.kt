/*
 * Moshi adapter that maps JalbedorTextPromptBody to JSON and back, handing each field to a
 * per-type adapter obtained from the Moshi instance. Reading gathers fields into locals and
 * records in a bit mask which optional keys appeared. If all of them appeared, it calls the plain
 * constructor. Otherwise it uses the Kotlin default-arguments constructor, found by reflection and
 * cached. Writing emits all four keys in a fixed order.
 */
package com.jalbedor.tappatext.data.api.models.output

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class JalbedorTextPromptBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JalbedorTextPromptBody>() {
    /**
     * Key indexes here match the when branches in fromJson: 0 prompt, 1 recompose, 2 params, 3
     * title.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("prompt", "recompose", "params", "title")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    private val recomposeAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "recompose"
    )

    private val paramsAdapter: JsonAdapter<Params?> = moshi.adapter(
        Params::class.java,
        emptySet(),
        "params"
    )
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    @Volatile
    private var constructorRef: Constructor<JalbedorTextPromptBody>? = null

    override fun fromJson(reader: JsonReader): JalbedorTextPromptBody {
        var text: String? = null
        var recompose: Boolean? = null
        var params: Params? = null
        var title: String? = null
        // A bit still set marks an optional property that was absent and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A prompt key with a JSON null value fails at once, unlike the optional fields,
                // which accept null.
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "prompt",
                    reader
                )
                1 -> {
                    recompose = recomposeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    params = paramsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    title = titleAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bits 2, 4 and 8 gives -15, so this branch runs only when
        // recompose, params and title were all present; bit 0, for text, is never cleared.
        if (mask == -15) {
            return JalbedorTextPromptBody(
                text = text ?: throw Util.missingProperty("text", "prompt", reader),
                recompose = recompose,
                params = params,
                title = title
            )
        }
        // The constructor lookup is cached in a volatile field; concurrent first calls may each
        // look it up, and whichever writes last is kept.
        val localConstructor: Constructor<JalbedorTextPromptBody> = constructorRef
            ?: JalbedorTextPromptBody::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Params::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with defaults; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            text ?: throw Util.missingProperty("text", "prompt", reader),
            recompose,
            params,
            title,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: JalbedorTextPromptBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt")
        textAdapter.toJson(writer, value_.text)
        // Null optional values still go through their adapters; whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("recompose")
        recomposeAdapter.toJson(writer, value_.recompose)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(")
            append("JalbedorTextPromptBody")
            append(')')
        }
}
