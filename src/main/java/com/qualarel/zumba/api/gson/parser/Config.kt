package com.qualarel.zumba.api.gson.parser

import kotlin.reflect.KProperty1

/**
 * Configuration for one enum-like type handled by [SealedEnumTypeAdapterFactory]:
 * its known values, how to read a value's raw string, and the value for unmatched raw strings.
 */
data class Config<T>(
    val clazz: Class<T>,
    val values: List<T>,
    val toRawValue: KProperty1<T, String>,
    val defaultValue: (String) -> T,
)
