/*
 * Decodes a buffer into a Metadata that holds one EventMessage. The reader yields two strings,
 * then two longs, in that order. The bytes from the reader's start to its end become the message
 * data.
 */
package media.emsg;

import app.android.compat.BitReader;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import metadata.DebugLog;

import app.state2.Counter2;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends DebugLog {
    @Override
    public final Metadata decode(Counter2 counter, ByteBuffer byteBuffer) {
        // ByteBuffer.array() requires an array-backed buffer, and only bytes up to the limit are
        // given to the reader.
        EventMessage eventMessage = decodeEventMessage(new BitReader(byteBuffer.array(), byteBuffer.limit()));
        return new Metadata(eventMessage);
    }

    public static EventMessage decodeEventMessage(BitReader bitReader) {
        String schemeIdUri = bitReader.readString();
        // getClass() throws NullPointerException when readString returned null, so a missing
        // string aborts the decode.
        schemeIdUri.getClass();
        String value = bitReader.readString();
        value.getClass();
        long timescale = bitReader.readLong();
        long durationMs = bitReader.readLong();
        // copyOfRange gives the event its own array instead of sharing the reader's.
        byte[] messageData = Arrays.copyOfRange(bitReader.data, bitReader.start, bitReader.end);
        return new EventMessage(schemeIdUri, value, timescale, durationMs, messageData);
    }
}
