/*
 * Holds an untyped target and an integer kind, and each entry point casts the target to the type
 * it expects, so a wrong target fails with ClassCastException only at call time. The paths run a
 * stored lambda, start a password credential request through a SmartLockManager's credentials
 * client, or restore a sort and music-source choice from a Bundle into a FavouriteMusicFragment's
 * filter presenter.
 */
package app.defaults

import android.os.Bundle
import app.credentials.SmartLockManager
import app.effects.OnboardingEffect
import app.filter.MusicSourceOption
import app.items.MusicAdapterItem
import app.filters.MusicSource
import app.filters.SortOption
import app.music.list.toFilterSortBy
import app.util.getTyped
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.tasks.TaskCompletionSource
import kotlin.NoWhenBranchMatchedException
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Action1
import rx.functions.Func1

class FunctionAdapterUncalled(
    val target: Any,
    val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    fun a(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any =
        (target as (Any?, Any?, Any?, Any?, Any?) -> Any)(p0, p1, p2, p3, p4) as List<*>

    /**
     * p0 is not read here; it travels with the manager into the OnboardingEffect that listens for
     * the task's completion.
     */
    fun j(p0: Pi.i_2) {
        val hints = arrayOf("https://www.account.example")
        // Asks for password credentials for the single account type in hints; setAccountTypes
        // takes varargs, hence the spread of the array.
        val request = CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .setAccountTypes(*hints)
            .build()

        val self = target as SmartLockManager

        val client = self.credentialsClient

        val pending = nb.b_2.c.request(client.asGoogleApiClient(), request)
        val converter = com.google.android.gms.common.internal.p_2(pb.a_2())
        val task = TaskCompletionSource<Any>()

        // Completes the task once the pending credential request reports its status.
        pending.addStatusListener(com.google.android.gms.common.internal.v_2(pending, task, converter))

        task.task.addOnCompleteListener(OnboardingEffect(19, self, p0))
    }

    @Suppress("UNCHECKED_CAST")
    fun call(p0: Any?) {
        val self = target
        // Every kind, including the listed ones, casts the target to a one-argument function and
        // invokes it with p0; the result is dropped.
        when (kind) {
            4 -> (self as (Any?) -> Any?)(p0)
            8, 13, 15, 16 -> (self as (Any?) -> Any?)(p0)
            else -> (self as (Any?) -> Any?)(p0)
        }
    }

    fun b(p0: Bundle, p1: String) {
        val sort = p0.getTyped("sort_option", SortOption::class.java)
        val musicSource = p0.getTyped("music_source", MusicSource::class.java)

        // Both bundle entries are required; if either is missing the method returns before the
        // presenter is touched, so nothing is applied partially.
        if (musicSource == null || sort == null) {
            return
        }

        val presenter = (target as FavouriteMusicFragment).getPresenter()
        val library = presenter.filterPresenter
        // The sort is converted with toFilterSortBy and handed to filterSortBySubject before any
        // source option is passed on.
        library.filterSortBySubject.c(sort.toFilterSortBy())

        // Each saved source becomes two option pairs: for example LOCAL_MUSIC yields ZIN_NOW with
        // false and LOCAL_MUSIC with true.
        val options = when (musicSource) {
            MusicSource.ALL_MUSIC -> listOf(
                MusicSourceOption.ZIN_NOW to true,
                MusicSourceOption.LOCAL_MUSIC to true,
            )
            MusicSource.LOCAL_MUSIC -> listOf(
                MusicSourceOption.ZIN_NOW to false,
                MusicSourceOption.LOCAL_MUSIC to true,
            )
            MusicSource.ZIN_NOW -> listOf(
                MusicSourceOption.ZIN_NOW to true,
                MusicSourceOption.LOCAL_MUSIC to false,
            )
            else -> throw NoWhenBranchMatchedException()
        }

        // Both option pairs go to optionSelectedSubject before refreshSubject receives Unit, so
        // the refresh comes after the option updates.
        options.forEach { library.optionSelectedSubject.c(it) }
        library.refreshSubject.c(Unit)
    }

}
