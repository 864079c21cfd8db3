package com.qualarel.zumba.api.model

fun <T> T.checkConditionsMatchCount(conditions: List<(T) -> Boolean>, weightedConditions: Boolean = false): Int {
    var count = 0
    conditions.forEachIndexed { index, specializedLambda ->
        if (specializedLambda(this)) {
            if (weightedConditions) {
                // Earlier conditions weigh more: of three conditions, a match at index 0 adds 3
                // and at index 2 adds 1.
                count += conditions.size - index
            } else {
                count++
            }
        }
    }

    return count
}

fun Video.getVideoAsset(): Asset? {
    val conditions = listOf<(Asset) -> Boolean>(
        { it.startingFoot == "left" },
        { it.verbalCue == "off" },
        { it.cameraAngle == "front" }
    )
    // Ties keep the first asset; no assets gives null.
    return assets.map {
        it to it.checkConditionsMatchCount(conditions)
    }.maxBy { it.second }?.first

}

fun Video.getVideoUrl() = getVideoAsset().run {
    this?.mpd ?: this?.m3u8
}
