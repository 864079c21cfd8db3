/*
 * Carries a MusicItem record through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order, so the two must
 * always change together. Nullable fields get a presence int before the value. Lists are written
 * as a count followed by their elements. Artist, Rhythm and MusicCategory write themselves into
 * the same stream.
 */
package com.qualarel.zumba.api.model

import android.os.Parcel
import android.os.Parcelable
import com.qualarel.zumba.shared.interfaces.MusicItem

data class ZinMusic(
		override val id: String,
		override val name: String,
		override val source: String,
		override val subtitle: String,
		override val duration: Int,
		override val bpm: Int,
		override val keywords: List<String>?,
		override val image: String?,
		override val artist: Artist,
		override val releaseDate: Long,
		override val favoriteAdded: Long,
		override val hasSollaRo: Boolean?,
		val rhythm: Rhythm?,
		val relatedVideos: List<Long>?,
		val categories: List<MusicCategory>,
		val rating: Float?,
		val userRating: Float?
) : MusicItem() {
	/**
	 * Both checks return true for every instance, whatever its fields hold.
	 */
	override fun isAvailableOnThisDevice() = true
	override fun isAccessible() = true

	override fun getAllRelatedVideos(): List<Long>? {
		return relatedVideos
	}

	override fun getAllCategories(): List<MusicCategory> {
		return categories
	}

	override fun describeContents(): Int {
		return 0
	}

	// Nullable values are written after a presence flag (0 = null, 1 = present)
	override fun writeToParcel(out: Parcel, flags: Int) {
		// Any reordering here without the same change in createFromParcel shifts every later read.
		out.writeString(id)
		out.writeString(name)
		out.writeString(source)
		out.writeString(subtitle)
		out.writeInt(duration)
		out.writeInt(bpm)
		// keywords and image use writeStringList and writeString, which encode null themselves, so
		// they need no presence flag.
		out.writeStringList(keywords)
		out.writeString(image)
		artist.writeToParcel(out, flags)
		out.writeLong(releaseDate)
		out.writeLong(favoriteAdded)

		if (hasSollaRo == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// A present hasSollaRo takes two ints: false is written as 1, 0, and null as a single
			// 0.
			out.writeInt(if (hasSollaRo) 1 else 0)
		}
		if (rhythm == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			rhythm.writeToParcel(out, flags)
		}
		if (relatedVideos == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The count comes before the elements, so [5, 9] is written as 1, 2, 5L, 9L.
			out.writeInt(relatedVideos.size)
			relatedVideos.forEach { out.writeLong(it) }
		}
		// categories is non-null, so it is written as just a count and the items, with no presence
		// flag.
		out.writeInt(categories.size)
		categories.forEach { it.writeToParcel(out, flags) }

		if (rating == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeFloat(rating)
		}
		if (userRating == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeFloat(userRating)
		}
	}

	@Suppress("unused")
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ZinMusic> = Creator()
	}

	class Creator : Parcelable.Creator<ZinMusic> {
		override fun createFromParcel(parcel: Parcel): ZinMusic {
			// The !! requires that these strings were written non-null; a null read throws
			// NullPointerException.
			val id = parcel.readString()!!
			val name = parcel.readString()!!
			val source = parcel.readString()!!
			val subtitle = parcel.readString()!!
			val duration = parcel.readInt()
			val bpm = parcel.readInt()
			val keywords = parcel.createStringArrayList()
			val image = parcel.readString()
			val artist = Artist.CREATOR.createFromParcel(parcel)
			val releaseDate = parcel.readLong()
			val favoriteAdded = parcel.readLong()
			// The second int is read only when the presence flag is non-zero, mirroring the write
			// side.
			val hasSollaRo = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val rhythm = if (parcel.readInt() == 0) null else Rhythm.CREATOR.createFromParcel(parcel)
			val relatedVideos = if (parcel.readInt() == 0) null else {
				val count = parcel.readInt()
				(0 until count).map { parcel.readLong() }
			}
			val count = parcel.readInt()
			val categories = (0 until count).map { MusicCategory.CREATOR.createFromParcel(parcel) }
			val rating = if (parcel.readInt() == 0) null else parcel.readFloat()
			val userRating = if (parcel.readInt() == 0) null else parcel.readFloat()

			return ZinMusic(id, name, source, subtitle, duration, bpm, keywords,
					image, artist, releaseDate, favoriteAdded, hasSollaRo, rhythm,
					relatedVideos, categories, rating, userRating)
		}

		/**
		 * Gives the framework an array of nulls of the requested size to fill.
		 */
		override fun newArray(size: Int): Array<ZinMusic?> = arrayOfNulls(size)
	}
}
