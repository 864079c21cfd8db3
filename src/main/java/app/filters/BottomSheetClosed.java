/*
 * Immutable action value recording whether the bottom sheet closed with a result; equality,
 * hashing and text depend on that flag alone.
 */
package app.filters;

public final class BottomSheetClosed
implements SearchFiltersAction {
    public final boolean wasClosedWithResult;

    public BottomSheetClosed(boolean bl) {
        this.wasClosedWithResult = bl;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            return object instanceof BottomSheetClosed && this.wasClosedWithResult == ((BottomSheetClosed)object).wasClosedWithResult;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal
        // instances hash alike.
        int n = this.wasClosedWithResult ? 1231 : 1237;
        return n;
    }

    public final String toString() {
        return new StringBuilder("BottomSheetClosed(wasClosedWithResult=").append(this.wasClosedWithResult).append(")").toString();
    }
}
