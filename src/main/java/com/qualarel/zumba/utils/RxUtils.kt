package com.qualarel.zumba.utils

import rx.functions.Func1

object RxUtils {
    /**
     * Filter that lets through only non-empty lists; a null list is dropped too.
     */
    @JvmStatic
    fun <T> listNotEmpty(): Func1<List<T>?, Boolean> = Func1 { list -> !list.isNullOrEmpty() }
}
