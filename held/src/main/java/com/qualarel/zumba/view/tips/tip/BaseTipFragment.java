package com.qualarel.zumba.view.tips.tip;

import a.c.a.c;
import a.g.a.b.u0;
import app.shared.core.playback.PlayerFactory;
import app.shared.core.view.fragment.BaseFragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.meldetor.zinplay.R;

import media.player.extensions.events.core.tracking.EventTracker;
import n1.v.b;

/**
 * Subclasses supply the video URI, title and subtitle. Override the hooks below to show an image
 * instead, use the overlap layout or mute the player.
 */
public abstract class BaseTipFragment extends BaseFragment {

	@BindView(R.id.item_video_view_overlaps)
	public PlayerView exoPlayerViewOverlaps;
	@BindView(R.id.item_video_view)
	public PlayerView exoPlayerView;
	@BindView(R.id.item_image_view)
	public ImageView imageView;
	@BindView(R.id.item_tips_title)
	public TextView title;
	@BindView(R.id.item_tips_subtitle)
	public TextView subtitle;
	@BindView(R.id.video_view_overlaps_container)
	public FrameLayout videoViewOverlapsContainer;
	@BindView(R.id.video_view_container)
	public FrameLayout videoViewContainer;
	@BindView(R.id.item_tips_overlay)
	public View overlay;
	public b disposable;
	public Unbinder unbinder;
	public u0 player;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_tip, container, false);
		unbinder = ButterKnife.a(this, view);
		return view;

	}

	@Override
	public void onDestroyView() {
		// This runs before unbinder.a(), which nulls overlay, and the event callback below reads
		// overlay.
		if (disposable != null) {
			disposable.i();
		}
		player.C();
		if (unbinder != null) {
			unbinder.a();
		}
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A new player is created each time the view is created, so one exists per view lifetime.
		player = PlayerFactory.createPlayer(getActivity());

		player.c(isMuted());
		final EventTracker tracker = new EventTracker(player, "TIPS", null);
		// Exactly one of the two video containers is visible, chosen by isOverlapLayout().
		videoViewContainer.setVisibility(isOverlapLayout() ? View.GONE : View.VISIBLE);
		videoViewOverlapsContainer.setVisibility(isOverlapLayout() ? View.VISIBLE : View.GONE);
		title.setText(getTitle());
		subtitle.setText(getSubtitle());
		// A nonzero image resource wins: the image is shown, and the player gets no media source
		// and is attached to no view.
		if (getImageResId() != 0) {
			c.a(this)
			        .a(getImageResId())
			        .a(imageView);
		} else {
			// The third argument is true only for the non-overlap layout.
			player.a(PlayerFactory.createMediaSource(getVideoUri(), getContext(), !isOverlapLayout()));
			if (isOverlapLayout()) {
				exoPlayerViewOverlaps.setPlayer(player);
			} else {
				exoPlayerView.setPlayer(player);
			}
		}

		// Fade the overlay out when the tracker reports an event
		disposable = new b(
		        tracker.events
		                .c(e -> overlay.animate().alpha(1).alpha(0).setDuration(500).start())
		);
	}

	@Override
	public boolean isFullScreen() {
		return true;
	}

	public boolean isOverlapLayout() {
		return false;
	}

	public int getImageResId() {
		// 0 means no image, so the video path is taken.
		return 0;
	}

	public boolean isMuted() {
		return false;
	}

	public abstract Uri getVideoUri();

	public abstract String getTitle();

	public abstract String getSubtitle();
}
