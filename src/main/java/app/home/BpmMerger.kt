/*
 * Turns the local song list and the stored bpm map into a keyed map through
 * LocalMusicRepository.mergeBpmValues, with kind choosing the result shape; kind 0 and any kind
 * other than 1 return the merged songs themselves.
 */
package app.home

import com.qualarel.zumba.api.model.LocalMusic

import java.util.LinkedHashMap

class BpmMerger(val owner: LocalMusicRepository, val kind: Int) :
    (List<LocalMusic?>, Map<String, Float>) -> Map<*, *>
{
    override fun invoke(localMusic: List<LocalMusic?>, bpmMap: Map<String, Float>): Map<*, *> {
        return when (kind) {
            0 -> run {
                this.owner.javaClass
                LocalMusicRepository.mergeBpmValues(bpmMap, localMusic)
            }
            // Keeps the merged keys (hashed identities) in their order but maps each to the song's
            // uri instead of the song.
            1 -> run {
                this.owner.javaClass
                val bpmValues = LocalMusicRepository.mergeBpmValues(bpmMap, localMusic)
                val destination = LinkedHashMap<String, String?>()
                for (element in bpmValues) {
                    destination[element.key] = element.value.uri
                }
                destination
            }
            else -> run {
                this.owner.javaClass
                LocalMusicRepository.mergeBpmValues(bpmMap, localMusic)
            }
        }
    }
}
