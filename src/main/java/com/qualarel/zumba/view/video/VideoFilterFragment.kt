/*
 * Video filter screen that reuses FilterFragment with its own layout and never asks for storage
 * permissions.
 */
package com.qualarel.zumba.view.video

import android.os.Bundle

import com.qualarel.zumba.R
import com.qualarel.zumba.view.filter.FilterFragment
import com.qualarel.zumba.view.filter.FilterSortBy

class VideoFilterFragment : FilterFragment() {

    override fun getFilterLayout(): Int = R.layout.fragment_video_filter
    override fun shouldAskForStoragePermissions(): Boolean = false

    companion object {
        /**
         * The starting sort order goes into the arguments Bundle under "default_sort".
         * putSerializable accepts FilterSortBy only because it is Serializable.
         */
        fun newInstance(sortBy: FilterSortBy) : FilterFragment {
            val bundle = Bundle()
            bundle.putSerializable(
                    "default_sort", sortBy)
            return VideoFilterFragment().apply {
                this.arguments = bundle
            }
        }
    }
}
