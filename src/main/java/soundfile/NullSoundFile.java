/*
 * SoundFile with no data: a null gain array and zero frames.
 */
package soundfile;

public final class NullSoundFile extends SoundFile {

    @Override
    public int[] getFrameGains() {
        return null;
    }

    @Override
    public int getFrameCount() {
        return 0;
    }
}
