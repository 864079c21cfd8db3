/*
 * Abstract playable, parcelable music track whose subclasses supply the raw fields, while the base
 * derives display text, source-type flags and millisecond times from them. The source string alone
 * decides which is-flags hold, and durations and timestamps are stored in seconds and scaled by
 * 1000.
 */
package com.meldetor.shared.interfaces

import android.os.Parcelable
import android.text.TextUtils
import com.meldetor.shared.api.model.Artist
import com.meldetor.shared.api.model.MusicCategory
import media.Playable

abstract class MusicItem : Playable, Parcelable {

  abstract val id: String
  abstract override val name: String
  abstract val subtitle: String
  abstract val keywords: List<String>?
  abstract val artist: Artist
  abstract override val duration: Int
  abstract override val image: String?
  abstract override val source: String
  abstract val bpm: Int
  abstract val hasSollaRo: Boolean?
  abstract val isAccessible: Boolean
  abstract val isAvailableOnThisDevice: Boolean
  abstract val releaseDate: Long
  abstract val favoriteAdded: Long

  /**
   * An empty subtitle gives just the artist name; otherwise artist "A" with subtitle "Live" gives
   * "A | Live".
   */
  override val displaySubtitle: String
    get() = if (TextUtils.isEmpty(subtitle)) artist.name else "${artist.name} | $subtitle"

  open val isPreRecord: Boolean = false
  open val isSpicy: Boolean = false
  val specialNotes: String? = null
  open val isPreRelease: Boolean = false
  open val isZumbaExclusive: Boolean = false

  // Related media
  open val allRelatedVideos: List<Long>? get() = null
  open val allCategories: List<MusicCategory>? get() = null

  // Tiny helpers
  override val mediaId: String get() = id

  val isIOSCloudMusic: Boolean get() = "ios-cloud-music" == source

  val isIOSLocalMusic: Boolean get() = "ios-local-music" == source

  val isZinSong: Boolean get() = "zin-music" == source

  val isAndroidLocalMusic: Boolean get() = "android-local-music" == source

  val isAppleMusic: Boolean get() = "apple-music" == source

  /**
   * Apple Music and zin-music sources are not counted as local.
   */
  val isLocalMusic: Boolean get() = isAndroidLocalMusic || isIOSLocalMusic || isIOSCloudMusic

  fun hasRelatedVideo(): Boolean = !allRelatedVideos.isNullOrEmpty()

  /**
   * Multiplying by 1000L widens to Long first, so a duration of 90 gives 90000 without Int
   * overflow.
   */
  override fun durationMs(): Long = duration * 1000L

  /**
   * releaseDate is Long, so 1700 seconds gives 1700000 ms without overflow.
   */
  val releaseDateInMs get() = releaseDate * 1000
  val favoriteAddedInMs: Long get() = favoriteAdded * 1000
}
