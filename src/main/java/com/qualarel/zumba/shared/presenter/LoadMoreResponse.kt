/*
 * Carries a loaded list of items together with the LoadMoreKey returned alongside it.
 */
package com.qualarel.zumba.shared.presenter

import com.qualarel.zumba.dao.LoadMoreKey

data class LoadMoreResponse<T>(val data: List<T>, val loadMoreKey: LoadMoreKey)
