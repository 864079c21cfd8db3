/*
 * Dispatches on a case index over two untyped arguments, first and second, casting each to the
 * type its branch expects. Depending on the branch, it returns Unit, true, or a built object such
 * as a File, a loaded model, log text or a fragment. Several branches only wrap the second
 * argument in an event and pass it to the callback held in first. A mismatched cast throws
 * ClassCastException, and any index without its own branch falls to the last one, which builds a
 * SortOptionFragment.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import beltara.createplaylist.ThemeSelected
import app.cache.PlaylistsCache
import app.defaults.FavouriteMusicFragment
import app.filters.MusicSource
import app.filters.SortOption
import app.flow2.HintClicked
import app.flow2.SearchHintItem
import app.flow2.SeeAllClicked
import app.flow2.SeeAllResults
import app.remote.CaseDispatchFunction
import app.login2.CredentialsLoginFragment
import app.music2.AiRecommendedSongItem
import app.network2.KeyedStoreHolder
import posenet.PoseNetDetector
import app.recognition.PersonDetector
import app.pose2.TflitePoseEstimator
import lifecycle.SearchOwner
import app.sort.SortOptionFragment
import app.tflite.ModelLoader
import app.video.bottomsheet.VideoBottomSheetFragment
import com.meldetor.appcompose.api.model.ValdeDexTheme
import com.meldetor.shared.api.model.Video
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

            /**
             * The callback runs first, and only then does focus move to the search owner.
             */
            0 -> {
                (first as Function0<Unit>).invoke()
                SearchOwner.requestFocus(second as SearchOwner)
                return Unit
            }
            1 -> {
                val permissionState = first as Ua.b_2
                val status = permissionState.status
                // The status is matched by shape: the object Ua.d_2.a gives false, a Ua.c_2 gives
                // its own a flag, and anything else throws.
                val showRationale = when (status) {
                    Ua.d_2.a -> false
                    is Ua.c_2 -> status.a
                    else -> throw NoWhenBranchMatchedException()
                }
                // When the flag is false, this opens the app's details settings page instead,
                // addressed by a package URI built from the context's package name.
                if (showRationale) {
                    permissionState.a()
                } else {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        data = Uri.fromParts("package", (second as Context).packageName, null)
                    }
                    (second as Context).startActivity(intent)
                }
                return Unit
            }
            2 -> {
                val hintItem = second as SearchHintItem
                val event = HintClicked(hintItem)
                (first as Function1<HintClicked, Unit>).invoke(event)
                return Unit
            }
            3 -> {
                val query = (second as SeeAllResults).query
                val event = SeeAllClicked(query)
                (first as Function1<SeeAllClicked, Unit>).invoke(event)
                return Unit
            }
            4 -> {
                // The file is named from the key plus .json inside the cache directory. For
                // example, key mix gives mix.json, and a null key gives null.json, because
                // nullable string concatenation writes null.
                val directory = (first as PlaylistsCache).cacheDirectory.value as File
                val fileName = (second as String?) + ".json"
                return File(directory, fileName)
            }
            8 -> {
                // This uses the same naming as branch 4, but the directory comes from the holder's
                // Lazy, so reading value initialises it on first use.
                val directory = ((first as KeyedStoreHolder).directory as Lazy<*>).value as File
                val fileName = (second as String?) + ".json"
                return File(directory, fileName)
            }
            10 -> {
                (first as MutableSharedFlow<Any?>).tryEmit(second as Video?)
                return Unit
            }
            11 -> {
                (first as T3.o_2).e(second as S3.k_2, false)
                return Unit
            }
            13 -> {
                val sheetState = first as app.ui.lambda.R1_2
                // The coroutine is launched only when the check against PartiallyExpanded returns
                // true, and the branch returns true either way.
                if (sheetState.e.d.invoke(app.ui.lambda.S1_2.PartiallyExpanded) as Boolean) {
                    val block = b0.c1_2(sheetState, null)
                    (second as CoroutineScope).launch(block = block)
                }
                return true
            }
            14 -> {
                val holder = second as b0.b0_2
                val current = holder.a
                val value = first as app.ui.lambda.Z1_2
                // Nothing happens when the value equals the holder's current one. Otherwise, a
                // CaseDispatchFunction carrying the value is passed on, and c is called on the
                // scope's owner only when both the scope and its owner are non-null.
                if (value != current) {
                    kotlin.collections.G_2.w(holder.b, CaseDispatchFunction(value, 13))
                    val scope = holder.c
                    if (scope != null) {
                        val owner = scope.b
                        if (owner != null) {
                            owner.c(scope, null)
                        }
                    }
                }
                return Unit
            }
            15 -> {
                val serializer = first as ck.z_2
                val values = serializer.a
                val size = values.size
                // The size passed in equals the number of values, and the loop then calls i once
                // per entry, in order, with the entry name.
                val descriptor: ck.f0_2 = ck.y_2(second as String, size)
                for (entry in values) {
                    descriptor.i(entry.name, false)
                }
                return descriptor
            }
            16 -> {
                val descriptorKind = ak.k_2.e
                val typeParameters = arrayOf<ak.f_2>()
                val owner = second as ck.a0_2
                val builder = CaseDispatchFunction(owner, 19)
                // This passes the name from first, a fixed kind, an empty type parameter array and
                // a CaseDispatchFunction bound to the owner.
                return nd.b_2.k(first as String, descriptorKind, typeParameters, builder)
            }
            18 -> {
                val cached = ModelLoader
                val modelPath = (second as TflitePoseEstimator).modelPath
                // The model is loaded from the estimator's model path, using the activity as its
                // context.
                return ModelLoader.loadModel(first as Activity, modelPath)
            }
            19 -> {
                val cached = ModelLoader
                val modelPath = (second as PoseNetDetector).modelPath
                // This is the same load as branch 18, but the path comes from the detector and any
                // Context is accepted.
                return ModelLoader.loadModel(first as Context, modelPath)
            }
            20 -> {
                val theme = second as ValdeDexTheme
                val event = ThemeSelected(theme)
                (first as Function1<ThemeSelected, Unit>).invoke(event)
                return Unit
            }
            21 -> {
                val companionRef = VideoBottomSheetFragment.instance
                (first as VideoBottomSheetFragment).startActivity(second as Intent)
                return Unit
            }
            23 -> {
                val value = second as String
                // The value is passed through to the fragment's handleValue, and its result is
                // returned unchanged.
                return CredentialsLoginFragment.handleValue(first as CredentialsLoginFragment, value)
            }
            24 -> {
                val booleanValue = (second as androidx.compose.runtime.MutableState<*>).value as Boolean
                val item = first as AiRecommendedSongItem
                // A true state routes the click to onActiveClick, while false calls onSongClick
                // with the item's song.
                if (booleanValue) {
                    item.onActiveClick.invoke()
                } else {
                    item.onSongClick.invoke(item.song)
                }
                return Unit
            }
            /**
             * This only builds log text. For example, first a=1 and second main give "Set user
             * properties: a=1 for tracker main".
             */
            25 -> return "Set user properties: " + first + " for tracker " + second
            /**
             * A null map prints as null, because toString is called on a nullable receiver.
             */
            26 -> return "Set super properties: " + (first as Map<*, *>?).toString() + " for tracker " + second
            27 -> return "Track screen: " + (first as String?) + " with " + second + " tracker"
            else -> {
                // The fragment gets the sort option and the music source as serializable arguments
                // under sort_option and music_source, and either may be null.
                val companionRef = FavouriteMusicFragment.instance
                val fragment = SortOptionFragment()
                val bundle = Bundle()
                bundle.putSerializable("sort_option", first as SortOption?)
                bundle.putSerializable("music_source", second as MusicSource?)
                fragment.arguments = bundle
                return fragment
            }
