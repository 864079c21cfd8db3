/*
 * Binds the song bottom sheet's views to typed fields in two stages. bind resolves fifteen views,
 * namely the root and fourteen children including the progress frame, ratings, info texts and the
 * item row, and passes them to the public constructor. The constructor stores those, then looks up
 * ten more views itself through find, with the AI badge wrapped by AiBadgeBinding.bind. A sheet is
 * therefore complete only when both sets of ids are present. inflate inflates the layout and goes
 * through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.stats.ResultBinding;
import com.qualarel.zumba.R;

/** View binding for res/layout/bottom_sheet_song.xml, written by hand (no build plugin generates it here). The layout uses the ids that
 * app.music.sheet.SongBindingFunction pins by number (progress_frame_view, ratings_view, *_2, item_view). */
public final class BottomSheetSongBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressFrameBinding progressFrame;

    @NonNull
    public final ResultBinding ratingsContainer;

    @NonNull
    public final TextView firstInfoText;

    @NonNull
    public final TextView secondInfoText;

    @NonNull
    public final TextView trackBsAddToPlaylist;

    @NonNull
    public final TextView trackBsSollaRo;

    @NonNull
    public final TextView trackBsFavUnfav;

    @NonNull
    public final TextView trackBsRelatedVideo;

    @NonNull
    public final TextView thirdInfoText;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final TextItemBinding textItem;

    @NonNull
    public final TextView fourthInfoText;

    @NonNull
    public final TextView trackBsTitle;

    @NonNull
    public final TextView fifthInfoText;

    @NonNull
    public final TextView favoriteButton;

    @NonNull
    public final View bindAndFinish;

    @NonNull
    public final View trackBsRemove;

    @NonNull
    public final View trackBsReplace;

    @NonNull
    public final AiBadgeBinding aiBadgeLayout;

    @NonNull
    public final TextView trackBsAddBreak;

    @NonNull
    public final View trackBsAddSound;

    @NonNull
    public final View trackBsTrim;

    @NonNull
    public final View trackBsTempo;

    @NonNull
    public final View toggleVisibility;

    /**
     * Even when called directly with ready-made views, this constructor still searches rootView
     * for the ten remaining ids and throws if any is absent. A root that only holds the fourteen
     * passed views is not enough.
     */
    public BottomSheetSongBinding(@NonNull FrameLayout rootView, @NonNull ProgressFrameBinding progressFrame, @NonNull ResultBinding ratingsContainer, @NonNull TextView firstInfoText, @NonNull TextView secondInfoText, @NonNull TextView trackBsAddToPlaylist, @NonNull TextView trackBsSollaRo, @NonNull TextView trackBsFavUnfav, @NonNull TextView trackBsRelatedVideo, @NonNull TextView thirdInfoText, @NonNull LinearLayout actionsLayout, @NonNull TextItemBinding textItem, @NonNull TextView fourthInfoText, @NonNull TextView trackBsTitle, @NonNull TextView fifthInfoText) {
        this.rootView = rootView;
        this.progressFrame = progressFrame;
        this.ratingsContainer = ratingsContainer;
        this.firstInfoText = firstInfoText;
        this.secondInfoText = secondInfoText;
        this.trackBsAddToPlaylist = trackBsAddToPlaylist;
        this.trackBsSollaRo = trackBsSollaRo;
        this.trackBsFavUnfav = trackBsFavUnfav;
        this.trackBsRelatedVideo = trackBsRelatedVideo;
        this.thirdInfoText = thirdInfoText;
        this.actionsLayout = actionsLayout;
        this.textItem = textItem;
        this.fourthInfoText = fourthInfoText;
        this.trackBsTitle = trackBsTitle;
        this.fifthInfoText = fifthInfoText;
        // These lookups run after all passed views are stored, so a failure here comes after
        // bind's own lookups have all succeeded.
        this.favoriteButton = find(rootView, R.id.favorite_button);
        this.bindAndFinish = find(rootView, R.id.bind_and_finish);
        this.trackBsRemove = find(rootView, R.id.track_bs_remove);
        this.trackBsReplace = find(rootView, R.id.track_bs_replace);
        // AiBadgeBinding.bind casts ai_badge_layout to FrameLayout and requires its badge text
        // child.
        this.aiBadgeLayout = AiBadgeBinding.bind(find(rootView, R.id.ai_badge_layout));
        this.trackBsAddBreak = find(rootView, R.id.track_bs_add_break);
        this.trackBsAddSound = find(rootView, R.id.track_bs_add_sound);
        this.trackBsTrim = find(rootView, R.id.track_bs_trim);
        this.trackBsTempo = find(rootView, R.id.track_bs_tempo);
        this.toggleVisibility = find(rootView, R.id.toggle_visibility);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params and attached only on request, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSongBinding bind(@NonNull View rootView) {
        // The arguments are evaluated left to right, so the first missing id in this order throws.
        // progress_frame_view, ratings_view and item_view are each wrapped by another binding's
        // bind, which checks that view's own children. Most ids end in _2 and differ from the
        // field names.
        return new BottomSheetSongBinding((FrameLayout) rootView, ProgressFrameBinding.bind(find(rootView, R.id.progress_frame_view)), ResultBinding.bind(find(rootView, R.id.ratings_view)), find(rootView, R.id.first_info_text_2), find(rootView, R.id.second_info_text_2), find(rootView, R.id.track_bs_add_to_playlist_2), find(rootView, R.id.track_bs_solla_ro_2), find(rootView, R.id.track_bs_fav_unfav_2), find(rootView, R.id.track_bs_related_video_2), find(rootView, R.id.third_info_text_2), find(rootView, R.id.actions_layout_2), TextItemBinding.bind(find(rootView, R.id.item_view)), find(rootView, R.id.fourth_info_text_2), find(rootView, R.id.track_bs_title_2), find(rootView, R.id.fifth_info_text_2));
    }

    /**
     * A missing id throws NullPointerException naming it. A view of the wrong class throws
     * ClassCastException where it is assigned, either in bind's argument list or in the
     * constructor's own lookups.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
