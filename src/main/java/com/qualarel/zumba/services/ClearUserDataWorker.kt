/*
 * Logs the user out on the server and clears cached and local data, as a background job fed by
 * WorkManager input data. Both tokens must be present; otherwise the job fails immediately and
 * nothing is called or cleared. When they are present, three Singles are combined with zip, so a
 * single Result.success comes out only after all of them emit.
 */
package com.qualarel.zumba.services

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import dao.TokenDao
import io.reactivex.Single
import io.reactivex.functions.Function3
import kotlinx.coroutines.rx2.rxSingle
import rxutils.applyNetworkSchedulers
import rxutils.applySchedulers
import rxutils.mapResult
import stores.ApiStores
import stores.LocalStores

class ClearUserDataWorker
constructor(
        private val tokenDao: TokenDao,
        private val apiStores: ApiStores,
        private val localStores: LocalStores,
        context: Context,
        params: WorkerParameters
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        val accessToken = inputData.getString("com.qualarel.zumba.AccessToken")
        val firebaseToken = inputData.getString("com.qualarel.zumba.FirebaseToken")

        // isNullOrEmpty covers both a missing key and a stored empty string, so either case takes
        // the failure branch.
        return if (!accessToken.isNullOrEmpty() && !firebaseToken.isNullOrEmpty()) {
            // The access token goes in as a bearer authorization value, and the Firebase token is
            // passed next to it.
            val logoutSingle: Single<Unit> = tokenDao.api
                    .logout("Bearer $accessToken", firebaseToken)
                    .applyNetworkSchedulers()
                    .mapResult { Unit }
            // rxSingle runs the suspending clear calls as Singles, so they can be zipped with the
            // network call.
            val clearCacheSingle: Single<Unit> = rxSingle { apiStores.clear() }.applySchedulers()
            val clearLocalsSingle: Single<Unit> = rxSingle { localStores.clear() }.applySchedulers()

            // succeeds once all three operations have completed
            Single.zip(
                    logoutSingle,
                    clearCacheSingle,
                    clearLocalsSingle,
                    Function3<Unit, Unit, Unit, Result> { _, _, _ -> Result.success() }
            )
        } else {
            // Returned without subscribing to anything, so no clear happens when a token is
            // missing.
            Single.just(Result.failure())
        }
    }
}
