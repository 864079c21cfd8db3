/*
 * Runs one of many small actions on a payload, chosen by an integer index, and returns its result.
 * Most branches cast the payload, then call one method, send a fixed action or build a fragment
 * with arguments. The heavy branches are 4, which decodes an image source into a drawable with
 * sampling, density scaling and EXIF flip or rotation; 5, which allocates four nested float
 * buffers sized from an interpreter; and 13, which lists classpath roots from directories and jar
 * archives. Indexes without a branch give null.
 */
package app.db

import addmusic.AddMusicFragment
import addmusic.SongChangeRequest
import evbevia.NameValdeDexViewModelProvider
import evbevia.ResetAction
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import app.analytics2.AnalyticsAction
import app.args.FragmentArguments
import app.binding.factory.SwitchingFunction0
import app.bytes.JsonCompound
import app.bytes.SourceInputStream
import app.category.CategoryContainerFragment
import com.qualarel.zumba.view.categories.CategoryParams
import app.dravomex.BaseLandingFragment
import app.dravomex.LandingConfig
import app.classpath.ClasspathScanner
import app.classpath.ResourceLocator
import app.compat.BitmapOptionsCompat
import app.companions.PathCompanion
import app.constraints.ConstraintTracker
import app.constraints.TrackerObserver
import app.core3.TaggedHolder
import app.effects.AddVideoFragment
import app.effects.AddVideoViewModelProvider
import app.effects.ClearState
import app.effects.PlaylistAction
import app.exif.ExifReader
import app.favorites.FavoriteVideosSortFilter
import app.favourites.FavouriteVideosFragment
import app.feedback.FeedbackComposable
import app.fetch.CallFactoryClient
import app.handler.Dimension
import app.handler.Precision
import app.home2.SelectedPlaylist
import app.imaging.BitmapDecoder
import app.imaging.BitmapPaints
import app.imaging.CapturingSource
import app.imaging.DecodeResult
import app.imaging.ExifData
import app.inference.ModelHandle
import app.lambdas.SwitchedFunction1
import app.login2.BindingHolder
import app.login2.CredentialsLoginFragment
import app.managers.ManagerListConsumer
import app.music.MusicFragment
import app.music.sheet.TrackOptionsBottomSheet
import app.music2.AiRecommendedSongItem
import app.network2.AccessTokenManager
import app.playlist.add.AddToPlaylistFragment
import app.playlist.sheet2.PlaylistActionsBottomSheet
import app.playlist2.PlaylistMediaType
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.prefs.PreferencesProvider
import app.recognition.InterpreterHolder
import app.request.DecodeKeys
import app.request.SizeKeys
import app.search3.ClearAction
import app.search3.SearchViewModelProvider
import app.search4.ComposeUtils
import app.source.ResultSource
import app.steps.Step
import app.streams.ExifSourceStream
import app.tracking.TrackingExtensions
import app.ui4.Config
import app.ui4.Stepper
import app.video.bottomsheet.PushVideoBottomSheet
import app.video3.ChoreoVideosFragment
import base.DensityUtils
import com.qualarel.inference.model.Person
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.view.base.WrapperActivity
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.meldetor.shared.api.model.Category
import okhttp3.Call
import util.lazy.Lazy
import java.io.File
import java.net.URI
import java.util.concurrent.Callable
import app.category.CategoryContainerFragmentFactory

