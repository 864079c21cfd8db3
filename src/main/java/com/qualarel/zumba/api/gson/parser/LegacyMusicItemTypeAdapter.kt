package com.qualarel.zumba.api.gson.parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.model.LocalMusic
import com.qualarel.zumba.shared.interfaces.MusicItem
import java.lang.reflect.Type

/**
 * Reads the songs of the legacy ApiService (its MusicItem, the abstract base of its own ZinMusic and LocalMusic), as
 * MusicItemTypeAdapter reads the newer ones: "zin-music" selects ZinMusic, any other source LocalMusic.
 */
class LegacyMusicItemTypeAdapter : JsonDeserializer<MusicItem> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MusicItem {
        if (json !is JsonObject) {
            throw IllegalStateException("Not a JSON Object: $json")
        }
        val type = if (json.get("source")?.asString == "zin-music") ZinMusic::class.java else LocalMusic::class.java
        return context.deserialize(json, type)
    }
}
