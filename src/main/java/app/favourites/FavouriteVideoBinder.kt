/*
 * Builds the favourite-video screen's binding from its root view, looking up four required child
 * views in turn and throwing with the name of the first one missing.
 */
package app.favourites

import app.ui.binding.FragmentFavouriteVideoBinding
import app.ui.binding.ProgressFrameBinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.qualarel.zumba.R

class FavouriteVideoBinder : (View) -> FragmentFavouriteVideoBinding {
	override fun invoke(p1: View): FragmentFavouriteVideoBinding {
		// id of the view being looked up, reported when it is missing
		var id = R.id.progressLayout
		val progressView = ViewBindings.findChildViewById<View>(p1, id)
		if (progressView != null) {
			val progress = ProgressFrameBinding.bind(progressView)
			id = R.id.tv_videoTitle
			val titleView = ViewBindings.findChildViewById<TextView>(p1, id)
			if (titleView != null) {
				id = R.id.videosRecyclerView
				val recyclerView = ViewBindings.findChildViewById<RecyclerView>(p1, id)
				if (recyclerView != null) {
					id = R.id.toolbar
					val toolbar = ViewBindings.findChildViewById<Toolbar>(p1, id)
					if (toolbar != null) {
						// Assumes the root itself is a RelativeLayout; another root type fails
						// this cast.
						return FragmentFavouriteVideoBinding(progress, p1 as RelativeLayout, titleView, toolbar, recyclerView)
					}
				}
			}
		}
		val resourceName = p1.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	companion object {
		val BINDER = FavouriteVideoBinder()
	}
}
