@file:JvmName("VideoExtensionsKt")

package com.qualarel.zumba.api.model

fun Video.getVideoAsset(): Asset? {
    val conditions = listOf<(Asset) -> Boolean>(
        { it.startingFoot == "left" },
        { it.verbalCue == "off" },
        { it.cameraAngle == "front" }
    )
    // The asset meeting the most conditions wins. The first one wins on ties, and the result is
    // null if there are no assets.
    return this.assets
        .map { asset -> Pair(asset, asset.checkConditionsMatchCount(conditions)) }
        .maxByOrNull { it.second }?.first
}

/**
 * Counts the conditions this value meets; when [weightedConditions] is set,
 * earlier conditions in the list count for more.
 */
fun <T> T.checkConditionsMatchCount(conditions: List<(T) -> Boolean>, weightedConditions: Boolean = false): Int {
    return conditions.foldIndexed(0) { i, acc, condition ->
        when {
            // Weighted example with three conditions, first and third matched: 3 + 1 = 4.
            condition.invoke(this) -> if (weightedConditions) { acc + conditions.size - i } else acc + 1
            else -> acc
        }
    }
}
