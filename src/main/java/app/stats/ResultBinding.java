/*
 * Binds either of two result layouts into one class tagged by type. bind walks an existing view
 * tree for the ConstraintLayout variant (type 1), building along the way a nested
 * ImageStripBinding for five rating stars and a type 4 InfoBinding for the header. inflate creates
 * the score screen from its layout resource and wraps it as type 0. Fields are typed broadly, as
 * View, ViewGroup or Object, so both constructors can fill them with different classes, and
 * getRoot picks the root field by type.
 */
package app.stats;

import app.ui.binding.ImageStripBinding;
import app.util2.UiUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualarel.gameplay.widgets.StarsView;
import com.qualarel.zumba.R;

public final class ResultBinding implements ViewBinding {
    // Tells which of the two layouts this binding wraps.
    public final int type;
    @NonNull
    public final FrameLayout progressFrame;
    @NonNull
    public final FrameLayout chartFrame;
    /**
     * statsBlock and header are Object because type 1 stores bindings here while type 0 stores
     * plain LinearLayouts; callers must cast by type.
     */
    @NonNull
    public final Object statsBlock;
    @NonNull
    public final ViewGroup rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final View starsView;
    @NonNull
    public final View progressBar;
    @NonNull
    public final Object header;

    /**
     * Type 1 constructor, used by bind; rootLayout is the root here and getRoot returns it.
     */
    public ResultBinding(
            @NonNull ConstraintLayout rootLayout, @NonNull ImageStripBinding statsBlock,
            @NonNull InfoBinding header, @NonNull TextView title,
            @NonNull FrameLayout progressFrame, @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView starsView, @NonNull FrameLayout chartFrame) {
        this.type = 1;
        this.rootLayout = rootLayout;
        this.statsBlock = statsBlock;
        this.header = header;
        this.title = title;
        this.progressFrame = progressFrame;
        this.progressBar = progressBar;
        this.starsView = starsView;
        this.chartFrame = chartFrame;
    }

