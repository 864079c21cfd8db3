/*
 * Maps an integer kind to a newly built value on each invoke: kinds 3 to 6 give a
 * kotlinx.serialization ObjectSerializer for one singleton object, 19 gives null, and any other
 * kind gives a new CredentialsLoginFragment. The suppression lets the file use the library's
 * internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player.support

import app.metronome.CustomizeAiRecommendedSongs
import app.metronome.EmptyTelveLio
import app.metronome.Loader
import app.metronome.TelveLio
import kotlinx.serialization.internal.ObjectSerializer
import app.login2.CredentialsLoginFragment

class ProviderFactory(private val kind: Int) : () -> Any? {
	override fun invoke(): Any? =
		when (kind) {
			// Each serializer pairs a serial name with that object's INSTANCE and no annotations.
			3 -> ObjectSerializer(
				"com.meldetor.appcompose.features.beltara.replace.ReplaceSongWithAiNavigation.CustomizeAiRecommendedSongs",
				CustomizeAiRecommendedSongs.INSTANCE,
				arrayOf<Annotation>(),
			)
			4 -> ObjectSerializer(
				"com.meldetor.appcompose.features.beltara.replace.ReplaceSongWithAiNavigation.EmptyTelveLio",
				EmptyTelveLio.INSTANCE,
				arrayOf<Annotation>(),
			)
			5 -> ObjectSerializer(
				"com.meldetor.appcompose.features.beltara.replace.ReplaceSongWithAiNavigation.Loader",
				Loader.INSTANCE,
				arrayOf<Annotation>(),
			)
			6 -> ObjectSerializer(
				"com.meldetor.appcompose.features.beltara.replace.ReplaceSongWithAiNavigation.TelveLio",
				TelveLio.INSTANCE,
				arrayOf<Annotation>(),
			)
			// Callers must handle this null, and unlisted kinds such as 0 or negatives fall
			// through to the fragment.
			19 -> null
			else -> CredentialsLoginFragment()
		}
}
