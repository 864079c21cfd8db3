/*
 * Turns an input into a value or stream chosen by kind. Kind 0 reads the view model's effect
 * options. Kinds 1 and 2 wrap EffectLambdas or SongOptionLambdas in a FunctionAdapter and map a
 * source built from the audio service's current item through it. Any other kind reads a music
 * item's waveform URL from the cache.
 */
package app.soundeffect2

import com.qualarel.zumba.audio.model.PlaylistItem
import com.meldetor.shared.interfaces.MusicItem
import effects.EffectLambdas
import rxfunctions.FunctionAdapter
import songs.SongOptionLambdas
import waveform.MusicWaveformUrl
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class SoundEffectPlaylistMapper(val viewModel: SoundEffectViewModel, val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return c5.g_2.w0(viewModel.effectOptions)
            1 -> {
                // The input must be a List. It is passed on as the applied pointers for
                // EffectLambdas.
                val appliedAffectsPointers = o as List<*>
                val combined = com.bumptech.glide.d_2.s0(
                    c5.g_2.x0(viewModel.effectOptions),
                    viewModel.audioService.currentItem
                )
                return ObservableMap(combined, FunctionAdapter(EffectLambdas(6, appliedAffectsPointers, viewModel), 17))
            }

            2 -> {
                // Only the third component of the PlaylistItem is used, as the song options.
                val (_, _, songOptions) = o as PlaylistItem
                val currentItem = viewModel.audioService.currentItem
                val source = Pi.v_2(currentItem, 4)
                return ObservableMap(source, FunctionAdapter(SongOptionLambdas(2, songOptions), 16))
            }

            else -> {
                val musicItem = o as MusicItem
                val mediaId = musicItem.mediaId
                // The cast to the non-null MusicWaveformUrl throws if the cache lookup yields
                // null.
                return (viewModel.musicWaveformUrlDaos.cache.a(mediaId) as MusicWaveformUrl).waveformUrl
            }
        }
    }
}
