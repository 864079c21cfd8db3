package app.bpm

/**
 * Why a BPM analysis failed; carried by AnalyzerException. Subtypes: NoBpmValue (analyzer closed),
 * IncorrectUri, InvalidBpm.
 */
abstract class PlayerMediaMapper
