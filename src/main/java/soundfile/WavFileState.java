/*
 * Mode of a WavFile: computeGains requires READING and sets CLOSED when done.
 */
package soundfile;

public enum WavFileState {
    READING,
    WRITING,
    CLOSED;
}
