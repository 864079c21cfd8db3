package app.lambdas

import app.either.NoDeviceOption
import app.either.ObservableExtensions
import app.playlist3.PlaylistDetailsViewModel
import com.meldetor.shared.api.model.ZinMusic
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.audio.model.Playlist
import io.reactivex.rxjava3.core.Observer
import trending.TrendingSongsAdapterItem

/**
 * Combiners of the playlist details view model; [kind] 9 (its only one) joins the trending music
 * response (SwitchLambda 18) with the playlist into the optional trending section.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelCallbacks(private val viewModel: PlaylistDetailsViewModel, private val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The section holds the first [MAX_TRENDING_COUNT] trending songs in trending order, each
     * mapped to whether the playlist already holds it. A failed trending load or a playlist without
     * songs gives no section. "See all" taps go to pauseSubject, song adds to offlineStatusSubject
     * (the VM's 1500 ms, online-only add stream).
     */
    override fun invoke(trending: Any?, playlist: Any?): Any? {
        val response = trending as ResponseOrError<List<ZinMusic>>
        val playlistItems = (playlist as Playlist).songs
        if (!response.isData || playlistItems.isNullOrEmpty()) return NoDeviceOption
        val newSongsMap = LinkedHashMap<ZinMusic, Boolean>()
        response.data().take(MAX_TRENDING_COUNT)
            .forEach { newSongsMap[it] = playlistItems.any { playlistItem -> playlistItem.musicItem.id == it.id } }
        return ObservableExtensions.toOption(
            TrendingSongsAdapterItem(newSongsMap, viewModel.pauseSubject, viewModel.offlineStatusSubject as Observer<ZinMusic>)
        )
    }

    companion object {
        const val MAX_TRENDING_COUNT = 3
    }
}
