/*
 * Holds the views of a player screen as final fields: a FrameLayout root with its buttons, texts,
 * queue list, seek bar, cast button and an included bar. Nothing is looked up here. The caller
 * hands every reference to the constructor, which stores each unchanged, and getRoot returns the
 * outer FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualarel.zumba.cast.view.CustomCastButton;
import com.qualarel.zumba.widget.MaterialSeekBar;
import com.qualarel.zumba.widget.PlayerEffects;
import androidx.viewbinding.ViewBinding;

public final class PlayerScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot, while playerOverlay is a separate FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    /**
     * bottomBar and containerMain are both LinearLayouts, so keep their arguments apart when
     * building.
     */
    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView textAlbum;

    @NonNull
    public final AppCompatImageView btnDownload;

    @NonNull
    public final RecyclerView recyclerQueue;

    @NonNull
    public final AppCompatImageView btnFavorite;

    @NonNull
    public final TextView textArtist;

    @NonNull
    public final TextView textDuration;

    @NonNull
    public final PlayerEffects playerEffects;

    @NonNull
    public final AppCompatImageView btnMenu;

    @NonNull
    public final AppCompatImageView btnMore;

    @NonNull
    public final CustomCastButton mediaRouteButton;

    @NonNull
    public final AppCompatImageView btnNext;

    @NonNull
    public final TextView textPosition;

    @NonNull
    public final AppCompatImageView btnPause;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textLyrics;

    @NonNull
    public final AppCompatImageView btnPrevious;

    @NonNull
    public final AppCompatImageView btnRepeat;

    @NonNull
    public final AppCompatImageView btnShare;

    @NonNull
    public final FrameLayout playerOverlay;

    @NonNull
    public final MaterialSeekBar seekBar;

    /**
     * A ProgressBar held under the name view.
     */
    @NonNull
    public final ProgressBar view;

    @NonNull
    public final LinearLayout containerMain;

    @NonNull
    public final AppCompatImageView imageHead;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatImageView imageTrailing;

    /**
     * Binding of an included layout, so reach the include's root through its own getRoot and not
     * through rootView.
     */
    @NonNull
    public final MultiVariantBinding includeBar;

    /**
     * There are 29 positional arguments, with runs of the same type (AppCompatImageView, TextView,
     * FrameLayout, LinearLayout). Putting two same-typed views in the wrong slots compiles and
     * only shows at runtime.
     */
    public PlayerScreenBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnBack,
            @NonNull LinearLayout bottomBar, @NonNull TextView textAlbum,
            @NonNull AppCompatImageView btnDownload, @NonNull RecyclerView recyclerQueue,
            @NonNull AppCompatImageView btnFavorite, @NonNull TextView textArtist,
            @NonNull TextView textDuration, @NonNull PlayerEffects playerEffects,
            @NonNull AppCompatImageView btnMenu, @NonNull AppCompatImageView btnMore,
            @NonNull CustomCastButton mediaRouteButton, @NonNull AppCompatImageView btnNext,
            @NonNull TextView textPosition, @NonNull AppCompatImageView btnPause,
            @NonNull TextView textTitle, @NonNull TextView textLyrics,
            @NonNull AppCompatImageView btnPrevious, @NonNull AppCompatImageView btnRepeat,
            @NonNull AppCompatImageView btnShare, @NonNull FrameLayout playerOverlay,
            @NonNull MaterialSeekBar seekBar, @NonNull ProgressBar view,
            @NonNull LinearLayout containerMain, @NonNull AppCompatImageView imageHead,
            @NonNull AppCompatImageView close, @NonNull AppCompatImageView imageTrailing,
            @NonNull MultiVariantBinding includeBar) {
        // @NonNull is not checked at runtime, so a null argument is stored as given.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.bottomBar = bottomBar;
        this.textAlbum = textAlbum;
        this.btnDownload = btnDownload;
        this.recyclerQueue = recyclerQueue;
        this.btnFavorite = btnFavorite;
        this.textArtist = textArtist;
        this.textDuration = textDuration;
        this.playerEffects = playerEffects;
        this.btnMenu = btnMenu;
        this.btnMore = btnMore;
        this.mediaRouteButton = mediaRouteButton;
        this.btnNext = btnNext;
        this.textPosition = textPosition;
        this.btnPause = btnPause;
        this.textTitle = textTitle;
        this.textLyrics = textLyrics;
        this.btnPrevious = btnPrevious;
        this.btnRepeat = btnRepeat;
        this.btnShare = btnShare;
        this.playerOverlay = playerOverlay;
        this.seekBar = seekBar;
        this.view = view;
        this.containerMain = containerMain;
        this.imageHead = imageHead;
        this.close = close;
        this.imageTrailing = imageTrailing;
        this.includeBar = includeBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Always the outer FrameLayout, never playerOverlay or an included view.
        return rootView;
    }
}
