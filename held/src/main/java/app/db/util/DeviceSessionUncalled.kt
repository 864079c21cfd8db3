/*
 * A process-wide singleton holds the session state: a sensor manager, an indexer, status flags and
 * a random UUID string. The UUID is reused on later reads while sessionId stays set.
 */
package app.db.util

import android.hardware.SensorManager
import app.crash2.ErrorTracker
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceSession {
	@JvmField
	var sensorManager: SensorManager? = null

	@JvmField
	var indexer: SessionIndexer? = null

	@JvmField
	var sessionId: String? = null

	@Volatile
	@JvmField
	var initialized = false

	@JvmField
	val sensorListener = SensorListener()

	@JvmField
	val enabled = AtomicBoolean(true)

	@JvmField
	val started = AtomicBoolean(false)

	// Lazily creates a random id for the current session.
	@JvmStatic
	val anonymousId: String?
		get() {
			// Once ErrorTracker tracks this class, every read returns null and no id is created.
			if (ErrorTracker.isTracked(DeviceSession::class.java)) {
				return null
			}
			return try {
				if (sessionId == null) {
					sessionId = UUID.randomUUID().toString()
				}
				sessionId as String
			} catch (e: Throwable) {
				ErrorTracker.reportError(DeviceSession::class.java, e)
				null
			}
		}
}
