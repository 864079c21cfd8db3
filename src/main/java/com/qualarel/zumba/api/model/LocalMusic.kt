/*
 * Models a music entry as an immutable MusicItem that can travel through an Android Parcel.
 * writeToParcel and the nested Creator must handle the fields in exactly the same order, because a
 * Parcel has no field names and any mismatch shifts every later read. The nullable Boolean and Int
 * fields go into the Parcel as a presence flag followed by the value. The with methods return
 * changed copies instead of mutating the entry, and the companion supplies the static CREATOR plus
 * a factory that Java can call.
 */
package com.qualarel.zumba.api.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.meldetor.shared.api.model.Artist
import com.meldetor.shared.api.model.Rhythm
import com.meldetor.shared.interfaces.MusicItem

data class LocalMusic(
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
      val uri: String?,
      @field:SerializedName("hash")
      val hashedIdentity: String?,
      override val hasSollaRo: Boolean?,
      val rhythm: Rhythm? = null,
      val fileSize: Int?,
      val fileExtension: String?): MusicItem() {
      /**
       * TextUtils.isEmpty is true for both null and "", so the entry counts as available only when
       * it has a non-empty name.
       */
      override val isAvailableOnThisDevice get() = !TextUtils.isEmpty(name)
    override val isAccessible get() = when {
        // An "apple-music" source is never accessible, whatever its uri. Any other source needs a
        // non-blank uri, and a null uri gives false.
        source == "apple-music" -> false
        else -> uri?.isNotBlank() ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(source)
        parcel.writeString(subtitle)
        parcel.writeInt(duration)
        parcel.writeInt(bpm)
        parcel.writeStringList(keywords)
        parcel.writeString(image)
        parcel.writeParcelable(artist, flags)
        parcel.writeLong(releaseDate)
        parcel.writeLong(favoriteAdded)
        parcel.writeString(uri)
        parcel.writeString(hashedIdentity)
        // A null value writes just 0, true writes 1 then 1, and false writes 1 then 0, so the
        // reader can tell null apart from false.
        when (hasSollaRo){
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (hasSollaRo) 1 else 0)
            }
        }
        // A null rhythm is written as a null marker, so readParcelable gives back null.
        parcel.writeParcelable(rhythm, flags)
        // For example, a fileSize of 512 writes 1 then 512, while a null fileSize writes only 0.
        when (fileSize){
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(fileSize)
            }
        }
        parcel.writeString(fileExtension)

    }

    /**
     * Returns 0 because none of the written fields contains a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null bpm becomes 0, and a fractional value is truncated, so 120.7f is stored as 120.
     */
    fun withUpdatedBpm(bpm: Float?): MusicItem {
        return copy(bpm = bpm?.toInt() ?: 0)
    }

    fun withUpdatedFavoriteAdded(newFavoriteAdded: Long): MusicItem {
        return copy(favoriteAdded = newFavoriteAdded)
    }

    fun withUpdatedUri(uri: String?): MusicItem {
        return copy(uri = uri)
    }

    class Creator : Parcelable.Creator<LocalMusic> {
        override fun createFromParcel(parcel: Parcel): LocalMusic {
            // Reads happen in the same sequence as in writeToParcel. The `!!` on id, name, source,
            // subtitle and artist throws if the Parcel holds null for them.
            return LocalMusic(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readParcelable<Artist>(LocalMusic::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                // presence flag followed by the value
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable<Rhythm>(LocalMusic::class.java.classLoader),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<LocalMusic?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalMusic> = Creator()

        /**
         * This Java-callable factory always sets hasSollaRo to false and leaves rhythm null.
         */
        @JvmStatic
        fun create(id: String,
                   name: String,
                   source: String,
                   subtitle: String,
                   duration: Int,
                   bpm: Int,
                   keywords: List<String>?,
                   image: String?,
                   artist: Artist,
                   releaseDate: Long,
                   favoriteAdded: Long,
                   uri: String?,
                   hashedIdentity: String?,
                    fileSize: Int,
                    fileExtension: String?): LocalMusic {
            // The fileSize parameter is a non-null Int, so entries built here always get a present
            // fileSize.
            return LocalMusic(id, name, source, subtitle, duration, bpm, keywords, image, artist, releaseDate,
                    favoriteAdded, uri, hashedIdentity, hasSollaRo = false, fileSize = fileSize,
                    fileExtension = fileExtension)
        }
    }

}
