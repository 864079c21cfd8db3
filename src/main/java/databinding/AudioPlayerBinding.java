/*
 * Gives the audio player screen typed fields for its views, so callers do not repeat findViewById.
 * inflate builds the view tree from R.layout.audio_player and hands it to bind. bind finds most
 * views by id and passes them to the constructor, and the constructor finds the rest itself. The
 * bottom bar section gets its own MediaControlsBinding, built from the view with id
 * bottom_bar_binding. If any id is not found, construction stops with a NullPointerException that
 * names the id, so this class and the layout must change together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;
import com.qualarel.zumba.cast.view.CustomCastButton;
import com.qualarel.zumba.widget.MaterialSeekBar;
import com.qualarel.zumba.widget.PlayerEffects;

/** View binding for res/layout/audio_player.xml, written by hand (no build plugin generates it here). */
public final class AudioPlayerBinding implements ViewBinding {
    /**
     * Top of the layout tree and the value getRoot returns. bind casts the view it receives to
     * FrameLayout, so it throws ClassCastException if the layout's top element is any other class.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by the id rate, not by an id matching the field name.
     */
    @NonNull
    public final AppCompatImageView rateImage;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final TextView augmentedTextView;

    @NonNull
    public final AppCompatImageView playlistsGrid;

    @NonNull
    public final RecyclerView playlistRecyclerView;

    /**
     * Found by the id shareTextView. Renaming that id in the layout means editing bind; the field
     * name plays no part in the lookup.
     */
    @NonNull
    public final AppCompatImageView shareImageView;

    /**
     * Found by the id audioBpmTextView.
     */
    @NonNull
    public final TextView bpmTextView;

    @NonNull
    public final TextView effectNameTextView;

    @NonNull
    public final PlayerEffects playerEffects;

    /**
     * Found by the id media_route_button and typed as AppCompatImageView, so the view under that
     * id must be of that class or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView mediaRouteButton;

    @NonNull
    public final AppCompatImageView castImageView;

    /**
     * Typed as the app's CustomCastButton, so the view with id castButton must be that class or a
     * subclass.
     */
    @NonNull
    public final CustomCastButton castButton;

    @NonNull
    public final AppCompatImageView favoriteImageView;

    @NonNull
    public final TextView playlistNameTextView;

    @NonNull
    public final AppCompatImageView playerPrevious;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView titleTextView2;

    @NonNull
    public final AppCompatImageView shuffleImageView;

    @NonNull
    public final AppCompatImageView playerPlay;

    @NonNull
    public final AppCompatImageView playerPause;

    /**
     * Found by the id player_Progress. Resource ids are case-sensitive, so the capital P must
     * match the layout exactly.
     */
    @NonNull
    public final MaterialSeekBar playerProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout lyricsContainer;

    @NonNull
    public final AppCompatImageView playerNext;

    @NonNull
    public final AppCompatImageView repeatImageView;

    @NonNull
    public final AppCompatImageView lyricsImageView;

    /**
     * Built by passing the view with id bottom_bar_binding to MediaControlsBinding.bind. Any
     * lookups inside that section are that class's job.
     */
    @NonNull
    public final MediaControlsBinding bottomBarBinding;

    /**
     * Found in the constructor rather than in bind. Even a binding built by calling the public
     * constructor directly therefore needs a view with id player_categories_recycler_view
     * somewhere under rootView.
     */
    @NonNull
    public final RecyclerView playerCategoriesRecyclerView;

    /** Found by id (not constructor arguments, so ViewBindingFactory's constructor call stays valid). */
    @NonNull
    public final TextView durationTextView;

    @NonNull
    public final TextView positionTextView;

    @NonNull
    public final TextView playingFromTextView;

    @NonNull
    public final TextView counterTextView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final TextView remainingTimeTextView;

    @NonNull
    public final TextView albumTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView castDeviceTextView;

    @NonNull
    public final AppCompatImageView downloadImageView;

    @NonNull
    public final AppCompatImageView spicyImageView;

    @NonNull
    public final AppCompatImageView preReleaseImageView;

    @NonNull
    public final AppCompatImageView exclusiveImageView;

    @NonNull
    public final AppCompatImageView toggleImageView;

    @NonNull
    public final AppCompatImageView breakImageView;

    @NonNull
    public final AppCompatImageView coverImageView;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final AppCompatImageView forwardImageView;

    @NonNull
    public final AppCompatImageView backwardImageView;

    @NonNull
    public final AppCompatImageView replayImageView;

