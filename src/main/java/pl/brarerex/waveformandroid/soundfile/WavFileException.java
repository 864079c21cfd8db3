/*
 * Checked exception that carries only a message string.
 */
package pl.brarerex.waveformandroid.soundfile;

public class WavFileException extends Exception {
    public WavFileException(String message) {
        super(message);
    }
}
