package app.source

/** The pose estimator the gameplay reads the player's frames with. */
enum class ChallengeSourceType { LOCAL, POSE_NET }
