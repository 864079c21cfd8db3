/*
 * Sets tagName of a CategoryTagViewHolder from the source view when constructed and nulls it in
 * a(). Calling a() a second time throws IllegalStateException, because target is already cleared.
 */
package com.qualarel.zumba.view.video.player.tags;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c1.c.a_2;

import com.meldetor.zinplay.R;

public class CategoryTagViewHolder_ViewBinding implements Unbinder {
  public CategoryTagViewHolder target;

  public CategoryTagViewHolder_ViewBinding(CategoryTagViewHolder target, View source) {
    this.target = target;

    target.tagName = a_2.a(source, R.id.item_tag_name, "field 'tagName'", TextView.class);
  }

  @Override
  public void a() {
    CategoryTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagName = null;
  }
}
