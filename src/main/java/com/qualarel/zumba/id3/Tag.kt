package com.qualarel.zumba.id3

import java.util.EnumSet

/**
 * The ID3v2 text-information frames a music file is read for; a frame's id is the entry name.
 */
enum class Tag {
    TALB, TBPM, TCOM, TCON, TCOP, TDAT, TDLY, TENC, TEXT, TFLT, TIME, TIT1, TIT2, TIT3, TKEY, TLAN,
    TLEN, TMED, TOAL, TOFN, TOLY, TOPE, TORY, TOWN, TPE1, TPE2, TPE3, TPE4, TPOS, TPUB, TRCK, TRDA,
    TRSN, TRSO, TSIZ, TSRC, TSSE, TYER, TXXX,
    ;

    companion object {
        /** The frames that hold a song's beats per minute. */
        @JvmField
        val BPM: EnumSet<Tag> = EnumSet.of(TBPM)
    }
}