class SwitchedFunction0Uncalled {
    /**
     * Each branch casts payload to the type it needs, so a payload of the wrong type fails with
     * ClassCastException before any side effect.
     */
    fun invoke(payload: Any?, function: Int): Any? {
        return when (function) {
            0 -> (payload as Callable<*>).call()
            1 -> (payload as ResultSource).load()
            2 -> {
                (payload as AddVideoViewModelProvider).onAction(ClearState)
                Unit
            }
            3 -> (payload as TaggedHolder).open(":memory:")
            4 -> {
                // One Options object serves every BitmapFactory pass: the bounds pass fills its
                // out fields, and the settings chosen from them drive the final decode.
                val options = BitmapFactory.Options()
                val decoder = payload as BitmapDecoder
                // source.exception is checked after each read of this source and rethrown when
                // set, so a failure recorded during a pass stops the decode.
                val source = CapturingSource(decoder.source.openSource())
                val bufferedSource = JsonCompound.buffered(source)
                // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills
                // outWidth, outHeight and outMimeType, which the steps below need before choosing
                // sampling and config.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
                val exc = source.exception
                if (exc != null) {
                    throw exc
                }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // Only these formats carry EXIF orientation data worth reading.
                val exifData = if (outMimeType != null && (outMimeType == "image/jpeg"
                            || outMimeType == "image/webp"
                            || outMimeType == "image/heic"
                            || outMimeType == "image/heif")) {
                    val exif = ExifReader(ExifSourceStream(SourceInputStream(bufferedSource.peek(), 1)))
                    val orientation = exif.orientation()
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; 1, 3, 6 and 8 only
                    // rotate, so they leave flipped false.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    ExifData(flipped, exif.rotationDegrees())
                } else {
                    ExifData.NONE
                }
                val exc2 = source.exception
                if (exc2 != null) {
                    throw exc2
                }
                options.inMutable = false
                val decodeOptions = decoder.options
                // The preferred color space is set only on API 26 and later, and only when the
                // options carry one.
                if (Build.VERSION.SDK_INT >= 26 && Config.extra(decodeOptions, DecodeKeys.COLOR_SPACE) != null) {
                    BitmapOptionsCompat.setPreferredColorSpace(options, Config.extra(decodeOptions, DecodeKeys.COLOR_SPACE) as ColorSpace)
                }
                // PREMULTIPLIED and ALLOW_RGB565 are cast to non-null Boolean, so the options must
                // carry a value for both.
                options.inPremultiplied = Config.extra(decodeOptions, DecodeKeys.PREMULTIPLIED) as Boolean
                var config = Config.extra(decodeOptions, DecodeKeys.BITMAP_CONFIG) as Bitmap.Config?
                val rotation = exifData.rotationDegrees
                val flipped = exifData.isFlipped
                // A flip or rotation is applied below by drawing the bitmap through a Canvas, so a
                // null config, or one that FragmentArguments.isHardware accepts, is replaced with
                // ARGB_8888 first.
                if ((flipped || rotation > 0) && (config == null || FragmentArguments.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel, so it is chosen only for JPEG, only when allowed
                // and only in place of ARGB_8888.
                if ((Config.extra(decodeOptions, DecodeKeys.ALLOW_RGB565) as Boolean) && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // On API 26 and later a source whose bounds pass reported RGBA_F16 keeps that
                // config unless HARDWARE was chosen; otherwise the config picked above is used.
                options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                    && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                // With non-positive bounds no target size can be computed, so the image is decoded
                // at full size with no sampling or scaling.
                if (outWidth > 0 && outHeight > 0) {
                    // For 90 or 270 degree rotations width and height are swapped so fitting uses
                    // the displayed shape: a 4000x3000 image rotated 90 is fitted as 3000x4000.
                    val srcWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth
                    val srcHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight
                    val scale = decodeOptions.scale
                    // Packed target size: width in the high 32 bits, height in the low 32 bits.
                    val dstSize = ComposeUtils.fitSize(srcWidth, srcHeight, decodeOptions.size, scale, Config.extra(decodeOptions, SizeKeys.MAX_SIZE) as Dimension)
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // Each sample is the highest power of two not above the integer ratio:
                    // 4000/1000 gives 4, and 3000/1000 gives 3 and so 2.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 takes the smaller sample, keeping both decoded sides at or above
                    // their targets; ordinal 1 takes the larger. For 4000x3000 into 1000x1000,
                    // ordinal 0 gives 2 and ordinal 1 gives 4.
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A source smaller than its target gives a ratio below 1 and a sample of 0,
                    // which is raised to 1 so every pixel is decoded.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // The remaining scale is measured against the sampled size: with sample 2,
                    // 4000x3000 becomes 2000x1500, so widthScale is 0.5 and heightScale about
                    // 0.667.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    // Ordinal 0 takes the larger factor, here 0.667, giving about 1333x1000 so the
                    // target is covered; ordinal 1 takes the smaller so the image fits inside it.
                    var scaleFactor = when (scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With INEXACT precision the image is never enlarged: any factor above 1.0 is
                    // capped at 1.0, leaving sampling alone to size it.
                    if (decodeOptions.precision == Precision.INEXACT && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val unscaled = scaleFactor == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        if (scaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity; putting
                            // Int.MAX_VALUE on the larger side keeps the other within Int range
                            // with many digits, so factor 2.0 gives inDensity of half MAX_VALUE
                            // and target MAX_VALUE.
                            options.inDensity = DensityUtils.round(Int.MAX_VALUE / scaleFactor)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = DensityUtils.round(Int.MAX_VALUE * scaleFactor)
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes bufferedSource once the decode returns, including when it throws.
                var bitmap = bufferedSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                }
                // The recorded exception is checked before the null-bitmap test, so a read failure
                // takes precedence over the generic message.
                val exc3 = source.exception
                if (exc3 != null) {
                    throw exc3
                }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                val context = decodeOptions.context
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotation > 0) {
                    // The flip is posted before the rotation, both about the bitmap's centre, so a
                    // mirrored orientation is mirrored horizontally first and then rotated.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    // Mapping the bounds shows where the transform puts the image: a 100x50 bitmap
                    // rotated 90 about (50,25) maps to left 25, top -25, and the translation by
                    // (-25, 25) moves it back to the origin.
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // Quarter turns swap the output dimensions, so that 100x50 bitmap is drawn
                    // into a 50x100 one; a null config falls back to ARGB_8888.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, BitmapPaints.PAINT)
                    // The original is recycled once drawn, since only the transformed bitmap is
                    // kept.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val image = Config.wrap(BitmapDrawable(resources, bitmap))
                // isSampled reports any size reduction or density scaling; a decode at sample 1
                // with inScaled false counts as not sampled.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                DecodeResult(image, isSampled)
            }
            5 -> {
                val interpreter = ((payload as InterpreterHolder).interpreter.value as ModelHandle).interpreter
                // Keys 0 to 3 each get fresh zero-filled nested arrays sized by the first four
                // values of the array read via interpreter.e(i).a(); values [1, 17, 17, 3] give a
                // 1x17x17 grid of 3-float arrays, and a shorter array throws
                // ArrayIndexOutOfBoundsException.
                val map = HashMap<Int, Any>()
                val shape0 = interpreter.e(0).a()
                map.put(0, Array(shape0[0]) { Array(shape0[1]) { Array(shape0[2]) { FloatArray(shape0[3]) } } })
                val shape1 = interpreter.e(1).a()
                map.put(1, Array(shape1[0]) { Array(shape1[1]) { Array(shape1[2]) { FloatArray(shape1[3]) } } })
                val shape2 = interpreter.e(2).a()
                map.put(2, Array(shape2[0]) { Array(shape2[1]) { Array(shape2[2]) { FloatArray(shape2[3]) } } })
                val shape3 = interpreter.e(3).a()
                map.put(3, Array(shape3[0]) { Array(shape3[1]) { Array(shape3[2]) { FloatArray(shape3[3]) } } })
                map
            }
            6 -> Person.buildBodyPartsMap(payload as Person)
            7 -> {
                val selectedPlaylist = payload as SelectedPlaylist
                PlaylistDetailsFragment.Companion.newInstance(selectedPlaylist.playlistId, selectedPlaylist.isUserPlaylist, null)
            }
            // The !! turns a missing extra_player_session_id argument into a NullPointerException
            // instead of returning null.
            8 -> FragmentArguments.requireArgs(payload as PushVideoBottomSheet).getString("extra_player_session_id")!!
            9 -> {
                val items = (payload as BaseLandingFragment).createItems()
                ManagerListConsumer(items)
            }
            11 -> {
                // The presenter's current sort option is passed as a Serializable under
                // sort_option, so the new FavoriteVideosSortFilter opens with it.
                val sortOption = (payload as FavouriteVideosFragment).presenter.sortOption
                val sortFilter = FavoriteVideosSortFilter()
                val bundle = Bundle()
                bundle.putSerializable("sort_option", sortOption)
                sortFilter.arguments = bundle
                sortFilter
            }
            12 -> {
                (payload as NameValdeDexViewModelProvider).onAction(ResetAction)
                Unit
            }
            13 -> {
                val classpathScanner = payload as ClasspathScanner
                // getResources with an empty name lists the class loader's root locations; only
                // file URLs become paths here, each paired with systemFileSystem, and the rest are
                // skipped.
                val resources = classpathScanner.classLoader.getResources("")
                val arrayList = ArrayList<Pair<Any, Any>>()
                while (resources.hasMoreElements()) {
                    val url = resources.nextElement()
                    val pair: Pair<Any, Any>? = if (url.protocol == "file") {
                        Pair(classpathScanner.systemFileSystem, PathCompanion.toPath(File(url.toURI()).toString()))
                    } else {
                        null
                    }
                    if (pair != null) {
                        arrayList.add(pair)
                    }
                }
                // Only jar:file: manifest URLs containing a "!" are opened:
                // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF yields file:/libs/a.jar, whose
                // archive is paired with ClasspathScanner.ROOT.
                val resources2 = classpathScanner.classLoader.getResources("META-INF/MANIFEST.MF")
                val arrayList2 = ArrayList<Pair<Any, Any>>()
                while (resources2.hasMoreElements()) {
                    val string2 = resources2.nextElement().toString()
                    val suffixStart = if (string2.startsWith("jar:file:")) string2.lastIndexOf("!") else -1
                    // Strip the "jar:" prefix and the "!/..." suffix to get the archive's file URI.
                    val pair: Pair<Any, Any>? = if (suffixStart != -1) {
                        Pair(
                            ResourceLocator.openArchive(
                                PathCompanion.toPath(File(URI.create(string2.substring(4, suffixStart))).toString()),
                                classpathScanner.systemFileSystem,
                                SwitchedFunction1(24)
                            ),
                            ClasspathScanner.ROOT
                        )
                    } else {
                        null
                    }
                    if (pair != null) {
                        arrayList2.add(pair)
                    }
                }
                // Directory roots come first, then archive roots, each in class loader order.
                arrayList + arrayList2
            }
            18 -> {
                val constraintTracker = payload as ConstraintTracker
                // Each call adds a new TrackerObserver, so a second call registers a second
                // observer on the same lifecycle.
                constraintTracker.lifecycle.addObserver(TrackerObserver(constraintTracker))
                Unit
            }
            19 -> BindingHolder((payload as CredentialsLoginFragment).binding)
            21 -> (payload as Stepper).state.currentStep.value as Step
            // Only an editor is returned; nothing is saved until the caller runs apply() or
            // commit() on it.
            22 -> (((payload as PreferencesProvider).preferences as Lazy<*>).value as SharedPreferences).edit()
            25 -> {
                (payload as SearchViewModelProvider).onAction(ClearAction)
                Unit
            }
            27 -> {
                val addToPlaylistFragment = payload as AddToPlaylistFragment
                TrackingExtensions.trackEvent(addToPlaylistFragment.analytics, AnalyticsAction.ADD_TO_PLAYLIST, PlaylistMediaType.VIDEO)
                addToPlaylistFragment.presenter.clearRelay.accept(Unit)
                Unit
            }
            28 -> {
                val trackOptionsBottomSheet = payload as TrackOptionsBottomSheet
                val playlistId = trackOptionsBottomSheet.playlist.id
                val action = PlaylistAction.REPLACE
                val playlistItemId = trackOptionsBottomSheet.playlistItem.id
                val musicItemId = trackOptionsBottomSheet.playlistItem.musicItem.id
                val playlistItem = trackOptionsBottomSheet.playlistItem
                // restricted is false only when the item passes both checks; an accessible item
                // failing the first check, or a flagged item that is not accessible, is still
                // restricted.
                val accessibleZinSong = playlistItem.isZinSong && playlistItem.accessible
                val request = SongChangeRequest(playlistId, action, playlistItemId, musicItemId, restricted = !accessibleZinSong)
                val addMusicFragment = AddMusicFragment()
                addMusicFragment.arguments = AccessTokenManager.bundleOf(Pair("playlist_action", request), Pair("playlist_item", null))
                addMusicFragment
            }
            15 -> (payload as Array<*>).iterator()
            16 -> {
                val choreoVideosFragment = payload as ChoreoVideosFragment
                // getString needs the fragment attached to a context, so this branch throws
                // IllegalStateException if it runs while the fragment is detached.
                LandingConfig(choreoVideosFragment.getString(R.string.choreo_mixes), choreoVideosFragment.getString(R.string.choreo_landing_screen_title), choreoVideosFragment.getString(R.string.choreo_landing_screen_subtitle), R.drawable.zumba_choreo_landing_mix_icon, choreoVideosFragment.getString(R.string.choreo_landing_screen_video_selection_description), choreoVideosFragment.getString(R.string.choreo_landing_screen_video_play_description), R.drawable.zumba_choreo_landing_header_icon)
            }
            17 -> {
                (payload as FeedbackComposable).refresh()
                Unit
            }
            else -> null
        }
    }
}
