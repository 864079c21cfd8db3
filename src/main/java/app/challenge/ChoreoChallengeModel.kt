package app.challenge

import app.choreo.ChoreoChallenge

/** A number in a key points line: the line may be a JSON array or values split by spaces and commas. */
private val NUMBER = Regex("-?\\d+(?:\\.\\d+)?(?:[eE][-+]?\\d+)?")

/**
 * The challenge's model frames: each line of [ChoreoChallenge.keyPoints] is one frame, a flat list of
 * numbers read in groups of three (x, y, confidence) by the gameplay's scorer.
 */
val ChoreoChallenge.model: List<List<Double>>
    get() = keyPoints.map { line -> NUMBER.findAll(line).map { it.value.toDouble() }.toList() }
