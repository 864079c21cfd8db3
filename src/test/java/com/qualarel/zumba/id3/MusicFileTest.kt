/*
 * Writes minimal ID3v2 files into a temporary folder and reads them with MusicFile. The tests
 * check that the TBPM frame is found in v2.3 and v2.4 tags, that a missing frame reads as empty
 * text, and that a file with no tag throws NotFoundException. songWithTag writes the frames first
 * and then the header, whose tag size is synchsafe. Frame sizes are synchsafe only from major
 * version 4 on.
 */
package com.qualarel.zumba.id3

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class MusicFileTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** An ID3v2 tag of the given major version holding the given text frames (ISO-8859-1 text). */
    private fun songWithTag(major: Int, vararg frames: Pair<String, String>): File {
        val body = ByteArrayOutputStream()
        DataOutputStream(body).use { out ->
            for ((id, text) in frames) {
                // The leading 0 byte marks the text as ISO-8859-1, so the text "128" is stored as
                // 4 content bytes.
                val content = byteArrayOf(0) + text.toByteArray(Charsets.ISO_8859_1)
                out.writeBytes(id)
                // A 201-byte frame has the plain size 0xC9 but the synchsafe size 0x149, so a
                // reader that confuses the two lands in the wrong place for the next frame.
                out.writeInt(if (major >= 4) synchsafe(content.size) else content.size)
                // Two zero flag bytes complete the 10-byte frame header: 4 bytes of id, 4 of size
                // and 2 of flags.
                out.writeShort(0)
                out.write(content)
            }
            // Zero padding after the last frame is counted in the tag size.
            out.write(ByteArray(16))
        }
        val file = folder.newFile()
        DataOutputStream(file.outputStream()).use { out ->
            out.writeBytes("ID3")
            out.write(byteArrayOf(major.toByte(), 0, 0))
            // The header's tag size is synchsafe in every version and covers the frames plus
            // padding, not the 10-byte header itself.
            out.writeInt(synchsafe(body.size()))
            out.write(body.toByteArray())
            out.write(ByteArray(64))
        }
        return file
    }

    /**
     * Splits the size into four 7-bit groups, one per byte, with each byte's top bit clear. For
     * example, 200 (1·128 + 72) becomes 0x0148.
     */
    private fun synchsafe(size: Int) =
        (size and 0x7F) or ((size shr 7 and 0x7F) shl 8) or ((size shr 14 and 0x7F) shl 16) or ((size shr 21 and 0x7F) shl 24)

    @Test
    fun songBpmIsReadFromItsTbpmFrameInV23AndV24Tags() {
        val v23 = MusicFile(songWithTag(3, "TIT2" to "Warm up", "TBPM" to "128").path)
        assertTrue(v23.hasFrame(Tag.BPM))
        assertEquals(128, v23.readContent(Tag.BPM).asInt())

        val longTitle = "x".repeat(200)
        // The 200-character title makes a 201-byte frame, which is above 127, where plain and
        // synchsafe sizes differ. TBPM after it is found only if v2.4 frame sizes are decoded as
        // synchsafe.
        val v24 = MusicFile(songWithTag(4, "TIT2" to longTitle, "TBPM" to "96").path)
        assertEquals(96, v24.readContent(Tag.BPM).asInt())
        assertEquals(longTitle, v24.readContent(EnumSet.of(Tag.TIT2)).asString())
    }

    @Test
    fun songWithoutBpmFrameOrWithoutTagHasNoBpm() {
        val untimed = MusicFile(songWithTag(3, "TIT2" to "Cool down").path)
        assertFalse(untimed.hasFrame(Tag.BPM))
        // A missing frame reads as an empty string instead of throwing.
        assertEquals("", untimed.readContent(Tag.BPM).asString())

        // 128 zero bytes contain no "ID3" marker, so the constructor must reject the file.
        val bare = folder.newFile().apply { writeBytes(ByteArray(128)) }
        try {
            MusicFile(bare.path)
            throw AssertionError("a file without an ID3v2 tag is read")
        } catch (expected: NotFoundException) {
        }
    }
}
