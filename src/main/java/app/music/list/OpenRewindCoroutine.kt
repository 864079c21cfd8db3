/*
 * Opens RewindActivity with an explicit intent. It is marked suspend but never suspends.
 */
package app.music.list

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.qualarel.zumba.view.rewind.RewindActivity

suspend fun openRewind(activity: FragmentActivity) {
  activity.startActivity(Intent(activity, RewindActivity::class.java))
}
