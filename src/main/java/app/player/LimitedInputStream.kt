/*
 * Wraps another stream, forwarding reads, skips and close to it, while available() reports a
 * counter instead of asking the source. The constructor picks the mode: one skips ahead and
 * reports a fixed count, the other reports a large count until the source signals end of stream.
 */
package app.player

import java.io.InputStream

class LimitedInputStream : InputStream {
    /**
     * Set to 0 by the skip-and-count constructor and to 1 by the single-argument one; reads, mark
     * and reset branch on it.
     */
    val kind: Int
    val source: InputStream
    var remaining: Int

    constructor(source: InputStream) {
        this.kind = 1
        this.source = source
        // 1024 * 1024 * 1024 = 1,073,741,824, which available() returns until a read hits end of
        // stream.
        this.remaining = 1024 * 1024 * 1024
    }

    constructor(source: InputStream, skipBytes: Long, limit: Int) {
        this.kind = 0
        this.source = source
        this.remaining = limit
        // The skip goes straight to the source, and the count it returns is dropped.
        skip(skipBytes)
    }

    override fun read(): Int {
        if (kind == 0) {
            return source.read()
        }
        val b = source.read()
        if (b == -1) {
            remaining = 0
        }
        return b
    }

    override fun read(b: ByteArray): Int {
        if (kind == 0) {
            return source.read(b)
        }
        val n = source.read(b)
        if (n == -1) {
            remaining = 0
        }
        return n
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (kind == 0) {
            return source.read(b, off, len)
        }
        val n = source.read(b, off, len)
        if (n == -1) {
            remaining = 0
        }
        return n
    }

    override fun skip(n: Long): Long {
        return source.skip(n)
    }

    override fun available(): Int {
        return remaining
    }

    override fun close() {
        source.close()
    }

    override fun mark(readlimit: Int) {
        when (kind) {
            0 -> source.mark(readlimit)
            else -> super.mark(readlimit)
        }
    }

    override fun reset() {
        when (kind) {
            0 -> source.reset()
            else -> super.reset()
        }
    }

    override fun markSupported(): Boolean {
        return when (kind) {
            0 -> source.markSupported()
            else -> super.markSupported()
        }
    }
}
