package com.qualarel.zumba.api.gson.parser

import annotations.Retained
import collect.FrozenList
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import reflection.TypeTokenHolder
import app.wrapper.Delegate
import java.lang.reflect.Type

@Retained
class ImmutableListDeserializer : JsonDeserializer<FrozenList<*>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: Delegate
    ): FrozenList<*>? {
        // The List supertype of the requested type is resolved so the element type is kept when
        // delegating to the context.
        val token = TypeTokenHolder(typeOfT)
        val list: List<*>? = context.deserialize(
            json, token.getSupertype(List::class.java).type
        )
        // A NullPointerException from the copy is rethrown as JsonParseException carrying the
        // offending JSON.
        try {
            return FrozenList.copyOf(list)
        } catch (e: NullPointerException) {
            throw JsonParseException("Could not parse: $json", e)
        }
    }
}
