/*
 * Each instance holds one small conversion, predicate or builder step, picked by type, usable
 * wherever a one-argument function is expected. Types 0 and 1 pass new instances of types 4 and 3
 * as inset blocks, and those apply a fixed inset mask. Type 15 passes an instance of type 16 to
 * supply a toolbar id. Most other types cast p1 and return one value read from it, so input of the
 * wrong type throws at the cast.
 */
package trim

import app.challenge.FenmeLioMapper
import com.qualarel.zumba.api.model.PlaylistWithVideosResponse
import com.qualarel.zumba.api.model.mapToDomain
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import androidx.media3.exoplayer.offline.Download as DownloadEntry
import app.either.Either
import app.ui.insets.InsetsBuilder
import app.ui.insets.InsetsTypeBuilder
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import app.ui.bind.ViewHelpers

// Several small lambdas, selected by type.
class MappingFunction(private val type : Int) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any? {
        return when(type) {
            0 -> {
                ViewHelpers.insetTypes(p1 as InsetsBuilder, MappingFunction(4))
                Unit
            }
            1 -> {
                ViewHelpers.insetTypes(p1 as InsetsBuilder, MappingFunction(3))
                Unit
            }
            2 -> {
                InsetsTypeBuilder.applyInsets(p1 as InsetsTypeBuilder, 111)
                Unit
            }
            3 -> {
                InsetsTypeBuilder.applyInsets(p1 as InsetsTypeBuilder, 119)
                Unit
            }
            4 -> {
                InsetsTypeBuilder.applyInsets(p1 as InsetsTypeBuilder, 125)
                Unit
            }
            // Returns the pair's first element, which may be null.
            5 -> (p1 as Pair<*, *>).component1() as String?
            6 -> p1.toString()
            // In Media3, states 3 and 4 are completed and failed, so this is true once a download
            // has stopped for either reason.
            7 -> (p1 as DownloadEntry).state in arrayOf(3, 4)
            8 -> (p1 as DownloadEntry).percentDownloaded
            // Zero passes, and only negative values fail.
            9 -> (p1 as Float) >= 0.0f
            10 -> (p1 as List<*>).size
            11 -> p1 as List<*>
            12 -> (p1 as PlaylistWithVideosResponse).mapToDomain()
            13 -> p1 as Either<*, *>
            14 -> (p1 as PlaylistWithVideosResponse).mapToDomain()
            15 -> {
                (p1 as FragmentToolbarBuilder.Toolbar).withId(MappingFunction(16) as FragmentToolbarBuilder.Toolbar.() -> Int)
                Unit
            }
            // view id
            16 -> com.qualarel.zumba.R.id.mapping_function_id
            17 -> false
            18 -> (p1 as List<*>).toMutableList()
            19 -> {
                // Expects the pair in the order (selected songs, playlist). The list cast is
                // unchecked, so wrong element types only fail later.
                val (list, playlist) = p1 as Pair<*, *>;
                (playlist as Playlist).withUpdatedSelectedSongs(list as List<PlaylistItem>)
            }
            20 -> (p1 as List<*>).isNotEmpty()
            21 -> (p1 as List<*>).isNotEmpty()
            22 -> (p1 as Playlist).songs != null
            23 -> (p1 as List<*>).isEmpty()
            // Identity comparison with null, which gives the same result as != null.
            24 -> p1 !== null
            25 -> p1 !== null
            26 -> {
                // Types 26 to 28 and the default differ only in which FenmeLioMapper variant
                // they pass.
                InsetsBuilder.applyType(p1 as InsetsBuilder, false, false, false, FenmeLioMapper(1), 223)
                Unit
            }
            27 -> {
                InsetsBuilder.applyType(p1 as InsetsBuilder, false, false, false, FenmeLioMapper(2), 223)
                Unit
            }
            28 -> {
                InsetsBuilder.applyType(p1 as InsetsBuilder, false, false, false, FenmeLioMapper(0), 223)
                Unit
            }
            else -> {
                // Every type outside 0 to 28, negatives included, lands here.
                InsetsBuilder.applyType(p1 as InsetsBuilder, false, false, false, FenmeLioMapper(3), 223)
                Unit
            }
        }
    }
}
