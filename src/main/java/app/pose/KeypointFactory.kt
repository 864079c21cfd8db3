/*
 * Shares one lazily created Builder, exposed to Java as static members; keypoint delegates each
 * point to it.
 */
package app.pose

import util.lazy.LazyFactory

import renmeRen.Builder
import renmeRen.Keypoint

object KeypointFactory {

    private val lazyBuilder: Lazy<Builder> = LazyFactory.lazy { Builder() }

    @JvmStatic
    val builder: Builder
        get() = lazyBuilder.value

    @JvmStatic
    fun keypoint(x: Double, y: Double, confidence: Double): Keypoint = builder
            .keypoint(x, y, confidence)
}
