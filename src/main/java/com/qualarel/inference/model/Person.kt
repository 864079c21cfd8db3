package com.qualarel.inference.model

/**
 * Only keyPoints and score take part in equals, hashCode and copy.
 */
data class Person(
        val keyPoints: List<KeyPoint>,
        val score: Float = 0f
) {

    // Later key points overwrite earlier ones for the same body part.
    val bodyPartsMap: Map<BodyPart, KeyPoint> by lazy {
        // Built on first access, then reused for this instance.
        keyPoints.associateBy { it.part }
    }
}
