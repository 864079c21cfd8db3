package app.bpm

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A fixed-size block that decoded PCM bytes are copied into: [first] is the byte order the native
 * plugin reads, [second] the callback that receives each full block, [third] the block itself.
 */
class PluginBuffer<T>(size: Int, val second: T) {
    val first: ByteOrder = ByteOrder.nativeOrder()
    val third: ByteBuffer = ByteBuffer.allocateDirect(size)
}
