package app.home

import app.factory.SoundEffectsActionHandler
import kotlinx.coroutines.rx3.await
import io.reactivex.rxjava3.internal.operators.single.SingleMap

/** Loads the current user for the user store. */
class UserFetchContinuation(val owner: UserRepository) : suspend (Unit) -> Any {
    /**
     * Every call starts a new getUser request; its user is kept as the owner's state.
     */
    override suspend fun invoke(p1: Unit): Any {
        val single = owner.service.getUser()
        val mapped = SingleMap<Any, Any>(single, SoundEffectsActionHandler(owner, 25))
        return mapped.await().also { owner.state = it }
    }
}
