package com.qualarel.zumba.view.playlist.edit

import app.shared.core.ui.base.BaseActivity
import app.shared.core.ui.base.ScreenFragment
import com.qualarel.zumba.view.playlist.FragmentType
import com.qualarel.zumba.view.playlist.pickimage.ImageCaptureManager
import app.shared.core.ui.playlist.image.photo.PhotoFragmentFactory
import app.shared.core.ui.playlist.info.PlaylistEditView
import app.shared.core.ui.playlist.info.PlaylistInfoFragmentFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toUnit
import b1.b0.f0
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.meldetor.zinplay.R
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ModifyPlaylistActivity : BaseActivity(), PlaylistEditView {

    companion object {
        fun createIntent(context: Context?,
                         fragmentType: FragmentType,
                         basicPlaylistInfo: BasicPlaylistInfo): Intent {
            // These extra keys must match the ones read in onCreate, which fails on a missing or
            // mistyped extra.
            return Intent(context, ModifyPlaylistActivity::class.java)
                    .putExtra("extra_playlist_info", basicPlaylistInfo)
                    .putExtra("extra_fragment_type", fragmentType)
        }
    }

    @Inject lateinit var imageCaptureManager: ImageCaptureManager

    private val subscriptions = CompositeSubscription()

    override fun isTransparentBackground(): Boolean = false
    override fun useCustomToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_playlist)

        // This is read on every create, including recreation, so the activity must always be
        // started with extras from createIntent.
        val info = intent.extras!!.getSerializable("extra_playlist_info") as BasicPlaylistInfo
        imageCaptureManager.setPlaylistId(info.id)
        // All three streams end the screen with finish(). The manager's own subscription joins the
        // set so it is unsubscribed together with them in onDestroy.
        subscriptions.addAll(
                imageCaptureManager.updateImage()
                        .subscribe { _ ->
                            f0.f(this@ModifyPlaylistActivity, R.string.error_problem_with_update_image)
                            finish()
                        },
                imageCaptureManager.uploadSuccess
                        .onlySuccess()
                        .toUnit()
                        .subscribe {
                            f0.f(this@ModifyPlaylistActivity, R.string.image_helper_success)
                            finish()
                        },
                imageCaptureManager.imageSelected.subscribe { finish() },
                imageCaptureManager.subscription
        )
        // The fragment is only added on a first create. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragmentType = intent.extras!!.getSerializable("extra_fragment_type") as FragmentType
            // The type with ordinal 0 opens the playlist info form, any other the photo fragment
            val fragment: ScreenFragment = if (fragmentType.ordinal != 0) {
                PhotoFragmentFactory.createPhotoFragment(false)
            } else {
                PlaylistInfoFragmentFactory.createFragment(info.name, info.id, null, false, true)
            }

            // The fragment is tagged with the enum name of its type.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, fragmentType.name)
                    .commit()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.clear()
    }

    /**
     * Back always finishes the activity without popping any fragment back stack.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun close() {
        finish()
    }
}
