// Stand-in for the changesdetector library (com.jacekmarchwicki.changesdetector), which no registry here serves.
// Written from the app's callers: compares each new list with the previous one and tells the adapter what changed.
package com.jacekmarchwicki.changesdetector;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChangesDetector<T, H> {

    /** Tells items apart (matches) and tells whether a matched item is unchanged (same). */
    public interface Detector<T, H> {
        @NonNull H apply(@NonNull T item);

        boolean matches(@NonNull H item, @NonNull H newOne);

        boolean same(@NonNull H item, @NonNull H newOne);
    }

    /** The notifications a RecyclerView.Adapter already has. */
    public interface ChangesAdapter {
        void notifyItemRangeInserted(int start, int count);

        void notifyItemRangeChanged(int start, int count);

        void notifyItemRangeRemoved(int start, int count);

        void notifyItemMoved(int fromPosition, int toPosition);
    }

    @NonNull private final Detector<T, H> detector;
    @NonNull private List<H> items = Collections.emptyList();

    public ChangesDetector(@NonNull Detector<T, H> detector) {
        this.detector = detector;
    }

    /** Compares values with the list given last time and sends the changes to adapter; force marks every kept item changed. */
    public void newData(@NonNull final ChangesAdapter adapter, @NonNull List<T> values, final boolean force) {
        final List<H> old = items;
        final List<H> fresh = new ArrayList<>(values.size());
        for (T value : values) {
            fresh.add(detector.apply(value));
        }
        items = fresh;
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return fresh.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return detector.matches(old.get(oldItemPosition), fresh.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return !force && detector.same(old.get(oldItemPosition), fresh.get(newItemPosition));
            }
        }).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                adapter.notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                adapter.notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                adapter.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                adapter.notifyItemRangeChanged(position, count);
            }
        });
    }
}
