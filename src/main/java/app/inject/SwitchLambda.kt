/*
 * Dispatches on an integer kind to one of several unrelated callbacks, with captured and extra
 * holding whatever objects that branch needs. The branches forward playlist state, combine a
 * session stream with a playlist stream, set repeat mode, register two navigation destinations,
 * map playlist songs to playable items through a URI lookup, launch a square image crop, and
 * encode a cropped image as a data URI. Each branch casts p1, captured and extra without checking,
 * so a caller must pair every kind with matching argument types or a ClassCastException is thrown.
 * Any kind not listed falls through to the image-encoding branch.
 */
package app.inject

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.either.NoDeviceOption as NoneOption
import app.either.ObservableExtensions
import api.error.KeyValue
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.ImageHelper
import com.google.common.base.Optional
import androidx.core.content.ContextCompat
import app.lambda.PlaylistImageHandler
import app.main2.BaseNavigationActivity
import app.onboarding.DetailsRoute
import app.onboarding.ListRoute
import app.onboarding.PlaylistScreen
import app.onboarding.ScreenRouteContent
import app.events.ResultEvent
import app.search2.PlaylistState
import app.transitions.TransitionLambdas
import app.home.SessionStoreFactory
import app.lambdas.ViewModelCallbacks
import app.player2.PlayerControls
import app.playlist3.PlaylistDetailsViewModel
import app.playlist3.ViewModelFunction as BiFunctionAdapter
import interop.toV3Observable

import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.api.model.PlaylistSong
import com.qualarel.zumba.audio.model.PlaylistItem
import com.yalantis.ucrop.UCropActivity
import com.meldetor.shared.api.model.ZinMusic

import java.io.ByteArrayOutputStream
import java.io.File

/**
 * One instance serves as one callback; kind picks the branch and stays fixed for the object's
 * life, while captured and extra are read only by the branches that cast them.
 */
class SwitchLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Only 16, 18, 19, 23, 26 and 28 have their own branch; every other value, including ones
     * never meant for this class, reaches the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        16 -> {
            // p1 is type-checked and the new state is passed on.
            p1 as PlaylistState
            (captured as BaseNavigationActivity).pendingValdeDexProgressUseCase.onProgress(p1)
            Unit
        }
        18 -> {
            p1 as Boolean
            // the trending music (RxJava 1 ResponseOrError, cached two hours) of SessionStoreFactory
            val source = (captured as SessionStoreFactory).sessionStore.toV3Observable()
            val viewModel = extra as PlaylistDetailsViewModel
            // The Observable is returned unsubscribed; combineLatest emits once both sources have
            // emitted, then again on each new value from either, and the Boolean p1 is only cast,
            // never read.
            io.reactivex.rxjava3.core.Observable.combineLatest(source, viewModel.playlistObservable, BiFunctionAdapter(ViewModelCallbacks(viewModel, 9), 10))
        }
        19 -> {
            (captured as PlayerControls).setRepeatMode(p1 as qualarel.com.zumbacommons.audio.players.RepeatMode, (extra as PlaylistDetailsViewModel).playlistKeyPrefix)
            Unit
        }
        23 -> {
            val builder = p1 as NavGraphBuilder
            val playlistScreen = captured as PlaylistScreen
            // ListRoute gets default transitions and third argument 0; DetailsRoute reuses one
            // TransitionLambdas(22) object cast to both the enter and exit types, with argument 1.
            builder.composable<ListRoute> { ScreenRouteContent(it, playlistScreen, 0) }
            val transition = TransitionLambdas(22)
            builder.composable<DetailsRoute>(
                enterTransition = transition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                exitTransition = transition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
            ) { ScreenRouteContent(it, playlistScreen, 1) }
            Unit
        }
        26 -> {
            val map = p1 as Map<String?, String?>
            (captured as List<PlaylistSong>)
                .map {
                    // A song whose music is null makes checkNotNull throw IllegalStateException,
                    // aborting the whole mapping.
                    val music = checkNotNull(it.music)
                    if (music is ZinMusic) {
                        PlaylistItem.fromZinSong(it, it.music as ZinMusic)
                    } else if (music is LocalMusic) {
                        if (it.music.isLocalMusic) {
                            val hashedIdentity = (it.music as LocalMusic).hashedIdentity
                            // The map is keyed by hashedIdentity first; mediaId is tried only when
                            // hashedIdentity is null, so a song with hashedIdentity "h1" missing
                            // from the map becomes non-accessible even if its mediaId is a key.
                            val uri = map[hashedIdentity]

                            if (uri != null) {
                                PlaylistItem.forMyLocalSong(it, it.music as LocalMusic, uri)
                            } else if (hashedIdentity == null) {
                                val mediaUri = map[it.music.mediaId]

                                if (mediaUri != null) {
                                    PlaylistItem.forMyLocalSong(it, it.music as LocalMusic, mediaUri)
                                } else PlaylistItem.forNonAccessibleLocalSong(it)
                            } else PlaylistItem.forNonAccessibleLocalSong(it)
                        } else PlaylistItem.forNonAccessibleLocalSong(it)
                    } else {
                        // Any music type other than ZinMusic or LocalMusic throws and stops the
                        // mapping of the whole list.
                        throw RuntimeException("Unknown music type: " + it.music.javaClass.toString())
                    }
                }
        }

        28 -> {
            val result: Intent? = (p1 as ResultEvent).intent
            val c: ImageHelper = captured as ImageHelper
            // When the result intent or its data is null, the URI already stored on the helper is
            // kept and used below.
            c.photoUri = if (result?.data != null) {
                result.data
            } else {
                c.photoUri
            }
            val pickedUri = c.photoUri
            // With no URI the crop is skipped and the branch just returns Unit.
            val imageUri: Optional<Uri> = if (pickedUri == null) {
                Optional.absent()
            } else Optional.of(pickedUri)

            if (imageUri.isPresent) {
                val inputUri = imageUri.get() as Uri
                val d: PlaylistImageHandler = extra as PlaylistImageHandler
                val cacheDir = d.fileHelper.context.cacheDir
                // The output path is the same fixed file in the cache directory every time, so
                // each crop replaces the last one.
                val outputUri = Uri.fromFile(File(cacheDir, "tmp_file"))
                val intent = Intent()
                val bundle = Bundle()
                bundle.putParcelable("com.yalantis.ucrop.InputUri", inputUri)
                bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
                // A 1:1 aspect ratio with a 1200 by 1200 pixel cap makes the crop square and
                // bounded.
                bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f)
                bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f)
                bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1200)
                bundle.putInt("com.yalantis.ucrop.MaxSizeY", 1200)
                val options = Bundle()
                options.putInt("com.yalantis.ucrop.CompressionQuality", 70)
                options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name)
                val activity = d.activity
                options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(activity, R.color.crop_toolbar_color))
                options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(activity, R.color.crop_toolbar_widget_color))
                options.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(activity, R.color.crop_toolbar_color))
                // The options are merged into the same bundle, so JPEG format at quality 70 and
                // the toolbar colors travel with the input and output URIs.
                bundle.putAll(options)
                intent.setClass(activity, UCropActivity::class.java)
                intent.putExtras(bundle)
                // The cropped result returns to this activity's onActivityResult under request
                // code 69.
                activity.startActivityForResult(intent, 69)
            }
            Unit
        }
        else -> {
            val uri = p1 as Uri
            val d: PlaylistImageHandler = captured as PlaylistImageHandler
            val fileHelper = d.fileHelper
            // the cropped picture is sent as a base64 JPEG data URI
            val image: String? = try {
                val stream = ByteArrayOutputStream()
                // The full image is decoded and recompressed as JPEG at quality 100; Base64 flag 0
                // is DEFAULT.
                MediaStore.Images.Media.getBitmap(fileHelper.context.contentResolver, uri)
                    .compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val bytes = stream.toByteArray()
                "data:image/jpeg;base64," + Base64.encodeToString(bytes, 0)
            } catch (e: Exception) {
                // Any failure while decoding or encoding is logged and leaves image null.
                android.util.Log.e("FileError", " Error on prepare to upload ", e)
                null
            }
            if (image != null) {
                // The analytics event is logged only after encoding succeeds, and the data URI is
                // then wrapped as a present option.
                AnalyticsTracker.logEvent(extra as AnalyticsTracker, AnalyticsEvent.PLAYLIST, "playlist_picture_save", arrayOf<KeyValue>())
                ObservableExtensions.toOption(image)
            } else {
                // On failure a Throwable goes to errorSubject and the empty option is returned
                // instead of a value.
                d.errorSubject.onNext(Throwable(""))
                NoneOption
            }
        }


    }
}
