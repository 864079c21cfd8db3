/*
 * Gives typed access to the playlist details layout: a CoordinatorLayout root with an app bar,
 * collapsing toolbar, header, cast button, BPM chart views, playback controls and a recycler view,
 * plus two nested bindings for included layouts. bind resolves fifteen children and two include
 * roots by ID, wraps the includes with ButtonTextBinding.bind and ProgressFrameBinding.bind, and
 * passes everything to the constructor. The constructor then looks up ten more views itself.
 * Construction therefore needs all of these IDs present at once, and the first missing one stops
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.qualarel.zumba.cast.view.CustomCastButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualarel.zumba.R;
import com.qualarel.zumba.widget.BpmChartProgress;
import com.qualarel.zumba.widget.BpmChartView;

/** View binding for res/layout/playlist_details.xml, written by hand (no build plugin generates it here). */
public final class PlaylistDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView headerImage;

    @NonNull
    public final CustomCastButton castButton;

    @NonNull
    public final BpmChartProgress chartProgress;

    @NonNull
    public final BpmChartView chartView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final AppCompatImageView forwardImage;

    @NonNull
    public final FrameLayout chartFrame;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final AppCompatImageView actionImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView controlImage;

    @NonNull
    public final AppCompatImageView rewindImage;

    @NonNull
    public final AppCompatImageView toolbarImage;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Binding for the layout found under playlist_description_loading_include_binding; that
     * layout's own views are reached through this object, not directly on this class.
     */
    @NonNull
    public final ButtonTextBinding playlistDescriptionLoadingIncludeBinding;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Nested binding built by ProgressFrameBinding.bind from the view found under page_binding.
     */
    @NonNull
    public final ProgressFrameBinding pageBinding;

    @NonNull
    public final View playlistDetailsForward;

    @NonNull
    public final View playlistDetailsRewind;

    @NonNull
    public final TextView playlistDetailsName;

    @NonNull
    public final View playlitsMainView;

    @NonNull
    public final BpmChartProgress bpmChartProgress;

    @NonNull
    public final BpmChartView bpmChartView;

    @NonNull
    public final ImageView playlistDetailsRepeat;

    @NonNull
    public final ImageView playlistDetailsShuffle;

    @NonNull
    public final View playlistDetailsLoading;

    @NonNull
    public final View playlistDetailsPlayStop;

    /**
     * Takes the views bind resolved, in the same order bind passes them. The CoordinatorLayout
     * root arrives twice, as rootView and again as rootView18.
     */
    public PlaylistDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView headerImage, @NonNull CustomCastButton castButton, @NonNull BpmChartProgress chartProgress, @NonNull BpmChartView chartView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView forwardImage, @NonNull FrameLayout chartFrame, @NonNull TextView headerText, @NonNull AppCompatImageView actionImage, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView controlImage, @NonNull AppCompatImageView rewindImage, @NonNull AppCompatImageView toolbarImage, @NonNull TextView toolbarTitle, @NonNull ButtonTextBinding playlistDescriptionLoadingIncludeBinding, @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout rootView18, @NonNull ProgressFrameBinding pageBinding) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.castButton = castButton;
        this.chartProgress = chartProgress;
        this.chartView = chartView;
        this.collapsingToolbar = collapsingToolbar;
        this.forwardImage = forwardImage;
        this.chartFrame = chartFrame;
        this.headerText = headerText;
        this.actionImage = actionImage;
        this.recyclerView = recyclerView;
        this.controlImage = controlImage;
        this.rewindImage = rewindImage;
        this.toolbarImage = toolbarImage;
        this.toolbarTitle = toolbarTitle;
        this.playlistDescriptionLoadingIncludeBinding = playlistDescriptionLoadingIncludeBinding;
        this.appBarLayout = appBarLayout;
        this.pageBinding = pageBinding;
        // From here on the constructor resolves views from rootView, so building the binding
        // directly still requires these ten IDs under the root.
        this.playlistDetailsForward = find(rootView, R.id.playlist_details_forward);
        this.playlistDetailsRewind = find(rootView, R.id.playlist_details_rewind);
        this.playlistDetailsName = find(rootView, R.id.playlist_details_name);
        this.playlitsMainView = find(rootView, R.id.playlits_main_view);
        // bpmChartProgress and bpmChartView come from bpm_chart_progress and bpm_chart_view. These
        // IDs are separate from chart_progress_2 and chart_view_2, which fill chartProgress and
        // chartView, so the layout holds both pairs.
        this.bpmChartProgress = find(rootView, R.id.bpm_chart_progress);
        this.bpmChartView = find(rootView, R.id.bpm_chart_view);
        this.playlistDetailsRepeat = find(rootView, R.id.playlist_details_repeat);
        this.playlistDetailsShuffle = find(rootView, R.id.playlist_details_shuffle);
        this.playlistDetailsLoading = find(rootView, R.id.playlist_details_loading);
        this.playlistDetailsPlayStop = find(rootView, R.id.playlist_details_play_stop);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.playlist_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistDetailsBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so a missing view earlier in the list is reported
        // before later ones. Each include is found as a plain View by ID and handed to its own
        // binding's bind, and only after the preceding lookups have succeeded.
        return new PlaylistDetailsBinding((CoordinatorLayout) rootView, find(rootView, R.id.header_image_2), find(rootView, R.id.cast_button_2), find(rootView, R.id.chart_progress_2), find(rootView, R.id.chart_view_2), find(rootView, R.id.collapsing_toolbar_3), find(rootView, R.id.forward_image_2), find(rootView, R.id.chart_frame_2), find(rootView, R.id.header_text_2), find(rootView, R.id.action_image_3), find(rootView, R.id.recycler_view_2), find(rootView, R.id.control_image_2), find(rootView, R.id.rewind_image_2), find(rootView, R.id.toolbar_image_2), find(rootView, R.id.toolbar_title_3), ButtonTextBinding.bind(find(rootView, R.id.playlist_description_loading_include_binding)), find(rootView, R.id.app_bar_layout_4), (CoordinatorLayout) rootView, ProgressFrameBinding.bind(find(rootView, R.id.page_binding)));
    }

    private static <T extends View> T find(View root, int id) {
        // T is fixed by the receiving parameter type, so custom widgets such as BpmChartView must
        // match the classes the layout declares, or the call fails with ClassCastException.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
