package priority

/**
 * Whether the push service may deliver to the device.
 */
enum class Priority {
    ENABLE,
    DISABLE,
}
