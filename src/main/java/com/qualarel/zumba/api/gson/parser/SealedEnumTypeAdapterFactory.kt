/*
 * Gives Gson string adapters for the four enum-like types listed in configs. create returns an
 * adapter only when the requested raw type equals a configured class. That adapter reads a JSON
 * string by matching it against the known values' raw strings. Writing emits the value's raw
 * string, and JSON null maps to null in both directions.
 */
package com.qualarel.zumba.api.gson.parser

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.meldetor.appcompose.api.model.ValdeDexStatus
import com.meldetor.appcompose.api.model.AiRateLimitFeature
import com.meldetor.appcompose.api.model.SearchHintType
import app.feedback.ConnectionType
import java.io.IOException

/**
 * Type adapter factory for enum-like types that carry a raw string value.
 * Raw values are matched ignoring case; unmatched ones are mapped by the config's default value.
 */
class SealedEnumTypeAdapterFactory : TypeAdapterFactory {

    /**
     * Matching uses exact class equality, so a request for a subclass, such as
     * SearchHintType.Unknown itself, finds no entry here.
     */
    private val configs: List<Config<*>> = listOf(
        Config(
            clazz = SearchHintType::class.java,
            values = SearchHintType.values(),
            toRawValue = SearchHintType::rawValue,
            defaultValue = { raw: String -> SearchHintType.Unknown(raw) },
        ),
        Config(
            clazz = AiRateLimitFeature::class.java,
            values = AiRateLimitFeature.values(),
            toRawValue = AiRateLimitFeature::rawValue,
            defaultValue = { raw: String -> AiRateLimitFeature.Unknown(raw) },
        ),
        Config(
            clazz = ValdeDexStatus::class.java,
            values = ValdeDexStatus.values(),
            toRawValue = ValdeDexStatus::rawValue,
            defaultValue = { raw: String -> ValdeDexStatus.Unknown(raw) },
        ),
        Config(
            clazz = ConnectionType::class.java,
            values = ConnectionType.entries,
            toRawValue = ConnectionType::rawValue,
            defaultValue = { _ -> ConnectionType.UNKNOWN },
        ),
    )

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // Returning null lets Gson fall through to its other factories for every type not listed.
        val config = configs.firstOrNull { rawType == it.clazz } ?: return null

        // The unchecked cast holds because config.clazz equals the requested raw type.
        @Suppress("UNCHECKED_CAST")
        return SealedEnumTypeAdapter(config as Config<Any>) as TypeAdapter<T>
    }

    private class SealedEnumTypeAdapter<T>(
        private val config: Config<T>,
    ) : TypeAdapter<T>() {

        @Throws(IOException::class)
        override fun read(input: JsonReader): T? {
            if (input.peek() == JsonToken.NULL) {
                input.nextNull()
                return null
            }
            // nextString also accepts a number token as text, but throws IllegalStateException for
            // booleans, arrays and objects.
            val stringValue = input.nextString()
            // Values are scanned in list order and the first case-insensitive match wins. For
            // example, "active" matches a value whose rawValue is "ACTIVE". For ConnectionType, an
            // unmatched string becomes UNKNOWN and loses its text, while the other three types
            // keep it in Unknown(raw).
            return config.values.firstOrNull { enumValue ->
                config.toRawValue(enumValue).equals(stringValue, ignoreCase = true)
            } ?: config.defaultValue(stringValue)
        }

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: T?) {
            if (value == null) {
                out.nullValue()
                return
            }
            // The value's stored raw string is written, not the letter case the input arrived
            // with.
            out.value(config.toRawValue(value))
        }
    }
}
