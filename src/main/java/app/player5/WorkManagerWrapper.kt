/*
 * Wraps a WorkManager instance in a class with no other members.
 */
package app.player5

import androidx.work.WorkManager

class WorkManagerWrapper(val workManager: WorkManager)
