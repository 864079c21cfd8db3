/*
 * Non-terminal state with no data. All NoneState objects are equal to one another and share a
 * fixed hash.
 */
package app.search2;

public final class NoneState extends PlaylistState {
    /**
     * A shared instance; the public constructor still allows more, which equals treats as the
     * same.
     */
    public static final NoneState NONE_INSTANCE = new NoneState(false);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NoneState);
    }

    public final int hashCode() {
        return 524082450;
    }

    public final String toString() {
        return "None";
    }

    public NoneState(boolean z) {
        super(z);
    }
}
