/*
 * Immutable holder for an int format code; equals is not overridden, so instances compare by
 * identity.
 */
package soundfile;

public final class FormatCode {
    public final int value;

    public FormatCode(int value) {
        this.value = value;
    }
}
