/*
 * A fragment shows the pick-image dialog with camera, gallery and close options. onViewCreated
 * reads the createPlaylist argument, plays a reveal animation on first creation, and subscribes
 * PickImageClickAction instances to the three buttons and to activity callback events filtered to
 * this dialog. Those subscriptions live in disposables and are cleared in onDestroyView. The
 * actions call back into launchCamera and setProgressVisible: starting the camera or gallery shows
 * progress, and a matching ResultEvent hides it again. Arguments are expected from newInstance,
 * since onViewCreated reads its key.
 */
package app.lambda

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import app.analytics2.AnalyticsTracker
import app.args.argumentsOf
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import app.events.CallbackDialog
import app.events.ResultEvent
import app.events.SurveyEvent
import app.events.resultEvents
import app.events.surveyEvents
import com.qualarel.zumba.utils.ImageHelper
import app.main2.BaseFragment
import app.search4.RevealRunnable
import app.common.createViewBinding
import app.ui3.UiViewHelpers as UiHelpers
import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.R
import com.google.common.base.Optional
import com.jakewharton.rxbinding.view.RxView
import rx.subscriptions.CompositeSubscription
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PickImageFragment : BaseFragment() {
    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var activityCallbacks: ActivityCallbacks

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Built with PickImageBinder, which throws if the inflated layout lacks any required view.
     */
    val binding by createViewBinding(PickImageBinder.INSTANCE)
    private val disposables = CompositeSubscription()
    /**
     * Kind 4 of PickImageClickAction reads this to choose which activity interface to close
     * through.
     */
    var createPlaylist = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_pick_image, container, false)
    }

    override fun onDestroyView() {
        // clear unsubscribes everything, so later clicks and activity events no longer reach
        // actions that touch the binding, and the composite stays reusable for a new view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        createPlaylist = argumentsOf(this).getBoolean("extra_createPlaylist")
        // The reveal plays only on first creation; a restored dialog appears without replaying it.
        if (savedInstanceState == null) {
            val animateIn = RevealRunnable(
                binding.pickImageDialogContainer, binding.pickImageClose
            )
            // post queues the reveal to run later on the UI thread instead of inside
            // onViewCreated.
            binding.pickImageDialogContainer.post(animateIn)
        }
        // For each button, callOnNext attaches the analytics kind to the click stream, and the
        // subscribed kind does the actual work.
        disposables.addAll(
            RxView.clicks(binding.cameraOption)
                .callOnNext(
                    PickImageClickAction(this, 0)
                )
                .subscribe(PickImageClickAction(this, 7)),
            RxView.clicks(binding.galleryOption)
                .callOnNext(
                    PickImageClickAction(this, 1)
                )
                .subscribe(PickImageClickAction(this, 2)),
            RxView.clicks(binding.pickImageClose)
                .callOnNext(
                    PickImageClickAction(this, 3)
                )
                .subscribe(PickImageClickAction(this, 4)),
            activityCallbacks
                .surveyEvents
                .filter { surveyEvent: SurveyEvent -> surveyEvent.callbackDialog === CallbackDialog.PICK_IMAGE_CONTROLLER }
                .subscribe(PickImageClickAction(this, 5)),
            activityCallbacks
                .resultEvents
                .filter { resultEvent: ResultEvent -> resultEvent.callbackDialog === CallbackDialog.PICK_IMAGE_CONTROLLER }
                .subscribe(PickImageClickAction(this, 6))
        )
    }

    fun launchCamera() {
        val imageHelper = imageHelper
        // If no activity can handle image capture, no temp file is created and progress stays
        // hidden.
        val opOption: Optional<Intent> = if (Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(imageHelper.context.packageManager) == null) {
            Optional.absent()
        } else {
            // The prefix has the form JPEG_<yyyyMMdd>_<HHmmss>_, and createTempFile adds a unique
            // part before .jpg in the cache directory.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val prefix = "JPEG_${timeStamp}_"
            val context = imageHelper.context
            // getUriForFile throws IllegalArgumentException unless this authority matches a
            // declared FileProvider whose paths cover the cache directory.
            val uri = FileProvider.getUriForFile(
                context, "com.meldetor.zinplay.provider",
                File.createTempFile(prefix, ".jpg", context.cacheDir)
            )
            // photoUri must be set before the intent is built, because the output extra reads it
            // back from imageHelper.
            imageHelper.photoUri = uri
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, imageHelper.photoUri)
            Optional.fromNullable(intent)
        }
        if (opOption.isPresent) {
            // 15: camera capture request code
            activity?.startActivityForResult(opOption.get(), 15)
            setProgressVisible(true)
        }
    }

    /**
     * Called with true after the camera or gallery starts, and with false by kind 6 when a result
     * for this dialog arrives.
     */
    fun setProgressVisible(visible: Boolean) {
        val progressContainer = binding.progress.baseProgress
        UiHelpers.setVisibilityOrHide(progressContainer, 2, visible)
    }

    companion object {
        /** createPlaylist is true in the creation flow and false when editing an existing playlist. */
        fun newInstance(createPlaylist: Boolean): PickImageFragment = PickImageFragment().apply {
            // The key must match the one onViewCreated reads; without it, createPlaylist falls
            // back to false.
            arguments = Bundle().apply { putBoolean("extra_createPlaylist", createPlaylist) }
        }
    }
}
