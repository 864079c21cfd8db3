@file:JvmName("KeypointFactory")

package app.pose

import builders.BuilderLambda
import app.lazy.Lazy
import util.lazy.LazyFactory

import renmeRen.Builder
import renmeRen.Keypoint

val builder: Lazy<Builder> = LazyFactory.lazy(BuilderLambda(22))

/**
 * The builder is created on first use and then reused.
 */
fun createKeypoint(x: Double, y: Double, confidence: Double): Keypoint = builder.value
        .keypoint(x, y, confidence)
