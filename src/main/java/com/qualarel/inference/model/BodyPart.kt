package com.qualarel.inference.model

/**
 * Body points the pose model reports, in the model's output channel order.
 */
enum class BodyPart {
    RIGHT_EYE,
    NOSE,
    RIGHT_SHOULDER,
    RIGHT_ELBOW,
    RIGHT_WRIST,
    LEFT_SHOULDER,
    LEFT_ELBOW,
    LEFT_WRIST,
    RIGHT_HIP,
    RIGHT_KNEE,
    RIGHT_ANKLE,
    LEFT_HIP,
    LEFT_KNEE,
    LEFT_ANKLE,
}
