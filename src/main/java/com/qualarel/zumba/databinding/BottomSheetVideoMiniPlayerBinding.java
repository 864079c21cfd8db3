/*
 * Binds the mini player layout, whose ConstraintLayout root holds the playback controls, a seek
 * bar, a media3 PlayerView and a progress bar. bind finds eight children by id, in the same order
 * as the constructor's parameters. The constructor only stores them. inflate creates the tree and
 * passes it to bind.
 */
package com.qualarel.zumba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/bottom_sheet_video_mini_player.xml, written by hand (no build plugin generates it here). */
public final class BottomSheetVideoMiniPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView previousButton;

    @NonNull
    public final TextView playPauseButton;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final PlayerView miniPlayerView;

    @NonNull
    public final FrameLayout cardView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Public and unchecked, so the caller must pass the views in this exact order. Three
     * parameters share the TextView type, and swapping them still compiles.
     */
    public BottomSheetVideoMiniPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView previousButton, @NonNull TextView playPauseButton, @NonNull SeekBar seekBar, @NonNull TextView titleTextView, @NonNull PlayerView miniPlayerView, @NonNull FrameLayout cardView, @NonNull AppCompatImageView closeButton, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.previousButton = previousButton;
        this.playPauseButton = playPauseButton;
        this.seekBar = seekBar;
        this.titleTextView = titleTextView;
        this.miniPlayerView = miniPlayerView;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetVideoMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetVideoMiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives LayoutParams only, and attaching happens below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_video_mini_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetVideoMiniPlayerBinding bind(@NonNull View rootView) {
        // Arguments match the constructor by position. Each find's type is inferred from its
        // parameter, so an id whose view is of another class, such as a seek_bar that is not a
        // SeekBar, throws ClassCastException at this call.
        return new BottomSheetVideoMiniPlayerBinding((ConstraintLayout) rootView, find(rootView, R.id.previous_button), find(rootView, R.id.play_pause_button), find(rootView, R.id.seek_bar), find(rootView, R.id.title_text_view), find(rootView, R.id.mini_player_view), find(rootView, R.id.card_view), find(rootView, R.id.close_button), find(rootView, R.id.progress_bar));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
