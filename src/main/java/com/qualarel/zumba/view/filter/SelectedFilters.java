/*
 * Holds the chosen option list and sort order as one value, which the filter streams emit and
 * compare. Equality is what lets an unchanged submission be recognised and skipped.
 */
package com.qualarel.zumba.view.filter;

import androidx.annotation.NonNull;

import com.google.common.base.Objects;

import java.util.List;

public class SelectedFilters {
    @NonNull
    private final List<FilterOption> options;
    @NonNull
    private final FilterSortBy sortBy;

    public SelectedFilters(@NonNull final List<FilterOption> options,
                           @NonNull final FilterSortBy sortBy) {
        this.options = options;
        this.sortBy = sortBy;
    }

    @NonNull
    public List<FilterOption> getOptions() {
        return options;
    }

    @NonNull
    public FilterSortBy getSortBy() {
        return sortBy;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectedFilters)) return false;
        final SelectedFilters that = (SelectedFilters) o;
        // List equality depends on order, so [ZIN_NOW, LOCAL_MUSIC] does not equal [LOCAL_MUSIC,
        // ZIN_NOW]. sortBy is compared by reference.
        return Objects.equal(options, that.options) &&
                sortBy == that.sortBy;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two consistent.
        return Objects.hashCode(options, sortBy);
    }

    @Override
    public String toString() {
        return "SelectedFilters{" +
                "options=" + options +
                ", sortBy=" + sortBy +
                '}';
    }
}
