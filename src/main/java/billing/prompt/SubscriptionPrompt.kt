package billing.prompt

/**
 * What the login screen shows to a user who was sent there for their membership
 * (extra "logged_out_user_action").
 */
enum class SubscriptionPrompt {
    SHOW_SUBSCRIPTION_EXPIRED,
    SHOW_SUBSCRIPTION_UPGRADE
}
