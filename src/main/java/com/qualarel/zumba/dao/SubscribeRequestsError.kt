/*
 * Logs sound-effect download failures but ignores null and UnknownHostException, which is thrown
 * when a host name cannot be resolved.
 */
package com.qualarel.zumba.dao

import com.qualarel.zumba.utils.LogHelper

import java.net.UnknownHostException

import rx.functions.Action1

internal object SubscribeRequestsError : Action1<Throwable> {

    override fun call(throwable: Throwable?) {
        if ((throwable) == null || throwable is UnknownHostException) return

        LogHelper.logThrowableAndCrashlytics("soundEffectsDownloadManager", "Error while downloading sound effect with message: ${(throwable).message}", (throwable))
    }

}
