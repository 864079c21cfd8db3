/*
 * Guava cache loader: kind 0 builds a MusicDetailsRequest from a Number key; other kinds build a
 * PlaylistDetailsRequest from a String key.
 */
package app.home

import com.google.common.cache.CacheLoader

class RequestFactory(
    val repository: MusicRepository,
    val kind: Int
) :
    CacheLoader<Any, Any>() {
    override fun load(param: Any): Any {
        return  if (kind==0) MusicDetailsRequest(repository, (param as Number).toLong()) else PlaylistDetailsRequest(repository, param as String)
    }
}
