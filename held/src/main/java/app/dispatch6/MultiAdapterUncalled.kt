/*
 * Adapts values by a fixed integer kind: accept releases the loader held by a LoaderEntry, apply
 * turns track sources, media periods, track sets, keyed values and errors into other values, and
 * create builds registrar components from a DependencyContainer. The kind is set once at
 * construction and read by apply and create to pick a branch, so one instance always takes the
 * same branch. The companion's decodeBitmap does not use the kind and turns encoded image bytes
 * into an upright Bitmap.
 */
package app.dispatch6

import app.collect.FrozenList
import app.collect.ListUtils
import app.components.DependencyContainer
import app.either.NoDeviceOption
import app.exif.ExifReader
import app.functions.ValueFunction
import app.mapping.Transformer
import app.media.common.TrackSet
import app.media.source.LoaderEntry
import app.media.source.MediaPeriod
import app.media.tracks.TrackSource
import app.media.values.KeyedValue
import app.pose.Left
import app.reactive.ValueConsumer
import app.registry.RegistrarFactory
import app.rx.SingleFactory
import app.tasks.FailureListener
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.media3.exoplayer.image.ImageDecoderException
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import java.io.ByteArrayInputStream
import java.io.IOException

// Members of MultiAdapter that no caller uses (its one caller, MappedStateHolder, maps through call), moved verbatim.
// Dropped supertypes: ValueConsumer, ValueFunction, FailureListener, Transformer, RegistrarFactory
private class MultiAdapterUncalledMembers(val kind: Int) {
    /**
     * Any input that is not a LoaderEntry fails the cast with ClassCastException before anything
     * is released.
     */
    fun accept(t: Any?) {
        (t as LoaderEntry).loader.release()
    }

    fun apply(t: Any?): Any? {
        val kind = kind
        when (kind) {
            2 -> {
                val source = t as TrackSource
                // The source's assertPrepared check runs before its track groups are read.
                source.assertPrepared()
                val groups = source.trackGroups
                // Each group is mapped through a MultiAdapter of kind 24 and the mapped list is
                // copied into a FrozenList.
                return FrozenList.copyOf(ListUtils.transform(MultiAdapter(24), groups.groups))
            }
            13 -> {
                // The cast only checks the input type: null and any String pass, anything else
                // throws ClassCastException, and the value is then ignored.
                t as String?
                return SingleFactory.just(false)
            }
            14 -> return Left(t as Throwable)
            15 -> {
                t as String?
                return SingleFactory.just(NoDeviceOption)
            }
            // Kinds 16 and 17 return a fixed Boolean without reading the input.
            16 -> return true
            17 -> return false
            22 -> {
                val groups = (t as MediaPeriod).trackGroups()
                return FrozenList.copyOf(ListUtils.transform(MultiAdapter(24), groups.groups))
            }
            // Kind 24 reads items from a TrackSet; every kind not listed, including 0, falls to
            // the else branch and treats the input as a KeyedValue.
            24 -> return (t as TrackSet).items
            else -> return (t as KeyedValue).value
        }
    }

    fun onFailure(exception: Exception?) {
    }
    fun create(container: DependencyContainer): Any? {
        // Kinds 3, 4 and 5 each go to a different TransportRegistrar entry point; any other kind
        // goes to FirebaseDynamicLinkRegistrar.a.
        return when (kind) {
            3 -> TransportRegistrar.c(container)
            4 -> TransportRegistrar.b(container)
            5 -> TransportRegistrar.a(container)
            else -> FirebaseDynamicLinkRegistrar.a(container)
        }
    }

    companion object {
        // Decodes the bytes and applies the rotation stored in the image's EXIF data.
        @JvmStatic
        @Throws(ImageDecoderException::class)
        fun decodeBitmap(data: ByteArray, length: Int): Bitmap {
            // Only the first length bytes from offset 0 are decoded; a null result from
            // BitmapFactory becomes an ImageDecoderException carrying both the array size and
            // length.
            val decodedBitmap =
                    BitmapFactory.decodeByteArray(data, /* offset= */ 0, length)
                            ?: throw ImageDecoderException(
                                    "Could not decode image data with BitmapFactory. (data.length ="
                                            + " "
                                            + data.size
                                            + ", input length = "
                                            + length
                                            + ")"
                            )
            val header = try {
                // The EXIF header is read from the same byte range; use closes the stream even if
                // ExifReader throws, and an IOException is rethrown as ImageDecoderException so
                // callers handle a single exception type.
                ByteArrayInputStream(data, /* offset= */ 0, length).use { `is` ->
                    ExifReader(`is`)
                }
            } catch (e: IOException) {
                throw ImageDecoderException(e)
            }
            val orientation = header.rotationDegrees()
            // A rotation of 0 returns the decoded bitmap itself; any other value creates a rotated
            // copy over the full width and height, so for 90 degrees a 400x300 image comes back
            // 300x400.
            if (orientation != 0) {
                val decodedBitmapMatrix = Matrix()
                decodedBitmapMatrix.postRotate(orientation.toFloat())
                return Bitmap.createBitmap(
                        decodedBitmap,
                        /* x= */ 0,
                        /* y= */ 0,
                        decodedBitmap.width,
                        decodedBitmap.height,
                        decodedBitmapMatrix,
                        /* filter= */ false
                )
            }
            return decodedBitmap
        }
    }
}
