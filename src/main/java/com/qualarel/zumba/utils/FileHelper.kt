package com.qualarel.zumba.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Files of the app: the temp file a cropped picture goes to, pictures made ready for upload, and
 * the videos bundled in assets.
 */
class FileHelper(val context: Context) {

    /** The one temp file in the cache folder, created when missing. */
    fun createTempFileIfNotExist(): Uri {
        val file = File(context.cacheDir, "tmp_file")
        if (!file.exists()) {
            file.createNewFile()
        }
        return Uri.fromFile(file)
    }

    /**
     * The picture at uri as a base64 JPEG data URI, or null when it can't be read.
     */
    fun prepareAvatarToUpload(uri: Uri): String? {
        return try {
            val stream = ByteArrayOutputStream()
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                .compress(Bitmap.CompressFormat.JPEG, 100, stream)
            "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        } catch (e: Exception) {
            Log.e("FileError", " Error on prepare to upload ", e)
            null
        }
    }

    /** Path of the file the latest screenshot is written to: the cache's cell file that the edit screens load. */
    fun createFileForScreenshotReturnPath(): String = File(context.cacheDir, "tmp_file_cell").absolutePath

    companion object {
        @JvmStatic
        fun getUriFromAssets(path: String): Uri = Uri.parse("file:///android_asset/$path")

        /** The tip video named name, from assets/tips. */
        @JvmStatic
        fun getTipsUriFromAssets(name: String): Uri = getUriFromAssets("tips/$name.mp4")

        /** The bundled sound effect with this id, from assets/sounds. */
        @JvmStatic
        fun getSoundEffectUriFromAssets(id: Long): Uri = getUriFromAssets("sounds/$id.mp3")

        /**
         * The file at relativePath under the app's external files folder, or null when it is not
         * there (or external storage is unavailable).
         */
        @JvmStatic
        fun getFileFromExternalStorageIfExist(relativePath: String, context: Context): File? =
            context.getExternalFilesDir(null)?.let { File(it, relativePath) }?.takeIf { it.exists() }
    }
}
