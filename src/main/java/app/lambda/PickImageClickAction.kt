/*
 * A single callable class backs every Rx callback of PickImageFragment, and the integer given at
 * construction picks which branch invoke runs. In onViewCreated, kinds 0, 1 and 3 log analytics
 * alongside the camera, gallery and close clicks, which kinds 7, 2 and 4 handle. Kind 5 handles
 * permission results and kind 6 handles activity results. Instances read and call into their owner
 * fragment, so its injected fields and binding must already be set up.
 */
package app.lambda

import android.Manifest
import android.content.Intent
import app.analytics2.AnalyticsEvent
import com.qualarel.zumba.utils.PermissionHelper
import app.events.SurveyEvent
import com.qualarel.zumba.utils.ImageHelper
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.DialogPickImageBinding
import com.google.common.base.Optional
import com.qualarel.zumba.view.playlist.edit.OnPlaylistOptionChanged
import com.qualarel.zumba.view.playlist.create.PlaylistCreateCallbacks
import java.util.Objects

/**
 * Click and event handlers of [PickImageFragment]; [kind] selects the one this instance runs.
 */
class PickImageClickAction(
    owner: PickImageFragment,
    _id: Int,
) : (Any?) -> Unit {

    /**
     * The fragment whose helpers, analytics, binding and activity every branch uses.
     */
    private val owner: PickImageFragment

    /**
     * Chooses the branch in invoke; any value outside 0 to 7 matches no branch, and invoke then
     * does nothing.
     */
    private val kind: Int

    /**
     * Only kind 5 reads obj, which must then be a SurveyEvent; every other kind ignores the
     * emitted item.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            2 -> {
                val imageHelper: ImageHelper = owner.imageHelper
                // When imageHelper reports it is unavailable, no picker starts and progress stays
                // hidden.
                val opOption: Optional<Intent> = if (imageHelper.isUnavailable) {
                    Optional.absent()
                } else {
                    // The read and persistable grant flags let the chosen document URI be read and
                    // kept past this request.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("image/*")
                        .addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        )
                    val chooser = Intent.createChooser(
                        intent,
                        imageHelper.context.resources.getString(R.string.choose_picture)
                    )
                    Optional.of(Objects.requireNonNull(chooser))
                }
                if (opOption.isPresent) {
                    // 16: gallery request code
                    owner.activity?.startActivityForResult(opOption.get(), 16)
                    // Progress stays visible until a ResultEvent for this dialog reaches kind 6,
                    // which hides it.
                    owner.setProgressVisible(true)
                }
                return
            }

            4 -> {
                // The host activity must implement PlaylistCreateCallbacks in the creation flow
                // and OnPlaylistOptionChanged otherwise, or the cast throws ClassCastException.
                if (owner.createPlaylist) {
                    (owner.activity as PlaylistCreateCallbacks).closeActivity()
                } else {
                    (owner.activity as OnPlaylistOptionChanged).closeActivity()
                }
                return
            }

            3 -> {
                owner.analytics.trackEvent(AnalyticsEvent.CREATE_PLAYLIST, "choose_image_cancel")
                return
            }

            0 -> {
                owner.analytics.trackEvent(AnalyticsEvent.CREATE_PLAYLIST, "choose_image_camera")
                return
            }

            7 -> {
                val binding: DialogPickImageBinding = owner.binding
                // 17: camera permission request code
                if (PermissionHelper.tryRequestPermissionsWithRationale(
                        owner.requireActivity(), 17,
                        arrayOf(Manifest.permission.CAMERA), binding.pickImageMainView,
                        R.string.missing_camera_rationale
                    )
                ) {
                    // The camera starts here only when the helper returns true; otherwise kind 5
                    // launches it once the permission result arrives granted.
                    owner.launchCamera()
                }
                return
            }

            6 -> {
                owner.setProgressVisible(false)
                return
            }

            5 -> {
                // For example, grantResults of [0] launches the camera, while [0, -1] or an empty
                // array does not.
                val surveyEvent = obj as SurveyEvent
                val grantResults = surveyEvent.grantResults
                // 0 is PackageManager.PERMISSION_GRANTED. all() is true on an empty array, so an
                // empty grantResults is rejected before it.
                if (grantResults.isNotEmpty() && grantResults.all { it == 0 }) {
                    owner.launchCamera()
                }
                return
            }

            1 -> {
                owner.analytics.trackEvent(AnalyticsEvent.CREATE_PLAYLIST, "choose_image_gallery")
                return
            }
        }
    }

    /**
     * The constructor arguments are stored here; neither field changes afterward.
     */
    init {
        this.owner = owner
        this.kind = _id
    }
}
