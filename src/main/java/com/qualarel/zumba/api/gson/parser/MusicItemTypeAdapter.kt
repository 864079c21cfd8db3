/*
 * Picks the concrete class for polymorphic MusicItem JSON from its "source" field. "zin-music"
 * maps to ZinMusic, and any other value, or a missing field, maps to LocalMusic. A missing field
 * is also recorded in Crashlytics as a non-fatal exception. Serialization uses each item's runtime
 * class, so that class's own fields are written.
 */
package com.qualarel.zumba.api.gson.parser

import com.qualarel.zumba.api.model.LocalMusic
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.meldetor.shared.api.model.ZinMusic
import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.BuildConfig
import java.lang.reflect.Type

class MusicItemTypeAdapter : JsonSerializer<MusicItem>, JsonDeserializer<MusicItem> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MusicItem {
        // Arrays, strings, numbers and JSON null are rejected before any field lookup.
        if (json !is JsonObject) {
            throw IllegalStateException("Not a JSON Object: $json")
        }
        val musicType: String? = if (json.has("source")) {
            json.get("source").asString
        } else {
            // Reports the missing field with up to three levels of cause messages
            val cause = Throwable()
            // cause is a new Throwable with no message and no cause, so the loop runs once and
            // causeMessages becomes ". null", because String.valueOf renders a null message as
            // "null".
            var causeMessages = ""
            var current: Throwable? = cause
            var depth = 0
            while (depth < 3 && current != null) {
                causeMessages = "$causeMessages. ${java.lang.String.valueOf(current.message)}"
                current = current.cause
                depth++
            }
            val report = Throwable(
                "TAG: MusicItemTypeAdapter , message: No source field while parsing PlaylistSong , throwable message: $causeMessages throwable class: ${cause.javaClass.name}",
                cause
            )
            val debug = BuildConfig.DEBUG
            FirebaseCrashlytics.getInstance().recordException(report)
            report.message
            null
        }

        // Deserializing as a concrete class rather than MusicItem makes Gson use that class's own
        // adapter instead of calling back into this one.
        return context.deserialize(
            json,
            if ("zin-music" == musicType) ZinMusic::class.java
            else LocalMusic::class.java
        )
    }

    override fun serialize(
        src: MusicItem, typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // The runtime class is used for the same reason: serializing as MusicItem would call back
        // into this adapter.
        val clazz = src::class.java
        return context.serialize(src, clazz)
    }
}
