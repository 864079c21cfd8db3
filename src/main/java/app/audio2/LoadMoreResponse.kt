/*
 * Holds one page of loaded items and the key for the next page.
 */
package app.audio2

import app.home.PageKey

data class LoadMoreResponse(val data: List<Any>, val loadMoreKey: PageKey)
