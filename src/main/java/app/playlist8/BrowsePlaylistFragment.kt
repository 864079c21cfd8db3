/*
 * Shows the intro screen for a new playlist, inflated from fragment_pl_browse_manage and bound
 * lazily through BindingFunction.BINDER. Once the view exists, it swaps in video wording and icon
 * for PlaylistType.VIDEO, takes the host activity as its callbacks, logs a screen view and sends
 * title clicks to PlaylistClickListener kind 0. The toolbar's home button gets kind 1 through
 * PlaylistConfigurer.
 */
package app.playlist8

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import androidx.core.os.BundleCompat
import app.common.createViewBinding
import app.main2.BaseFragment2
import app.playlist2.PlaylistType
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.analytics2.ScreenView
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.ActivityBrowseBinding
import com.qualarel.zumba.view.playlist.create.PlaylistCreateCallbacks

/**
 * Intro screen shown when creating a new playlist.
 */
class BrowsePlaylistFragment : BaseFragment2() {

    val binding: ActivityBrowseBinding by createViewBinding(BindingFunction.Companion.BINDER)

    lateinit var callbacks: PlaylistCreateCallbacks
    /**
     * Read in onViewCreated, so it must be set before then; nothing here assigns it.
     */
    lateinit var analytics: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pl_browse_manage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        val type = bundle?.let {
            BundleCompat.getSerializable(it, "arg_playlist_type", PlaylistType::class.java)
        }
        // Missing arguments or a missing arg_playlist_type entry throw here; other types keep the
        // layout's own texts.
        if (type!! == PlaylistType.VIDEO) {
            binding.subtitleText.text = resources.getString(R.string.search_view_text_vid)
            binding.subtitleText
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, R.drawable.ic_browse_playlist, 0, 0
                )
            binding.titleText.text = resources.getString(R.string.new_playlist_vid)
        }

        // Throws ClassCastException if the host does not implement PlaylistCreateCallbacks.
        callbacks = activity as PlaylistCreateCallbacks
        analytics.trackScreenView(ScreenView(requireActivity(), AnalyticsAction.NEW_PLAYLIST_INTRO))

        binding.titleText.setOnClickListener(PlaylistClickListener(this, 0))
    }

    override fun createToolbarBuilder(): FragmentToolbarBuilder {
        val init = PlaylistConfigurer(this, 0)
        val builder = FragmentToolbarBuilder.Toolbar {}
        init.invoke(builder)
        return builder.build()
    }

    companion object
}
