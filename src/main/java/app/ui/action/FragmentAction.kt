package app.ui.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.rewind.OpenShareImagesChooser
import app.ui.common.RewindClosed

/**
 * What a screen fragment does with the effects of its store; kind selects the screen. 13 is the
 * rewind: OpenShareImagesChooser opens the share sheet with the saved story images (and the
 * instructor's profile link, if any), RewindClosed finishes the activity.
 */
class FragmentAction(private val fragment: Fragment, private val kind: Int) : (Any) -> Unit {

    override fun invoke(effect: Any) {
        when (kind) {
            13 -> when (effect) {
                is OpenShareImagesChooser -> shareRewindImages(fragment.requireContext(), effect)
                RewindClosed -> fragment.activity?.finish()
            }
            else -> throw IllegalArgumentException("No effect handler for kind $kind")
        }
    }

}

/** Opens the share sheet with the saved story images and, if any, the instructor's profile link. */
fun shareRewindImages(context: Context, effect: OpenShareImagesChooser) {
    if (effect.imageUris.isEmpty()) return
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        .setType("image/*")
        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(effect.imageUris))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    effect.instructorProfileUrl?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
    // The chosen target goes to RewindShareIntentReceiver with the story it came from.
    val picked = Intent(context, com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver::class.java)
        .putExtra("rewind_item_key", effect.rewindItem?.storyType)
    val sender = android.app.PendingIntent.getBroadcast(context, 0, picked,
        android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_MUTABLE).intentSender
    val chooser = Intent.createChooser(intent, null, sender)
    if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}
