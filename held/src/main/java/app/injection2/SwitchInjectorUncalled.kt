/*
 * Injects two dialog types, chosen by a case index set at construction: indexes 12 to 17 go to the
 * remove-playlist dialog, and 18 to 22 go to the sound-effect dialog. Each constructor stores the
 * app component and builds one provider. onEvent later reads both, using the provider's value as
 * the dialog's presenter or as the item the sound-effect presenter works on. onEvent picks its
 * branch from caseIndex alone and casts the instance to match, so construction must use the index
 * of the dialog that is later injected.
 */
package app.injection2
import app.analytics2.AnalyticsTracker
import app.miniplayer.ArgumentProvider
import cast.session.CastSessionRepository
import app.music.category.CategoryPresenter
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.audio.model.PlaylistItem
import com.google.crypto.tink.internal.u_2
import app.crossfade.CrossfadeDialogFragment
import app.dispatch5.DispatchHolder
import app.factory.CoreServiceProvider
import app.featureflags.FeatureFlagRouter
import app.events2.EventHandler
import app.ui.layout.lazyCombineFive
import app.ui.layout.lazyCombineFour
import app.ui.layout.lazyWrapAlt
import app.ui.layout.lazyWrap
import api.error.Logger2
import app.media.Adapter
import com.qualarel.zumba.session.MediaSessionHolder
import app.playlist.ExtraProvider
import app.main.NavigationState
import notification.NotificationConfig
import app.playlists.PlaylistObservables
import onetouch.CreateOneTouchPlaylistPresenter
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist.name.PlaylistNameViewModel
import app.playlist7.MusicPlaylistBottomSheet
import app.playlist7.PlaylistViewModel
import dagger.internal.Provider as DependencyProvider
import dagger.internal.DoubleCheck
import app.inject.FragmentHolder
import app.playlist.remove.RemovePlaylistDialog
import app.playlist.remove.RemovePlaylistModule
import app.home.PlaylistRepository
import app.home.SoundEffectsRepository
import io.reactivex.rxjava3.core.Scheduler
import common.MainThreadSchedulers
import app.soundeffect2.SoundEffectDialog

// Members of SwitchInjector that no caller constructs or calls, moved verbatim.
private class SwitchInjectorUncalledMembers {
   /**
    * Set once by a constructor; any value outside 12 to 22 makes onEvent do nothing.
    */
   private var caseIndex: Int = 0
   private lateinit var component: AppMembersInjector
   private lateinit var provider: DependencyProvider<*>

   /**
    * Every branch stores the same component and builds the same provider with lazyCombineFive,
    * from the module, the dialog's fragment holder and the gson, library and hint providers, so
    * arg only decides caseIndex.
    */
   constructor(
      appComponent: AppMembersInjector,
      module: RemovePlaylistModule,
      someComponent: RemovePlaylistDialog,
      arg: Int
   ) {
      this.caseIndex = arg
      when (arg) {
         12 -> {
            this.component = appComponent
            this.provider = lazyCombineFive(
               module,
               FragmentHolder.of(someComponent),
               appComponent.gsonProvider,
               appComponent.libraryProvider,
               appComponent.hintProvider
            )
         }

         13, 14, 15 -> {
            this.component = appComponent
            this.provider = lazyCombineFive(
               module,
               FragmentHolder.of(someComponent),
               appComponent.gsonProvider,
               appComponent.libraryProvider,
               appComponent.hintProvider
            )
         }

         16, 17 -> {
            this.component = appComponent
            this.provider = lazyCombineFive(
               module,
               FragmentHolder.of(someComponent),
               appComponent.gsonProvider,
               appComponent.libraryProvider,
               appComponent.hintProvider
            )
         }

         else -> {
            this.component = appComponent
            this.provider = lazyCombineFive(
               module,
               FragmentHolder.of(someComponent),
               appComponent.gsonProvider,
               appComponent.libraryProvider,
               appComponent.hintProvider
            )
         }
      }
   }

   /**
    * Every branch wraps the dialog's fragment holder with lazyWrapAlt, so here too arg only sets
    * caseIndex.
    */
   constructor(appComponent: AppMembersInjector, someComponent: SoundEffectDialog, arg: Int) {
      this.caseIndex = arg
      when (arg) {
         18 -> {
            this.component = appComponent
            this.provider = lazyWrapAlt(FragmentHolder.of(someComponent))
         }

         19, 20, 21 -> {
            this.component = appComponent
            this.provider = lazyWrapAlt(FragmentHolder.of(someComponent))
         }

         22 -> {
            this.component = appComponent
            this.provider = lazyWrapAlt(FragmentHolder.of(someComponent))
         }

         else -> {
            this.component = appComponent
            this.provider = lazyWrapAlt(FragmentHolder.of(someComponent))
         }
      }
   }

   /**
    * Casts by caseIndex and not by the instance's real type, so an instance that does not match
    * the stored index throws ClassCastException.
    */
   private fun onEvent(someComponent: Any) {
      when (this.caseIndex) {
         12, 13, 14, 15, 16, 17 -> {
            val dialog = someComponent as RemovePlaylistDialog
            // The value of the provider built in the constructor is cast to PlaylistObservables; a
            // provider that yields another type fails here.
            dialog.presenter = this.provider.get() as PlaylistObservables
            dialog.analytics = this.component.sessionManager.get() as AnalyticsTracker
         }

         18, 19, 20, 21, 22 -> {
            val dialog = someComponent as SoundEffectDialog
            dialog.imageLoader = this.component.createResourceProvider()
            // The presenter takes the data provider's repository, the Scheduler from gsonProvider,
            // the item from this.provider and the session manager's tracker; the sessionManager
            // and gsonProvider providers are then read again for the dialog's own fields.
            dialog.presenter = u_2(
               this.component.dataProvider.get() as SoundEffectsRepository,
               this.component.gsonProvider.get() as Scheduler,
               this.provider.get() as PlaylistItem,
               this.component.sessionManager.get() as AnalyticsTracker
            )
            dialog.analytics = this.component.sessionManager.get() as AnalyticsTracker
            dialog.uiScheduler = this.component.gsonProvider.get() as Scheduler
         }
      }
   }

}
