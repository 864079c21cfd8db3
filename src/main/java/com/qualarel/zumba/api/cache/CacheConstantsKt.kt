/*
 * Builds a reflected generic Type through an anonymous Gson TypeToken subclass, so type arguments
 * survive erasure.
 */
@file:JvmName("CacheConstantsKt")

package com.qualarel.zumba.api.cache

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> getType(): Type = object : TypeToken<T>() {}.type
