/*
 * Binds three kinds of playlist-screen rows with one holder class. Each constructor records the
 * row kind and the one helper that kind needs. bind switches on that kind, casts the item, binding
 * and helper to match, calls the base bind and then fills the views. The header row shows offline
 * state and track totals and reports switch toggles to the item's observer. The challenge row
 * shows name, duration, progress and thumbnail and wires two buttons. The details row sets up a
 * tag list and builds its description on a background thread.
 */
package playlist.ui

import android.text.method.LinkMovementMethod
import app.adapters.AdapterFactory
import com.qualarel.zumba.R
import rx.android.schedulers.AndroidSchedulers
import app.image.ImageLoader
import app.player.support.SpanCreator
import app.preferences.AppPreferences
import com.qualarel.zumba.preferences.Preferences
import rx.Observable as RxStream
import app.swipe2.BindableHolder
import com.qualarel.zumba.utils.DateTimeUtils
import app.ui.binding.RalneTixItemBinding
import app.ui.binding.PlaylistHeaderBinding
import app.ui.binding.VideoDetailsBinding
import app.ui3.UiViewHelpers as UiHelpers
import qualarel.com.zumbacommons.extensions.addTo
import ralnetix.ChallengeClickListener
import ralnetix.ChoreoRalneTixAdapterItem as ChoreoRalneTixItem
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import managers.adapter.AdapterItem
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import app.video.presenter.VideoTagItem as VideoDetailsItem
import app.video.presenter.ItemViewTypeFactory as VideoTagDelegate

internal class PlaylistAdapterViewHolder : BindableHolder {

    // 0: playlist header, 1: challenge video item, 2: video details
    private val type: Int

    // Preferences, image loader or span creator, depending on the type
    private val dependency: Any

    /**
     * Each constructor pairs one binding class with its helper; bind relies on type to choose its
     * casts, so a mismatched pairing would fail with a ClassCastException.
     */
    constructor(binding: PlaylistHeaderBinding, preferences: Preferences) : super(binding, 1) {
        type = 0
        dependency = preferences
    }

    constructor(binding: RalneTixItemBinding, imageLoader: ImageLoader) : super(binding, 1) {
        type = 1
        dependency = imageLoader
    }

    constructor(binding: VideoDetailsBinding, spanCreator: SpanCreator) : super(binding, 1) {
        type = 2
        dependency = spanCreator
    }

    // The rx1 subscriptions of a bind (this holder's kind 1 worker), cleared when it is recycled.
    private val subscriptions: CompositeSubscription get() = worker as CompositeSubscription

    override fun bind(item: AdapterItem) {
        when (type) {
            0 -> {
                item as PlaylistHeaderAdapterItem
                val headerBinding = binding as PlaylistHeaderBinding
                super.bind(item)
                val playlist = item.playlist
                // The old listener is removed before isChecked is set; otherwise restoring the
                // saved state would call the previous item's observer as if the user had toggled
                // the switch.
                headerBinding.playlistDetailsOfflineSwitch.setOnCheckedChangeListener(null)
                // Checked when the playlist id, as a string, is among the saved offline playlist
                // ids.
                headerBinding.playlistDetailsOfflineSwitch.isChecked =
                        (dependency as AppPreferences).offlinePlaylistIds.contains(playlist.id.toString())
                val offlineSwitch = headerBinding.playlistDetailsOfflineSwitch
                offlineSwitch.setOnCheckedChangeListener { _, isChecked -> item.offlineSwitchObserver.onNext(isChecked) }
                // A null music list is handled the same as an empty one.
                val musicList = item.musicList ?: emptyList<Any>()
                // With no songs, the song count and duration texts are cleared.
                if (musicList.isNotEmpty()) {
                    // For example, 12 songs show "12", next to the duration formatted from the
                    // playlist's calculated total.
                    headerBinding.playlistDetailsSongCount.text = musicList.size.toString()
                    headerBinding.playlistDetailsDuration.text = DateTimeUtils.getTrackTime(playlist.calculatedIntDuration)
                } else {
                    headerBinding.playlistDetailsSongCount.text = ""
                    headerBinding.playlistDetailsDuration.text = ""
                }
                UiHelpers.setVisible(offlineSwitch, 2, item.showDownloadButton)
                // The label shows whether the playlist is already downloaded, independent of the
                // switch's checked state.
                offlineSwitch.setText(if (item.isPlaylistDownloaded) R.string.offline_switch_downloaded else R.string.offline_switch_download)
            }
            1 -> {
                item as ChoreoRalneTixItem
                val challengeBinding = binding as RalneTixItemBinding
                super.bind(item)
                val challengeProgress = item.challengeProgress
                challengeBinding.ralneTixItemTitle.text = challengeProgress.challenge.name
                val challenge = challengeProgress.challenge
                challengeBinding.ralneTixItemDuration.text =
                        DateTimeUtils.getTrackTime((challenge.duration ?: 0f).toInt())
                challengeBinding.ralneTixItemProgress.setNormalizedProgress(challengeProgress.progress)
                val imageLoader = dependency as ImageLoader
                // The thumbnail is resized to 72 by 48 and center-cropped into the image view.
                imageLoader.load(challenge.thumbnailUrl)
                        .resize(72, 48)
                        .centerCrop()
                        .into(challengeBinding.ralneTixItemImage)
                // Both buttons get a listener built from the same item, told apart only by the
                // integer passed.
                challengeBinding.ralneTixItemPlay.setOnClickListener(ChallengeClickListener(item, 0))
                challengeBinding.ralneTixItemMore.setOnClickListener(ChallengeClickListener(item, 1))
            }
            else -> {
                item as VideoDetailsItem
                val detailsBinding = binding as VideoDetailsBinding
                super.bind(item)
                // A fresh layout manager and tag adapter are created on every bind, so a recycled
                // holder replaces the previous video's tag list.
                val flowLayoutManager = FlowLayoutManager()
                flowLayoutManager.isAutoMeasureEnabled = true
                detailsBinding.videoDetailsTags.layoutManager = flowLayoutManager
                val adapter = AdapterFactory.create(VideoTagDelegate(0))
                detailsBinding.videoDetailsTags.adapter = adapter
                adapter.accept(item.tagAdapterItems)
                // The description text is set on the main thread, and its subscription joins
                // subscriptions, so recycling the holder also clears a build still pending.
                val video = item.video
                detailsBinding.videoDetailsName.text = video.name
                // Makes link spans in the description respond to taps once the text arrives.
                detailsBinding.videoDetailsDescription.movementMethod = LinkMovementMethod.getInstance()
                // The description spans are built off the main thread
                RxStream.fromCallable { (dependency as SpanCreator).createDescription(video, item) }
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { detailsBinding.videoDetailsDescription.text = it }
                        .addTo(subscriptions)
            }
        }
    }
}
