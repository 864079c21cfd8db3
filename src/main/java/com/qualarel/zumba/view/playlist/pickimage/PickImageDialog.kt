/*
 * Shows a dialog that lets the user pick an image from the camera or the gallery. Each button's
 * clicks and the host's permission-result stream feed subscriptions held in one
 * CompositeSubscription, which is released in onDestroyView. A source click stores its choice in
 * pick and then checks storage permission. If that check returns true the intent starts at once;
 * otherwise a later permission result for request code 1 restarts the stored choice. The close
 * button calls the host activity through one of two interfaces, chosen by a flag read from the
 * arguments.
 */
package com.qualarel.zumba.view.playlist.pickimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.shared.animator.DialogWithFabAnimator
import com.qualarel.zumba.utils.ImageHelper
import com.qualarel.zumba.utils.PermissionHelper
import com.qualarel.zumba.view.base.BaseDialogFragment
import com.qualarel.zumba.view.playlist.create.PlaylistCreateCallbacks
import com.qualarel.zumba.view.playlist.edit.OnPlaylistOptionChanged
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding.view.RxView
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class PickImageDialog: BaseDialogFragment() {

    @Inject lateinit var activityCallbacks: ActivityCallbacks

    @Inject lateinit var imageHelper: ImageHelper

    /**
     * Filled from the arguments in onViewCreated and read only by the close handler to decide how
     * the host is told to close.
     */
    private var isCreatingPlaylistProcess: Boolean = false

    private val pickFromCamera by bindView<View>(R.id.pick_image_camera_tv)
    private val pickFromGallery by bindView<View>(R.id.pick_image_gallery_tv)
    private val closeBtn by bindView<FloatingActionButton>(R.id.pick_image_close)
    private val mainView by bindView<FrameLayout>(R.id.pick_image_main_view)
    private val dialogContainer by bindView<RelativeLayout>(R.id.pick_image_dialog_container)
    private val progressView by bindView<View>(com.meldetor.zinplay.R.id.base_progress)

    private var subscription = CompositeSubscription()

    /**
     * Set by each source click before the permission check, so the permission-result handler can
     * resume the same source the user chose.
     */
    private lateinit var pick: Pick

    companion object {
        private var EXTRA_CREATE_PLAYLIST = "extra_createPlaylist"

        val TAG = PickImageDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(isCreatingPlaylistProcess: Boolean) =
                PickImageDialog().apply {
                    // The flag travels in the arguments bundle, which the fragment keeps across
                    // recreation, rather than in a field set here.
                    arguments = Bundle().apply {
                        putBoolean(EXTRA_CREATE_PLAYLIST, isCreatingPlaylistProcess)
                    }
                    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme)
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_pick_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCreatingPlaylistProcess = bundle().getBoolean(EXTRA_CREATE_PLAYLIST)

        // A non-null saved state means the dialog is being restored, so the enter animation plays
        // only when the dialog is first created.
        if (savedInstanceState == null) {
            DialogWithFabAnimator(dialogContainer, closeBtn).showEnterAnimation()
        }

        with(subscription) {
            addAll(
                    RxView.clicks(pickFromCamera).subscribe {
                        pick = Pick.CAPTURE
                        onStoragePermissionGrantedCall { startCaptureImageIntent() }
                    },
                    RxView.clicks(pickFromGallery).subscribe {
                        pick = Pick.GALLERY
                        onStoragePermissionGrantedCall { startGalleryIntent() }
                    },
                    RxView.clicks(closeBtn).subscribe {
                        // True casts the host to PlaylistCreateCallbacks and false casts it to
                        // OnPlaylistOptionChanged, so the host must implement the matching
                        // interface or the cast throws ClassCastException.
                        if (isCreatingPlaylistProcess) {
                            (activity as PlaylistCreateCallbacks).onUpButtonClicked()
                        } else {
                            (activity as OnPlaylistOptionChanged).closeActivity()
                        }
                    },
                    // resume the chosen pick once the permissions are granted
                    activityCallbacks.onRequestPermissionResult
                            .filter { event -> event.requestCode == 1 && event.grantResult.isNotEmpty()
                                    && PermissionHelper.arePermissionsGranted(event.grantResult) }
                            .subscribe {
                                when (pick) {
                                    PickImageDialog.Pick.CAPTURE -> startCaptureImageIntent()
                                    PickImageDialog.Pick.GALLERY -> startGalleryIntent()
                                    else -> {}
                                }
                            }
        )

        }

    }

    enum class Pick {
        GALLERY, CAPTURE
    }

    private fun showProgress() {
        progressView.setVisible(true)
    }

    /**
     * Uses request code 1, the same code the permission-result filter in onViewCreated accepts, so
     * a later grant can resume the stored pick.
     */
    fun onStoragePermissionGrantedCall(action: () -> Unit) {
        if (PermissionHelper.checkPermissions(activity!!,
                        1,
                        mainView,
                        R.string.permission_explanation,
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))) {
            action()
        }
    }

    /**
     * Both launch methods start the activity from the host with request code 12, so the host
     * receives the result, and progress appears only when the helper produced an intent.
     */
    fun startGalleryIntent() {
        imageHelper.createGalleryPickIntent().apply {
            if (isPresent) {
                activity?.startActivityForResult(get(), 12)
                showProgress()
            }
        }
    }

    fun startCaptureImageIntent() {
        imageHelper.createCaptureImageIntent().apply {
            if (isPresent) {
                activity?.startActivityForResult(get(), 12)
                showProgress()
            }
        }
    }

    /**
     * Unsubscribing drops the click listeners and the permission-stream subscription, so no
     * handler runs against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subscription.unsubscribe()
    }

}
