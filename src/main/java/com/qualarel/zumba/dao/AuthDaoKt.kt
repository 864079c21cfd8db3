/*
 * Extension form of AuthDao.assertAuthorized, so a call chain can apply the token check inline.
 */
@file:JvmName("AuthDaoKt")

package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError

import rx.Observable

fun <T> Observable<ResponseOrError<T>>.assertAuthorized(authDao: AuthDao): Observable<ResponseOrError<T>> {
    return compose(authDao.assertAuthorized<T>())
}
