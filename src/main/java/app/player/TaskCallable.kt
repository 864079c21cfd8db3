/*
 * Performs one of four blocking jobs picked by kind, each casting source and argument to the types
 * it expects. Kind 0 wraps a content URI in a SoundFile picked by MIME type, and kind 1 builds an
 * http URI for a local music item. Kind 7 queries MediaStore audio after a permission check and
 * returns the cursor, and every other kind turns adapter items into player media. Being a
 * Callable, it runs on whatever thread the caller chooses.
 */
package app.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import com.google.common.base.Preconditions as Conditions
import logging.DebugLog
import app.duration.BaseAdapterItem
import app.either.ObservableExtensions
import app.either.Success
import app.featureflags.Feature
import features.FeatureFlag
import app.home.LocalMusicLoader
import app.home.PipelineFunction
import playermedia.PlayerMediaMapper
import com.qualarel.zumba.utils.PermissionHelper as Permissions
import com.qualarel.zumba.api.model.LocalMusic
import com.meldetor.shared.interfaces.MusicItem
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import soundfile.FormatCode as AudioFormat
import soundfile.AudioFormats
import soundfile.NullSoundFile
import soundfile.SoundFile
import soundfile.VariantSoundFile
import soundfile.WavSoundFile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Runs one of several background tasks, chosen by [kind], on [source] and [argument].
 */
class TaskCallable : Callable<Any?> {

    /**
     * Any value other than 0, 1 or 7 runs the last branch instead of failing.
     */
    val kind: Int
    val source: Any?
    val argument: Any?

    constructor(kind: Int, source: Any?, argument: Any?) {
        this.kind = kind
        this.source = source
        this.argument = argument
    }

    @Throws(IOException::class)
    override fun call(): Any? = when (this.kind) {
        0 -> {
            val path = this.source as String
            val audioSession = this.argument as MusicStreamFactory
            val uri = Uri.parse(path)
            val inputStream = audioSession.context.contentResolver.openInputStream(uri)
            val context = audioSession.context
            // The stream feeds the SoundFile, while the file descriptor is opened only to read
            // statSize, which falls back to 0 when the descriptor is null.
            val pfd = context.contentResolver.openFileDescriptor(uri, "r")
            val mime = context.contentResolver.getType(uri)
            val length = pfd?.statSize ?: 0L
            val format = AudioFormats.formatsByName[mime] as AudioFormat?
            val result: SoundFile?
            if (format == null) {
                // An unmatched MIME type leaves result null, so the result!! below throws
                // NullPointerException once both handles are closed.
                result = null
            } else {
                // Format values 0, 1 and 2 pick their own SoundFile types, and any other value
                // reads as WAV.
                val soundFile: SoundFile = when (format.value) {
                    0 -> NullSoundFile()
                    1 -> VariantSoundFile(0)
                    2 -> VariantSoundFile(1)
                    else -> WavSoundFile()
                }
                try {
                    soundFile.setInput(inputStream, length)
                } catch (e: Throwable) {
                    pfd?.close()
                    inputStream?.close()
                    throw e
                }
                result = soundFile
            }
            pfd?.close()
            inputStream?.close()
            result!!
        }
        1 -> {
            val server = this.source as LocalMediaServer
            val item = this.argument as LocalMusic
            Uri.parse("http://" + server.getServerAddress() + "/" + (item.hashedIdentity ?: item.mediaId))
        }
        7 -> {
            val loader = this.source as LocalMusicLoader
            // From API 33, audio access needs READ_MEDIA_AUDIO instead of READ_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= 33) {
                "android.permission.READ_MEDIA_AUDIO"
            } else {
                "android.permission.READ_EXTERNAL_STORAGE"
            }
            val context = loader.context
            // Without the permission, checkState throws IllegalStateException and no query runs.
            Conditions.checkState(Permissions.hasPermission(context, permission), "Permission denied: %s", permission)
            val localIds = ArrayList<String>()
            val mediaIds = this.argument as List<*>
            for (item in mediaIds) {
                val mediaId = item as String
                val userId = loader.userStore.userId()
                var localId: String? = null
                // Local media ids carry the MediaStore id after the $LOCAL_ID$ marker.
                if (userId != null && mediaId.contains("\$LOCAL_ID\$", false) && mediaId.contains(userId, false)) {
                    // Offset 10 is the marker's length, so "u1$LOCAL_ID$42" with userId "u1" gives
                    // "42"; an id lacking the marker or the userId adds nothing.
                    localId = mediaId.substring(mediaId.indexOf("\$LOCAL_ID\$") + 10, mediaId.length)
                }
                if (localId != null) {
                    localIds.add(localId)
                }
            }
            val selectionArgs = localIds.toTypedArray()
            val selection: Pair<String, Array<String>> =
                if (!mediaIds.isEmpty() && selectionArgs.size >= mediaIds.size) {
                    Pair(
                        "_id IN(" + (0 until selectionArgs.size).joinToString(",", transform = PipelineFunction(13) as (Int) -> CharSequence) + ")",
                        selectionArgs,
                    )
                } else {
                    Pair("is_music =? ", arrayOf("1"))
                }
            val contentResolver = context.contentResolver
            // From API 29, the external volume URI is built by name.
            val contentUri = if (Build.VERSION.SDK_INT >= 29) {
                MediaStore.Audio.Media.getContentUri("external")
            } else {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            // The cursor may be null and is returned open, so the caller must close it.
            val cursor = contentResolver.query(
                contentUri,
                LocalMusicLoader.MUSIC_COLUMNS,
                selection.first,
                selection.second,
                "title ASC",
            )
            DebugLog.log("LocalMusicProvider", "Cursor created " + (cursor?.hashCode() ?: 0))
            cursor
        }
        else -> {
            // Elements that are not BaseAdapterItem are skipped, so the queue may be shorter than
            // items.
            val items = this.source as List<*>
            val mediaItem = this.argument as MusicItem
            val baseItems = ArrayList<BaseAdapterItem>()
            for (item in items) {
                if (item is BaseAdapterItem) {
                    baseItems.add(item)
                }
            }
            val queue = baseItems.map { it.payload }
            // The mapper receives the argument item's mediaId as its start value, together with
            // the payloads in list order.
            val startIndex = mediaItem.mediaId
            PlayerMediaMapper.toPlayerMedia(startIndex, queue)
        }
    }
}
