package com.qualarel.zumba.id3

import java.nio.ByteBuffer

/**
 * An ID3v2 tag header: [version] as read little-endian (major version in the low byte), the
 * header [flags] and the tag [size] without the header.
 */
class ID3V2(val version: Short, val flags: Byte, val size: Int) {

    private val majorVersion: Int get() = version.toInt() and 0xFF

    /**
     * Reads the frames of the tag body: a 4-character id, a 4-byte size (synchsafe from v2.4 on)
     * and 2 flag bytes, then the content. Reading stops at the padding or at the end of the body;
     * frames with an unsupported id are skipped.
     */
    fun parseFrames(body: ByteBuffer): Sequence<Frame> = sequence {
        while (body.remaining() >= 10) {
            val idBytes = ByteArray(4)
            body.get(idBytes)
            val id = String(idBytes, Charsets.ISO_8859_1)
            if (Frame.isPadding(id)) break
            val rawSize = body.int
            val frameSize = if (majorVersion >= 4) ID3Utils.decodeSize(rawSize) else rawSize
            val frameFlags = body.short
            if (frameSize < 0 || frameSize > body.remaining()) break
            val content = ByteArray(frameSize)
            body.get(content)
            if (Frame.isSupported(id)) yield(Frame(id, frameSize, frameFlags, content))
        }
    }
}
