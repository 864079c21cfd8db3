/*
 * Key type whose instances all compare equal and share one hash code.
 */
package ui.accessibility;

import java.util.Arrays;

public final class PlaceholderKey {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceholderKey)) {
            return false;
        }
        PlaceholderKey placeholderKey = (PlaceholderKey) obj;
        placeholderKey.getClass();
        // Any two PlaceholderKey instances are equal, which the constant hashCode below keeps
        // consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from a fixed array, so it is identical for every instance.
        Integer zero = 0;
        return Arrays.hashCode(new Object[]{zero, Integer.valueOf(1), zero, zero, zero, Boolean.FALSE});
    }
}
