/*
 * Shows the header row of a video: its name, its description, a related-videos title that is shown
 * or hidden, and a nested RecyclerView of category tags laid out in a flow. ButterKnife binds the
 * views in the constructor. a(...) then fills every piece again from a VideoHeaderItem each time
 * it is called.
 */
package com.qualarel.zumba.view.video.player;

import a.g.b.c.l;
import a.i.b.c;
import a.i.b.d.a_2;
import app.shared.core.adapter.ItemDefinition;
import app.shared.core.view.video.player.VideoHeaderItem;
import app.shared.core.view.video.player.tags.CategoryTagItem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldetor.shared.api.model.Video;
import com.qualarel.zumba.view.video.player.tags.CategoryTagViewHolder;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;
import com.meldetor.zinplay.R;

public class VideoHeaderViewHolder extends c.a_2 {
	public a_2 adapter;

	@BindView(R.id.video_player_item_recyclerView)
	public RecyclerView recyclerView;
	@BindView(R.id.video_player_item_name)
	public TextView name;
	@BindView(R.id.video_player_item_description)
	public TextView description;
	@BindView(R.id.video_player_item_title)
	public TextView relatedVideosTitle;

	public VideoHeaderViewHolder(View itemView) {
		super(itemView);
		ButterKnife.a(this, itemView);
	}

	/**
	 * itemModel must be a VideoHeaderItem, or the cast throws ClassCastException. Each call builds
	 * a fresh layout manager and adapter, so no tag list carries over between bindings.
	 */
	@Override
	public void a(a.i.b.a_2 itemModel) {
		final VideoHeaderItem item = (VideoHeaderItem) itemModel;
		final Video video = item.video;

		FlowLayoutManager layoutManager = new FlowLayoutManager();
		layoutManager.j = true;
		recyclerView.setLayoutManager(layoutManager);
		// The one ItemDefinition ties CategoryTagItem models to the item_tag layout and to
		// CategoryTagViewHolder.
		adapter = new a_2(l.a(
		        new ItemDefinition(R.layout.item_tag, CategoryTagViewHolder::new, CategoryTagItem.class)));
		recyclerView.setAdapter(adapter);
		// Java evaluates arguments before the call, so adapter.h already holds item.tags when
		// adapter.f.a runs.
		adapter.f.a(adapter, adapter.h = item.tags, false);

		name.setText(video.getName());
		description.setText(video.getDescription());
		// GONE rather than INVISIBLE, so the title takes no space when there are no related
		// videos.
		relatedVideosTitle.setVisibility(item.hasRelatedVideos ? View.VISIBLE : View.GONE);
	}

}
