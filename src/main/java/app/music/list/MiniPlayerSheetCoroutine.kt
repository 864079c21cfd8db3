/*
 * Adds a MiniPlayerFragment under its TAG, passing the video and selection flag in its arguments
 * and the close callback on the instance.
 */
package app.music.list

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.miniplayer.MiniPlayerFragment
import com.meldetor.shared.api.model.MiniPlayerArgs

suspend fun showMiniPlayerSheet(activity: FragmentActivity, miniPlayerArgs: MiniPlayerArgs) {
    val fragmentManager = activity.supportFragmentManager
    val fragmentTransaction = fragmentManager.beginTransaction()
  fragmentTransaction.add(
    MiniPlayerFragment().apply {
      // The arguments are read through the keys "video" and "is_selected".
      arguments = bundleOf(
        "video" to miniPlayerArgs.video,
        "is_selected" to miniPlayerArgs.isSelected,
      )
      onCloseCallback = miniPlayerArgs.onAddOrRemoveBtnClicked
    },
    MiniPlayerFragment.TAG,
  )
  // commit only schedules the transaction, so the fragment is not attached when this function
  // returns.
  fragmentTransaction.commit()
}
