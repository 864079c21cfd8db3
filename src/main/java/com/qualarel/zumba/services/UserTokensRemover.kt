/*
 * Runs as background work that asks the token API to remove a user's tokens, given an access token
 * and a Firebase token in the input data. If either token is missing or empty, the work fails at
 * once and makes no network call. Otherwise the API call is turned into a SyncResult through
 * toSyncResult. Errors passed to fail are wrapped in a new Throwable with a joined message and
 * sent to Crashlytics, unless they are UnknownHostException. Success or Failure is then mapped to
 * the worker's result.
 */
package com.qualarel.zumba.services

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dao.TokenDao
import io.reactivex.Single
import java.net.UnknownHostException
import result.SyncResult
import text.safeText
import utils.fail
import utils.toSyncResult

class UserTokensRemover(
    private val tokenDao: TokenDao,
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        // as? String yields null when the key is absent or holds another type, and the check below
        // treats that like an empty token.
        val accessToken = inputData.keyValueMap["com.qualarel.zumba.AccessToken"] as? String

        val firebaseToken = inputData.keyValueMap["com.qualarel.zumba.FirebaseToken"] as? String

        return if (accessToken.isNullOrEmpty() || firebaseToken.isNullOrEmpty()) {
            Single.just(Result.failure())
        } else {
            // For example, an access token abc is sent as "Bearer abc".
            tokenDao.api.removeTokens("Bearer $accessToken", firebaseToken)
                .toSyncResult()
                .fail { throwable ->
                    val message = with(throwable) {
                        // Caps the walk at three throwables: the error itself and up to two of its
                        // causes.
                        val messageCount = 3
                        var counter = 0
                        var exception: Throwable? = this
                        var message = ""

                        // Joins the messages of the throwable and its first causes
                        while (counter < messageCount && exception != null) {
                            // Each piece is prefixed with ". ", so the joined text always begins
                            // with that separator.
                            message += ". ${safeText(exception.message)}"
                            exception = exception.cause
                            counter++
                        }
                        "TAG: UserTokenRemover , message: Remove tokens request fails , throwable message: $message throwable class: ${throwable.javaClass.name}"
                    }
                    // The original throwable stays attached as the cause, so the recorded report
                    // keeps its stack. UnknownHostException, which a lost connection commonly
                    // raises, is not recorded.
                    Throwable(message, throwable).also {
                        if (throwable !is UnknownHostException) {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                    }
                }
                .map { syncResult ->
                    when (syncResult) {
                        is SyncResult.Success -> Result.success()
                        is SyncResult.Failure -> Result.failure()
                    }
                }
        }
    }
}
