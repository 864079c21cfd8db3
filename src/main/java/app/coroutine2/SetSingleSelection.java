/*
 * Fieldless selection action: all its instances compare equal and print with
 * isSingleSelection=true.
 */
package app.coroutine2;

public final class SetSingleSelection implements SelectionAction {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetSingleSelection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 is the value Boolean.hashCode gives for true, so the hash matches the printed
        // isSingleSelection=true.
        return 1231;
    }

    @Override
    public final String toString() {
        return "SetSingleSelection(isSingleSelection=true)";
    }
}
