package app.challenge

import com.qualarel.inference.model.Person

/**
 * @param processingDurationMs Time taken to obtain the classification result for the current
 * frame.
 */
data class Classification(val person: Person, val processingDurationMs: Long)
