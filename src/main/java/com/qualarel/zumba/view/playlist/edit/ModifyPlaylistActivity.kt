/*
 * Hosts one of two fragments for a single playlist, either the playlist info editor or the image
 * picker, depending on the fragment type passed in the intent. newIntent stores the playlist info
 * and fragment type under keys that onCreate reads back. onCreate registers the playlist id with
 * the injected capture manager and subscribes to its error, success and cancel streams, and each
 * of these closes the activity. Every subscription is cleared in onDestroy, and both back press
 * and closeActivity just finish.
 */
package com.qualarel.zumba.view.playlist.edit

import com.qualarel.zumba.view.base.WrapperActivity
import androidx.fragment.app.Fragment
import com.qualarel.zumba.view.playlist.FragmentType
import com.qualarel.zumba.view.playlist.pickimage.ImageCaptureManager
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualarel.zumba.extensions.toUnit
import com.qualarel.zumba.extensions.showShortToast
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.meldetor.zinplay.R
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ModifyPlaylistActivity : WrapperActivity(), OnPlaylistOptionChanged {

    companion object {
        fun newIntent(context: Context?,
                         fragmentType: FragmentType,
                         basicPlaylistInfo: BasicPlaylistInfo): Intent {
            return Intent(context, ModifyPlaylistActivity::class.java)
                    .putExtra("extra_playlist_info", basicPlaylistInfo)
                    .putExtra("extra_fragment_type", fragmentType)
        }
    }

    @Inject lateinit var imageCaptureManager: ImageCaptureManager

    private val subscriptions = CompositeSubscription()

    fun isTransparentBackground(): Boolean = false
    fun useCustomToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_playlist)

        // The double-bang throws if the activity starts without extras, so callers should build
        // the intent with newIntent, whose key matches this one.
        val info = intent.extras!!.getParcelable<BasicPlaylistInfo>("extra_playlist_info") as BasicPlaylistInfo
        imageCaptureManager.registerPlaylist(info.id)
        // The manager's own subscription is added as well, so clearing this composite in onDestroy
        // also ends that work along with the three listeners.
        subscriptions.addAll(
                imageCaptureManager.errorObservable()
                        .subscribe { _ ->
                            this@ModifyPlaylistActivity.showShortToast(R.string.error_problem_with_update_image)
                            finish()
                        },
                imageCaptureManager.successObservable()
                        .toUnit()
                        .subscribe {
                            this@ModifyPlaylistActivity.showShortToast(R.string.image_helper_success)
                            finish()
                        },
                imageCaptureManager.cancelledObservable.subscribe { finish() },
                imageCaptureManager.subscription
        )
        // After recreation the fragment manager restores the fragment it already had, so adding
        // one only on first creation keeps the container from holding two.
        if (savedInstanceState == null) {
            val fragmentType = intent.extras!!.getSerializable("extra_fragment_type") as FragmentType
            // The type with ordinal 0 opens the playlist info form, any other the photo fragment
            val fragment: Fragment = if (fragmentType.ordinal != 0) {
                PickImageDialog.newInstance(false)
            } else {
                EditPlaylistDialog.newInstance(info.name, info.id, null, false, true)
            }

            // The tag is the enum constant's name, so the added fragment can later be found by its
            // type.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, fragmentType.name)
                    .commit()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear unsubscribes everything added in onCreate, so no toast or finish can run after
        // destruction.
        subscriptions.clear()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun closeActivity() {
        finish()
    }
}