    public AudioPlayerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView rateImage, @NonNull LinearLayout imageContainer, @NonNull TextView augmentedTextView, @NonNull AppCompatImageView playlistsGrid, @NonNull RecyclerView playlistRecyclerView, @NonNull AppCompatImageView shareImageView, @NonNull TextView bpmTextView, @NonNull TextView effectNameTextView, @NonNull PlayerEffects playerEffects, @NonNull AppCompatImageView mediaRouteButton, @NonNull AppCompatImageView castImageView, @NonNull CustomCastButton castButton, @NonNull AppCompatImageView favoriteImageView, @NonNull TextView playlistNameTextView, @NonNull AppCompatImageView playerPrevious, @NonNull TextView titleTextView, @NonNull TextView titleTextView2, @NonNull AppCompatImageView shuffleImageView, @NonNull AppCompatImageView playerPlay, @NonNull AppCompatImageView playerPause, @NonNull FrameLayout rootView22, @NonNull MaterialSeekBar playerProgress, @NonNull ProgressBar progressBar, @NonNull LinearLayout lyricsContainer, @NonNull AppCompatImageView playerNext, @NonNull AppCompatImageView repeatImageView, @NonNull AppCompatImageView lyricsImageView, @NonNull MediaControlsBinding bottomBarBinding) {
        this.rootView = rootView;
        this.rateImage = rateImage;
        this.imageContainer = imageContainer;
        this.augmentedTextView = augmentedTextView;
        this.playlistsGrid = playlistsGrid;
        this.playlistRecyclerView = playlistRecyclerView;
        this.shareImageView = shareImageView;
        this.bpmTextView = bpmTextView;
        this.effectNameTextView = effectNameTextView;
        this.playerEffects = playerEffects;
        this.mediaRouteButton = mediaRouteButton;
        this.castImageView = castImageView;
        this.castButton = castButton;
        this.favoriteImageView = favoriteImageView;
        this.playlistNameTextView = playlistNameTextView;
        this.playerPrevious = playerPrevious;
        this.titleTextView = titleTextView;
        this.titleTextView2 = titleTextView2;
        this.shuffleImageView = shuffleImageView;
        this.playerPlay = playerPlay;
        this.playerPause = playerPause;
        this.playerProgress = playerProgress;
        this.progressBar = progressBar;
        this.lyricsContainer = lyricsContainer;
        this.playerNext = playerNext;
        this.repeatImageView = repeatImageView;
        this.lyricsImageView = lyricsImageView;
        this.bottomBarBinding = bottomBarBinding;
        // These lookups search the rootView argument. When called from bind, that is the same tree
        // bind has just searched.
        this.playerCategoriesRecyclerView = find(rootView, R.id.player_categories_recycler_view);
        this.durationTextView = find(rootView, R.id.durationTextView);
        this.positionTextView = find(rootView, R.id.positionTextView);
        this.playingFromTextView = find(rootView, R.id.playingFromTextView);
        this.counterTextView = find(rootView, R.id.counterTextView);
        this.errorTextView = find(rootView, R.id.errorTextView);
        this.remainingTimeTextView = find(rootView, R.id.remainingTimeTextView);
        this.albumTextView = find(rootView, R.id.albumTextView);
        this.subtitleTextView = find(rootView, R.id.subtitleTextView);
        this.castDeviceTextView = find(rootView, R.id.castDeviceTextView);
        this.downloadImageView = find(rootView, R.id.downloadImageView);
        this.spicyImageView = find(rootView, R.id.spicyImageView);
        this.preReleaseImageView = find(rootView, R.id.preReleaseImageView);
        this.exclusiveImageView = find(rootView, R.id.exclusiveImageView);
        this.toggleImageView = find(rootView, R.id.toggleImageView);
        this.breakImageView = find(rootView, R.id.breakImageView);
        this.coverImageView = find(rootView, R.id.coverImageView);
        this.closeImageView = find(rootView, R.id.closeImageView);
        this.forwardImageView = find(rootView, R.id.forwardImageView);
        this.backwardImageView = find(rootView, R.id.backwardImageView);
        this.replayImageView = find(rootView, R.id.replayImageView);
    }

    /**
     * Returns the FrameLayout that was passed to the constructor as rootView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. Layout parameters declared on the root element are therefore not
     * applied, and the view is left detached for the caller to place.
     */
    @NonNull
    public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root's layout parameters are built for that
     * container type; the inflater's own attach flag is always false. Attaching is then done by
     * addView, which appends the root as the last child. When attachToParent is true, parent must
     * not be null.
     */
    @NonNull
    public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.audio_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If an id lookup fails, the root has already been added to
        // parent by the time the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any tree whose top is a FrameLayout, including one inflated elsewhere. Java
     * evaluates arguments left to right, so when several ids are absent, the first one in argument
     * order is the one reported.
     */
    @NonNull
    public static AudioPlayerBinding bind(@NonNull View rootView) {
        return new AudioPlayerBinding((FrameLayout) rootView, find(rootView, R.id.rate), find(rootView, R.id.imageContainer), find(rootView, R.id.augmentedTextView), find(rootView, R.id.playlistsGrid), find(rootView, R.id.playlistRecyclerView), find(rootView, R.id.shareTextView), find(rootView, R.id.audioBpmTextView), find(rootView, R.id.effectNameTextView), find(rootView, R.id.playerEffects), find(rootView, R.id.media_route_button), find(rootView, R.id.castImageView), find(rootView, R.id.castButton), find(rootView, R.id.favoriteImageView), find(rootView, R.id.playlistNameTextView), find(rootView, R.id.playerPrevious), find(rootView, R.id.titleTextView), find(rootView, R.id.titleTextView2), find(rootView, R.id.shuffleImageView), find(rootView, R.id.playerPlay), find(rootView, R.id.playerPause), (FrameLayout) rootView, find(rootView, R.id.player_Progress), find(rootView, R.id.progressBar), find(rootView, R.id.lyricsContainer), find(rootView, R.id.playerNext), find(rootView, R.id.repeatImageView), find(rootView, R.id.lyricsImageView), MediaControlsBinding.bind(find(rootView, R.id.bottom_bar_binding)));
    }

    /**
     * T is inferred from where the result goes. A view of the wrong class therefore fails with
     * ClassCastException at the call site, not inside this method. findViewById checks root itself
     * and then its descendants.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id into a readable name such as
            // com.qualarel.zumba:id/rate for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
