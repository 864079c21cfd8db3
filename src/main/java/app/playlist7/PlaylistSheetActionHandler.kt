/*
 * Turns one bottom-sheet event into its effect, with actionId choosing the branch. The value
 * carries the emitted item (share text, Throwable or PlaylistId) and is ignored for clicks. Most
 * branches end by closing the sheet with dismissAllowingStateLoss. Branch 0 uses dismiss, while
 * branch 11 and the default keep the sheet open. The returned value has no meaning for callers.
 */
package app.playlist7

import addmusic.PlaylistAction
import android.app.PendingIntent
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.common.createModifyPlaylistIntent
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import app.crossfade.CrossfadeDialogFragment
import app.effects.PlaylistAction as PlaylistActionType
import app.navigation.FragmentArguments
import app.navigation.ScreenDestination
import app.playlist.sheet.PlaylistSheetDirections as PlaylistSheetNavigation
import app.playlist2.PlaylistAnalyticsEvent
import app.playlist2.PlaylistEditMode
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.api.model.PlaylistId
import com.qualarel.zumba.view.playlist.ShareTargetBroadcastReceiver
import com.qualarel.zumba.R

internal class PlaylistSheetActionHandler(
    private val fragment: MusicPlaylistBottomSheet,
    private val actionId: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val sheet = fragment
        return when (actionId) {
            0 -> {
                // A null share text throws NullPointerException on the !!. Only an empty string
                // takes the error-snackbar path.
                val shareText = value as String?
                if (shareText!!.isNotEmpty()) {
                    val context = sheet.requireContext()
                    val intent = Intent(context, ShareTargetBroadcastReceiver::class.java)
                    // FLAG_IMMUTABLE is mandatory for PendingIntents on newer Android releases.
                    // FLAG_UPDATE_CURRENT reuses the one PendingIntent for request code 5 and
                    // refreshes its extras.
                    val pendingIntent = PendingIntent.getBroadcast(
                        context, 5, intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareText)
                    }
                    // Passing the IntentSender makes Android send a broadcast to
                    // ShareTargetBroadcastReceiver when the user picks a share target.
                    val sharePickerIntent = Intent.createChooser(
                        sendIntent,
                        context.resources.getString(R.string.share_playlist_chooser),
                        pendingIntent.intentSender
                    )
                    sheet.startActivity(sharePickerIntent)
                } else {
                    val rootView = sheet.rootViewLazy.value as CoordinatorLayout
                    val errorColor = ContextCompat.getColor(rootView.context, R.color.error_snackbar_background)
                    val text = rootView.context.getText(R.string.playlist_sheet_error)
                    // A duration of 0 is Snackbar.LENGTH_LONG. LENGTH_SHORT is -1.
                    val snackbar = Snackbar.make(rootView, text, 0)
                    val backgroundColor = ColorStateList.valueOf(errorColor)
                    val snackbarView = snackbar.view
                    snackbarView.backgroundTintList = backgroundColor
                    snackbarView.setBackgroundColor(errorColor)
                    snackbar.show()
                }
                // Unlike the other branches, this uses dismiss(), which throws
                // IllegalStateException if it runs after the host has saved its state.
                sheet.dismiss()
            }
            1 -> {
                // With no listener set, nothing is shown, but the sheet still closes.
                sheet.listener?.showRemoveDialog(sheet.getPlaylistInfo().id)
                sheet.dismissAllowingStateLoss()
            }
            2 -> {
                // The dialog goes on the parent manager so that it survives this sheet being
                // dismissed two lines later.
                val fragmentManager = sheet.parentFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val playlistId = sheet.getPlaylistInfo().id.toString()
                val dialog = CrossfadeDialogFragment()
                val bundle = Bundle()
                bundle.putString("playlist_id", playlistId)
                dialog.arguments = bundle
                // Style 1 is DialogFragment.STYLE_NO_TITLE.
                dialog.setStyle(1, R.style.app_rate_dialog_style)
                // Container id 0 puts the fragment in no view container, because a DialogFragment
                // shows its own window. The tag lets findFragmentByTag find the dialog.
                transaction.add(0, dialog, "CrossfadeDialog")
                transaction.commitAllowingStateLoss()
                sheet.dismissAllowingStateLoss()
            }
            3 -> {
                sheet.listener?.openVolumeScreen(sheet.getPlaylistInfo().id)
                sheet.dismissAllowingStateLoss()
            }
            4 -> {
                // The errors stream must emit Throwables, or this cast throws ClassCastException.
                val error = value as Throwable
                val rootView = sheet.rootViewLazy.value as CoordinatorLayout
                UiHelpers.errorSnackbar(rootView, error).show()
                sheet.dismissAllowingStateLoss()
            }
            5 -> {
                sheet.listener?.openReorderScreen(sheet.getPlaylistInfo().id)
                sheet.dismissAllowingStateLoss()
            }
            6 -> {
                val id = value as PlaylistId
                sheet.navController.navigate(PlaylistSheetNavigation(id, 2))
                sheet.dismissAllowingStateLoss()
            }
            7 -> {
                val id = value as PlaylistId
                sheet.navController.navigate(PlaylistSheetNavigation(id, 1))
                sheet.dismissAllowingStateLoss()
            }
            8 -> {
                // The last argument marks which optional event fields are left out.
                com.bumptech.glide.sendWithOptionalFields(
                    sheet.getAnalytics(),
                    PlaylistAnalyticsEvent.ADD_SONG,
                    null,
                    sheet.getPlaylistInfo().createdSource,
                    2
                )
                // The insert position equals the current item count, so for a playlist of 5 items
                // with zero-based positions the new song goes in at 5, after the last.
                val action = PlaylistAction(
                    playlistId = sheet.getPlaylistInfo().id,
                    action = PlaylistActionType.ADD,
                    positionToAdd = sheet.getPlaylistInfo().itemsCount
                )
                sheet.navController.navigate(ScreenDestination(action, 11))
                sheet.dismissAllowingStateLoss()
            }
            9 -> {
                com.bumptech.glide.sendWithOptionalFields(
                    sheet.getAnalytics(),
                    PlaylistAnalyticsEvent.EDIT_NAME,
                    null,
                    null,
                    6
                )
                val context = sheet.requireContext()
                // The same modify-playlist intent is used for renaming and, in branch 10, for
                // picking an image. Only the edit mode differs.
                sheet.startActivity(
                    createModifyPlaylistIntent(
                        context,
                        PlaylistEditMode.EDIT_NAME,
                        sheet.getPlaylistInfo()
                    )
                )
                sheet.dismissAllowingStateLoss()
            }
            10 -> {
                com.bumptech.glide.sendWithOptionalFields(
                    sheet.getAnalytics(),
                    PlaylistAnalyticsEvent.CHANGE_PICTURE,
                    null,
                    null,
                    6
                )
                val context = sheet.requireContext()
                sheet.startActivity(
                    createModifyPlaylistIntent(
                        context,
                        PlaylistEditMode.PICK_IMAGE,
                        sheet.getPlaylistInfo()
                    )
                )
                sheet.dismissAllowingStateLoss()
            }
            11 -> {
                com.bumptech.glide.sendWithOptionalFields(
                    sheet.getAnalytics(),
                    PlaylistAnalyticsEvent.DUPLICATE_PLAYLIST,
                    null,
                    null,
                    6
                )
                // The sheet is not dismissed here, so its subscriptions to the presenter streams
                // stay attached after the signal is sent.
                sheet.getPresenter().addSubject.onNext(Unit)
                Unit
            }
            else -> {
                // This covers id 12, the create-video-playlist click, and any other id not handled
                // above.
                sheet.getPresenter().createOneTouchPlaylistPresenter.createPlaylist()
                Unit
            }
        }
    }
}
