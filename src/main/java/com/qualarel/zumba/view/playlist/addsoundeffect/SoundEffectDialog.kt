/*
 * Shows a dialog with a horizontal, snapping list of sound effects, plays a preview of each one
 * picked, and confirms or cancels. The presenter drives it through observables: items go into the
 * adapter, a hint nudges the list forward and back, a selected effect is loaded into an ExoPlayer
 * instance that starts on prepare, and a start signal opens SoundEffectActivity with the song,
 * playlist id and effect. OK clicks go back to the presenter, while cancel only logs and closes.
 * onViewCreated creates the player and subscriptions, and onDestroyView releases them.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import qualarel.com.zumbacommons.audio.players.exo.PlayerEvents

import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.exoplayer.ExoPlayerHelper
import com.qualarel.zumba.extensions.bundle
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.qualarel.zumba.shared.adapteritems.FakeAdapterItem
import com.qualarel.zumba.shared.viewholder.ViewHolderForFake
import com.qualarel.zumba.utils.AnimationHelper
import com.qualarel.zumba.view.base.BaseDialogFragment
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.common.base.Preconditions
import com.jacekmarchwicki.universaladapter.rx.RxUniversalAdapter
import com.jakewharton.rxbinding.view.RxView

import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import rx.Scheduler
import rx.subscriptions.CompositeSubscription

class SoundEffectDialog : BaseDialogFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    @field:UiScheduler
    lateinit var uiScheduler: Scheduler

    @Inject
    lateinit var presenter: SoundEffectDialogPresenter

    private var mediaPlayer: SimpleExoPlayer? = null

    private val recyclerView: RecyclerView by bindView(R.id.dialog_sound_eff_recyclerView)
    private val cancel: TextView by bindView(R.id.dialog_sound_eff_cancel)
    private val ok: TextView by bindView(R.id.dialog_sound_eff_ok)
    private val mainView: View by bindView(R.id.dialog_sound_eff_main_view)

    /**
     * The adapter picks a layout and view holder by the item's class. The factory reads
     * imageLoader only when a row is created, so injection must be done before the list renders.
     */
    private var adapter = RxUniversalAdapter(
            listOf(
                    BaseViewHolderManager(R.layout.item_sound_effect,
                            object : BaseViewHolderManager.ViewHolderFactory<SoundEffectViewHolder> {
                                override fun createViewHolder(view: View): SoundEffectViewHolder {
                                    return SoundEffectViewHolder(view, imageLoader)
                                }
                            }, SoundEffectAdapterItem::class.java),
                    BaseViewHolderManager(R.layout.item_sound_effect_fake,
                            object : BaseViewHolderManager.ViewHolderFactory<ViewHolderForFake> {
                                override fun createViewHolder(it: View): ViewHolderForFake {
                                    return ViewHolderForFake(it)
                                }
                            }, FakeAdapterItem::class.java)
            )
    )

    /**
     * Holds every subscription made in onViewCreated so onDestroyView can cancel them all with one
     * call.
     */
    private val subscription = CompositeSubscription()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_sound_effect, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(ScreenName(activity!!, Screen.ADD_SOUND_EFFECT))
        AnimationHelper.dialogRevealAnimation(savedInstanceState, mainView)

        setupMediaPlayer()
        setupRecyclerView()

        // Must come after setupMediaPlayer, or the non-null assertion on mediaPlayer throws.
        val events = PlayerEvents(mediaPlayer!!, SOUND_EFFECT)

        val playlistItem = bundle().getParcelable<PlaylistItem>("extras_playlist_song") as PlaylistItem
        val playlistId = bundle().getLong("extras_playlist_id")
        Preconditions.checkNotNull(playlistItem)

        // The pointer width in pixels; the hint scrolls by this amount and then by its negative,
        // so the list ends where it started.
        val offset = activity!!.resources.getDimensionPixelSize(R.dimen.sound_effect_pointer_width)

        // The delay operator emits on a background scheduler, so observeOn brings the return
        // scroll back to the UI thread.
        subscription.addAll(
                presenter.adapterItemsObservable()
                        .subscribe(adapter),
                // Scroll forward, then back after a delay
                presenter.animateScrolling()
                        .doOnNext { _ ->
                            recyclerView.smoothScrollBy(offset, 0, AccelerateInterpolator())
                        }
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .observeOn(uiScheduler)
                        .subscribe { _ ->
                            recyclerView.smoothScrollBy(-offset, 0, AccelerateInterpolator())
                        },
                presenter.startActivityObservable()
                        .subscribe { soundEffectOption ->
                            activity!!.startActivity(SoundEffectActivity.newIntent(activity!!, playlistItem, playlistId, soundEffectOption.soundEffect))
                            // Closing without state checks avoids a crash if the activity has
                            // already saved its state.
                            dismissAllowingStateLoss()
                        }, presenter.selectedEffectObservable()
                .subscribe { soundEffect ->
                    val uri = Uri.parse(soundEffect.uri)
                    val source = ExoPlayerHelper.getMediaSource(uri, context!!, false)
                    // Preparing a new source replaces the current one, so picking another effect
                    // stops the old preview and plays the new one.
                    mediaPlayer?.prepare(source)
                }, events.mediaErrorObservable
                .subscribe { throwable ->
                    Toast.makeText(activity!!, R.string.cannot_load_sound_effect, Toast.LENGTH_SHORT).show()
                }, RxView.clicks(cancel)
                .doOnNext {
                    // Logged before the dialog closes, because doOnNext runs ahead of the
                    // subscriber.
                    analytics.sendOnCancelSoundEffect()
                }
                .subscribe {
                    dismissAllowingStateLoss()
                }, RxView.clicks(ok)
                .subscribe(presenter.okClickedObserver())
        )
    }

    private fun setupMediaPlayer() {
        mediaPlayer = ExoPlayerHelper.simpleInstance(activity!!)
        // With playWhenReady set, each prepare plays the effect as soon as it has buffered, with
        // no separate play call.
        mediaPlayer?.playWhenReady = true
        mediaPlayer?.volume = 1.0f
    }

    private fun setupRecyclerView() {
        val manager = MyLinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL)
        // The snap helper settles the list with one item centered after each fling or scroll.
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        with(recyclerView) {
            layoutManager = manager
            // The qualified name is needed because a bare adapter inside with(recyclerView) would
            // refer to the RecyclerView's own adapter.
            adapter = this@SoundEffectDialog.adapter
        }
    }

    /**
     * Releasing the player frees its decoder, and unsubscribing stops presenter and click events
     * from reaching views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
        subscription.unsubscribe()
    }

    @dagger.Module
    class Module {
        companion object {
            const val PLAYLIST_ITEM = "sound_effect_playlist_item"
        }

        @Singleton.Fragment
        @Provides
        @Named(PLAYLIST_ITEM)
        fun providePlaylistItem(dialog: SoundEffectDialog): PlaylistItem {
            // Reads the same argument key that newInstance writes, so the two must change
            // together.
            return dialog.bundle().getParcelable<PlaylistItem>("extras_playlist_song") as PlaylistItem
        }
    }

    companion object {

        val TAG: String = SoundEffectDialog::class.java.simpleName
        /**
         * Passed to PlayerEvents as the label for this dialog's player.
         */
        const val SOUND_EFFECT = "sound_effect"

        /**
         * Builds the dialog with the arguments that onViewCreated and Module read back. The
         * translucent, title-less style lets the reveal animation show over the screen behind.
         */
        @JvmStatic
        fun newInstance(playlistItem: PlaylistItem, playlistId: Long): SoundEffectDialog {

            val fragment = SoundEffectDialog()
            val arguments = Bundle()
            arguments.putParcelable("extras_playlist_song", playlistItem)
            arguments.putLong("extras_playlist_id", playlistId)
            fragment.arguments = arguments
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
            return fragment
        }
    }
}
