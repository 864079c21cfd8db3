package app.player5

import F4.WorkManagerHandle

/**
 * Only holds the handle; adds no behaviour.
 */
class WorkManagerWrapper(val workManager: WorkManagerHandle)
