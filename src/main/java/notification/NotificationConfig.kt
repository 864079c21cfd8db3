package notification

/**
 * Texts of the audio notification channel and of the notification the media service posts
 * while it starts.
 */
class NotificationConfig(
    val channelName: String,
    val contentText: String,
)
