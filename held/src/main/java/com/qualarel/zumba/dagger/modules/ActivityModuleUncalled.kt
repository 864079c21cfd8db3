/*
 * Registers one Android injector per activity. Each abstract method is read by Dagger and never
 * called by app code, and it yields a subcomponent scoped to Singleton.Activity that carries the
 * listed module. AndroidSupportInjectionModule in AppComponent collects these into a map keyed by
 * activity class, and an activity's injection call looks itself up there to get its bindings. The
 * lookup uses the exact runtime class, so a subclass of a listed activity needs its own entry.
 */
package com.qualarel.zumba.dagger.modules

import com.qualarel.zumba.audio.download.preview.DownloaderActivity
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.update.AppUpdateActivity
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationModule
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity
import com.qualarel.zumba.view.playlist.create.CreatePlaylistModule
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity
import com.qualarel.zumba.view.playlist.share.SharePlaylistActivity
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.qualarel.zumba.view.settings.tips.TipActivity
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.qualarel.zumba.view.webview.WebViewActivity

import dagger.android.ContributesAndroidInjector

/**
 * Abstract because it only declares bindings; Dagger never instantiates it, and AppComponent pulls
 * it in through its modules list.
 */
@dagger.Module
abstract class ActivityModule {

    /**
     * This Singleton is the project's com.qualarel.zumba.dagger.Singleton, not
     * javax.inject.Singleton. Its Activity scope goes on the generated subcomponent. Bindings with
     * that scope in the listed module get one instance per activity injection. The module's
     * bindings are visible only inside that activity's graph, alongside everything from
     * AppComponent.
     */
    @Singleton.Activity
    @ContributesAndroidInjector(modules = [DownloaderActivity.Module::class])
    abstract fun downloaderActivity(): DownloaderActivity

    /**
     * An activity with no entry here that asks to be injected fails at runtime, because no
     * injector factory is bound for its class.
     */
    @Singleton.Activity
    @ContributesAndroidInjector(modules = [LoginActivity.Module::class])
    abstract fun loginActivity(): LoginActivity

    /**
     * Lookup is keyed by the return type, VideoPlayerActivity, so the method's name has no effect
     * on which activity gets injected.
     */
    @Singleton.Activity
    @ContributesAndroidInjector(modules = [VideoPlayerActivity.Module::class])
    abstract fun vidoePlayerActivity(): VideoPlayerActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [ForgotPasswordActivity.Module::class])
    abstract fun forgotPasswordActivity(): ForgotPasswordActivity

    /**
     * Each method needs a distinct return type; two methods returning the same activity would put
     * a duplicate key in the injector map, which Dagger rejects when building the graph.
     */
    @Singleton.Activity
    @ContributesAndroidInjector(modules = [TipActivity.Module::class])
    abstract fun tipActivity(): TipActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [OtherDevicePlayingActivity.Module::class])
    abstract fun otherDevicePlayingActivity(): OtherDevicePlayingActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [MaintenanceActivity.Module::class])
    abstract fun maintenanceActivity(): MaintenanceActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [PdfViewerActivity.Module::class])
    abstract fun pdfViewerActivity(): PdfViewerActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [WebViewActivity.Module::class])
    abstract fun webViewActivity(): WebViewActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [WhatsNewTipsActivity.Module::class])
    abstract fun whatsNewTipsActivity(): WhatsNewTipsActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [PlaylistTipsActivity.Module::class])
    abstract fun playlistTipsActivity(): PlaylistTipsActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [AppUpdateActivity.Module::class])
    abstract fun appUpdateActivity(): AppUpdateActivity

    /**
     * Unlike most entries, the module here is the standalone CreatePlaylistModule rather than one
     * nested in the activity, but only this activity's subcomponent installs it.
     */
    @Singleton.Activity
    @ContributesAndroidInjector(modules = [CreatePlaylistModule::class])
    abstract fun createPlaylistActivity(): CreatePlaylistActivity

    /**
     * Activity-scoped instances last only as long as the injection that created them, so a
     * recreated activity, for example after rotation, is injected again and gets fresh ones.
     */
    @Singleton.Activity
    @ContributesAndroidInjector(modules = [MusicMigrationActivity.Module::class])
    abstract fun musicMigrationActivity(): MusicMigrationActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [PlaylistReorderActivity.Module::class])
    abstract fun playlistReorderActivity(): PlaylistReorderActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [ModifyPlaylistActivity.Module::class])
    abstract fun modifyPlaylistActivity(): ModifyPlaylistActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [AudioPlayerActivity.Module::class])
    abstract fun audioPlayerActivity(): AudioPlayerActivity

    /**
     * NavigationModule is likewise standalone; its bindings reach NavigationActivity only, not the
     * other activities listed here.
     */
    @Singleton.Activity
    @ContributesAndroidInjector(modules = [NavigationModule::class])
    abstract fun navigationActivity(): NavigationActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [TrimActivity.Module::class])
    abstract fun trimActivity(): TrimActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [PlaylistVolumeActivity.Module::class])
    abstract fun playlistVolumeActivity(): PlaylistVolumeActivity

    /**
     * Any scoped binding inside the listed module must carry Singleton.Activity, because Dagger
     * rejects a binding with a different scope in this subcomponent.
     */
    @Singleton.Activity
    @ContributesAndroidInjector(modules = [AdjustTempoActivity.Module::class])
    abstract fun adjustTempoActivity(): AdjustTempoActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [AddToPlaylistActivity.Module::class])
    abstract fun addToPlaylistActivity(): AddToPlaylistActivity

    @Singleton.Activity
    @ContributesAndroidInjector(modules = [SoundEffectActivity.Module::class])
    abstract fun soundEffectActivity(): SoundEffectActivity

    /**
     * The order of methods carries no meaning, because Dagger makes one map entry per method
     * wherever it sits, so new activities can be added anywhere in this class.
     */
    @Singleton.Activity
    @ContributesAndroidInjector(modules = [SharePlaylistActivity.Module::class])
    abstract fun sharePlaylistActivity(): SharePlaylistActivity
}
