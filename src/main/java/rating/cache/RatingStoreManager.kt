package rating.cache

import app.either.BreakTimeOption
import app.either.NoDeviceOption
import app.relay.RatingRelay
import app.store.RatingRelayStore
import io.reactivex.rxjava3.core.Scheduler

class RatingStoreManager(val uiScheduler: Scheduler)   : RatingStore {

    /** Each media's relay starts with no stored rating, so its readers get the media's own rating at once. */
    val ratingStore: RatingRelayStore<String, RatingRelay<BreakTimeOption<UserRating>>> =
        RatingRelayStore { RatingRelay<BreakTimeOption<UserRating>>().apply { accept(NoDeviceOption) } }

    /**
     * Only pushes when the user rating actually changes, so subscribers get no repeat emissions.
     * An id with no stored value compares as null.
     */
    override fun saveRating(id: String, rating: BreakTimeOption<UserRating>) {
        val value = ratingStore[id].value
        val currentRating : UserRating? = value?.userRating()
        if (currentRating != rating.userRating()) {
            ratingStore[id].accept(rating)
        }
    }
}
