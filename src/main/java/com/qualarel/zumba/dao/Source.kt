package com.qualarel.zumba.dao

/**
 * Sources to prefer by cache
 */
enum class Source {
    /* Always prefer values from request */
    REQUEST,
    /* Prefer values from cache response if exists */
    CACHE_OR_FRESH,
    /* Prefer fresh request, cache if it failed */
    REQUEST_OR_CACHE
}
