package com.qualarel.zumba.bpm

import player.PlayerMediaMapper

/**
 * Data class, so equality compares the wrapped analyzer error.
 */
data class AnalyzerException(val analyzerError: PlayerMediaMapper) : Exception()
