/*
 * Injects four kinds of target, chosen by caseIndex: a MusicPlaylistBottomSheet, a
 * CrossfadeDialogFragment, a PlaylistNameDialogFragment or a MediaService. Each constructor stores
 * the app component, sets caseIndex and builds the single local provider its kind needs. onEvent
 * then casts its argument according to caseIndex and sets the target's fields from that provider
 * and from the app-wide providers. The constructor used and the object later passed to onEvent
 * must match, since each branch's cast fails with a ClassCastException otherwise.
 */
package app.injection2

import app.analytics2.AnalyticsTracker
import app.miniplayer.ArgumentProvider
import cast.session.CastSessionRepository
import app.music.category.CategoryPresenter
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.audio.AudioNotificationManager
import com.meldetor.zinplay.R
import app.crossfade.CrossfadeDialogFragment
import app.dispatch5.DispatchHolder
import app.factory.CoreServiceProvider
import app.featureflags.FeatureFlagRouter
import app.events2.EventHandler
import app.ui.layout.lazyCombineFour
import app.ui.layout.lazyWrap
import api.error.Logger2
import com.qualarel.zumba.session.MediaSessionHolder
import app.playlist.ExtraProvider
import app.main.NavigationState
import notification.NotificationConfig
import onetouch.CreateOneTouchPlaylistPresenter
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist.name.PlaylistNameViewModel
import app.playlist7.MusicPlaylistBottomSheet
import app.playlist7.PlaylistViewModel
import dagger.internal.Provider as DependencyProvider
import dagger.internal.DoubleCheck
import app.inject.FragmentHolder
import app.home.PlaylistRepository
import io.reactivex.rxjava3.core.Scheduler
import common.MainThreadSchedulers

class SwitchInjector : EventHandler {
   val component: AppMembersInjector
   val provider: DependencyProvider<*>
   /**
    * Routes onEvent as follows: 0 selects the bottom-sheet branch, 1 to 6 the crossfade dialog, 7
    * to 11 the name dialog, and any other value, such as the 23 set by the single-argument
    * constructor, the MediaService branch.
    */
   val caseIndex: Int

   /**
    * Always sets caseIndex 0. The provider is memoized, so every read of it in onEvent yields the
    * same BasicPlaylistInfo.
    */
   constructor(appComponent: AppMembersInjector, someComponent: MusicPlaylistBottomSheet) {
      this.caseIndex = 0
      this.component = appComponent
      this.provider = DoubleCheck.provider<Any>(ArgumentProvider(FragmentHolder.of(someComponent), 9))
   }

   /**
    * Every branch builds the same four-part provider from the dialog plus the app component's
    * gson, library and hint providers; arg only sets caseIndex. onEvent treats the target as a
    * PlaylistNameDialogFragment only when arg is 7 to 11. With arg 8, for example, caseIndex is 8
    * and onEvent lands in the 7–11 branch.
    */
   constructor(appComponent: AppMembersInjector, someComponent: PlaylistNameDialogFragment, arg: Int) {
      this.caseIndex = arg
      when (arg) {
         8 -> {
            this.component = appComponent
            this.provider = lazyCombineFour(
               FragmentHolder.of(someComponent),
               appComponent.gsonProvider,
               appComponent.libraryProvider,
               appComponent.hintProvider
            )
         }

         9, 10, 11 -> {
            this.component = appComponent
            this.provider = lazyCombineFour(
               FragmentHolder.of(someComponent),
               appComponent.gsonProvider,
               appComponent.libraryProvider,
               appComponent.hintProvider
            )
         }

         else -> {
            this.component = appComponent
            this.provider = lazyCombineFour(
               FragmentHolder.of(someComponent),
               appComponent.gsonProvider,
               appComponent.libraryProvider,
               appComponent.hintProvider
            )
         }
      }
   }

   /**
    * Every branch wraps the dialog the same way; arg only sets caseIndex. onEvent reads the target
    * as a CrossfadeDialogFragment only for arg 1 to 6, and in that branch provider.get() must
    * yield a String.
    */
   constructor(appComponent: AppMembersInjector, someComponent: CrossfadeDialogFragment, arg: Int) {
      this.caseIndex = arg
      when (arg) {
         2 -> {
            this.component = appComponent
            this.provider = lazyWrap(FragmentHolder.of(someComponent))
         }

         3 -> {
            this.component = appComponent
            this.provider = lazyWrap(FragmentHolder.of(someComponent))
         }

         4 -> {
            this.component = appComponent
            this.provider = lazyWrap(FragmentHolder.of(someComponent))
         }

         5 -> {
            this.component = appComponent
            this.provider = lazyWrap(FragmentHolder.of(someComponent))
         }

         6 -> {
            this.component = appComponent
            this.provider = lazyWrap(FragmentHolder.of(someComponent))
         }

         else -> {
            this.component = appComponent
            this.provider = lazyWrap(FragmentHolder.of(someComponent))
         }
      }
   }

