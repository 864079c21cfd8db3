/*
 * A music-specific filter screen built on the shared filter fragment. It adds a music-source row
 * and a BPM sort option that show only at position 0. Its arguments carry the default sort and
 * whether sources may be shown. Once the base view exists, the fragment pushes that flag to the
 * presenter. It then ties the source row's visibility to the presenter's stream.
 */
package com.qualarel.zumba.view.music

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import qualarel.com.zumbacommons.extensions.addTo
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.view.filter.FilterFragment
import com.qualarel.zumba.view.filter.FilterSortBy

class MusicFilterFragment : FilterFragment() {

    companion object {

        private const val EXTRA_DISPLAY_SOURCES = "extra-display-sources"

        /**
         * The sort is stored under a literal key, not a constant. Callers that omit
         * canDisplaySources get false.
         */
        fun newInstance(sortBy: FilterSortBy, canDisplaySources: Boolean = false) = MusicFilterFragment().apply {
            val args = Bundle()
            args.putSerializable("default_sort", sortBy)
            args.putBoolean(EXTRA_DISPLAY_SOURCES, canDisplaySources)
            arguments = args
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a true argument reaches the presenter, so a false argument never turns off sources
        // the presenter already shows.
        if (arguments?.getBoolean(EXTRA_DISPLAY_SOURCES, false) == true) {
            presenter.setDisplayMusicSources(true)
        }
        // The view is looked up again on every emission. The subscription joins the fragment's
        // subscriptions so it is released with them.
        presenter.shouldDisplayMusicSources().subscribe { requireView().findViewById<LinearLayout>(R.id.music_source_view)?.setVisible(it) }.addTo(subscriptions)
    }

    /**
     * Position 0 is the only music position. Every other position hides the BPM option and the
     * source row.
     */
    override fun hideFilterPartsWhenNotNecessary(position: Int) {
        requireView().findViewById<RadioButton>(R.id.filters_sort_bpm)?.setVisible(isMusicPosition(position))
        requireView().findViewById<LinearLayout>(R.id.music_source_view)?.setVisible(isMusicPosition(position))
        // The hidden BPM button would otherwise stay checked. For example, at position 1 with BPM
        // checked, A–Z becomes checked instead.
        if (requireView().findViewById<RadioButton>(R.id.filters_sort_bpm)?.isChecked == true && isNotMusicPosition(position)){
            requireView().findViewById<RadioButton>(R.id.filters_sort_az)?.isChecked = true
        }
    }

    private fun isNotMusicPosition(position: Int) = !isMusicPosition(position)

    private fun isMusicPosition(position: Int) = position == 0

    override fun getFilterLayout(): Int =
        R.layout.fragment_music_filter

    override fun shouldAskForStoragePermissions(): Boolean = true
}
