/*
 * Items from the cache-or-request stream: a value with its source, or a marker that the cache was
 * empty.
 */
package com.qualarel.zumba.api.cache

sealed class Data<out R : Any> {
    class Response<out R : Any>(val data: R, val source: DataSource) : Data<R>()
    class CacheEmptyInfo<out R : Any> : Data<R>()
}
