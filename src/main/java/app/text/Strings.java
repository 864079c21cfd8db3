/*
 * Joins list elements into a string the way Kotlin's joinToString does with an empty prefix and
 * postfix, and provides helpers that always throw.
 */
package app.text;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public abstract class Strings {
    // Bit 0 of mask selects the default ", " separator, bit 5 drops the transform.
    public static String joinToString(List list, String str, Function1 transform, int mask) {
        // Bit 0 replaces any separator passed in; for example, mask 33 gives ", " and drops the
        // transform.
        if ((mask & 1) != 0) {
            str = ", ";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        int count = 0;
        // Empty prefix; the matching empty postfix is appended after the loop.
        sb.append((CharSequence) "");
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object obj = list.get(index);
            int nextCount = count + 1;
            // The separator goes before every element but the first, so ["a","b","c"] with mask 1
            // gives "a, b, c" and an empty list gives "".
            if (nextCount > 1) {
                sb.append((CharSequence) str);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.invoke(obj));
            } else if ((obj instanceof CharSequence) || obj == null) {
                // A null element is appended by StringBuilder as the text "null".
                sb.append((CharSequence) obj);
            } else if (obj instanceof Character) {
                // A Character is appended as a char, not as its numeric code.
                sb.append(((Character) obj).charValue());
            } else {
                sb.append((CharSequence) String.valueOf(obj));
            }
            index++;
            count = nextCount;
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    @NotNull
    public static final Void throwNoSuchElement(@NotNull String message) {
        throw new NoSuchElementException(message);
    }

    public static final void throwUnsupported(@NotNull String message) {
        throw new UnsupportedOperationException(message);
    }
}
