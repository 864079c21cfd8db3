package com.qualarel.zumba.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

/**
 * View binding for res/layout/video_sheet_stats.xml (the title block of the video sheets: the title, the
 * ratings tooltip and the rating views), written by hand (no build plugin generates it here).
 */
public final class VideoSheetStatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final View tooltipContainer;

    @NonNull
    public final View ratingViewsContainer;

    private VideoSheetStatsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.title = find(rootView, R.id.title);
        this.tooltipContainer = find(rootView, R.id.tooltip_container);
        this.ratingViewsContainer = find(rootView, R.id.rating_views_container);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSheetStatsBinding bind(@NonNull View rootView) {
        return new VideoSheetStatsBinding((LinearLayout) rootView);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
