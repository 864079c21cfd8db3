/*
 * Scores an object against a list of predicates and uses that score to choose a video's preferred
 * asset.
 */
package com.meldetor.shared.api.model

fun <T> T.checkConditionsMatchCount(
    conditions: List<(T) -> Boolean>,
    weightedConditions: Boolean = false,
): Int {
    var count = 0
    conditions.forEachIndexed { index, predicate ->
        if (predicate(this)) {
            count += if (weightedConditions) {
                // Earlier predicates weigh more: with 3 conditions, a match at index 0 adds 3 and
                // a match at index 2 adds 1.
                conditions.size - index
            } else {
                1
            }
        }
    }
    return count
}

/**
 * Returns null when the video has no assets.
 */
fun Video.getVideoAsset(): Asset? {
    // These predicates are counted unweighted, so each match adds 1 and their order does not
    // change the score.
    val prioritizedAssetPredicates = listOf<(Asset) -> Boolean>(
        { it.verbalCue == "off" },
        { it.startingFoot == "left" },
        { it.cameraAngle == "front" },
    )

    // The asset matching the most predicates wins; ties keep the first one
    return this.assets.map { asset ->
        val priority = asset.checkConditionsMatchCount(prioritizedAssetPredicates)
        asset to priority
    }.maxByOrNull { it.second }?.first
}
