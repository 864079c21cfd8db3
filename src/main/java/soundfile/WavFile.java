package soundfile;

import java.io.IOException;
import java.io.InputStream;

import pl.brarerex.waveformandroid.soundfile.WavFileException;

/**
 * A PCM WAV stream opened for reading: openWavFile reads the RIFF header up to the start of the
 * sample data; WavSoundFile.computeGains then reads the samples through [buffer] and closes it.
 */
public final class WavFile {
    private static final int BUFFER_SIZE = 4096;

    /** The stream, positioned at the first sample once opened; null once closed. */
    public InputStream inputStream;
    /** Read-ahead bytes of the sample data; filled BUFFER_SIZE bytes at a time by the reader. */
    public final byte[] buffer = new byte[BUFFER_SIZE];
    /** Next unread position in [buffer]. */
    public int bufferPointer;
    /** Valid bytes in [buffer]. */
    public int bytesRead;
    public WavFileState ioState;
    public int numChannels;
    public long sampleRate;
    public int bytesPerSample;
    /** Frames (one sample per channel) in the data chunk. */
    public long numFrames;
    /** Frames read so far. */
    public long frameCounter;

    private WavFile() {
    }

    /**
     * Reads the RIFF/WAVE header and the format chunk, skips other chunks, and stops at the data
     * chunk. A stream that is not a PCM WAV file throws WavFileException.
     */
    public static WavFile openWavFile(InputStream in) throws IOException, WavFileException {
        WavFile wav = new WavFile();
        wav.inputStream = in;
        byte[] header = new byte[12];
        readFully(in, header, 12);
        if (!chunkId(header, 0).equals("RIFF") || !chunkId(header, 8).equals("WAVE")) {
            throw new WavFileException("Invalid Wav Header data, incorrect riff or wave ID");
        }
        boolean foundFormat = false;
        int blockAlign = 0;
        byte[] chunkHeader = new byte[8];
        while (true) {
            readFully(in, chunkHeader, 8);
            String id = chunkId(chunkHeader, 0);
            long size = littleEndian(chunkHeader, 4, 4);
            if (id.equals("fmt ")) {
                byte[] format = new byte[16];
                readFully(in, format, 16);
                int compressionCode = (int) littleEndian(format, 0, 2);
                if (compressionCode != 1) {
                    throw new WavFileException("Compression Code " + compressionCode + " not supported");
                }
                wav.numChannels = (int) littleEndian(format, 2, 2);
                wav.sampleRate = littleEndian(format, 4, 4);
                blockAlign = (int) littleEndian(format, 12, 2);
                int validBits = (int) littleEndian(format, 14, 2);
                if (wav.numChannels == 0 || blockAlign == 0 || validBits < 2 || validBits > 64) {
                    throw new WavFileException("Invalid Wav format data");
                }
                wav.bytesPerSample = (validBits + 7) / 8;
                skip(in, size - 16 + (size & 1));
                foundFormat = true;
            } else if (id.equals("data")) {
                if (!foundFormat) {
                    throw new WavFileException("Data chunk found before Format chunk");
                }
                wav.numFrames = size / blockAlign;
                break;
            } else {
                // Chunks are word aligned: an odd size is followed by one pad byte.
                skip(in, size + (size & 1));
            }
        }
        wav.bufferPointer = 0;
        wav.bytesRead = 0;
        wav.frameCounter = 0;
        wav.ioState = WavFileState.READING;
        return wav;
    }

    private static String chunkId(byte[] bytes, int offset) {
        return new String(bytes, offset, 4, java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static long littleEndian(byte[] bytes, int offset, int count) {
        long value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }

    private static void readFully(InputStream in, byte[] target, int count) throws IOException, WavFileException {
        int total = 0;
        while (total < count) {
            int read = in.read(target, total, count - total);
            if (read == -1) {
                throw new WavFileException("Not enough wav file bytes for header");
            }
            total += read;
        }
    }

    private static void skip(InputStream in, long count) throws IOException, WavFileException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() == -1) {
                    throw new WavFileException("Reached end of file without finding the data chunk");
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }
}
