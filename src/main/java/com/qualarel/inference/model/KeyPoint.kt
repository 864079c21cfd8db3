/*
 * Pairs a body part with its position and a score that defaults to zero.
 */
package com.qualarel.inference.model

data class KeyPoint(
        val part: BodyPart,
        val position: Position,
        val score: Float = 0f
)
