/*
 * Turns one input value into a feedback-related request on the repository's service. kind picks
 * both the request and the type expected for the input. Each result is wrapped by
 * ObservableExtensions.toObservableResult.
 */
package app.apprate

import app.either.ObservableExtensions
import app.home.UserRepository
import com.qualarel.zumba.api.model.AdvertiserId
import com.qualarel.zumba.api.model.Feedback
import com.qualarel.zumba.api.model.FeedbackMessage
import kotlin.Pair
import kotlin.jvm.functions.Function1

class FeedbackMapper(val repository: UserRepository, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val b = p1 as Boolean; ObservableExtensions.toObservableResult(repository.service.sendFeedback(Feedback(likedApp = b))) }
            // The pair holds the message text first and the queue id second. toSingleDefault(Unit)
            // gives this call the value Unit when it finishes, so it can be wrapped like the other
            // branches.
            1 -> { p1 as Pair< *, *>; val text = p1.first as String; val queueId = p1.second as Int; ObservableExtensions.toObservableResult(repository.service.sendFeedbackMessage(queueId, FeedbackMessage(text)).toSingleDefault(Unit)) }
            2 -> { p1 as String; ObservableExtensions.toObservableResult(repository.service.sendAdvertiserId(AdvertiserId(p1))) }
            else -> { p1 as String; ObservableExtensions.toObservableResult(repository.service.sendFeedback(Feedback(p1))) }
        }
    }
}
