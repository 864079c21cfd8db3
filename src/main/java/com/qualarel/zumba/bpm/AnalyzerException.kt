/*
 * Carries an analyzer error value; as a data class, equality and hashing compare that value.
 */
package com.qualarel.zumba.bpm

import app.bpm.PlayerMediaMapper

data class AnalyzerException(val analyzerError: PlayerMediaMapper) : Exception()
