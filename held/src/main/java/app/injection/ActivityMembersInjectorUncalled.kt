package app.injection

import app.injection2.AppMembersInjector
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import dialogs.DialogLauncher
import playback.PlaybackGuard
import playlistedit.PlaylistEditPresenter
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity
import device.DeviceFactory
import factories.PlaylistPresenterFactory
import providers.CachedProvider
import providers.InstanceProvider
import providers.ValueProvider
import selection.SelectionState

// Statements of ActivityMembersInjector's ModifyMusicPlaylistActivity (kind 2) and
// ModifyVideoPlaylistActivity (kind 3) constructors that build another version's PlaylistEditPresenter;
// the live activities declare no presenter, so nothing reads it. Moved verbatim.
private class ActivityMembersInjectorUncalledMembers {
    constructor(appComponent: AppMembersInjector, activity: ModifyMusicPlaylistActivity) {
        actions = DeviceFactory(appComponent.playlistModuleProvider, 4)
        val activityProvider = InstanceProvider.of(activity)
        // status and actions must already be assigned here because the presenter factory reads
        // both. The provider in status is also the one inject reads selectionState from, so the
        // presenter and the activity get their SelectionState from the same provider object.
        flags = CachedProvider.of(
            PlaylistPresenterFactory(
                appComponent.uiSchedulerProvider,
                appComponent.playlistRepositoryProvider,
                actions as DeviceFactory,
                appComponent.resourcesProvider,
                status as ValueProvider<SelectionState>,
                activityProvider,
                appComponent.musicPlaylistProvider,
                0
            )
        )
    }

    constructor(appComponent: AppMembersInjector, activity: ModifyVideoPlaylistActivity) {
        actions = DeviceFactory(appComponent.playlistModuleProvider, 4)
        val activityProvider = InstanceProvider.of(activity)
        // The wiring is the same as the music constructor, but it passes the video playlist
        // provider and a final argument of 1 instead of 0.
        flags = CachedProvider.of(
            PlaylistPresenterFactory(
                appComponent.uiSchedulerProvider,
                appComponent.playlistRepositoryProvider,
                actions as DeviceFactory,
                appComponent.resourcesProvider,
                status as ValueProvider<SelectionState>,
                activityProvider,
                appComponent.videoPlaylistProvider,
                1
            )
        )
    }

    // The other version's inject(): fills members that the live AddVideoToPlaylistActivity,
    // ModifyMusicPlaylistActivity and ModifyVideoPlaylistActivity do not declare. Moved verbatim.
    fun injectOtherVersion(instance: Any) {
        when (kind) {
            1 -> {
                val activity = instance as AddVideoToPlaylistActivity
                activity.androidInjector = addVideoInjector()
                // For kind 1 the SelectionState provider sits in flags. Kinds 2 and 3 keep it in
                // status and use flags for the presenter, so the slot read here cannot be swapped
                // with the one the other branches read.
                activity.selectionState = (flags as ValueProvider<SelectionState>).get()
                val appComponent = owner as AppMembersInjector
                activity.tracker = appComponent.trackerProvider.get()
                appComponent.userStoreProvider.get()
                activity.preferences = appComponent.preferencesProvider.get()
                activity.audioSession = appComponent.audioSessionProvider.get()
                activity.networkStatusManager = appComponent.networkStatusManagerProvider.get()
                activity.downloadManager = appComponent.downloadManagerProvider.get()
                activity.playbackGuard = PlaybackGuard(
                    appComponent.playbackStateProvider.get(),
                    appComponent.userStoreProvider.get()
                )
                activity.analytics = appComponent.analyticsProvider.get()
                activity.dialogLauncher = DialogLauncher(appComponent.dialogQueueProvider.get())
                activity.remoteConfig = appComponent.remoteConfigProvider.get()
                activity.uiScheduler = appComponent.uiSchedulerProvider.get()
            }
            2 -> {
                val activity = instance as ModifyMusicPlaylistActivity
                activity.androidInjector = musicPlaylistInjector()
                activity.selectionState = (status as ValueProvider<SelectionState>).get()
                val appComponent = owner as AppMembersInjector
                activity.tracker = appComponent.trackerProvider.get()
                appComponent.userStoreProvider.get()
                activity.preferences = appComponent.preferencesProvider.get()
                activity.audioSession = appComponent.audioSessionProvider.get()
                activity.networkStatusManager = appComponent.networkStatusManagerProvider.get()
                activity.downloadManager = appComponent.downloadManagerProvider.get()
                activity.playbackGuard = PlaybackGuard(
                    appComponent.playbackStateProvider.get(),
                    appComponent.userStoreProvider.get()
                )
                activity.analytics = appComponent.analyticsProvider.get()
                activity.dialogLauncher = DialogLauncher(appComponent.dialogQueueProvider.get())
                activity.remoteConfig = appComponent.remoteConfigProvider.get()
                activity.uiScheduler = appComponent.uiSchedulerProvider.get()
                activity.presenter = (flags as ValueProvider<PlaylistEditPresenter>).get()
            }
            else -> {
                // Every kind other than 1 and 2 reaches this branch, so instance must be a
                // ModifyVideoPlaylistActivity. The field casts below and in videoPlaylistInjector
                // rely on the layout set up by the kind 3 constructor.
                val activity = instance as ModifyVideoPlaylistActivity
                activity.androidInjector = videoPlaylistInjector()
                activity.selectionState = (status as ValueProvider<SelectionState>).get()
                val appComponent = owner as AppMembersInjector
                activity.tracker = appComponent.trackerProvider.get()
                appComponent.userStoreProvider.get()
                activity.preferences = appComponent.preferencesProvider.get()
                activity.audioSession = appComponent.audioSessionProvider.get()
                activity.networkStatusManager = appComponent.networkStatusManagerProvider.get()
                activity.downloadManager = appComponent.downloadManagerProvider.get()
                activity.playbackGuard = PlaybackGuard(
                    appComponent.playbackStateProvider.get(),
                    appComponent.userStoreProvider.get()
                )
                activity.analytics = appComponent.analyticsProvider.get()
                activity.dialogLauncher = DialogLauncher(appComponent.dialogQueueProvider.get())
                activity.remoteConfig = appComponent.remoteConfigProvider.get()
                activity.uiScheduler = appComponent.uiSchedulerProvider.get()
                activity.presenter = (flags as ValueProvider<PlaylistEditPresenter>).get()
            }
        }
    }
}
