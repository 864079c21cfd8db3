/*
 * An exception carrying an optional message and an optional underlying cause.
 */
package com.qualarel.zumba.bpm

class OpenAnalyzerException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Exception(message, cause)
