/*
 * Holds a function that builds a ChoreoChallengeCardFragment from three resource ints, plus
 * MediaFactory, whose behaviour depends on the type it is built with. getValue maps each type to
 * one static call. setSource and setRetrieverSource pass a ParcelFileDescriptor's file descriptor
 * to the Android media classes. openCodec creates, configures and starts a MediaCodec by name,
 * with each step wrapped in PlayerConfig begin and end sections. The companion object keeps one
 * instance for each type from 7 to 29.
 */
package app.playlist.remove

import app.android.compat.PlayerConfig
import app.dispatch7.CodecFactory
import app.dispatch7.CodecRequest
import app.dispatch7.CodecWrapper
import app.injection2.TaggedHolder
import app.wrapper.AudioSession
import com.qualarel.zumba.dao.LocalMusicBpmDao
import app.wrapper.LoginCallback
import choreo.challenge.view.ChoreoChallengeCardFragment
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzpq
import com.google.android.gms.internal.measurement.zzpt
import com.google.android.gms.internal.measurement.zzqi
import com.google.android.gms.internal.measurement.zzrd
import image.ActionHandler
import leaderboard.LeaderboardPagerFragment
import mediasource.ExtractorSource
import mediasource.RetrieverSource
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import java.io.IOException

// Code of MediaFactory.kt that nothing calls (newMessageDialog and the MediaFactory class), moved verbatim.
fun newMessageDialog(title: Int, body: Int, image: Int): ChoreoChallengeCardFragment {
    // Each int is stored as a Serializable under an extra_ key, so the fragment must read the same
    // three keys back.
    val fragment = ChoreoChallengeCardFragment()
    val bundle = Bundle()
    bundle.putSerializable("extra_title", title)
    bundle.putSerializable("extra_body", body)
    bundle.putSerializable("extra_image", image)
    fragment.arguments = bundle
    return fragment
}

class MediaFactory(private val type: Int) : CodecFactory, ExtractorSource, RetrieverSource, AudioSession, LoginCallback {
    /**
     * Does nothing; the bitmap is ignored.
     */
    override fun onBitmapDecoded(reporter: ActionHandler, canvas: Bitmap) {}

    // Each instance type reads a different measurement flag value
    override fun getValue(): Any {
        val flags = LocalMusicBpmDao.flags
        // Type 29, and any type not listed, falls to else and makes the same call as type 7.
        return when (type) {
            7 -> {
                zzpq.zzb()
            }
            8 -> {
                zzpt.zza()
            }
            9 -> {
                zzrd.zza()
            }
            10 -> {
                zzoy.zzl()
            }
            11 -> {
                // Types 11, 14, 23, 24 and 27 convert their result with toInt(), so they return an
                // Int; the other types return the call's own value.
                zzoy.zzaq().toInt()
            }
            12 -> {
                zzoy.zzM()
            }
            13 -> {
                zzoy.zzU()
            }
            14 -> {
                zzoy.zzP().toInt()
            }
            15 -> {
                zzoy.zzQ()
            }
            16 -> {
                zzoy.zzav()
            }
            17 -> {
                zzoy.zzz()
            }
            18 -> {
                zzoy.zzag()
            }
            19 -> {
                zzoy.zzap()
            }
            20 -> {
                zzoy.zzG()
            }
            21 -> {
                zzoy.zzg()
            }
            22 -> {
                zzqi.zzc()
            }
            23 -> {
                zzoy.zzd().toInt()
            }
            24 -> {
                zzoy.zzx().toInt()
            }
            25 -> {
                zzoy.zzaa()
            }
            26 -> {
                zzoy.zzk()
            }
            27 -> {
                zzoy.zzW().toInt()
            }
            28 -> {
                zzoy.zzc()
            }
            else -> zzpq.zzb()
        }
    }

    override fun setSource(extractor: MediaExtractor, source: Any) {
        // The source must be a ParcelFileDescriptor or the cast throws; the descriptor is not
        // closed here.
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun setRetrieverSource(extractor: MediaMetadataRetriever, source: Any) {
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    @Throws(IOException::class)
    override fun openCodec(request: CodecRequest): CodecWrapper {
        // codec is declared outside the try so that the catch blocks can release it when configure
        // or start throws. If createCodec itself fails, codec stays null and release is skipped.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(request)
            PlayerConfig.beginSection("configureCodec")
            // Flags 0 means the codec is configured as a decoder, not an encoder; format, surface
            // and crypto come straight from the request.
            codec.configure(request.format, request.surface, request.crypto, 0)
            PlayerConfig.endSection()
            PlayerConfig.beginSection("startCodec")
            codec.start()
            PlayerConfig.endSection()
            // From here on, releasing the started codec is left to whoever holds the returned
            // wrapper.
            return TaggedHolder(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    @Throws(IOException::class)
    private fun createCodec(request: CodecRequest): MediaCodec {
        val codecName: String = request.codecInfo.name
        PlayerConfig.beginSection("createCodec:$codecName")
        // The name comes from request.codecInfo; createByCodecName throws IOException when no
        // codec of that name can be created.
        val codec: MediaCodec = MediaCodec.createByCodecName(codecName)
        PlayerConfig.endSection()
        return codec
    }

    /**
     * reset has no effect, and resolveName returns null for every error and file name.
     */
    override fun reset() {}

    override fun resolveName(error: String, fileName: String): String? {
        return null
    }

    companion object {
        /**
         * These are shared, fixed instances, one per getValue type; supplierTwentyNine reaches the
         * else branch.
         */
        val supplierSeven = MediaFactory(7)
        val supplierEight = MediaFactory(8)
        val supplierNine = MediaFactory(9)
        val supplierTen = MediaFactory(10)
        val supplierEleven = MediaFactory(11)
        val supplierTwelve = MediaFactory(12)
        val supplierThirteen = MediaFactory(13)
        val supplierFourteen = MediaFactory(14)
        val supplierFifteen = MediaFactory(15)
        val supplierSixteen = MediaFactory(16)
        val supplierSeventeen = MediaFactory(17)
        val supplierEighteen = MediaFactory(18)
        val supplierNineteen = MediaFactory(19)
        val supplierTwenty = MediaFactory(20)
        val supplierTwentyOne = MediaFactory(21)
        val supplierTwentyTwo = MediaFactory(22)
        val supplierTwentyThree = MediaFactory(23)
        val supplierTwentyFour = MediaFactory(24)
        val supplierTwentyFive = MediaFactory(25)
        val supplierTwentySix = MediaFactory(26)
        val supplierTwentySeven = MediaFactory(27)
        val supplierTwentyEight = MediaFactory(28)
        val supplierTwentyNine = MediaFactory(29)
    }
}
