/*
 * An expanding floating action button. A tap on the primary button toggles the expanded state.
 * Expanding fades in a scrim, rotates the primary button 45 degrees, fades in the music, video and
 * AI buttons, and slides the music and video buttons to their laid-out positions; collapsing
 * reverses all of it. A tap on a choice button collapses the group and then forwards the tap to
 * the listener the owner set, while a scrim tap only collapses. Clickability of the scrim and
 * choice buttons is switched on at the start of an expanding animation and off at the end of a
 * collapsing one.
 */
package com.qualarel.zumba.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.player.state.AnimationState
import com.qualarel.zumba.utils.AnimationHelper
import io.reactivex.rxjava3.functions.Consumer
import com.meldetor.zinplay.R
import databinding.AddPlaylistFabGroupBinding

/**
 * A floating action button that expands into buttons for creating a music playlist or a
 * video playlist.
 */
class AddPlaylistFabGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AddPlaylistFabGroupBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Holds the last state passed to setFabExpanded. It starts false, but nothing is animated at
     * construction, so the first collapsed look comes from the layout itself.
     */
    private var expanded = false

    /**
     * A null listener means a tap on that button only collapses the group.
     */
    private var musicPlaylistClickListener: OnClickListener? = null
    private var videoPlaylistClickListener: OnClickListener? = null
    /**
     * There is no getter for this listener; it is set only through
     * setOnCreateBeltaRaPlaylistClicked.
     */
    private var aiPlaylistClickListener: OnClickListener? = null

    /** A visible animation state shows the group with its entrance animation. */
    val animationState: Consumer<AnimationState> = Consumer { state ->
        if (state.isAnimVisible) AnimationHelper.showViewWithScale(this)
    }

    init {
        binding.fabGroupPrimaryButton.setOnClickListener {
            expanded = !expanded
            setFabExpanded(expanded)
        }

        // The scrim catches taps outside the buttons while expanded and closes the group without
        // calling any listener.
        binding.fabGroupScrim.setOnClickListener {
            expanded = false
            setFabExpanded(expanded)
        }

        // The group starts collapsing before the listener runs, so it is already closing if the
        // listener opens another screen.
        binding.fabGroupMusicButton.setOnClickListener {
            expanded = false
            setFabExpanded(expanded)
            musicPlaylistClickListener?.onClick(it)
        }

        binding.fabGroupVideoButton.setOnClickListener {
            expanded = false
            setFabExpanded(expanded)
            videoPlaylistClickListener?.onClick(it)
        }

        binding.fabGroupAiButton.setOnClickListener {
            expanded = false
            setFabExpanded(expanded)
            aiPlaylistClickListener?.onClick(it)
        }
    }

    /**
     * Also writes expanded, so callers that have already set the field get the same result. Each
     * call starts new animations from the views' current values, so a quick second tap reverses
     * the animation midway.
     */
    private fun setFabExpanded(isExtended: Boolean) {
        expanded = isExtended

        binding.apply {
            // One OvershootInterpolator is shared by the primary and choice buttons. The scrim is
            // not given it.
            with(OvershootInterpolator()) {
                fabGroupScrim.animate()
                    .withStartAction {
                        // Clickability is switched on as soon as an expansion starts, and off only
                        // after a collapse ends. So during a collapse, the fading views still
                        // accept taps.
                        if (isExtended) {
                            fabGroupScrim.isClickable = true
                            fabGroupScrim.isFocusable = true
                        }
                    }
                    .withEndAction {
                        if (isExtended.not()) {
                            fabGroupScrim.isClickable = false
                            fabGroupScrim.isFocusable = false
                        }
                    }
                    .alpha(if (isExtended) .75f else .0f)

                // Expanded offsets are 0, the buttons' positions in the layout. Collapsed offsets
                // are the dimension values in pixels, so collapsing shifts the video and music
                // buttons down by those amounts while they fade.
                val secondOffset = if (isExtended) {
                    .0f
                } else {
                    resources.getDimension(R.dimen.home_fab_video_translation)
                }

                val thirdOffset = if (isExtended) {
                    .0f
                } else {
                    resources.getDimension(R.dimen.home_fab_music_translation)
                }

                // A 45-degree rotation of the primary icon marks the expanded state.
                fabGroupPrimaryButton.animate()
                    .setInterpolator(this)
                    .rotation(if (isExtended) 45.0f else 0.0f)

                fabGroupVideoButton.animate()
                    .setInterpolator(this)
                    .alpha(if (isExtended) 1.0f else 0.0f)
                    .translationY(secondOffset)
                    .withStartAction {
                        if (isExtended) {
                            fabGroupVideoButton.isClickable = true
                            fabGroupVideoButton.isFocusable = true
                        }
                    }
                    .withEndAction {
                        if (isExtended.not()) {
                            fabGroupVideoButton.isClickable = false
                            fabGroupVideoButton.isFocusable = false
                        }
                    }

                fabGroupMusicButton.animate()
                    .setInterpolator(this)
                    .alpha(if (isExtended) 1.0f else 0.0f)
                    .translationY(thirdOffset)
                    .withStartAction {
                        if (isExtended) {
                            fabGroupMusicButton.isClickable = true
                            fabGroupMusicButton.isFocusable = true
                        }
                    }
                    .withEndAction {
                        if (isExtended.not()) {
                            fabGroupMusicButton.isClickable = false
                            fabGroupMusicButton.isFocusable = false
                        }
                    }

                // The AI button fades with the others.
                fabGroupAiButton.animate()
                    .setInterpolator(this)
                    .alpha(if (isExtended) 1.0f else 0.0f)
                    .withStartAction {
                        if (isExtended) {
                            fabGroupAiButton.isClickable = true
                            fabGroupAiButton.isFocusable = true
                        }
                    }
                    .withEndAction {
                        if (isExtended.not()) {
                            fabGroupAiButton.isClickable = false
                            fabGroupAiButton.isFocusable = false
                        }
                    }
            }
        }
    }

    /**
     * Only the music and video listeners have getters. They return whatever was last set,
     * including listeners set through the lambda helpers.
     */
    fun getOnCreateMusicPlaylistClickListener(): OnClickListener? {
        return musicPlaylistClickListener
    }

    fun setOnCreateMusicPlaylistClickListener(listener: OnClickListener?) {
        musicPlaylistClickListener = listener
    }

    fun getOnCreateVideoPlaylistClickListener(): OnClickListener? {
        return videoPlaylistClickListener
    }

    fun setOnCreateVideoPlaylistClickListener(listener: OnClickListener?) {
        videoPlaylistClickListener = listener
    }

    /** Shows or hides the button that creates a music playlist. */
    fun setMusicFabEnabled(enabled: Boolean) {
        // setFabExpanded changes only alpha, offset and clickability, never visibility. So a
        // button hidden here stays hidden when the group expands.
        binding.fabGroupMusicButton.isVisible = enabled
    }

    /** Shows or hides the button that creates a video playlist. */
    fun setVideoFabEnabled(enabled: Boolean) {
        binding.fabGroupVideoButton.isVisible = enabled
    }

    /** Shows or hides the button that creates an AI playlist. */
    fun setAiFabEnabled(enabled: Boolean) {
        binding.fabGroupAiButton.isVisible = enabled
    }

    /**
     * Wraps the lambda in an OnClickListener, ignores its return value, and replaces any earlier
     * music listener.
     */
    fun setOnCreateMusicPlaylistClicked(onClick: () -> Any?) {
        setOnCreateMusicPlaylistClickListener { onClick() }
    }

    fun setOnCreateVideoPlaylistClicked(onClick: () -> Any?) {
        setOnCreateVideoPlaylistClickListener { onClick() }
    }

    /**
     * Sets the listener for the AI button in the same way as the music and video helpers.
     */
    fun setOnCreateBeltaRaPlaylistClicked(onClick: () -> Any?) {
        aiPlaylistClickListener = OnClickListener { onClick() }
    }
}
