// Stand-in for the changesdetector library (com.jacekmarchwicki.changesdetector), which no registry here serves.
// A detector for items that compare themselves.
package com.jacekmarchwicki.changesdetector;

import androidx.annotation.NonNull;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SimpleDetector<T extends SimpleDetector.Detectable> implements ChangesDetector.Detector<T, T> {

    public interface Detectable<T> {
        boolean matches(@NonNull T item);

        boolean same(@NonNull T item);
    }

    @NonNull
    @Override
    public T apply(@NonNull T item) {
        return item;
    }

    @Override
    public boolean matches(@NonNull T item, @NonNull T newOne) {
        return item.matches(newOne);
    }

    @Override
    public boolean same(@NonNull T item, @NonNull T newOne) {
        return item.same(newOne);
    }
}
