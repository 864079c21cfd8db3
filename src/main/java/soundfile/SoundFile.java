/*
 * Base for decoded sound sources. setInput stores the stream and its length, and subclasses supply
 * per-block gains and a frame count.
 */
package soundfile;

import java.io.IOException;
import java.io.InputStream;

public abstract class SoundFile {
    public InputStream inputStream = null;
    public long length = 0;

    /**
     * Only stores its arguments; WavSoundFile overrides it to decode at once.
     */
    public void setInput(InputStream in, long length) throws IOException {
        inputStream = in;
        this.length = length;
    }

    public abstract int[] getFrameGains();

    public abstract int getFrameCount();
}
