/*
 * Converts Android Uri to and from JSON strings using Uri.parse and toString.
 */
package com.qualarel.zumba.api.gson.parser

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UriTypeAdapter : JsonSerializer<Uri>, JsonDeserializer<Uri> {
    /**
     * Any JSON primitive is read through its string form. For example, the number 5 becomes the
     * Uri "5".
     */
    override fun deserialize(
        src: JsonElement,
        srcType: Type,
        context: JsonDeserializationContext
    ): Uri? = if (src.asString != null) Uri.parse(src.asString) else null

    override fun serialize(
        src: Uri?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(src?.toString())
}
