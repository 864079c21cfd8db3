/*
 * Decodes a WAV stream eagerly in setInput and keeps one gain per block of 1024 frames.
 * computeGains reads bytes straight from the WavFile's buffer, refilling it from the stream 4096
 * bytes at a time. It assembles little-endian samples and stores the square root of each block's
 * peak. It then closes the stream and marks the file CLOSED, so frameGains and frameCount are
 * fixed once setInput returns.
 */
package soundfile;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import pl.brarerex.waveformandroid.soundfile.WavFileException;

public final class WavSoundFile extends SoundFile {
    public int[] frameGains;
    public int frameCount;

    @Override
    public final void setInput(InputStream in, long length) throws IOException {
        inputStream = in;
        this.length = length;
        try {
            // A WavFileException is logged and passed to the caller as an IOException;
            // an IOException still reaches the caller.
            computeGains(WavFile.openWavFile(in));
        } catch (WavFileException e) {
            Log.e("CheapWAV", "Exception while reading wav file", e);
            // The original WavFileException is kept as the cause, so callers see only IOException.
            throw new IOException(e);
        }
    }

    @Override
    public final int[] getFrameGains() {
        return frameGains;
    }

    @Override
    public final int getFrameCount() {
        return frameCount;
    }

    // Each frame gain is the square root of the peak sample in a block of 1024 frames
    public final void computeGains(WavFile wavFile) throws IOException, WavFileException {
        int maxGain;
        long read;
        // Integer division drops a trailing partial block: 5000 frames gives 4 gains, and the last
        // 904 frames are never read.
        frameCount = (int) (wavFile.numFrames / 1024);
        frameGains = new int[frameCount];
        // Holds one block of interleaved samples, numChannels values per frame, and is reused for
        // every block.
        int[] buffer = new int[1024 * wavFile.numChannels];
        for (int k = 0; k < frameCount; k++) {
            if (wavFile.ioState != WavFileState.READING) {
                throw new IOException("Cannot read from WavFile instance");
            }
            int bufferReadSize = 0;
            int bufferIndex = 0;
            // Because frameCount comes from numFrames, the end-of-data check normally never cuts a
            // block short.
            while (bufferReadSize < 1024 && wavFile.frameCounter != wavFile.numFrames) {
                for (int c = 0; c < wavFile.numChannels; c++) {
                    read = 0;
                    for (int b = 0; b < wavFile.bytesPerSample; b++) {
                        // Refills once every valid buffered byte is used. A read may return fewer
                        // than 4096 bytes, and bytesRead records how many are valid; end of stream
                        // mid-sample throws.
                        if (wavFile.bufferPointer == wavFile.bytesRead) {
                            int readByteCount = wavFile.inputStream.read(wavFile.buffer, 0, 4096);
                            if (readByteCount == -1) {
                                throw new WavFileException("Not enough data available");
                            } else {
                                wavFile.bytesRead = readByteCount;
                                wavFile.bufferPointer = 0;
                            }
                        }
                        int v = wavFile.buffer[wavFile.bufferPointer];
                        // Only the most significant byte keeps its sign
                        if (b < wavFile.bytesPerSample - 1 || wavFile.bytesPerSample == 1) {
                            // Single-byte samples are treated as unsigned 0 to 255.
                            v &= 255;
                        }
                        // Byte b is shifted left by 8*b. For 16-bit bytes 0x34 then 0xFF: 52 plus
                        // -1<<8, that is -256, gives -204.
                        read += v << (b * 8);
                        wavFile.bufferPointer++;
                    }
                    buffer[bufferIndex] = (int) read;
                    bufferIndex++;
                }
                wavFile.frameCounter++;
                bufferReadSize++;
            }
            // The peak is taken over signed values, so a peak of 10000 gives gain 100. A block of
            // all negative samples keeps -1, Math.sqrt gives NaN, and the int cast turns that into
            // 0.
            maxGain = -1;
            for (int i = 0; i < buffer.length; i++) {
                if (maxGain < buffer[i]) {
                    maxGain = buffer[i];
                }
            }
            frameGains[k] = (int) Math.sqrt(maxGain);
        }
        // Once the file is closed and marked CLOSED, a second computeGains on it throws at the
        // READING check if there is a block to read.
        if (wavFile.inputStream != null) {
                wavFile.inputStream.close();
                wavFile.inputStream = null;
        }
        wavFile.ioState = WavFileState.CLOSED;
    }
}
