package com.qualarel.zumba.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.google.common.base.Optional
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Picks a picture from the gallery or takes one with the camera, and keeps the last one chosen.
 */
class ImageHelper(val context: Context) {

    /** Where the camera writes the picture it takes. */
    var photoUri: Uri? = null

    /** The picture of the last OK result. */
    var lastImage: Uri? = null
        private set

    /** No app on the device can take or pick a picture. */
    val isUnavailable: Boolean
        get() = Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.packageManager) == null &&
                galleryIntent().resolveActivity(context.packageManager) == null

    fun createGalleryPickIntent(): Optional<Intent> {
        if (isUnavailable) return Optional.absent()
        return Optional.of(Intent.createChooser(galleryIntent(), null))
    }

    fun createCaptureImageIntent(): Optional<Intent> {
        if (Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.packageManager) == null) return Optional.absent()
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val file = File.createTempFile("JPEG_${timeStamp}_", ".jpg", context.cacheDir)
        photoUri = FileProvider.getUriForFile(context, "com.meldetor.zinplay.provider", file)
        return Optional.of(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri))
    }

    /** A gallery result carries its picture; a camera result leaves it at photoUri. */
    fun onResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            lastImage = data?.data ?: photoUri
        }
    }

    private fun galleryIntent(): Intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType("image/*")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
}
