package attribution

import android.content.Context
import com.appsflyer.deeplink.DeepLinkResult
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The attribution SDK's setup values, and the deep links it resolves.
 */
class JavascriptSource(
    val context: Context,
    val devKey: String,
    val preferences: Any,
) {
    /** Results of the SDK's deep link resolution, in arrival order. */
    val deepLinks: PublishSubject<DeepLinkResult> = PublishSubject.create()
}
