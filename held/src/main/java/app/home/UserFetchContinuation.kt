package app.home

import app.factory.SoundEffectsActionHandler
import gi.h

/** Loads the current user for the user store. */
class UserFetchContinuation(val owner: UserRepository) : suspend (Unit) -> Any {
    /**
     * Every call starts a new getUser request; nothing is kept between calls.
     */
    override suspend fun invoke(p1: Unit): Any {
        val single = owner.service.getUser()
        val mapped = Qi.c_2(single, SoundEffectsActionHandler(owner, 25), 1)
        return mapped.h()
    }
}
