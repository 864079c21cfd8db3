package com.qualarel.zumba.view.categories

import com.qualarel.zumba.api.model.CategoryError
import com.qualarel.zumba.extensions.filterNonNull
import rx.Observable

/**
 * Each throwable becomes null while the latest no-access error is non-null, and filterNonNull then
 * receives the result; throwables that arrive before that stream first emits are dropped by
 * withLatestFrom.
 */
fun Observable<Throwable>.assertItIsNotCategoryAccessError(noAccessErrorOrNullObservable: Observable<CategoryError?>) = this
        .withLatestFrom(noAccessErrorOrNullObservable) { throwable, noAccessError -> if (noAccessError != null) null else throwable }
        .filterNonNull().map { it!! }
