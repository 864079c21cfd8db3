/*
 * Sets up a Wootric survey for the activity. It starts the SDK with fixed credentials and picks a
 * survey language from the device locale. Each time the user email observable emits, it reapplies
 * the email, colors, custom properties and language. The subscription is kept in a public
 * CompositeSubscription, so the owner must unsubscribe it to stop these updates.
 */
package com.qualarel.zumba.wootric

import android.app.Activity
import com.qualarel.zumba.R
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.preferences.UserPreferences
import com.wootric.androidsdk.Wootric
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class WootricManager @Inject constructor(@Dagger.ForActivity activity: Activity,
                                         userPreferences: UserPreferences) {

    private val wootric : Wootric
    val subscription = CompositeSubscription()

    companion object {
        private const val CLIENT_ID = "YOUR_CLIENT_ID"
        private const val ACCOUNT_TOKEN = "YOUR_ACCOUNT_TOKEN"
    }

    init {
        wootric = Wootric.init(activity, CLIENT_ID, ACCOUNT_TOKEN)
        // Use the device language if supported, otherwise fall back to English
        val languangeCode = listOf("EN", "FR", "IT", "KO", "PT", "DE", "ES")
                .firstOrNull { it.equals(Locale.getDefault().language, ignoreCase = true) }
                ?: "EN"

        subscription.add(userPreferences.userEmailObservable
                .subscribe { userEmail ->
                    wootric.setEndUserEmail(userEmail)
                    wootric.setSurveyColor(R.color.wootric)
                    wootric.setScoreColor(R.color.wootric)
                    wootric.setThankYouButtonBackgroundColor(R.color.wootric)
                    // A new property map naming the product and channel is built on every
                    // emission.
                    val map = HashMap<String, String>()
                    map.put("product", "ZIN Play")
                    map.put("channel", "Android")
                    wootric.setProperties(map)
                    // The language is worked out once, at construction, so a later locale change
                    // does not apply. For example, a device set to "fr" sends "FR", and one set to
                    // "ja" falls back to "EN".
                    wootric.setLanguageCode(languangeCode)
                })
    }
}
