package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.qualarel.zumba.R
import com.qualarel.zumba.widget.GameplayChartView

/**
 * Views of res/layout/activity_look_back_video.xml: the toolbar, the back button, the score chart
 * and the two players, the model's video first and the user's recording second.
 */
class LookBackVideoBinding(
    private val rootView: FrameLayout,
    val toolbar: Toolbar,
    val backButton: View,
    val headerBinding: Chart,
    val lookBackPlayers: Pair<PlayerView, PlayerView>,
) : ViewBinding {

    /** The score chart under the players. */
    class Chart(val chart: GameplayChartView)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): LookBackVideoBinding =
            bind(inflater.inflate(R.layout.activity_look_back_video, null, false))

        fun bind(root: View): LookBackVideoBinding = LookBackVideoBinding(
            root as FrameLayout,
            find(root, R.id.look_back_toolbar),
            find(root, R.id.look_back_back_button),
            Chart(find(root, R.id.look_back_chart)),
            Pair(find(root, R.id.look_back_model_player), find(root, R.id.look_back_user_player)),
        )

        private fun <T : View> find(root: View, id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
