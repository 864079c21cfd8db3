/*
 * Shows one category tag's name and passes taps on it to the listener of the item.
 */
package com.qualarel.zumba.view.video.player.tags;

import a.i.b.a_2;
import a.i.b.c;
import app.shared.core.view.video.player.tags.CategoryTagItem;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualarel.zumba.api.model.Category;
import com.meldetor.zinplay.R;

public class CategoryTagViewHolder extends c.a_2 {
	@BindView(R.id.item_tag_name)
	public TextView tagName;

	public CategoryTagViewHolder(View itemView) {
		super(itemView);
		ButterKnife.a(this, itemView);
	}

	@Override
	public void a(a_2 itemModel) {
		// itemModel must be a CategoryTagItem, or the cast throws.
		final CategoryTagItem item = (CategoryTagItem) itemModel;
		final Category category = item.category;

		tagName.setText(category.getName());
		// The lambda captures item and category, and item.listener is read only when the tag is
		// clicked.
		tagName.setOnClickListener(v -> selectCategory(item, category, v));
	}

	private static void selectCategory(CategoryTagItem item, Category category, View view) {
		item.listener.onCategoryClicked(category);
	}
}
