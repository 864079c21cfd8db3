@file:JvmName("LoadMoreHelperKt")

package com.qualarel.zumba.utils

import com.qualarel.zumba.utils.MergeNextFunction.Companion.DEFAULT_LIMIT
import rx.Observable

// A page is the last one unless it holds exactly DEFAULT_LIMIT items
fun <T> Observable<List<T>>.asPaginated(): Observable<Paginated<List<T>>> = map {
    // With a limit of 25, sizes 24 and 26 give true and 25 gives false.
    Paginated(it, it.size < DEFAULT_LIMIT || it.size > DEFAULT_LIMIT)
}
