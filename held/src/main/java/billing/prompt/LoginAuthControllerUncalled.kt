/*
 * Chooses the token source and the credential stream from one fact: whether a magic link token is
 * present. With a token, tokenSource wraps it in TokenCredentials and credentials is empty.
 * Without one, tokenSource is empty. Credentials then merges filtered Smart Lock credentials with
 * IPC credentials, both observed on the UI scheduler. The merged stream passes through TakeStream,
 * a replay stream and FirstItemObservable.
 */
package billing.prompt

import app.credentials.SmartLockManager
import app.obtatra.CrossAppTokenFetcher
import app.dispatch8.MultiFunction
import api.error.Logger2
import operators.FirstItemObservable
import Pi.ReplayStream
import Pi.TakeStream
import operators.ZinAppNavigator
import reactive.EventStream
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import sources.EmptyCredentials
import sources.TokenCredentials
import streams.StreamOps
import app.reference.FunctionWrapper

// Members of LoginAuthController that nothing reads, moved verbatim. Out of the build.
private class LoginAuthControllerUncalled(magicLinkToken: String?, smartLockManager: SmartLockManager, uiScheduler: Scheduler) {
    val tokenSource: Observable<*>
    val credentials: Observable<*>

    init {
        val empty = EmptyCredentials.INSTANCE
        tokenSource = if (magicLinkToken != null) TokenCredentials(magicLinkToken) else empty
        val smartLockCredentials = com.bumptech.glide.d_2.n0(smartLockManager.credentialStream).observeOn(uiScheduler)
        // Without a magic link token, credentials come from Smart Lock and the auth IPC client.
        credentials = if (magicLinkToken != null) {
            empty
        } else {
            // Smart Lock credentials are first filtered through MultiFunction(19) before merging.
            val filtered = ReplayStream(smartLockCredentials, FunctionWrapper(MultiFunction(19), 24), 2)
            val ipcCredentials = ZinAppNavigator(FunctionWrapper(this, 25), 1).observeOn(uiScheduler)
            // Both sources are merged, so either may supply credentials first.
            val merged = EventStream.merge(filtered, ipcCredentials.toStream())
            FirstItemObservable(StreamOps.toReplayStream(TakeStream(merged, 4)))
        }
    }
}
