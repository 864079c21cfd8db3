package app.dispatch5

/**
 * The force-update provider is the DispatchHolder built from (VersionProvider, Scheduler, logger).
 */
typealias ForceAppUpdateProvider = DispatchHolder

/**
 * The shared flow of force-update decisions that the version-provider constructor keeps in value2.
 */
val DispatchHolder.forceUpdate: Any?
    get() = value2
