package app.playlist8

import android.view.View
import app.pose2.PoseBuilder
import app.soundeffect2.SoundEffectMappers

class PlaylistConfigurer(
    val fragment: BrowsePlaylistFragment,
    val mode: Int
) : Function1<Any?, Any?> {

    /**
     * Mode 0 configures the toolbar builder and returns Unit. Any other mode returns the close
     * click listener.
     */
    override fun invoke(builder: Any?): Any {
        val poseBuilder = builder as PoseBuilder
        return when (mode) {
            0 -> {
                poseBuilder.setWidth(SoundEffectMappers(24))
                // Mode 1 supplies the close listener that is attached to the toolbar.
                val getClickListener = PlaylistConfigurer(fragment, 1)
                poseBuilder.clickListener = getClickListener.invoke(poseBuilder) as View.OnClickListener
                Unit
            }
            else -> PlaylistClickListener(fragment, 1)
        }
    }
}
