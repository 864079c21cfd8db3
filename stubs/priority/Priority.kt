// Stand-in (stubs/) for the push SDK's delivery setting, which can't be had here: it keeps the setting on the device.
package priority

/**
 * Whether the push service may deliver to the device.
 */
enum class Priority {
    ENABLE,
    DISABLE,
}
