/*
 * Holds every view a main video screen reads: a CoordinatorLayout root, two ControlBarBinding
 * panels, two tabs, a MultiVariantBinding for controls, a media3 PlayerView, a list, overlays and
 * an app bar. The constructor first stores the 31 references its caller passes in, then fills the
 * remaining fields itself from the root's tree. A caller must therefore pass a root whose tree
 * already contains those ids, since the search runs only once, at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualarel.zumba.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Both panels share one binding type; left and right differ only in which binding the caller
     * passes.
     */
    @NonNull
    public final ControlBarBinding leftPanelBinding;

    @NonNull
    public final ControlBarBinding rightPanelBinding;

    @NonNull
    public final View divider;

    @NonNull
    public final CheckedTextView tabOne;

    @NonNull
    public final CheckedTextView tabTwo;

    /**
     * controlsBinding is a nested binding, so its inner views are reached through it rather than
     * through fields here.
     */
    @NonNull
    public final MultiVariantBinding controlsBinding;

    @NonNull
    public final LinearLayout header;

    /**
     * playerContainer and player are passed separately, and the binding does not check that one
     * contains the other.
     */
    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final LinearLayout infoPanel;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final FrameLayout overlay;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LinearLayout controls;

    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final FrameLayout errorOverlay;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final CoordinatorLayout snackbarHost;

    @NonNull
    public final TextView footerText;

    /**
     * player is supplied by the caller, while the player's inner views below are found by the
     * constructor itself.
     */
    @NonNull
    public final PlayerView player;


    // The video player's own views (layout activity_video_player), looked up under root by id.
    @NonNull
    public final FrameLayout videoPlayerMain;

    @NonNull
    public final View videoPlayerToolbar;

    /**
     * findViewById is generic, so assigning its result to a LinearLayout field inserts a cast. A
     * view of another type under this id throws ClassCastException while the binding is built.
     */
    @NonNull
    public final LinearLayout toggle;

    /**
     * seekBar is typed as View, so no cast applies and any widget type is accepted under this id.
     */
    @NonNull
    public final View seekBar;

    @NonNull
    public final AppCompatImageView videoPlayerForward;

    @NonNull
    public final AppCompatImageView videoPlayerClose;

    @NonNull
    public final ProgressBar videoPlayerProgress;

    @NonNull
    public final ProgressBar videoPlayerRelatedProgress;

    @NonNull
    public final TextView videoPlayerTitle;

    @NonNull
    public final FrameLayout videoPlayerOverlayError;

    @NonNull
    public final LinearLayout videoPlayerMenu;

    @NonNull
    public final View videoPlayerDim;

    @NonNull
    public final AppCompatImageView videoPlayerExpandView;

    @NonNull
    public final LinearLayout videoPlayerPlaylistNameContainer;

    /** The player's header block (video_player_header), as the nested binding the screen reads. */
    @NonNull
    public final androidx.viewbinding.ViewBinding videoPlayerHeader;

    public MainScreenBinding(@NonNull CoordinatorLayout root,
            @NonNull ControlBarBinding leftPanelBinding,
            @NonNull ControlBarBinding rightPanelBinding,
            @NonNull View divider,
            @NonNull CheckedTextView tabOne,
            @NonNull CheckedTextView tabTwo,
            @NonNull MultiVariantBinding controlsBinding,
            @NonNull LinearLayout header,
            @NonNull FrameLayout playerContainer,
            @NonNull LinearLayout infoPanel,
            @NonNull AppBarLayout appBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull TextView titleText,
            @NonNull AppCompatImageView backButton,
            @NonNull FrameLayout overlay,
            @NonNull AppCompatImageView playButton,
            @NonNull AppCompatImageView nextButton,
            @NonNull LinearLayout footer,
            @NonNull LinearLayout controls,
            @NonNull FrameLayout loadingOverlay,
            @NonNull FrameLayout errorOverlay,
            @NonNull AppCompatImageView closeButton,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout emptyState,
            @NonNull ProgressBar progress,
            @NonNull RecyclerView list,
            @NonNull FrameLayout contentFrame,
            @NonNull AppCompatImageView shareButton,
            @NonNull CoordinatorLayout snackbarHost,
            @NonNull TextView footerText,
            @NonNull PlayerView player) {
        // Caller-supplied references are stored before the lookups below, but those lookups use
        // only the root parameter, so they do not depend on this order.
        this.root = root;
        this.leftPanelBinding = leftPanelBinding;
        this.rightPanelBinding = rightPanelBinding;
        this.divider = divider;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.controlsBinding = controlsBinding;
        this.header = header;
        this.playerContainer = playerContainer;
        this.infoPanel = infoPanel;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.backButton = backButton;
        this.overlay = overlay;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.footer = footer;
        this.controls = controls;
        this.loadingOverlay = loadingOverlay;
        this.errorOverlay = errorOverlay;
        this.closeButton = closeButton;
        this.subtitleText = subtitleText;
        this.emptyState = emptyState;
        this.progress = progress;
        this.list = list;
        this.contentFrame = contentFrame;
        this.shareButton = shareButton;
        this.snackbarHost = snackbarHost;
        this.footerText = footerText;
        this.player = player;
        // View.findViewById checks root itself and then its descendants depth-first, returning the
        // first match, so a duplicated id yields whichever view comes first. No result is checked,
        // so each of these ids must exist in the tree for the @NonNull fields to hold.
        this.videoPlayerMain = root.findViewById(R.id.video_player_main);
        this.videoPlayerToolbar = root.findViewById(R.id.video_player_toolbar);
        this.toggle = root.findViewById(R.id.toggle);
        this.seekBar = root.findViewById(R.id.seek_bar);
        this.videoPlayerForward = root.findViewById(R.id.video_player_forward);
        this.videoPlayerClose = root.findViewById(R.id.video_player_close);
        this.videoPlayerProgress = root.findViewById(R.id.video_player_progress);
        this.videoPlayerRelatedProgress = root.findViewById(R.id.video_player_related_progress);
        this.videoPlayerTitle = root.findViewById(R.id.video_player_title);
        this.videoPlayerOverlayError = root.findViewById(R.id.video_player_overlay_error);
        this.videoPlayerMenu = root.findViewById(R.id.video_player_menu);
        this.videoPlayerDim = root.findViewById(R.id.video_player_dim);
        this.videoPlayerExpandView = root.findViewById(R.id.video_player_expand_view);
        this.videoPlayerPlaylistNameContainer = root.findViewById(R.id.video_player_playlist_name_container);
        // The header is found once here, and the lambda closes over that reference, so later
        // getRoot calls return the same view without searching again.
        final LinearLayout headerRoot = root.findViewById(R.id.video_player_header);
        // ViewBinding has the single abstract method getRoot, which lets a lambda implement it.
        // The result has no typed fields of its own.
        this.videoPlayerHeader = () -> headerRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the coordinator root, the same view the player lookups searched.
        return root;
    }
}
