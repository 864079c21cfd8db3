package app.work

import F4.A_2

abstract class WorkForegroundRunnableTags {
    companion object {
        @JvmField
        val TAG: String = A_2.tagWithPrefix("WorkForegroundRunnable")
    }
}
