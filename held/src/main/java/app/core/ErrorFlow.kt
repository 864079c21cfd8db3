// AbortFlowException's constructor is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import android.app.PendingIntent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.SoftwareKeyboardController
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.loader.LoaderClose
import app.loader.LoaderEvent
import app.search3.NavigateToLoader
import app.rewind.CloseRewind
import app.rewind.OpenShareImagesChooser
import app.rewind.RewindEvent
import app.search7.ClearContinuation
import app.search7.OpenTab
import app.search7.SearchTab
import app.search7.SelectTab
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.appcompose.R
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.first

/**
 * Flow collector whose behaviour is selected by [kind]; [target] and [argument]
 * hold the objects that the selected behaviour works with.
 */
class ErrorFlow(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The incoming value is ignored, and the same argument is emitted every time.
            10 -> {
                (target as FlowCollector<Any?>).emit(argument)
            }
            16 -> {
                val event = value as LoaderEvent
                if (event == LoaderClose) {
                    (target as () -> Any?)()
                } else {
                    if (event !is NavigateToLoader) {
                        throw NoWhenBranchMatchedException()
                    }
                    (argument as (Any?, Any?) -> Any?)(event.destination, event.payload)
                }
            }
            17 -> {
                val event = value as RewindEvent
                if (event == CloseRewind) {
                    (target as () -> Any?)()
                } else {
                    if (event !is OpenShareImagesChooser) {
                        throw NoWhenBranchMatchedException()
                    }
                    val shareText = event.shareText
                    val context = argument as Context
                    val message = if (shareText != null) {
                        context.getString(R.string.rewind_share_message, shareText)
                    } else {
                        null
                    }
                    val intent = Intent(context, RewindShareIntentReceiver::class.java)
                    intent.putExtra("rewind_item_key", event.rewindItemKey)
                    // The receiver gets rewind_item_key through the chooser's IntentSender once a
                    // target is picked.
                    val broadcast = PendingIntent.getBroadcast(context, 1337, intent, 167772160)
                    val imageUris = event.imageUris
                    val shareIntent = Intent()
                    shareIntent.setType("image/*")
                    shareIntent.setFlags(1)
                    // Exactly one URI is sent with SEND as a single stream extra. Zero URIs, or
                    // more than one, go through SEND_MULTIPLE with a list.
                    if (imageUris.size == 1) {
                        shareIntent.setAction("android.intent.action.SEND")
                        shareIntent.putExtra("android.intent.extra.STREAM", imageUris.first() as Parcelable)
                    } else {
                        shareIntent.setAction("android.intent.action.SEND_MULTIPLE")
                        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", ArrayList(imageUris))
                    }
                    // With a null shareText there is no message, so no text extra is attached.
                    if (message != null) {
                        shareIntent.putExtra("android.intent.extra.TEXT", message)
                    }
                    val chooser = Intent.createChooser(shareIntent, "", broadcast?.intentSender)
                    try {
                        context.startActivity(chooser)
                    } catch (e: ActivityNotFoundException) {
                        val text = arrayOf(
                            "TAG: IntentHelper , message: ",
                            "No Activity found to handle Intent " + chooser,
                            " , throwable message: "
                        ).joinToString("")
                        FirebaseCrashlytics.getInstance().recordException(Throwable(text, null))
                    }
                }
            }
            18 -> {
                val event = value as ClearContinuation
                if (event is OpenTab) {
                    // With a null target, OpenTab does nothing.
                    val keyboard = target as SoftwareKeyboardController?
                    if (keyboard != null) {
                        keyboard.hide()
                    }
                } else {
                    if (event !is SelectTab) {
                        throw NoWhenBranchMatchedException()
                    }
                    val ordinal = event.tab.ordinal
                    // The collector waits for the tab change to finish before the next event is
                    // handled.
                    (argument as PagerState).scrollToPage(ordinal)
                }
            }
            else -> {
                // Only pairs whose first equals argument and whose second differs are emitted. For
                // example, with argument A, (A, B) passes, while (A, A) and (B, A) do not.
                val pair = value as Pair<*, *>
                val first = pair.first as SearchTab?
                val second = pair.second as SearchTab?
                val tab = argument as SearchTab?
                if (first == tab && second != tab) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
        }
    }
}
