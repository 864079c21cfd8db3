package com.qualarel.zumba.view.tips.tip;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.ui.binding.FragmentTipBinding;
import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.view.base.BaseFragment;

import javax.inject.Inject;

/**
 * Subclasses supply the video URI, title and subtitle. Override the hooks below to show an image
 * instead, use the big video layout or start the video as soon as it is ready.
 */
public abstract class BaseTipFragment extends BaseFragment {

	@Inject
	public FileHelper fileHelper;

	protected FragmentTipBinding binding;
	protected ExoPlayer exoPlayer;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		binding = FragmentTipBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		// The player belongs to this view, so it goes with it.
		exoPlayer.release();
		exoPlayer = null;
		binding = null;
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A new player is created each time the view is created, so one exists per view lifetime.
		exoPlayer = new ExoPlayer.Builder(requireContext()).build();
		exoPlayer.setPlayWhenReady(shouldStartVideoImmediately());
		// Exactly one of the two video containers is visible, chosen by enableBigSize().
		final boolean bigSize = enableBigSize();
		binding.videoContainer.setVisibility(bigSize ? View.GONE : View.VISIBLE);
		binding.videoContainerFull.setVisibility(bigSize ? View.VISIBLE : View.GONE);
		binding.itemTipsTitle.setText(titleContent());
		binding.itemTipsDescription.setText(subtitleContent());
		// A nonzero image resource wins: the image is shown, and the player gets no media and is
		// attached to no view.
		if (imageResource() != 0) {
			binding.itemTipsImage.setVisibility(View.VISIBLE);
			binding.itemTipsImage.setImageResource(imageResource());
		} else {
			binding.itemTipsImage.setVisibility(View.GONE);
			exoPlayer.setMediaItem(MediaItem.fromUri(videoUri()));
			// The small video loops; the big one plays once.
			exoPlayer.setRepeatMode(bigSize ? Player.REPEAT_MODE_OFF : Player.REPEAT_MODE_ONE);
			exoPlayer.prepare();
			if (bigSize) {
				binding.itemTipsVideoFull.setPlayer(exoPlayer);
			} else {
				binding.itemTipsVideo.setPlayer(exoPlayer);
			}
		}
	}

	@Override
	public boolean isFullscreenFragment() {
		return true;
	}

	protected boolean enableBigSize() {
		return false;
	}

	protected int imageResource() {
		// 0 means no image, so the video path is taken.
		return 0;
	}

	protected boolean shouldStartVideoImmediately() {
		return false;
	}

	protected abstract Uri videoUri();

	protected abstract String titleContent();

	protected abstract String subtitleContent();
}
