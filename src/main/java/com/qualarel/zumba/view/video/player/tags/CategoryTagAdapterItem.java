/*
 * Adapter row for one category tag. It holds the category and forwards clicks into a shared
 * observer. matches compares category ids to decide whether two rows stand for the same entry.
 * same uses equals, which also compares the click observer, to decide whether the row's content is
 * unchanged.
 */
package com.qualarel.zumba.view.video.player.tags;

import com.qualarel.zumba.api.model.Category;
import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import java.util.Objects;

import javax.annotation.Nonnull;

import rx.Observer;
import rx.subjects.PublishSubject;

public class CategoryTagAdapterItem implements BaseAdapterItem {
    @Nonnull
    private final Category category;
    @Nonnull
    private final Observer<Category> onCategoryClicked;

    public CategoryTagAdapterItem(@Nonnull Category category,
                          @Nonnull PublishSubject<Category> onCategoryClicked) {
        this.category = category;
        this.onCategoryClicked = onCategoryClicked;
    }

    @Nonnull
    public Category getCategory() {
        return category;
    }

    /**
     * Emits the category passed in, not the stored one, so the caller decides what gets reported.
     */
    public void onCategoryClicked(Category category) {
        onCategoryClicked.onNext(category);
    }

    @Override
    public boolean matches(@Nonnull BaseAdapterItem item) {
        // Identity rests on the category id alone. Two items wrapping different Category objects
        // with equal ids match, while same still reports them different if the categories are not
        // equal.
        return item instanceof CategoryTagAdapterItem &&
                this.category.getId() == ((CategoryTagAdapterItem) item).category.getId();
    }

    @Override
    public boolean same(@Nonnull BaseAdapterItem item) {
        return this.equals(item);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryTagAdapterItem)) return false;
        CategoryTagAdapterItem that = (CategoryTagAdapterItem) o;
        // Both fields take part, so two items with equal categories but different click observers
        // are not equal.
        return Objects.equals(category, that.category) &&
                Objects.equals(onCategoryClicked, that.onCategoryClicked);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, onCategoryClicked);
    }

    @Override
    public long adapterId() {
        // Every item returns the same constant, so rows are told apart through matches rather than
        // through this id.
        return -1;
    }
}
