/*
 * Builds the song bottom sheet with a MusicItem and an audio session id packed into its arguments.
 * A Dagger module reads the item back out so it can be injected within the fragment's scope.
 */
package com.qualarel.zumba.view.music.bottomsheet

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.shared.interfaces.MusicItem
import dagger.Provides

class SongBottomSheetFragment : SongBottomSheet() {

    @dagger.Module
    class Module {
        @Singleton.Fragment
        @Provides
        fun provideMusicItem(fragment: SongBottomSheetFragment): MusicItem {
            // Relies on newInstance having stored the item under EXTRA_MUSIC_ITEM; if that entry
            // is missing, the non-null cast fails.
            return fragment.bundle().getSerializable(EXTRA_MUSIC_ITEM) as MusicItem
        }
    }

    companion object {
        const val EXTRA_MUSIC_ITEM = "extra_music_item"
        const val EXTRA_AUDIO_SESSION_ID = "audio_session_id"
        val TAG: String = SongBottomSheetFragment::class.java.name

        @JvmStatic
        fun newInstance(musicItem: MusicItem, audioSessionId: String): Fragment = SongBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_MUSIC_ITEM, musicItem)
                putString(EXTRA_AUDIO_SESSION_ID, audioSessionId)
            }
        }
    }
}
