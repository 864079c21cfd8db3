package app.media

import app.player3.VideoListViewModel as VideoListPresenter

/**
 * The volume-video screen's presenter: ViewMembersInjector builds it around the screen's VideoListViewModel
 * (kind 9) and video.VolumeVideoFragment reads it back as [viewModel]. Its other R8-merged roles, built by no one,
 * stand in AdapterUncalled.kt.
 */
open class Adapter(val target: Any?, val kind: Int) {

    constructor(videoListPresenter: VideoListPresenter) : this(videoListPresenter, 9)

    val viewModel: VideoListPresenter
        get() = target as VideoListPresenter
}
