/*
 * Opens an audio file and reads its ID3v2 tag in the constructor. Callers then ask for frames by a
 * set of tags. The parse reads the "ID3" marker, then version, flags and a synchsafe size. It
 * passes exactly that many bytes to ID3V2 and stores the frames it returns.
 */
package com.qualarel.zumba.id3

import com.qualarel.zumba.id3.parsers.Adapter
import com.qualarel.zumba.id3.parsers.ContentAdapter
import java.io.File
import java.util.EnumSet
import okio.BufferedSource
import okio.buffer
import okio.source

class MusicFile(stringUri: String) {

    private val file: File = File(stringUri)
    private val frames: MutableList<Frame> = mutableListOf()

    companion object {
        private const val ID3_HEADER = "ID3"
    }

    init {
        // Parsing runs during construction, so building an instance throws NotFoundException for a
        // file without an ID3v2 marker.
        parse()
    }

    @Throws(NotFoundException::class)
    private fun parse() {
        frames.clear()
        // The header is read as UTF-8.
        file.source().buffer().use { bufferedSource ->
            if (!bufferedSource.hasID3v2Header()) {
                throw NotFoundException()
            }

            val version = bufferedSource.readShortLe()
            val flags = bufferedSource.readByte()
            // Size bytes 00 00 02 01 decode to 2*128 + 1 = 257.
            val size = ID3Utils.decodeSize(bufferedSource.readInt())

            frames += ID3V2(version, flags, size)
                    .parseFrames(
                            bufferedSource
                                    .readByteString(size.toLong()).asByteBuffer()
                    ).toList()
        }
    }

    fun hasFrame(types: EnumSet<Tag>) = frames.any { it.tag() in types }

    fun readContent(types: EnumSet<Tag>): Adapter {
        var content = frames
                .filter { it.tag() in types }
                .map { ContentAdapter(it.content) }

        // Returns the first matching frame in file order. With no match it returns an empty
        // adapter, never null.
        return if (content.isNotEmpty()) content[0] else ContentAdapter.empty()
    }

    private fun BufferedSource.hasID3v2Header() = readUtf8(3) == ID3_HEADER
}
