/*
 * Hosts AddToPlaylistFragment for a single MusicItem. newIntent stores the item under
 * "extra_music_to_add_json". onCreate reads it back under that same key and passes it on in the
 * fragment's arguments, so the key must stay identical in all three places. The activity opts out
 * of navigation and the mini player.
 */
package com.qualarel.zumba.view.playlist.add

import app.dispatch3.AddToPlaylistFragment
import android.os.Bundle
import app.main2.BaseNavigationActivity
import com.qualarel.zumba.R
import com.meldetor.shared.interfaces.MusicItem
import androidx.core.content.IntentCompat

class AddToPlaylistActivity : BaseNavigationActivity() {
    override fun isNavigationActivity(): Boolean {
        return false
    }

    override fun supportsMiniPlayer(): Boolean {
        return false
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.add_to_playlist_activity)
        // The !! throws NullPointerException when the activity is started without the extra, which
        // is why callers should use newIntent.
        val item = IntentCompat.getParcelableExtra(intent, "extra_music_to_add_json", MusicItem::class.java)!!
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = AddToPlaylistFragment()
        val args = Bundle()
        args.putParcelable("extra_music_to_add_json", item)
        fragment.arguments = args
        transaction.add(R.id.navigation_container, fragment, "AddToPlaylistFragment")
        // Unlike commit, this does not throw if the activity's state has already been saved, but
        // the transaction can then be lost.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        fun newIntent(context: android.content.Context?, musicItem: MusicItem): android.content.Intent =
            android.content.Intent(context, AddToPlaylistActivity::class.java)
                .putExtra("extra_music_to_add_json", musicItem)
    }
}
