/*
 * Deserializes JSON into a Guava ImmutableList. It resolves the List supertype of the requested
 * type, lets Gson build an ordinary list with that element type, and then copies it.
 */
package com.qualarel.zumba.api.gson.parser

import androidx.annotation.Keep
import com.google.common.collect.ImmutableList
import com.google.common.reflect.TypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

@Keep
class ImmutableListDeserializer : JsonDeserializer<ImmutableList<*>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ImmutableList<*>? {
        @Suppress("UNCHECKED_CAST")
        val token = TypeToken.of(typeOfT) as TypeToken<ImmutableList<*>>
        val list: List<*>? = context.deserialize(
            json, token.getSupertype(List::class.java).type
        )
        try {
            // A JSON null yields a null list, and an input such as [1, null] yields a null
            // element; both throw NullPointerException here and become a JsonParseException
            // carrying the JSON.
            return ImmutableList.copyOf(list!!)
        } catch (e: NullPointerException) {
            throw JsonParseException("Could not parse: $json", e)
        }
    }
}
