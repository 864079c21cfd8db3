/*
 * Registers bottom-sheet fragments with Dagger Android so they can be injected at runtime. Each
 * abstract method makes Dagger generate a subcomponent for the fragment it returns, built from
 * that fragment's nested Module. All of these methods carry the Singleton.Fragment annotation.
 */
package com.qualarel.zumba.shared

import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.view.music.bottomsheet.PlaylistSongBottomSheet
import com.qualarel.zumba.view.music.bottomsheet.SongBottomSheetFragment
import com.qualarel.zumba.view.playlist.PlaylistBottomSheetFragment
import com.qualarel.zumba.view.playlist.zin.ZinPlaylistBottomSheet
import com.qualarel.zumba.view.video.bottomsheet.VideoBottomSheet
import com.qualarel.zumba.view.video.bottomsheet.VideoPlayerBottomSheet
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BottomSheetModule {

    /**
     * Dagger keys the injector on the return type, so the method name only has to be unique within
     * the module.
     */
    @Singleton.Fragment
    @ContributesAndroidInjector(modules = [PlaylistSongBottomSheet.Module::class])
    abstract fun playlistSongBottomSheet(): PlaylistSongBottomSheet

    @Singleton.Fragment
    @ContributesAndroidInjector(modules = [PlaylistBottomSheetFragment.Module::class])
    abstract fun playlistBottomSheetFragment(): PlaylistBottomSheetFragment

    /**
     * The method name differs from the returned type; the subcomponent is built for
     * VideoPlayerBottomSheet.
     */
    @Singleton.Fragment
    @ContributesAndroidInjector(modules = [VideoPlayerBottomSheet.Module::class])
    abstract fun videoPlaylistBottomSheet(): VideoPlayerBottomSheet

    @Singleton.Fragment
    @ContributesAndroidInjector(modules = [VideoBottomSheet.Module::class])
    abstract fun videoBottomSheet(): VideoBottomSheet

    @Singleton.Fragment
    @ContributesAndroidInjector(modules = [ZinPlaylistBottomSheet.Module::class])
    abstract fun zinPlaylistBottomSheet(): ZinPlaylistBottomSheet

    @Singleton.Fragment
    @ContributesAndroidInjector(modules = [SongBottomSheetFragment.Module::class])
    abstract fun songBottomSheetFragment(): SongBottomSheetFragment

}
