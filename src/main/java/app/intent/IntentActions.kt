package app.intent

/** Intent actions the app sets on its own intents. */
object IntentActions {
    /** An intent with this action opens its screen without being read as a deep link. */
    const val SKIP_DEEPLINK_ACTION = "com.qualarel.zumba.action.SKIP_DEEPLINK"
}
