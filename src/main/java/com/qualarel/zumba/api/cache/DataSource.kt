/*
 * Tells whether a Data.Response came from the cache or from a fresh request.
 */
package com.qualarel.zumba.api.cache

enum class DataSource { CACHE, REQUEST }
