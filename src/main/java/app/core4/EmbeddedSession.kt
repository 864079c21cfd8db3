/*
 * Stores a session start time plus a random UUID id made once per instance, so two sessions with
 * equal starts are still unequal and usually hash apart.
 */
package app.core4

import java.util.Date
import java.util.UUID

class EmbeddedSession(val start: Date?) {
    val id: String = UUID.randomUUID().toString()

    override fun hashCode(): Int {
        // The start hash is scaled by 31^3, as the fields after it are always null.
        val startHash = (start?.hashCode() ?: 0) * 29791
        // With a null start the hash is just id.hashCode().
        return id.hashCode() + startHash
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is EmbeddedSession) {
                if (start == other.start && id == other.id) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun toString(): String {
        // A null start prints as "null".
        return "IterableEmbeddedSession(start=" + start + ", end=null, impressions=null, id=" + id + ')'
    }
}