    /**
     * Type 0 constructor: its first parameter receives the layout root, which is why getRoot
     * returns progressFrame for type 0.
     */
    public ResultBinding(@NonNull FrameLayout progressFrame, @NonNull FrameLayout chartFrame,
                         @NonNull LinearLayout statsBlock, @NonNull FrameLayout rootLayout,
                         @NonNull TextView title, @NonNull StarsView starsView,
                         @NonNull TextView progressBar, @NonNull LinearLayout header) {
        this.type = 0;
        this.progressFrame = progressFrame;
        this.chartFrame = chartFrame;
        this.statsBlock = statsBlock;
        this.rootLayout = rootLayout;
        this.title = title;
        this.starsView = starsView;
        this.progressBar = progressBar;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Only the two constructors set type, to 0 or 1, so the default branch serves the result
        // of bind.
        switch (type) {
            case 0:
                return progressFrame;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    /** The score screen (layout score_screen), type 0. */
    @NonNull
    public static ResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container itself.
        FrameLayout root = (FrameLayout) inflater.inflate(com.qualarel.zumba.R.layout.score_screen, null, false);
        // Arguments map by position, not by name: chartFrame receives the upload-progress frame,
        // statsBlock the unicorns container, rootLayout the particulars container, title the score
        // text, progressBar the comment text and header the content layout. findViewById returns
        // null for an absent id, and no check is made here.
        return new ResultBinding(root, (FrameLayout) root.findViewById(com.qualarel.zumba.R.id.score_screen_upload_progress),
                (LinearLayout) root.findViewById(com.qualarel.zumba.R.id.score_screen_unicorns_container),
                (FrameLayout) root.findViewById(com.qualarel.zumba.R.id.score_screen_particulars_container),
                (TextView) root.findViewById(com.qualarel.zumba.R.id.score_screen_score),
                (StarsView) root.findViewById(com.qualarel.zumba.R.id.score_screen_stars_view),
                (TextView) root.findViewById(com.qualarel.zumba.R.id.score_screen_comment),
                (LinearLayout) root.findViewById(com.qualarel.zumba.R.id.score_screen_content));
    }

    @NonNull
    public static ResultBinding bind(@NonNull View root) {
        // Each missing required view fails with the resource name of its id,
        // looked up from the view that should have contained it.
        int id;
        missingId:
        {
            // Failures are reported from three levels: the outer block for ids searched in root,
            // missingStripId for the five stars inside statsView, and missingHeaderId for the
            // three header children inside headerView.
            id = R.id.stats_view;
            View statsView = UiUtils.findDescendantById(root, id);
            if (statsView == null) {
                break missingId;
            }

            int stripId;
            missingStripId:
            {
                // The stars are searched from statsView, not root. If rating_star_3 is absent,
                // stripId holds it, the break skips to the statsView throw, and the message names
                // rating_star_3.
                stripId = R.id.rating_star_1;
                ImageView firstImage = UiUtils.findDescendantById(statsView, stripId);
                if (firstImage == null) {
                    break missingStripId;
                }

                stripId = R.id.rating_star_2;
                ImageView secondImage = UiUtils.findDescendantById(statsView, stripId);
                if (secondImage == null) {
                    break missingStripId;
                }

                stripId = R.id.rating_star_3;
                ImageView thirdImage = UiUtils.findDescendantById(statsView, stripId);
                if (thirdImage == null) {
                    break missingStripId;
                }

                stripId = R.id.rating_star_4;
                ImageView fourthImage = UiUtils.findDescendantById(statsView, stripId);
                if (fourthImage == null) {
                    break missingStripId;
                }

                stripId = R.id.rating_star_5;
                ImageView fifthImage = UiUtils.findDescendantById(statsView, stripId);
                if (fifthImage == null) {
                    break missingStripId;
                }

                // Tag 1 and the LinearLayout cast are fixed here, so a stats_view of another class
                // fails with ClassCastException after all five stars are found.
                ImageStripBinding statsBlock = new ImageStripBinding((LinearLayout) statsView,
                        firstImage, secondImage, thirdImage, fourthImage, fifthImage, 1);

                id = R.id.header_view_2;
                View headerView = UiUtils.findDescendantById(root, id);
                // Breaking missingId from inside the inner blocks leaves all of them at once and
                // skips their throws, so the outer throw reports id using root's resources.
                if (headerView == null) {
                    break missingId;
                }

                int headerId;
                missingHeaderId:
                {
                    headerId = R.id.current_rating_label;
                    // current_rating_label must exist for bind to succeed, though only the text
                    // and icon are passed on.
                    TextView headerLabel = UiUtils.findDescendantById(headerView, headerId);
                    if (headerLabel == null) {
                        break missingHeaderId;
                    }

                    headerId = R.id.header_id_2;
                    TextView headerText = UiUtils.findDescendantById(headerView, headerId);
                    if (headerText == null) {
                        break missingHeaderId;
                    }

                    headerId = R.id.current_rating_star;
                    ImageView headerIcon = UiUtils.findDescendantById(headerView, headerId);
                    if (headerIcon == null) {
                        break missingHeaderId;
                    }

                    // The text goes in first and the icon in second, under type 4.
                    InfoBinding header = new InfoBinding((LinearLayout) headerView, headerText,
                            headerIcon, 4);

                    id = R.id.title_6;
                    TextView title = UiUtils.findDescendantById(root, id);
                    if (title == null) {
                        break missingId;
                    }

                    id = R.id.progress_frame_2;
                    FrameLayout progressFrame = UiUtils.findDescendantById(root, id);
                    if (progressFrame == null) {
                        break missingId;
                    }

                    id = R.id.progress_bar_4;
                    ProgressBar progressBar = UiUtils.findDescendantById(root, id);
                    if (progressBar == null) {
                        break missingId;
                    }

                    id = R.id.stars_view;
                    // Typed as AppCompatTextView here, while the type 0 path stores a StarsView in
                    // the same field.
                    AppCompatTextView starsView = UiUtils.findDescendantById(root, id);
                    if (starsView == null) {
                        break missingId;
                    }

                    id = R.id.chart_frame_3;
                    FrameLayout chartFrame = UiUtils.findDescendantById(root, id);
                    if (chartFrame == null) {
                        break missingId;
                    }

                    // The root is cast to ConstraintLayout only after every lookup has succeeded.
                    return new ResultBinding((ConstraintLayout) root, statsBlock, header,
                            title, progressFrame, progressBar, starsView, chartFrame);
                }
                String missingHeaderId = headerView.getResources().getResourceName(headerId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingHeaderId));
            }
            String missingStripId = statsView.getResources().getResourceName(stripId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingStripId));
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
