/*
 * Holds a float x and y coordinate pair that KeyPoint uses as its position, with both defaulting
 * to zero.
 */
package com.qualarel.inference.model

data class Position(
        val x: Float = 0f,
        val y: Float = 0f
)
