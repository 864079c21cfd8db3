/*
 * Writes a bitmap as a PNG into a new temp file under the app cache's images folder and returns a
 * FileProvider content URI for it. An IOException is logged and returned on the Left side as a
 * SaveToDiskError, so the caller gets that failure as a value instead of an exception.
 */
package app.search2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.either.Either
import app.either.Left
import app.either.Success
import app.holder.CastComponents
import app.store.AiFeedbackAction
import com.qualarel.zumba.utils.LogHelper
import app.text.NullSafeStrings
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.UnknownHostException

class BitmapFileSaver(
    private val context: Context,
    private val dispatchers: CastComponents
): AiFeedbackAction<Bitmap, Either<SaveToDiskError, Uri>> {

    suspend fun saveBitmapToTempFile(bitmap: Bitmap): Either<SaveToDiskError, Uri> = try {
        val imagesFolder = File(context.cacheDir, "images")

        // A failed mkdir is not checked here. createTempFile then fails with an IOException, which
        // the catch below handles.
        if (!imagesFolder.exists()) {
            imagesFolder.mkdir()
        }

        val tempImage = File.createTempFile("tmp_image_file", ".png", imagesFolder)
        tempImage.createNewFile()

        // The authority must match a FileProvider declared as the package name plus ".provider"
        // that covers this folder. Otherwise getUriForFile throws IllegalArgumentException, not
        // IOException.
        val uri = FileProvider.getUriForFile(
            /* context = */ context,
            /* authority = */ context.packageName + ".provider",
            /* file = */ tempImage
        )
        // Only the compression and the file write run on the injected components dispatcher. PNG
        // is lossless, so the quality of 100 has no effect.
        withContext(dispatchers.components) {
            tempImage.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        Success(uri)
    } catch (e: IOException) {
        // Joins the messages of the exception and at most two of its causes
        var causeMessages = ""
        var cause: Throwable? = e
        var depth = 0
        // Example: an IOException "disk full" with no cause goes through the loop once and gives
        // ". disk full".
        while (depth < 3 && cause != null) {
            causeMessages = "$causeMessages. ${NullSafeStrings.orEmpty(cause.message)}"
            cause = cause.cause
            depth++
        }
        val message = "TAG: SaveBitmapToTempFile , message: Error saving image , throwable message: " +
            "$causeMessages throwable class: ${e.javaClass.name}"
        val reported = Throwable(message, e)
        // UnknownHostException is an IOException subclass. It still returns Left but is not sent
        // to the log and crash reporter.
        if (e !is UnknownHostException) {
            LogHelper.logThrowableAndCrashlytics("throwable", message, reported)
        }
        Left(SaveToDiskError(e))
    }

    /**
     * Both entry points share one path, so they behave the same.
     */
    override suspend fun execute(param: Bitmap) =
        saveBitmapToTempFile(param)
}
