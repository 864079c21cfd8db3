@file:JvmName("CacheOrRequestObservableKt")

package com.qualarel.zumba.api.cache

import rx.Observable

/**
 * Keep only results where [Data] is a [Data.Response] and unwrap the data
 * from the response
 */
fun <R : Any> Observable<Data<R>>.unwrap(): Observable<R> {
    // Drops CacheEmptyInfo markers, leaving only values.
    return filter { it is Data.Response }
            .map { (it as Data.Response<R>).data }
}