   /**
    * caseIndex 23 matches none of the listed onEvent cases, so this instance always takes the
    * MediaService branch. Its provider is memoized, so the loading string is read once, on the
    * first get(), and every later get() returns the same NotificationConfig.
    */
   constructor(appComponent: AppMembersInjector) {
      this.caseIndex = 23
      this.component = appComponent
      // MediaService's start workaround posts on the audio channel: the channel's name as AudioNotificationManager
      // registers it and the "Loading" text AudioService shows while it starts.
      this.provider = DoubleCheck.provider<Any>(DependencyProvider<Any> {
         NotificationConfig(AudioNotificationManager.CHANNEL_NAME,
            ExtraProvider.provideApplicationContext(appComponent.app).getString(R.string.notification_loading))
      })
   }

   override fun onEvent(someComponent: Any?) {
      // caseIndex selects which kind of target this instance fills in
      when (this.caseIndex) {
         0 -> {
            val bottomSheet: MusicPlaylistBottomSheet = someComponent as MusicPlaylistBottomSheet

            // provider is the DoubleCheck from the bottom-sheet constructor, so this read and the
            // later one passed to the one-touch presenter return the same BasicPlaylistInfo
            // object.
            val basicPlaylistInfo: BasicPlaylistInfo = this.provider.get() as BasicPlaylistInfo
            val playlistRepository: PlaylistRepository = this.component.libraryProvider.get() as PlaylistRepository
            val info: BasicPlaylistInfo = this.provider.get() as BasicPlaylistInfo
            val repository: playlists.PlaylistRepository = this.component.hintProvider.get() as playlists.PlaylistRepository
            val scheduler: Scheduler = this.component.gsonProvider.get() as Scheduler
            val analytics: AnalyticsTracker = this.component.sessionManager.get() as AnalyticsTracker
            // A fresh view model is built on every call. The nested
            // CreateOneTouchPlaylistPresenter receives the same playlist info object as the view
            // model itself.
            bottomSheet.presenter = PlaylistViewModel(
               basicPlaylistInfo,
               playlistRepository,
               CreateOneTouchPlaylistPresenter(
                  true, info, repository, scheduler, analytics
               ),
               this.component.headerProvider.get() as FeatureFlagRouter
            )
            this.component.userPreferencesProvider.get()
            bottomSheet.analytics = this.component.sessionManager.get() as AnalyticsTracker
            bottomSheet.navController = this.component.navigationProvider.get() as NavigationState
         }

         1, 2, 3, 4, 5, 6 -> {
            val dialog = someComponent as CrossfadeDialogFragment
            val repository = this.component.libraryProvider.get() as com.qualarel.zumba.dao.PlaylistsDao
            val analytics = this.component.sessionManager.get() as AnalyticsTracker
            // provider here is the lazyWrap built by the crossfade constructor, and its value must
            // be a String or this cast fails.
            val name = this.provider.get() as String
            // This branch takes its scheduler from MainThreadSchedulers, whereas the bottom-sheet
            // branch reads one from the app component.
            val scheduler = MainThreadSchedulers.mainThreadScheduler()
            // A new CategoryPresenter is built on every call from the playlists DAO, the tracker,
            // the name and the scheduler.
            dialog.presenter = CategoryPresenter(repository, analytics, name, scheduler)
         }

         7, 8, 9, 10, 11 -> {
            val dialog = someComponent as PlaylistNameDialogFragment
            // The view model comes whole from the four-part provider built in the name-dialog
            // constructor; this branch assembles nothing itself.
            dialog.presenter = this.provider.get() as PlaylistNameViewModel
            dialog.analytics = this.component.sessionManager.get() as AnalyticsTracker
         }

         else -> {
            // Reached for any caseIndex not listed above, which in practice is the 23 set by the
            // single-argument constructor.
            val service = someComponent as MediaService
            service.sessionHolder = this.component.sessionHolderProvider.get() as MediaSessionHolder
            // Comes from the memoized provider of the single-argument constructor, so every
            // injection by this instance gets the same NotificationConfig.
            service.notificationConfig = this.provider.get() as NotificationConfig
            service.featuresManager = (
                  this.component.headerProvider.get() as FeatureFlagRouter
            )
            service.logger = this.component.loggerProvider.get() as Logger2
            // A new CastErrorHandler is built on every call from the application context and the
            // app component's volume provider.
            service.castErrorHandler = com.qualarel.zumba.cast.CastErrorHandler(
                  ExtraProvider.provideApplicationContext(this.component.app),
                  this.component.volumeProvider.get() as CastSessionRepository
            )
         }
      }
   }
}
