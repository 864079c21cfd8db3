package com.qualarel.zumba.extensions

import rx.Observable

/**
 * Lets only false values through.
 */
fun Observable<Boolean>.passIfFalse(): Observable<Boolean> = filter { !it }
