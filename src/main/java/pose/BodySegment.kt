package pose

/**
 * The drawn segments of the calibration skeleton ([BodyPartDrawable]); each one turns good when
 * every joint of its group is detected inside the calibration frame.
 */
enum class BodySegment {
    HEAD,
    LEFT_ARM,
    RIGHT_ARM,
    TORSO,
    LEFT_LEG,
    RIGHT_LEG,
}

/** The name the calibration view uses for the same segments. */
typealias BodyPartGroup = BodySegment
