package qualarel.com.zumbacommons.extensions

import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Adds this subscription to composite, so that it ends when composite is cleared or unsubscribed.
 */
fun <T : Subscription> T.addTo(composite: CompositeSubscription): T {
    composite.add(this)
    return this
}
