package lifecycle

/**
 * Where in the lifecycle a subscription starts; it ends at the matching opposite callback.
 */
enum class LifecyclePlace {
    ON_CREATE,
    ON_START,
    ON_RESUME,
}
